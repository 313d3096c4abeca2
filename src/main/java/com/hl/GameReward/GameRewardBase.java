/*
 * Shared position, size, payout amount and destroy flag for reward items, with a bounds test that
 * subclasses call from update. Subclasses supply drawing and movement.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Face.FaceGame;

public abstract class GameRewardBase {
	public int id;
	public int x;
	public int y;
	public int width;
	public int height;

	/**
	 * Amount credited when the item is destroyed.
	 */
	public int num;
	/**
	 * Set by update or release; the manager then credits the reward and frees the slot.
	 */
	public boolean destroy;
	
	public int state;

	public GameRewardBase(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		id = _id;
		x = _x;
		y = _y;
		width = _width;
		height = _height;
		num = _num;
		destroy = false;
		setState(0);
	}

	public void setState(int _state) {
		if (state != _state) {
			state = _state;
		}
	}

	/**
	 * Marks the item destroyed when x falls below 0, or when y falls below 0 or rises above 1280
	 * or above Global.KF_SH; x is checked only against 0.
	 */
	public void release() {
		if (x < 0) {
			destroy = true;
		} else if (y < 0) {
			destroy = true;
		} else if (y > 1280) {
			destroy = true;
		} else if (y > Global.KF_SH) {
			destroy = true;
		}
	}

	public abstract void render(Canvas g, Bitmap im, Paint paint);
	
	public abstract void update(FaceGame game);
	
}
