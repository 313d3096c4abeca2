/*
 * Enemy bullet that moves down by speed each update. When other is 1 it also moves 10 units to −x,
 * and when other is 2 10 units to +x; any other value keeps x fixed. release() runs after each
 * move.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

//加强对空导弹
public class GameNBullet29 extends GameBasicNBullet{

	public GameNBullet29(int id, int x, int y, int w, int h, int speed, int actVal,float angle,int other) {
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
		switch(other){
	 	case 1:
	 		x-=10;
	 	    break;
	 	case 2 :
		 		x+=10;
		 		break;
		 	    	 		 
	 	}
		release();
	}
	
}
