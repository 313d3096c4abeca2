/*
 * Shows the number num rising and fading from (x, y), moving up by a random speed each update
 * until alpha runs out.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

/**双倍奖励特效*/
public class GameEffect4 extends GameBasicEffect {
	private int speed;
	private int alpha;
	public GameEffect4(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		// Picked once, so the number rises at a constant rate.
		speed=MathUtils.ranNumInt(5,8);
		alpha=255;
	}
	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		paint.setAlpha(alpha);
		TOOL.paintNumAddSym(g, im, num, x, y, paint);
		paint.reset();
	}

	@Override
	public void update() {
		// 255 minus 25 per call is still 5 after ten calls and reaches -20 on the eleventh, which
		// sets destroy.
		alpha -= 25;
		if (alpha <= 0) {
			destroy = true;
		}
		y -= speed;
	}

}
