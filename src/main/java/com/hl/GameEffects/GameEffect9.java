/*
 * Scales an image up from half size to full size, keeps it there for a while, then flags itself
 * for removal.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;

public class GameEffect9 extends GameBasicEffect {
	private float scale = 0.5f;

	public GameEffect9(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintSF(im, g, x, y, im.getWidth() / 2, im.getHeight() / 2, scale,
				paint);
	}

	@Override
	public void update() {
		// Adding 0.1 per update brings scale to 1 after about five updates; after that it is held
		// at 1 and time counts until it exceeds Global.FPS, which sets destroy.
		scale += 0.1f;
		if (scale >= 1f) {
			scale = 1.0f;
			time++;
			if (time > Global.FPS)
				destroy = true;

		}

	}

}
