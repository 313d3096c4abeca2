/*
 * Moves a player bullet upward by speed with a sideways step chosen by other. The bullet with
 * other 0 keeps spawning four side bullets while it flies.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

public class GamePBullet3 extends GameBasicPBullet {

	public GamePBullet3(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		time =1;
		isHurt = true;
		switch (other) {
		case 0:
			vy = -speed;
			vx = 0;
			break;
		case 1:
			vy = -speed;
			vx = 15;
			break;
		case 2:
			vy = -speed;
			vx = -15;
			break;
		case 3:
			vy = -speed;
			vx = 20;
			break;
		case 4:
			vy = -speed;
			vx = -20;
			break;
		}
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint pt) {
		TOOL.drawBitmap(g, im,x , y, w, h, pt);
	}

	@Override
	public void update() {
		time++;
		if(other==0){
			// Because time starts at 1, this fires on the first update and on every second one
			// after. It asks pBulletM for four bullets with this id at the current point, using
			// other 1 to 4.
			if(time%2==0){
				Data.instance.Face.Game.pBulletM.create(
						id, x, y, 0f, 1);
				Data.instance.Face.Game.pBulletM.create(
						id, x, y, 0f, 2);
				Data.instance.Face.Game.pBulletM.create(
						id, x, y, 0f, 3);
				Data.instance.Face.Game.pBulletM.create(
						id, x, y, 0f, 4);
			}
		}
		y+=vy;
		x +=vx;
		release();
	}

}
