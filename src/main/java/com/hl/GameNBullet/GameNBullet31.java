/*
 * Enemy bullet whose velocity is fixed in the constructor from other: 0 goes straight down, 1 and
 * 2 go down with 10 units of drift to −x or +x, and 3 is aimed at a point set from mainUI's gunDX.
 * update only adds vx and vy, then calls release().
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

//敌机31子弹
public class GameNBullet31 extends GameBasicNBullet{

	public GameNBullet31(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal,float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal,_angle,_other);
			isHurt=true;
			switch(other){
		 	case 0:
		 		vx=0;
		 		vy=speed;
		 	    break;
		 	case 1:
		 		vx=-10;
		 		vy=speed;
		 	    break;
		 	case 2 :
		 		vx=10;
		 		vy=speed;
		 		 break;
		 	case 3:
		 		 angle=TOOL.getAngle(x, y, Data.instance.Face.Game.mainUI.gunDX+60+35, 625.0F);
		 		 TOOL.OutPut("angle = "+angle);
		 		 // Angle is in degrees, and the (int) casts truncate, so speed 10 at 30° gives vx
		 		 // 8 and vy 5.
		 		 vx=(int)(speed*Math.cos(angle/180F*Math.PI));
		 		 vy=(int)(speed*Math.sin(angle/180F*Math.PI));
			    break;
		 	}
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		// Values of other outside 0–3 draw nothing.
		switch(other){
		 	case 0:
		 		TOOL.drawBitmap(g, im, x, y, w, h,paint);
		 	    break;
		 	case 1:
		 		TOOL.drawBitmap(g, im, x, y, w, h,paint);
		 		 break;
		 	case 2 :
		 		 TOOL.drawBitmap(g, im, x, y, w, h,paint);
		 		 break;
		 	case 3:
		 		TOOL.drawBitmapAngle(g, im, x, y, (int)angle+270, im.getWidth(), im.getHeight()/2,paint);
		        break;
		 	} 
	}

	@Override
	public void update() {
		x+=vx;
		y+=vy;
		release();
	}
	
}
