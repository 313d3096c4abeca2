/*
 * Bullet type 9. A parent shot with other 0 falls straight down, and on its fifth update it asks
 * the bullet manager for seven copies with other 1 to 7. Each copy takes its direction from the
 * angle table and moves by a fixed vx, vy on every update. The image is a strip of five frames,
 * and one frame is picked at random when the bullet is made.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNBullet9 extends GameBasicNBullet{
	
	private int drawId;
	
	public GameNBullet9(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
		isHurt = true;
		
		drawId = MathUtils.ranNumInt(0, 4);
		
		// Entry other gives the angle in degrees, and entry 7 aims at the point (gunDX + 95, 625).
		// Example: speed 15 at -390 degrees (the same as -30) gives vx = (int)12.99 = 12 and vy =
		// (int)-7.5 = -7, since the casts cut toward zero.
		float[] angleArr = { -390, -390, -360, -330, -300, -270, -240, TOOL.getAngle(x, y, Data.instance.Face.Game.mainUI.gunDX + 95, 625.0F) };
		angle = angleArr[other];
		double rotation = angle / 180 * Math.PI;
		vx = (int)(speed * Math.cos(rotation));
		vy = (int)(speed * Math.sin(rotation));
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// The source rectangle is the drawId-th fifth of the strip. Subtracting a tenth of the
		// full width (half of one frame) centres that frame on x, y.
		TOOL.paintImage(g, im, x - im.getWidth() / 10, y - im.getHeight() / 2, im.getWidth() / 5 * drawId, 0, im.getWidth() / 5, im.getHeight(), paint);
	}

	@Override
	public void update() {
		if (other == 0) {
			y += speed;
			time ++;
			// time keeps rising past 5, so the split happens only once. The children have other 1
			// to 7 and take the else branch, so they never split.
			if (time == 5) {
				Data.instance.Face.Game.nBulletM.create(9, x, y, 0, 1);
				Data.instance.Face.Game.nBulletM.create(9, x, y, 0, 2);
				Data.instance.Face.Game.nBulletM.create(9, x, y, 0, 3);
				Data.instance.Face.Game.nBulletM.create(9, x, y, 0, 4);
				Data.instance.Face.Game.nBulletM.create(9, x, y, 0, 5);
				Data.instance.Face.Game.nBulletM.create(9, x, y, 0, 6);
				Data.instance.Face.Game.nBulletM.create(9, x, y, 0, 7);
			}
		}
		else {
			x += vx;
			y += vy;
		}

		release();
	}

}
