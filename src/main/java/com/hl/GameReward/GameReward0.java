/*
 * A reward item that moves in a straight line set once from its spawn point and the point (360,
 * 20), at 40 units per frame with velocity truncated to int. It is destroyed when y falls below 20
 * or when release finds it out of bounds.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameReward0 extends GameRewardBase {
	private int speed = 40;// 速度
	/**
	 * Field initializers run after the superclass constructor, so x and y already hold the spawn
	 * position here.
	 */
	private float angle = TOOL.getAngle(360.0F, 20.0F, x, y);// 角度
	private int vx = (int) (speed * Math.cos(angle / 180 * Math.PI));
	private int vy = (int) (speed * Math.sin(angle / 180 * Math.PI));

	public GameReward0(int _id, int _x, int _y, int _width, int _height,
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
		// Reaching y below 20 ends the flight, and the manager then pays out the reward.
		if (y < 20) {
			destroy = true;
		}
		release();
	}

}
