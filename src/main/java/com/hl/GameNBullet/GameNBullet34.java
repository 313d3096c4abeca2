/*
 * Each update shifts this enemy bullet down by speed and calls release(). x never changes, and
 * render draws the bitmap at x, y with size w, h.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

//敌机34子弹
public class GameNBullet34 extends GameBasicNBullet{

	public GameNBullet34(int id, int x, int y, int w, int h, int speed, int actVal,float angle,int other) {
		super(id, x, y, w, h, speed, actVal,angle,other);
			isHurt=true;
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.drawBitmap(g, im, x, y, w, h,paint);
		
	}

	@Override
	public void update() {
		y+=speed;
		
		release();
	}
	
}
