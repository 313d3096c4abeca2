/*
 * A falling animated enemy that never stops or shoots. Each update runs play() and moves it down
 * by speed. Once it passes y 640, it spawns effect 2 at its position and flags itself destroy. Its
 * frames are cut from a sprite sheet through fm and fs, so state and fi must index valid rows for
 * draw.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc16 extends GameBasicNpc {
	private int stopY;
	
	public GameNpc16(int i,int x,int y,int w,int h,int s,int hp,int lv){
		super(i,x,y,w,h,s,hp,lv);
		//帧矩形范围
		fm = new int[][]{
				{0,0,53,83,-27,-83},
				{53,0,53,86,-27,-76},
				{106,0,53,86,-27,-76},
		};
		//帧顺序
		fs = new int[][]{
				//待命
				{0},
				//移动
				{0,0,1,1,2,2},
				//攻击
				{0,0,1,1,2,2},
		};
		fi = 0;
		setState(1, 0);
		stopY = 640;
		
	}
	public void draw(Canvas g,Bitmap im, Paint paint){
		// Example: state 1 and fi 2 pick fm[1], which draws the 53x86 region at (53, 0) to (x-27,
		// y-76).
		TOOL.paintImage(g, im,
				x+fm[fs[state][fi]][4],
				y+fm[fs[state][fi]][5],
				fm[fs[state][fi]][0],
				fm[fs[state][fi]][1],
				fm[fs[state][fi]][2],
				fm[fs[state][fi]][3],
				paint);
	}
	public void drawHp(Canvas g,Bitmap im, Paint paint){
		if(hp > 0){
			TOOL.drawBitmap(g,Data.instance.Face.Game.npcM.imNpcHpS0,x-Data.instance.Face.Game.npcM.imNpcHpS0.getWidth()/2, y-height, paint);
			TOOL.paintImage(g,Data.instance.Face.Game.npcM.imNpcHpS1,x-Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()/2, y-height+2,0,0,TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth() ),Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(),paint);
		}
	}
	public void update(FaceGame game) {
		play();
		switch(state){
		case 1:
			y += speed;
			if(y > stopY){
				game.effectM.create(2, x, y, 0);
				destroy = true;
			}
			break;
		}
	}
	public int[] getRect() {
		int rect[] = {x-width/2,y-height,x+width/2,y};
		return rect;
	}
}
