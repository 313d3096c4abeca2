/*
 * Enemy bullet aimed once, at construction, toward a point set from mainUI's gunDX. It then moves
 * by the fixed vx, vy each update and is drawn rotated by angle plus 270.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

//敌机8子弹
public class GameNBullet8 extends GameBasicNBullet{

	public GameNBullet8(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal,float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal,_angle,_other);
			isHurt=true;
					 angle=TOOL.getAngle(x, y, Data.instance.Face.Game.mainUI.gunDX+60+35,   625.0F);
					 // Converts degrees to radians, and the casts truncate, so speed 10 at 45°
					 // gives vx 7 and vy 7.
					 double _rad=angle/180F*Math.PI;
					 vx=(int)(speed*Math.cos(_rad));
					 vy=(int)(speed*Math.sin(_rad));
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.drawBitmapAngle(g, im, x, y, (int)angle+270, im.getWidth()/2, im.getHeight()/2,paint);
		
	}

	@Override
	public void update() {
		y+=vy;
		x+=vx;
		release();
	}
	
}
