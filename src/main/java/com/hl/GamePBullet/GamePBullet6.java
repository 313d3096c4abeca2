/*
 * Moves a player bullet in a straight line at the angle it is given, drawing the image rotated by
 * angle + 90.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet6 extends GameBasicPBullet {

	public GamePBullet6(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		isHurt = true;
		// For example, angle -90 with speed 20 gives vx 0 and vy -20. An angle of -1 ignores both
		// and moves straight up by speed.
		double radian = angle / 180 * Math.PI;
		vx = (int) (speed * Math.cos(radian));
		vy = (int) (speed * Math.sin(radian));
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint pt) {
		if(angle==-1){
			TOOL.drawBitmap(g, im,x , y, w, h, pt);
		}else{
			TOOL.drawBitmapAngle(g, im,x - w / 2, y, (int) angle + 90, im.getWidth() / 2,
					im.getHeight(), pt);
		}
	}

	@Override
	public void update() {
		if(angle==-1){
			y += -speed;
		}else{
			y += vy;
			x += vx;
		}
		release();
	}

}
