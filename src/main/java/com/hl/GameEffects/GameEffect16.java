/*
 * Plays a 4-by-2 grid of frames centred on (640,360), ignoring x and y. It shows each frame for
 * two passes of two updates and then one pass of single updates. When done it starts effect 17.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

/**出奇桃花无双帧*/
public class GameEffect16 extends GameBasicEffect {

	public GameEffect16(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		this.fs=new int[]{0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,
				0,0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,
				0, 1, 2, 3, 4, 5, 6,7};
		this.fi=0;
	 }

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// Entry 6 picks column 6%4=2 and row 6/4=1. Subtracting half a cell (width/8, height/4)
		// centres that cell on (640,360).
		TOOL.paintImage(g, im, 640-im.getWidth()/8, 360-im.getHeight()/4,
				(im.getWidth()/4)*(fs[fi]%4),
				(im.getHeight()/2)*(fs[fi]/4),
				im.getWidth()/4,im.getHeight()/2, paint);
	}

	@Override
	public void update() {
		// After all 40 entries it creates effect 17 at (640,360) before ending.
		fi++;
		if(fi>fs.length-1){
			fi=0;
			Data.instance.Face.Game.effectM.create(17, 640, 360, 0);
			destroy = true;
		}
	}
}
