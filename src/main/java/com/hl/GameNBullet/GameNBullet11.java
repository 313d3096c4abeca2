/*
 * Falls straight down by speed pixels per update, drawn scaled to w×h, until it leaves the screen.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet11 extends GameBasicNBullet {
	public GameNBullet11(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		super(_id,_x,_y,_w,_h,_speed,_actVal,_angle,_other);
		isHurt = true;
	}

	public void render(Canvas g, Bitmap im,Paint p) {
		TOOL.drawBitmap(g, im, x, y, w, h,p);
	}

	public void update() {
		y += speed;
		release();
	}
}
