/*
 * Falling enemy bullet drawn spinning: each update adds 60 to showAngle and moves the bullet down
 * by speed.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

//敌机3子弹
public class GameNBullet3 extends GameBasicNBullet{
	
	/**
	 * Drawing angle, kept apart from the inherited angle.
	 */
	private int showAngle;

	public GameNBullet3(int id, int x, int y, int w, int h, int speed, int actVal,float angle,int other) {
		super(id, x, y, w, h, speed, actVal,angle,other);
		showAngle=0;
		isHurt=true;
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.drawBitmapAngle(g, im, x, y, showAngle, im.getWidth()/2, im.getHeight()/2,paint);
	}

	@Override
	public void update() {
		showAngle+=60;
		// The wrap happens only past 360, so the cycle is 0, 60, …, 360, then 0, which takes seven
		// updates per turn.
		if(showAngle>360)showAngle=0;
		y+=speed;
		release();
	}
	
}
