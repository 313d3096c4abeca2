/*
 * Fires a player bullet whose direction other selects: straight up, up with a sideways drift of 5
 * either way, or at -75 or -105 degrees with an integer velocity computed once in the constructor.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet2 extends GameBasicPBullet {

	public GamePBullet2(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		isHurt = true;
		switch (other) {
		case 0:
			angle =-1;
			vy = -speed;
			vx = 0;
			break;
		case 1:
			angle =-1;
			vy = -speed;
			vx = 5;
			break;
		case 2:
			angle =-1;
			vy = -speed;
			vx = -5;
			break;
		case 3:
			angle =-75;
			double radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		case 4:
			angle =-105;
			radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		}
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint pt) {
		if (angle == -1) {
			TOOL.drawBitmap(g, im,x , y, w, h, pt);
		} else {
			TOOL.drawBitmapAngle(g, im, x - w / 2, y, (int) angle + 90,
					im.getWidth() / 2, im.getHeight(), pt);
		}

	}

	@Override
	public void update() {
		if(angle==-1){
			y+=-speed;
			// For other 1 and 2, vy also equals -speed, so these bullets climb 2*speed per update:
			// speed 10 moves y by -20 and x by 5 or -5.
			if(other!=0){
				y +=vy;
				x +=vx;
			}
		}else{
			y += vy;
			x += vx;
		}
		release();
	}

}
