/*
 * Moves by a fixed velocity chosen from other: 0 straight down, 1 down-left, 2 down-right, and 3
 * aimed at a point.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

public class GameNBullet15 extends GameBasicNBullet {
	public GameNBullet15(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
		isHurt = true;
		switch (other) {
		case 0:
			vx = 0;
			vy = speed;
			break;
		case 1:
			vx = -10;
			vy = speed;
			break;
		case 2:
			vx = 10;
			vy = speed;
			break;
		case 3:
			// Aimed case: velocity toward gunDX+95, 625, truncated to int like the other aimed
			// bullets.
			angle = TOOL.getAngle(x, y, Data.instance.Face.Game.mainUI.gunDX + 95, 625);
			TOOL.OutPut("angle = "+angle);
			double _rotation = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(_rotation));
			vy = (int) (speed * Math.sin(_rotation));
			break;
		}
	}

	public void render(Canvas g, Bitmap im,Paint p) {
		// Only the aimed case is drawn rotated to its heading; for other values outside 0 to 3,
		// nothing is drawn and vx, vy stay 0.
		switch (other) {
		case 0:
		case 1:
		case 2:
			TOOL.drawBitmap(g, im, x, y, w, h,p);
			break;
		case 3:
			TOOL.drawBitmapAngle(g, im, x, y, (int) angle + 270, im
					.getWidth(), im.getHeight() / 2,p);
			break;
		}

	}

	public void update() {
		x += vx;
		y += vy;
		release();
	}
}
