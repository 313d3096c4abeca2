/*
 * Plays a seven-cell horizontal strip once, centred on (x, y). Each cell is shown for two updates,
 * and play sets destroy after all 14 entries.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**禁舟生存特效*/
public class GameEffect19 extends GameBasicEffect {

	public GameEffect19(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	     this.fs=new int[]{0,0,1,1,2,2,3,3,4,4,5,5,6,6};
	     this.fi=0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		 // Subtracting width/14, which is half of one width/7 cell, together with half the height,
		 // centres the cell on (x, y).
		 TOOL.paintImage(g, im, x-(im.getWidth()/14), y-(im.getHeight()/2),
				 (im.getWidth()/7)*fs[fi], 0,
				 im.getWidth()/7, im.getHeight(), paint);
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
