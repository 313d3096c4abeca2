/*
 * Enemy bullet moving by other: 0 goes straight down, and 1 and 2 go down with a 10-unit drift to
 * −x or +x. Mode 3 falls for Global.FPS updates, then turns to fly toward a point set from
 * mainUI's gunDX. render shows the plain bitmap until that turn and the rotated one after it.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.TOOL;

//敌机30子弹
public class GameNBullet30 extends GameBasicNBullet{

	public GameNBullet30(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal,float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal,_angle,_other);
			isHurt=true;
			 switch(other){
			 	case 0:
			 		 vy=speed;
			 		 vx=0;
			 	    break;
			 	case 1:
			 		 vy=speed;
			 		 vx=-10;
			 	    break;
			 	case 2 :
			 		 vy=speed;
			 		 vx=10;
			 		 break;
			 	    case 3:
				 		 // These values are overwritten when mode 3 re-aims at time == Global.FPS
				 		 // in update.
				 		 angle=TOOL.getAngle(x, y, Data.instance.Face.Game.mainUI.gunDX+60+35,   625.0F);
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
			if(time<Global.FPS)
			   TOOL.drawBitmap(g, im, x, y, w, h,paint);
			else
			   TOOL.drawBitmapAngle(g, im, x, y, (int)angle+270, im.getWidth(), im.getHeight()/2,paint);
		}
	}

	@Override
	public void update() {
		if(other!=3){
			y+=vy;
			x+=vx;
		}else{
			time++;
			if(time<Global.FPS){
				y+=speed;
			}else{
				// The aim is taken once, from the current position and current gunDX, and later
				// updates reuse vx and vy.
				if(time==Global.FPS){
					angle=TOOL.getAngle(x, y, Data.instance.Face.Game.mainUI.gunDX+60+35,   625.0F);
			 	    double _angle=angle/180F*Math.PI;
				    vx=(int)(speed*Math.cos(_angle));
					vy=(int)(speed*Math.sin(_angle));
				}
				y+=vy;
				x+=vx;
			}
		}
		release();
	}
	
}
