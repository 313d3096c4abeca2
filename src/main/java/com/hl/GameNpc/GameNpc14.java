/*
 * Descends by speed each update until it passes y 330, then holds there and fires a fixed volley
 * of seven type-14 bullets on a timer. draw and drawHp place the whole bitmap and the large health
 * bar bottom-centre at (x, y), and getRect returns the matching box.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc14 extends GameBasicNpc {
	
	private int stopY;
	
	public GameNpc14(int i,int x,int y,int w,int h,int s,int hp,int lv){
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
			TOOL.paintImage(g,Data.instance.Face.Game.npcM.imNpcHpB1,x-Data.instance.Face.Game.npcM.imNpcHpB1.getWidth()/2, y-height+2,0,0,TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpB1.getWidth() ),Data.instance.Face.Game.npcM.imNpcHpB1.getHeight(),paint);
		}
	}
	public void update(FaceGame game) {
		switch(state){
		case 1:
			y += speed;
			// The test is strict, so landing exactly on 330 takes one more step; the overshoot is
			// then clamped back to stopY.
			if(y > stopY){
				y = stopY;
				setState(2, 0);
			}
			break;
		case 2:
			time++;
			// Fires whenever time is a multiple of Global.FPS*3, e.g. every 90 updates if FPS were
			// 30; the seven shots are symmetric about x.
			if(time%(Global.FPS*3)==0){
				//发射子弹
				game.nBulletM.create(14, x, y-90, 0f, 0);
				
				game.nBulletM.create(14, x-60, y-95, 0f, 1);
				game.nBulletM.create(14, x-100, y-95, 0f, 2);
				game.nBulletM.create(14, x+60, y-95, 0f, 1);
				game.nBulletM.create(14, x+100, y-95, 0f, 2);
				
				game.nBulletM.create(14, x-80, y-85, 0f, 0);
				game.nBulletM.create(14, x+80, y-85, 0f, 0);
			}
			break;
		}
	}
	public int[] getRect() {
		// The box is {left, top, right, bottom}: x 500, y 330, width 100, height 80 gives {450,
		// 250, 550, 330}.
		int rect[] = {x-width/2,y-height,x+width/2,y};
		return rect;
	}
}
