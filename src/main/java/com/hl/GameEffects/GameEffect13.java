/*
 * Scales a bitmap up from half size and then keeps it on screen. update adds 0.1 to sf each call
 * and caps it at 1. From then on it counts time, and the effect ends once time exceeds Global.FPS.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;

/**爪驰特效帧*/
public class GameEffect13 extends GameBasicEffect {
private float sf=0.5f;
 
	public GameEffect13(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintSF(im, g, x, y, im.getWidth()/2, im.getHeight()/2, sf, paint);
	}

	@Override
	public void update() {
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
