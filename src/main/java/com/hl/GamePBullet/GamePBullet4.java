/*
 * Fires a player bullet straight up or at -120, -105, -75 or -60 degrees, chosen by other. The
 * straight one splits once into two angled bullets.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

public class GamePBullet4 extends GameBasicPBullet {

	public GamePBullet4(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		isHurt = true;
		switch (other) {
		case 0:
			// Angle -1 marks straight-up flight for both update and render.
			angle =-1;
			vy = -speed;
			vx = 0;
			break;
		case 2:
			angle =-105;
			double radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		case 3:
			angle =-75;
			radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		case 1:
			angle = -120;
			radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		case 4:
			angle = -60;
			radian = angle / 180 * Math.PI;
			vx = (int) (speed * Math.cos(radian));
			vy = (int) (speed * Math.sin(radian));
			break;
		}
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint pt) {
		if(angle==-1){
			TOOL.drawBitmap(g, im,x , y, w, h, pt);
		}else{
			TOOL.drawBitmapAngle(g, im,x - w / 2, y, (int) angle + 90, im.getWidth() / 2,
					im.getHeight(), pt);
		}
	}

	@Override
	public void update() {
		if(angle==-1){
			y += -speed;
		}else{
			y += vy;
			x += vx;
		}
		if(other==0){//如果是直线，就分成两个子弹
			time++;
			// time is 0 from construction, so this holds only on the first update. The two
			// requests use other 1 and 4, which this class maps to -120 and -60 degrees. They
			// start from the parent's position after this update's move.
			if(time==1){
				Data.instance.Face.Game.pBulletM.create(
						id, x, y, 0f, 1);

				Data.instance.Face.Game.pBulletM.create(
						id, x, y, 0f, 4);
			}
		}
		release();
	}

}
