/*
 * Holds a pool of 30 reward slots, creates rewards in the first free slot, and each frame updates
 * and draws them. When an item is destroyed, an id 0 reward credits its num through Data.setStone
 * before the slot is freed. initData and initImage must run first.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameRewardManager {
	public GameRewardBase reward[];
	private Bitmap[] im;

	public void initData() {
		reward = new GameRewardBase[30];
	}

	public void initImage() {
		// Only one image is loaded, so only id 0 rewards can be drawn.
		im = new Bitmap[1];
		for (int i = 0; i < im.length; i++) {
			im[i] = TOOL
					.readBitmapFromAssetFile("imGame/imMcReward" + i + ".png");
		}
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < reward.length; i++) {
			if (reward[i] != null) {
				reward[i].render(g, im[reward[i].id], paint);
			}
		}
	}

	public void update(FaceGame game) {
		for (int i = 0; i < reward.length; i++) {
			if (reward[i] != null) {
				reward[i].update(game);
				if (reward[i].destroy) {
					// Every destroyed id 0 reward is credited, whether it left through its own y
					// test or through release.
					switch (reward[i].id) {
					case 0:
						Data.setStone(reward[i].num);
						break;
					}
					reward[i] = null;
				}
			}
		}
	}

	/**
	 * Fills the first free slot; it does nothing when the pool is full or when _id is not 0.
	 */
	public void create(int _id, int _x, int _y, int _num) {
		int length = reward.length;
		for (int i = 0; i < length; i++) {
			if (reward[i] == null) {
				switch (_id) {
				case 0:
					reward[i] = new GameReward0(_id, _x, _y, im[_id].getWidth(),
							im[_id].getHeight(), _num);
					break;
				}
				break;
			}
		}
	}

	// 卸载图片
	public void freeImage() {
		TOOL.freeImgArr(im);
	}

}
