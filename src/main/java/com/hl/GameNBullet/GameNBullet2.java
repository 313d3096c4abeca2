/*
 * Falls straight down with a four-frame animation; fs lists each frame twice, so each shows for
 * two updates.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet2 extends GameBasicNBullet {
	public GameNBullet2(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		super(_id,_x,_y,_w,_h,_speed,_actVal,_angle,_other);
		isHurt = true;
		fm = new int[4][];
		// Frame rows differ in source x, width and x offset, so that each cut is centred: frame 1
		// takes 48×46 at 57,0 and draws it 27 left and 23 up.
		fm[0] = new int[] {
			2, 0, 50, 46, -29, -23,
		};
		fm[1] = new int[] {
			57, 0, 48, 46, -27, -23,
		};
		fm[2] = new int[] {
			106, 0, 50, 46, -32, -23,
		};
		fm[3] = new int[] {
			163, 0, 49, 46, -26, -23,
		};
		fs = new int[] {
			0, 0, 1, 1, 2, 2, 3, 3,
		};
	}

	public void render(Canvas g, Bitmap im,Paint p) {
		TOOL.paintImage(g, im, x + fm[fs[fi]][4], y +fm[fs[fi]][5], fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2], fm[fs[fi]][3],p);
	}

	public void update() {
		play();
		y += speed;
		release();

	}
}
