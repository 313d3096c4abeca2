/*
 * Moves a player bullet straight up by speed each update, flags it through release once it is off
 * the play area, and draws it via TOOL.drawBitmap at x, y, w and h.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet9 extends GameBasicPBullet {

	public GamePBullet9(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		isHurt = true;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint pt) {
		TOOL.drawBitmap(g, im,x , y, w, h, pt);
	}

	@Override
	public void update() {
		y -= speed;
		release();
	}

}
