/*
 * Descends to a random stop height, then cycles between standing in place and gliding sideways to
 * a new x. It releases one type-18 bullet from (x, y) each time the attack animation is at index
 * 3. The move target is random or, at a level-based chance, mainUI.gunDX+95. ranTime sets how long
 * it waits, and ranVx sets how fast it moves. draw picks frames through fs[state], so state must
 * stay within 0-3.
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

public class GameNpc18 extends GameBasicNpc {
	
	private int stopY;
	
	private int left;	//0:右边  1：左边
	private int ranX;//随机x
	private int ranTime;//随机时间
	private int ranVx;
	
	public GameNpc18(int i,int x,int y,int w,int h,int s,int hp,int lv){
		super(i,x,y,w,h,s,hp,lv);
		//帧矩形范围
		fm = new int[][]{
				{0,1,55,83,-28,-83},
				{55,1,55,83,-28,-83},
				{110,2,55,82,-28,-82},
				{165,2,55,87,-28,-78},
				{220,2,55,87,-28,-78},
				{275,0,55,87,-28,-83},
		};
		//帧顺序
		fs = new int[][]{
				{0,0,1,1,2,2},
				{2,2,3,3,2,2,4,4},
				{2,2,5,5,0,0,1,1,2,2,0,0,1,1,2,2,0,0,1,1,2,2},
				{2,2,3,3,2,2,4,4},

		};
		fi = 0;
		setState(1,0);
		stopY = MathUtils.ranNumInt(width+50,430);
		ranTime = MathUtils.ranNumInt(4,8)*Global.FPS;
		// Starts with the target at the spawn x, so nothing is pending until state 2 picks a new
		// one.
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
				game.nBulletM.create(18, x, y, 0f, 0);
				
			}
			
			time++;
			// time must exceed ranTime, and it is reset to 0 here so the next wait starts from
			// zero.
			if(time > ranTime){
				time = 0;
				ranX = MathUtils.ranNumInt(200, 1080);
				// The threshold is lv+30 capped at 50, e.g. lv 12 gives 42.
				if(MathUtils.ranNumInt(0,100)<((lv+30)>50?50:(lv+30))){
					//转换
					ranX = Data.instance.Face.Game.mainUI.gunDX+95;
				}
				left = ranX > x?0:1;
				setState(3, 0);
			}
			break;
		case 3:
			// left 0 moves right and 1 moves left. Either branch snaps to ranX once it is passed
			// and resumes state 2.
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
		int rect[] = {x-width/2,y-height,x+width/2,y};
		return rect;
	}
}
