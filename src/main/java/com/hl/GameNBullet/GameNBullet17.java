/*
 * Spinning bullet whose velocity is fixed from other: 0 falls, 1 aims at gunDX+95, 625, 2 drifts
 * right, 3 drifts left.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

public class GameNBullet17 extends GameBasicNBullet {

	private int showAngle = 0;

	public GameNBullet17(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
		isHurt = true;
		switch (other) {
		// vx is left at its default 0 here, so this case falls straight down.
		case 0:
			vy = speed;
			break;
		case 1:
			angle = TOOL.getAngle(x, y, Data.instance.Face.Game.mainUI.gunDX + 95, 625);
			TOOL.OutPut("angle = "+angle);
			double _rotation = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(_rotation));
			vy = (int) (speed * Math.sin(_rotation));
			break;
		case 2:
			vy = speed;
			vx = 10;
			break;
		case 3:
			vy = speed;
			vx = -10;
			break;
		}
	}

	public void render(Canvas g, Bitmap im,Paint p) {
		TOOL.drawBitmapAngle(g, im, x, y, showAngle, im.getWidth() / 2, im.getHeight() / 2,p);
	}

	public void update() {
		// Same spin as the single-direction spinner: 60 degrees per update, reset after passing
		// 360.
		showAngle += 60;

		if (showAngle > 360)
			showAngle = 0;

		x += vx;
		y += vy;
		release();
	}
}
