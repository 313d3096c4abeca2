/*
 * Plays a six-frame sprite once around (x, y). Each row of fm gives a source rectangle in the
 * sheet and an offset from the anchor, and fs lists the rows in play order. update shows one entry
 * per call until play sets destroy.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**奇真春日特效画示*/
public class GameEffect0 extends GameBasicEffect {

	public GameEffect0(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[][] {
				{ 0, 4, 129, 136, -60, -76 },
				{ 132, 1, 147, 146, -72, -72 },
				{ 282, 1, 142, 146, -70, -71 },
				{ 427, 1, 149, 146, -73, -71 },
				{ 578, 2, 148, 145, -73, -73 },
				{ 729, 24, 98, 96, -46, -49 }
		};
		
		fs=new int[]{0,1,2,3,4,5};
		fi=0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// For example, with x=200 and y=300 the first frame copies the 129x136 area at (0,4) of
		// the sheet to (140,224).
		TOOL.paintImage(g, im, x+fm[fs[fi]][4], y+fm[fs[fi]][5],
				fm[fs[fi]][0], fm[fs[fi]][1],
				fm[fs[fi]][2], fm[fs[fi]][3], paint);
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
