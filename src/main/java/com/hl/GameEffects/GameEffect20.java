/*
 * Plays a six-cell horizontal strip once, centred on (x, y). Each cell lasts two updates, giving
 * 12 calls before play sets destroy.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**兽头献箱*/
public class GameEffect20 extends GameBasicEffect {

	public GameEffect20(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	     this.fs=new int[]{0,0,1,1,2,2,3,3,4,4,5,5};
	     this.fi=0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// Subtracting width/12, which is half of one width/6 cell, and half the height centres the
		// current cell on (x, y).
		TOOL.paintImage(g, im, x-(im.getWidth()/12), y-(im.getHeight()/2),
				(im.getWidth()/6)*fs[fi], 0,
				im.getWidth()/6, im.getHeight(), paint);
	}

	@Override
	public void update() {
		play();
	}
	/**播放*/
	@Override
	public void play(){
		fi++;
		if(fi>fs.length-1){
			fi=0;
			destroy=true;
		}
	}
}
