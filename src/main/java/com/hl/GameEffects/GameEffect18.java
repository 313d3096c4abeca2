/*
 * Zooms a bitmap at (640,360) and fades it out. As it fades, it drives the NPC damage call and
 * empties the game MP bar on each update until it ends.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

/**出奇回倾双帧特效*/
public class GameEffect18 extends GameBasicEffect {
 private float sf=0.5f;
 private int alpha=255;
	public GameEffect18(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
 
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		paint.setAlpha(alpha);
		TOOL.paintSF(im, g, 640, 360, im.getWidth()/2, im.getHeight()/2, sf, paint);
		// Resets the shared paint so this alpha does not carry over to later draws.
		paint.reset();
	}

	@Override
	public void update() {
		// sf goes 0.7, 0.9, 1.1, so fading starts on the third call. sf keeps growing while the
		// bitmap fades.
		sf+=0.2f;
		if(sf>1){
			alpha-=20;
			// 255 minus 20 per call first drops below 100 at 95, on the eighth fading call. From
			// then on these two calls repeat every update until alpha is -5 on the thirteenth
			// fading call.
			if(alpha<100){//回倾特效【生命值较少平基法值的特效】（贵宾回血）
				Data.instance.Face.Game.npcM.npcHurMore();
				Data.instance.Face.Game.mainUI.setGameMp(-Data.instance.Face.Game.mainUI.getTotalMp());//难逃之后置0
			}
			if(alpha<0){
				alpha=0;
				destroy=true;
			}
		}		 
	}

}
