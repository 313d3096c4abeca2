/*
 * Falls straight down by speed each update with a two-frame animation cut from one strip image.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet12 extends GameBasicNBullet {
	public GameNBullet12(int _id,int _x, int _y,int _w,int _h,int _speed,int _actVal,float _angle,int _other) {
		super(_id,_x,_y,_w,_h,_speed,_actVal,_angle,_other);
		isHurt = true;
		fm = new int[2][];
		// Frame 0 takes a 20×41 region at source 0,0 and draws it 10 left of and 27 above x,y;
		// frame 1 takes the next 20 pixels.
		fm[0] = new int[] {
			0, 0, 20, 41, -10, -27,
		};
		fm[1] = new int[] {
			20, 0, 20, 41, -10, -27,
		};
		fs = new int[] {
			0, 1,
		};
		fi = 0;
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
