/*
 * Plays a five-frame sprite once from an fm table of source rectangles and anchor offsets. fs
 * gives the play order, and play ends the effect after the fifth update.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**奇真春日特效画示*/
public class GameEffect2 extends GameBasicEffect {

	public GameEffect2(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[][] {
				{ 2, 118, 143, 131, -73, -98 },
				{ 148, 43, 160, 204, -80, -173 },
				{ 312, 5, 215, 252, -108, -224 },
				{ 530, 3, 237, 264, -119, -220 },
				{ 771, 1, 180, 234, -90, -225 }
		};
		
		fs=new int[]{0,1,2,3,4};
		fi=0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// Example: with x=300 and y=400 the first frame copies the 143x131 area at (2,118) to
		// (227,302). The negative y offsets lift the frames above the anchor.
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
