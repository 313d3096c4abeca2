/*
 * Falls by speed each update while drifting 5 pixels sideways: other 1 moves left, 2 moves right,
 * any other value falls straight.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet14 extends GameBasicNBullet {
	public GameNBullet14(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		super(_id,_x,_y,_w,_h,_speed,_actVal,_angle,_other);
		isHurt = true;
		vx = 5;
	}

	public void render(Canvas g, Bitmap im,Paint p) {
		TOOL.drawBitmap(g, im, x, y, w, h,p);
	}

	public void update() {
		if(other == 1)
		{
			x -= vx;
		}
		
		if(other == 2)
		{
			x += vx;
		}
		
		y += speed;
		release();
	}
}
