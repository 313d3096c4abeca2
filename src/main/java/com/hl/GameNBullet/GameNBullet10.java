/*
 * Aims at a fixed point and splits: the main bullet (other 0) adds two more bullets after ten
 * updates.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

public class GameNBullet10 extends GameBasicNBullet {
	public GameNBullet10(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		super(_id,_x,_y,_w,_h,_speed,_actVal,_angle,_other);
		isHurt = true;
		// Aims at x = gunDX+95, y = 625; other 0, 1 or 2 picks that direction, 30 degrees below it
		// or 30 degrees above it.
		float an=TOOL.getAngle(x,y,Data.instance.Face.Game.mainUI.gunDX+95,625);
		float[] angleV ={an,an-30,an+30};
		angle=angleV[other];
		// Degrees become radians, and velocity is truncated to int: for example, speed 10 at 90
		// degrees gives vx 0 and vy 10.
		double _rotation = angle / 180 * Math.PI;
		vx = (int) (speed * Math.cos(_rotation));
		vy = (int) (speed * Math.sin(_rotation));
	}

	public void render(Canvas g, Bitmap im,Paint p) {
		TOOL.drawBitmapAngle(g, im, x, y,(int)angle+270, im.getWidth(),im.getHeight()/2,p);
	}

	public void update() {
		x += vx;
		y += vy;
		
		if(other == 0){
			time++;
			// 主弹飞行一段时间后分裂出两侧子弹
			if(time == 10){
				Data.instance.Face.Game.nBulletM.create(10,x,y,0,1);
				Data.instance.Face.Game.nBulletM.create(10,x,y,0,2);
			}
		}
		release();
	}
}
