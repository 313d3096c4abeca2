/*
 * Shows two frames for two updates each from the fm table, placed by their offsets from (x, y).
 * After the fourth update it shakes the map, spawns effect 18 at screen centre, plays sound_bz1
 * and ends.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

/**发射靛洛出奇帧*/
public class GameEffect17 extends GameBasicEffect {

	public GameEffect17(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num); 
		this.fm = new int[][]{  
	            {48,74,153,140,-77,-97},
	            {247,0,247,240,-124,-163},
	        };
	     // Each of the two frames appears twice, so the effect lasts four update calls.
	     this.fs=new int[]{0,0,1,1};
	     this.fi=0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
        TOOL.paintImage(g, im, this.x + this.fm[this.fs[this.fi]][4], this.y + this.fm[this.fs[this.fi]][5], this.fm[this.fs[this.fi]][0], this.fm[this.fs[this.fi]][1], this.fm[this.fs[this.fi]][2], this.fm[this.fs[this.fi]][3], paint);
	}

	@Override
	public void update() {
		// The chained calls run only once, on the call where fi passes the last entry.
		fi++;
		if(fi>fs.length-1){
			fi=0;
			Data.instance.Face.Game.map.setScreenShank();//回倾双帧特效
			Data.instance.Face.Game.effectM.create(18, 640, 360, 0);//播放回倾双帧特效
			//播放出奇向前帧屏-过程音效
			SoundUtil.getDis().play(SoundUtil.sound_bz1, 0, 0, 1);
			destroy = true;
		}
	}
}
