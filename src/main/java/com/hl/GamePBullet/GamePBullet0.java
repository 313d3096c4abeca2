/*
 * Moves a player bullet up by speed each update, with a fixed sideways drift chosen by other.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet0 extends GameBasicPBullet{

	public GamePBullet0(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		isHurt = true;
		isHurt = true;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint pt) {
		TOOL.drawBitmap(g, im,x , y, w, h, pt);

	}

	@Override
	public void update() {
		// Other 1 and 3 drift left by 15 and 25, 2 and 4 right; any other value moves straight up.
		switch (other) {
		case 1:
			x -=15;
			break;
		case 2:
			x +=15;
			break;
		case 3:
			x -=25;
			break;
		case 4:
			x +=25;
			break;
		}
		y -= speed;
		release();
	}

}
