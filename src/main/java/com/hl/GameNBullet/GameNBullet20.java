/*
 * Falls by speed each update, then starts drifting sideways after a short delay chosen by other.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet20 extends GameBasicNBullet {
	public GameNBullet20(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		super(_id,_x,_y,_w,_h,_speed,_actVal,_angle,_other);
		isHurt = true;
	}

	public void render(Canvas g, Bitmap im,Paint p) {
		TOOL.drawBitmap(g, im, x, y, w, h,p);
	}

	public void update() {
		time++;
		y += speed;
		
		switch (other) {
		case 1:
			// time is incremented first, so other 1 and 2 start moving 10 pixels on the fifth
			// update, and 3 and 4 start moving 5 pixels on the third.
			if(time > 4)
			{
				x += 10;
			}
			break;
		case 2:
			if(time > 4)
			{
				x -= 10;
			}
			break;
		case 3:
			if(time > 2)
			{
				x += 5;
			}
			break;
		case 4:
			if(time > 2)
			{
				x -= 5;
			}
			break;
		}
		
		
		
		release();
	}
}
