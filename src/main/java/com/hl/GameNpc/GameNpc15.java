/*
 * Descends by speed until it passes y 330 and clamps there. After that, every Global.FPS*3 updates
 * it fires four type-15 bullets clustered above x and two type-9 bullets 130 px to either side.
 * draw and drawHp place the bitmap and the large health bar bottom-centre at (x, y), matching
 * getRect.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc15 extends GameBasicNpc {
	
	private int stopY;
	
	public GameNpc15(int i,int x,int y,int w,int h,int s,int hp,int lv){
		super(i,x,y,w,h,s,hp,lv);
		setState(1,0);
		stopY = 330;
	}
	public void draw(Canvas g,Bitmap im, Paint paint){
		TOOL.drawBitmap(g, im, x-width/2, y-height, paint);
	}
	public void drawHp(Canvas g,Bitmap im, Paint paint){
		if(hp > 0){
			TOOL.drawBitmap(g,Data.instance.Face.Game.npcM.imNpcHpB0,x-Data.instance.Face.Game.npcM.imNpcHpB0.getWidth()/2, y-height, paint);
			// The fill is drawn 2 px below the frame top and clipped to the width
			// TOOL.getCurHpWidth derives from hp and totalHp. hp of 0 or less hides both bars.
			TOOL.paintImage(g,Data.instance.Face.Game.npcM.imNpcHpB1,x-Data.instance.Face.Game.npcM.imNpcHpB1.getWidth()/2, y-height+2,0,0,TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpB1.getWidth() ),Data.instance.Face.Game.npcM.imNpcHpB1.getHeight(),paint);
		}
	}
	public void update(FaceGame game) {
		switch(state){
		case 1:
			y += speed;
			if(y > stopY){
				y = stopY;
				setState(2, 0);
			}
			break;
		case 2:
			time++;
			if(time%(Global.FPS*3)==0){
				//发射子弹
				game.nBulletM.create(15, x, y-90, 0f, 0);
				// The last argument differs per shot (0 to 3), while the offsets stack the cluster
				// from 90 to 120 px above y.
				game.nBulletM.create(15, x-25, y-100, 0f, 1);
				game.nBulletM.create(15, x+25, y-100, 0f, 2);
				game.nBulletM.create(15, x, y-120, 0f, 3);
				
				game.nBulletM.create(9, x-130, y-110, 0f, 0);
				game.nBulletM.create(9, x+130, y-110, 0f, 0);
			}
			break;
		}
	}
	public int[] getRect() {
		int rect[] = {x-width/2,y-height,x+width/2,y};
		return rect;
	}
}
