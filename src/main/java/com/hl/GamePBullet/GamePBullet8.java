/*
 * Moves a player bullet up by speed with a sideways step chosen by other, cycling through six
 * frames laid side by side in one image.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet8 extends GameBasicPBullet {

	public GamePBullet8(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		isHurt = true;

		// Each frame index appears twice, so a frame stays for two updates and the twelve-step
		// cycle shows all six.
		fs = new int[12];
		fs[0] = 0;
		fs[1] = 0;
		fs[2] = 1;
		fs[3] = 1;
		fs[4] = 2;
		fs[5] = 2;
		fs[6] = 3;
		fs[7] = 3;
		fs[8] = 4;
		fs[9] = 4;
		fs[10] = 5;
		fs[11] = 5;

		fi = 0;
	}

	/**
	 * With a 600-pixel-wide image each frame is 100 wide: an fs value of 3 reads from 300, drawn
	 * 50 left of x and half the image height above y.
	 */
	@Override
	public void render(Canvas g, Bitmap im, Paint pt) {
		// Draws the sixth of the strip that fs gives for the current fi.
		TOOL.paintImage(g, im, x - im.getWidth() / 12, y
				- im.getHeight() / 2, im.getWidth() / 6 * fs[fi], 0, im.getWidth() / 6, im.getHeight(),
				pt);
	}

	@Override
	public void update() {
		fi ++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
		switch (other) {
		case 1:
			x -=10;
			break;
		case 2:
			x +=10;
			break;
		case 3:
			x -=20;
			break;
		case 4:
			x +=40;
			break;
		}
		y -= speed;
		release();
	}

}
