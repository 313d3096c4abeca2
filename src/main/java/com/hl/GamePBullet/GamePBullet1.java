/*
 * Fires a player bullet in one of five directions picked by other: either straight up, or at a
 * fixed angle whose integer velocity is worked out once in the constructor. Render rotates the
 * image by angle + 90 to match.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet1 extends GameBasicPBullet {

	public GamePBullet1(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		isHurt = true;
		switch (other) {
		case 0:
			// Angle -1 marks the straight-up case; update and render test for it instead of using
			// vx and vy.
			angle =-1;
			vy = -speed;
			vx = 0;
			break;
		case 2:
			angle =-105;
			double radian = angle / 180 * Math.PI;
			// The cast truncates toward zero: speed 20 at -105 degrees gives vx = (int)-5.18 = -5
			// and vy = (int)-19.32 = -19.
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		case 3:
			angle =-75;
			radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		case 1:
			angle = -120;
			radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		case 4:
			angle = -60;
			radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		}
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
