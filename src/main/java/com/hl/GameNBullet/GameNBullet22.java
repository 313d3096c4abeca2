/*
 * Enemy bullet whose path depends on other: 0 falls straight, 1 and 2 fall while drifting 10 units
 * to +x or −x each frame, and 3 flies toward a point set from mainUI's gunDX. The constructor
 * fixes vx and vy, and update applies them and then calls release().
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

//敌机22子弹
public class GameNBullet22 extends GameBasicNBullet{

	public GameNBullet22(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal,float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal,_angle,_other);
		isHurt=true;
			switch(other){
		 	case 0:
		 		 vy=speed;
		 		 vx=0;
		 	    break;
		 	case 1:
		 		 vy=speed;
		 		 vx=10;
		 	    break;
		 	case 2 :
		 		 vy=speed;
		 		 vx=-10;
		 		 break;
		 	    case 3:
			 		 angle=TOOL.getAngle(x, y, Data.instance.Face.Game.mainUI.gunDX+60+35,   625.0F);
			 		 TOOL.OutPut("angle = "+angle);
			 		 // Converts degrees to radians and truncates, so speed 10 at 60° gives vx 5
			 		 // and vy 8.
			 		 vx=(int)(speed*Math.cos(angle/180F*Math.PI));
			 		 vy=(int)(speed*Math.sin(angle/180F*Math.PI));
				    break;	 		 
		 	}
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		if(other!=3){
			TOOL.drawBitmap(g, im, x, y, w, h,paint);
		}else{
			TOOL.drawBitmapAngle(g, im, x, y, (int)angle+270, im.getWidth(), im.getHeight()/2,paint);
		}
	}

	@Override
	public void update() {
		switch(other){
	 	case 0:
	 		y+=vy;
	 	    break;
	 	case 1:
	 		x+=vx;
	 		y+=vy;
	 	    break;
	 	case 2 :
	 		x+=vx;
	 		y+=vy;
	 		break;
	 	case 3:
	 		time++;
	 		// Mode 3 falls straight while time is 3 or less, then follows the vector that the
	 		// constructor aimed from the spawn point.
	 		if(time>3){
	 			x+=vx;
	 			y+=vy;
	 		}else{
	 			y+=speed;
	 		}
	 		
	 	    break;	 		 
	 	}
		release();
	}
	
}
