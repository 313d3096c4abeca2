/*
 * Grows a bitmap from half scale and then holds it at full size. update raises sf by 0.1 per call
 * and clamps it at 1, then counts time. Once time passes Global.FPS the effect is destroyed.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;

/**迷雾特效帧*/
public class GameEffect10 extends GameBasicEffect {
private float sf=0.5f;
 
	public GameEffect10(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintSF(im, g, x, y, im.getWidth()/2, im.getHeight()/2, sf, paint);
	}

	@Override
	public void update() {
		// From 0.5 it takes about five calls to reach 1. Only after that does time start counting.
		sf+=0.1f;
		if(sf>=1){
			sf=1f;
	       time++;
	       if(time>Global.FPS){
	    	   destroy=true;
	       }
		}		

	}

}
