/*
 * An animated enemy that descends to a random stop height, then alternates between attacking in
 * place and sliding sideways to a new x. State 1 falls. State 2 fires six type-17 bullets on each
 * update where fi is 3 and counts time toward ranTime. State 3 moves by ranVx until it reaches
 * ranX, then returns to state 2. state also selects the row of fs that draw uses, so each state
 * value needs a frame sequence.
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

public class GameNpc17 extends GameBasicNpc {
	
	private int stopY;
	
	private int left;	//0:右边  1：左边
	private int ranX;//随机x
	private int ranTime;//随机时间
	private int ranVx;
	
	public GameNpc17(int i,int x,int y,int w,int h,int s,int hp,int lv){
		super(i,x,y,w,h,s,hp,lv);
		//帧矩形范围
		fm = new int[][]{
				{38,7,177,98,-89,-86},
				{291,7,177,98,-89,-87},
				{544,7,177,98,-89,-88},
				{785,7,212,108,-101,-86},
				{1054,12,175,105,-85,-81},
				{1294,11,200,111,-98,-82},
				{1559,11,166,102,-86,-82},
				{1809,0,177,105,-89,-79},
				{2062,9,177,100,-89,-97},
				{2300,0,219,82,-104,-79},
				{2530,9,253,134,-127,-97},
		};
		//帧顺序
		fs = new int[][]{
				{0,0,1,1,2,2},
				{3,3,4,4,5,5,6,6,7,7},
				{8,8,9,9,10,10,0,0,1,1,2,2,0,0,1,1,2,2,0,0,1,1,2,2,0,0,1,1,2,2,0,0,1,1,2,2},
				{3,3,4,4,5,5,6,6,7,7},

		};
		fi = 0;
		setState(1,0);
		// The stop height is random between width+50 and 430; e.g. width 120 gives 170 to 430.
		stopY = MathUtils.ranNumInt(width+50,430);
		// Sets how long it stays in state 2 before moving: 4 to 8 multiples of Global.FPS updates.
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
				game.nBulletM.create(17, x-60, y, 0f, 0);
				game.nBulletM.create(17, x-60, y, 0f, 1);
				game.nBulletM.create(17, x-60, y, 0f, 2);
				game.nBulletM.create(17, x+60, y, 0f, 0);
				game.nBulletM.create(17, x+60, y, 0f, 1);
				game.nBulletM.create(17, x+60, y, 0f, 3);
				
			}
			
			time++;
			if(time > ranTime){
				time = 0;
				ranX = MathUtils.ranNumInt(200, 1080);
				// The chance threshold is lv+30 capped at 50: lv 5 gives 35, and lv 20 or more
				// gives 50. On a hit, the target becomes mainUI.gunDX+95 instead of the random
				// 200-1080.
				if(MathUtils.ranNumInt(0,100)<((lv+30)>50?50:(lv+30))){
					//转换
					ranX = Data.instance.Face.Game.mainUI.gunDX+95;
				}
				// If ranX equals x, left is chosen; the first step then passes ranX and snaps
				// straight back to state 2.
				left = ranX > x?0:1;
				setState(3, 0);
			}
			break;
		case 3:
			if(left == 0){
				x += ranVx;
				// The overshoot is clamped to ranX, so the last step never carries past the
				// target.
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
		int rect[] = {x-width/2,y-height,x+width/2,y};
		return rect;
	}
}
