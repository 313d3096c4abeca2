/*
 * Moves a player bullet upward by speed when other is 0, or diagonally by 20 on each axis for
 * other 1 to 4. It draws one frame from a four-row table.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet5 extends GameBasicPBullet {

	public GamePBullet5(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle,int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle,_other);
		isHurt = true;


		// Each fm row holds six values. Render adds the last two to x and y for the draw point and
		// passes the first four to TOOL.paintImage, so row 1 draws at x-36, y-36 with 75, 0, 74,
		// 74.
		fm = new int[4][6];
		fm[0][0] = 0;
		fm[0][1] = 0 ;
		fm[0][2] = 74;
		fm[0][3] = 74;

		fm[0][4] = -36;
		fm[0][5] = -36;

		fm[1][0] = 75;
		fm[1][1] = 0;
		fm[1][2] = 74;
		fm[1][3] = 74;
		fm[1][4] = -36;
		fm[1][5] = -36;

		fm[2][0] = 149;
		fm[2][1] = 0;
		fm[2][2] = 75;
		fm[2][3] = 74;
		fm[2][4] = -37;
		fm[2][5] = -36;


		fm[3][0] = 224;
		fm[3][1] = 0;
		fm[3][2] = 74;
		fm[3][3] = 74;
		fm[3][4] = -37;
		fm[3][5] = -36;

		fs = new int[4];
		fs[0] = 0;
		fs[1] = 1;
		fs[2] = 2;
		fs[3] = 3;

		// fi starts at the first entry of fs; update here does not advance it, only play() does.
		fi = 0;


		switch (other) {
		case 0:
			vy = -speed;
			vx = 0;
			break;
		case 1:
			vy = -20;
			vx = -20;
			break;
		case 2:
			vy = -20;
			vx = 20;
			break;
		case 3:
			vy = 20;
			vx = -20;
			break;
		case 4:
			vy = 20;
			vx = 20;
			break;
		}
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint pt) {
		TOOL.paintImage(g, im, x + fm[fs[fi]][4], y
				+ fm[fs[fi]][5], fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], pt);
	}

	@Override
	public void update() {
		time++;
		y +=vy;
		x +=vx;
		release();
	}

}
