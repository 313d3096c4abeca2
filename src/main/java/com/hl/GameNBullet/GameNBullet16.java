/*
 * Falls straight down by speed each update, drawn at the image's own size rather than w×h.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet16 extends GameBasicNBullet {
	public GameNBullet16(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		super(_id,_x,_y,_w,_h,_speed,_actVal,_angle,_other);
		isHurt = true;
		// Turns the given point into the centre: with w 40, h 20, a spawn at 100,100 gives
		// top-left 80,90.
		x -= w/2;
		y -= h/2;
	}

	public void render(Canvas g, Bitmap im,Paint p) {
		TOOL.drawBitmap(g, im, x, y,p);
	}

	public void update() {
		y += speed;
		release();
	}
}
