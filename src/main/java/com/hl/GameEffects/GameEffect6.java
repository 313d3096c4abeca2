/*
 * Plays a seven-frame sprite once, following the gun. x tracks mainUI.gunDX plus 95 on every
 * update and y stays at 625, whatever coordinates the constructor is given. The effect ends after
 * all 14 entries of fs, with each frame shown for two updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

/**招唤色炎向凶特效*/
public class GameEffect6 extends GameBasicEffect {

	public GameEffect6(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);	
		this.fm = new int[][]{  
	            {30,112,112,115,-56,-60},
	            {186,93,144,150,-70,-78},
	            {360,104,131,130,-66,-65},
	            {528,67,140,176,-70,-106},
	            {707,41,126,186,-64,-133},
	            {850,13,170,221,-95,-145},
	            {1057,0,99,143,-50,-143},
	        };
	     // With each frame listed twice, the effect lasts 14 update calls. It ends on the call
	     // where fi passes index 13.
	     this.fs=new int[]{0,0,1,1,2,2,3,3,4,4,5,5,6,6};
	     this.fi=0;
	     this.x=Data.instance.Face.Game.mainUI.gunDX+95;
	     this.y=625;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
        TOOL.paintImage(g, im, this.x + this.fm[this.fs[this.fi]][4], this.y + this.fm[this.fs[this.fi]][5], this.fm[this.fs[this.fi]][0], this.fm[this.fs[this.fi]][1], this.fm[this.fs[this.fi]][2], this.fm[this.fs[this.fi]][3], paint);
	}

	@Override
	public void update() {
		// Refreshed before the frame step, so the next render uses the gun's current position.
		this.x=Data.instance.Face.Game.mainUI.gunDX+95;
        this.fi++;
        if (this.fi > this.fs.length - 1) {
            this.fi = 0;
            this.destroy=true;
        }
	}

}
