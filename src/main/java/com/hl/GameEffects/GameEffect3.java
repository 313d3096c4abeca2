/*
 * Plays a six-frame sprite once from an fm table holding each frame's source rectangle and anchor
 * offset. fs orders the frames, and play sets destroy after the sixth update.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**奇真春日特效画示*/
public class GameEffect3 extends GameBasicEffect {

	public GameEffect3(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fm = new int[][] {
				{ 1, 81, 143, 122, -72, -122 },
				{ 146, 13, 219, 211, -110, -211 },
				{ 367, 19, 209, 208, -105, -208 },
				{ 577, 21, 186, 198, -93, -198 },
				{ 765, 13, 184, 185, -92, -185 },
				{ 954, 1, 197, 213, -99, -213 }
		};
		fs=new int[]{0,1,2,3,4,5};
		fi=0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// Each frame's y offset is minus its height, so its bottom edge rests on y. For frame 1 at
		// y=500, the 211-pixel tall area is drawn from y=289.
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
