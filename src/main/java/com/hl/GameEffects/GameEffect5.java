/*
 * Loops a five-frame sprite that follows the gun's position, then removes itself after a time
 * limit. The constructor ignores the x and y it is given: x is tied to mainUI.gunDX plus 95 and y
 * is fixed at 625. update refreshes x, wraps the frame index and counts time.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.TOOL;

/**枪特效*/
public class GameEffect5 extends GameBasicEffect {

	public GameEffect5(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);	
		this.fm = new int[][]{  
	            {9,0,149,135,-74,-71},
	            {159,0,157,160,-80,-72},
	            {320,0,155,160,-80,-72},
	            {482,0,151,151,-75,-72},
	            {636,0,154,160,-80,-72},
	        };
	     this.fs=new int[]{0,1,2,3,4};
	     this.fi=0;
	     this.time=0;
	     // gunDX is read from the live game UI, so the effect starts wherever the gun currently
	     // is.
	     this.x=Data.instance.Face.Game.mainUI.gunDX+95;
	     this.y=625;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
        TOOL.paintImage(g, im, this.x + this.fm[this.fs[this.fi]][4], this.y + this.fm[this.fs[this.fi]][5], this.fm[this.fs[this.fi]][0], this.fm[this.fs[this.fi]][1], this.fm[this.fs[this.fi]][2], this.fm[this.fs[this.fi]][3], paint);
	}

	@Override
	public void update() {
		// Re-read on every update so the effect moves with the gun.
		this.x=Data.instance.Face.Game.mainUI.gunDX+95;
        this.fi++;
        if (this.fi > this.fs.length - 1) {
             // Unlike play, wrapping here does not destroy, so only the time limit below ends the
             // effect.
             this.fi = 0;
        }
        this.time++;
        if(this.time>Global.FPS*10){//10秒销毁
        	this.destroy=true;
        }
	}

}
