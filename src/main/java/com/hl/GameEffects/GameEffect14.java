/*
 * Draws the whole bitmap at the canvas origin for a moment, ignoring x and y.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**出奇死威特效*/
public class GameEffect14 extends GameBasicEffect {

	public GameEffect14(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);	
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, 0, 0, paint);
	}

	@Override
	public void update() {
		// time starts at 0, so the first call leaves it at 1 and the second call sets destroy.
		time++;
		if(time>1){
			destroy=true;
		}
	}
}
