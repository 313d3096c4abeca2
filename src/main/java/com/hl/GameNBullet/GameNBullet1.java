/*
 * Falls straight down by speed each update while spinning in place, drawn rotated about its own
 * centre.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet1 extends GameBasicNBullet {
	
	private int showAngle = 0;
	
	public GameNBullet1(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		super(_id,_x,_y,_w,_h,_speed,_actVal,_angle,_other);
		isHurt = true;
	}
	
	public void render(Canvas g, Bitmap im,Paint p) {
		TOOL.drawBitmapAngle(g, im, x, y,showAngle, im.getWidth()/2,im.getHeight()/2,p);
	}

	public void update() {
		// The angle steps 60, 120, …, 360; the next step reaches 420, which is over 360, so it
		// resets to 0.
		showAngle+=60;
		
		if(showAngle > 360)
			showAngle = 0;
		
		y += speed;
		release();
	}
}
