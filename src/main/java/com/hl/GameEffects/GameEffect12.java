/*
 * Grows a bitmap from half scale by 0.1 per update and sets destroy as soon as sf passes 1,
 * without holding at full size.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**破障特效*/
public class GameEffect12 extends GameBasicEffect {
private float sf=0.5f;
 
	public GameEffect12(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintSF(im, g, x, y, im.getWidth()/2, im.getHeight()/2, sf, paint);
	}

	@Override
	public void update() {
		sf+=0.1f;
		// sf is not clamped here, so a render after the last update draws at the value just above
		// 1.
		if(sf>1){
	       destroy=true;
		}		

	}

}
