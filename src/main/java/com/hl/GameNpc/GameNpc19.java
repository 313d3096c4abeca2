/*
 * Descends to a random stop height, then alternates between attacking in place and sliding
 * sideways to a fresh x. In state 2 it fires three type-19 bullets from 20 px left of x on each
 * update where fi is 3, while time counts toward ranTime. In state 3 it walks by ranVx toward
 * ranX, which is random in 200-1080 or, at a level-based chance, mainUI.gunDX+95. draw takes
 * frames from fm through fs[state][fi], anchored at (x, y).
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNpc19 extends GameBasicNpc {
	
	private int stopY;
	
	private int left;	//0:右边  1：左边
	private int ranX;//随机x
	private int ranTime;//随机时间
	private int ranVx;
	
	public GameNpc19(int i,int x,int y,int w,int h,int s,int hp,int lv){
		super(i,x,y,w,h,s,hp,lv);
		//帧矩形范围
		fm = new int[][]{
				{0,1,72,84,-36,-84},
				{75,2,72,83,-36,-83},
				{150,2,72,83,-36,-83},
				{225,2,75,89,-35,-78},
				{300,2,70,89,-36,-79},
				{375,0,72,85,-36,-85},
		};
		//帧顺序
		fs = new int[][]{
				{0,0,1,1,2,2},
				{2,2,3,3,2,2,4,4},
				{2,2,5,5,0,0,0,0,1,1,2,2,0,0,1,1,2,2},
				{2,2,3,3,2,2,4,4},

		};
		fi = 0;
		setState(1,0);
		// The lower bound depends on width: width 72 gives stops between 122 and 430.
		stopY = MathUtils.ranNumInt(width+50,430);
		ranTime = MathUtils.ranNumInt(4,8)*Global.FPS;
		ranX = this.x;
		left = 0;
		ranVx = MathUtils.ranNumInt(5,12);
	}
	public void draw(Canvas g,Bitmap im, Paint paint){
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
				y = stopY;
				setState(2, 0);
			}
			break;
		case 2:
			//发射子弹
			if(fi==3){
				// All three shots share one position and differ only in the last argument (0, 1,
				// 2).
				game.nBulletM.create(19, x-20, y-5, 0f, 0);
				game.nBulletM.create(19, x-20, y-5, 0f, 1);
				game.nBulletM.create(19, x-20, y-5, 0f, 2);
			}
			
			time++;
			if(time > ranTime){
				time = 0;
				ranX = MathUtils.ranNumInt(200, 1080);
				// lv 10 gives a threshold of 40; any lv of 20 or more stays at 50.
				if(MathUtils.ranNumInt(0,100)<((lv+30)>50?50:(lv+30))){
					//转换
					ranX = Data.instance.Face.Game.mainUI.gunDX+95;
				}
				// If ranX equals x, left is chosen; the first step then overshoots and is snapped
				// back to ranX at once.
				left = ranX > x?0:1;
				setState(3, 0);
			}
			break;
		case 3:
			if(left == 0){
				x += ranVx;
				if(x > ranX){
					x = ranX;
					setState(2, 0);
				}
			}else{
				x -= ranVx;
				if(x < ranX){
					x = ranX;
					setState(2, 0);
				}
			}
			break;
		}
	}
	public int[] getRect() {
		// The box spans width centred on x and height up from y: x 400, y 300, width 72, height 84
		// gives {364, 216, 436, 300}.
		int rect[] = {x-width/2,y-height,x+width/2,y};
		return rect;
	}
}
