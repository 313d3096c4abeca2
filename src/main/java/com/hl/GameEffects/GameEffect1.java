/*
 * Plays a six-frame sprite once, anchored at (x, y). fm holds each frame's source rectangle and
 * offset, and fs gives the order in which the frames are shown. Each update advances one entry,
 * and play sets destroy after the sixth frame.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**奇真春日特效画示*/
public class GameEffect1 extends GameBasicEffect {

	public GameEffect1(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
        this.fm = new int[][]{
                {2,10,61,57,-31,-57},
                {66,6,85,67,-44,-58},
                {153,4,117,72,-59,-57},
                {272,4,95,67,-48,-57},
                {369,5,108,67,-54,-59},
                {479,1,118,72,-59,-62},
        };
        this.fs=new int[]{0,1,2,3,4,5};
        this.fi=0;
	}
	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
        // The offsets are added to the anchor. With x=100 and y=200 the first frame's 61x57 area
        // at (2,10) lands at (69,143), so its bottom edge sits at y.
        TOOL.paintImage(g, im, this.x + this.fm[this.fs[this.fi]][4], this.y + this.fm[this.fs[this.fi]][5], this.fm[this.fs[this.fi]][0], this.fm[this.fs[this.fi]][1], this.fm[this.fs[this.fi]][2], this.fm[this.fs[this.fi]][3], paint);
	}

	@Override
	public void update() {
		play();
	}
	
	/**播放*/
	@Override
	public void play(){
        // Advances like the base play. Six entries mean the effect ends on the sixth update.
        this.fi++;
        if (this.fi > this.fs.length - 1) {
            this.fi = 0;
            this.destroy=true;
        }
	 }

}
