/*
 * Plays a one-shot sprite animation: each update advances one frame, and render cuts that frame's
 * region out of the sheet and draws it shifted from x, y by the frame's offsets.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect7 extends GameBasicEffect {
	public GameEffect7(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		// 初始化帧矩形区域数据: x y w h offsetX offsetY
		fm = new int[][] { { 69, 92, 210, 152, -113, -97 },
				{ 407, 55, 252, 198, -130, -128 },
				{ 721, 23, 313, 260, -174, -164 },
				{ 1071, 16, 357, 264, -179, -177 },
				{ 1525, 9, 160, 203, -81, -180 },
				{ 1882, 0, 158, 204, -82, -179 }, };
		// fs is the play order into fm; here simply frames 0 to 5, played once.
		fs = new int[] { 0, 1, 2, 3, 4, 5 };
		fi = 0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {

		TOOL.paintImage(g, im, x + fm[fs[fi]][4], y
				+ fm[fs[fi]][5],
				fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}

	@Override
	public void update() {
		play();
	}

	@Override
	public void play() {
		// Trace: fi runs 0 to 5 over five updates, and the sixth update makes it 6, which resets
		// it and marks the effect for removal.
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
		}
	}
}
