/*
 * Same straight-line reward motion as GameReward0, but the direction is set from the spawn point
 * and the point (690, 20).
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameReward1 extends GameRewardBase {
	private int speed = 40;// 速度
	/**
	 * Computed after the superclass constructor has set x and y, so it uses the spawn position.
	 */
	private float angle = TOOL.getAngle(690.0F, 20.0F, x, y);// 角度
	private int vx = (int) (speed * Math.cos(angle / 180 * Math.PI));
	private int vy = (int) (speed * Math.sin(angle / 180 * Math.PI));

	public GameReward1(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		super(_id, _x, _y, _width, _height, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, x - width / 2, y, paint);
	}

	@Override
	public void update(FaceGame game) {
		x -= vx;
		y -= vy;
		if (y < 20) {
			destroy = true;
		}
		release();
	}

}
