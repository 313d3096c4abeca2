/*
 * Slides a strip of four stacked bands down at a fixed x while cycling through the bands. When the
 * sequence ends it chains into effect 16 and plays a sound.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

/**出奇最高伤害帧*/
public class GameEffect15 extends GameBasicEffect {

	public GameEffect15(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		this.fs=new int[]{0,0,1,1,2,2,3,3,0,0,1,1,2,2,3,3};
		this.fi=0;
		// Replaces the y passed to the constructor, so the slide always starts above the screen.
		this.y=-114;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im, 378, y, 0, (im.getHeight()/4)*fs[fi],
				im.getWidth(), im.getHeight()/4, paint);
	}

	@Override
	public void update() {
		// Starting from -114, the eleventh call gives 106 and the twelfth gives 126, which is
		// clamped to 114.
		y+=20;
		if(y>114){
			y=114;
		}
		// fs has 16 entries, so on the sixteenth call this spawns effect 16 at (640,360), plays
		// sound_bz0 and ends.
		fi++;
		if(fi>fs.length-1){
			fi=0;
			Data.instance.Face.Game.effectM.create(16, 640, 360, 0);
			SoundUtil.getDis().play(SoundUtil.sound_bz0, 0, 0, 1);
			destroy = true;
		}
	}
}
