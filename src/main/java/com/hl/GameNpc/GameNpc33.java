/*
 * Boss enemy that drops to a fixed height, then alternates between firing a five-bullet volley and
 * sliding sideways to the player's gun position. update runs a three-state machine: 1 descends, 2
 * fires and waits, and 3 moves. It uses the inherited state, fi and time counters. draw and
 * getRect both treat x as the horizontal centre and y as the bottom edge. drawHp paints a boss bar
 * at a fixed screen position, split into three equal segments of pjHp each.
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

public class GameNpc33 extends GameBasicNpc{
	
	private int stopY;
	/**
	 * Ticks to stay in state 2 before repositioning: a ranNumInt(4,8) result times Global.FPS,
	 * picked once at construction.
	 */
	private int ranTime;
	/**
	 * ranX is the target x for state 3, left is 0 for rightward and 1 for leftward, and ranVx is
	 * the fixed pixels per tick.
	 */
	private int ranX,left,ranVx;
	
	//每段血条的血量
	private int pjHp;
	
	
	
	public GameNpc33(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp,
			int _lv) {
		super(_id,_x, _y, _w, _h, _speed, _hp, _lv);
		
		fm = new int[][] {
				{0, 0, 111, 80       ,-56  ,-80},//站立
				{114, 3, 110, 77     ,-55  ,-77},//飞行
		};
		
		fs = new int[][] {
			    {0, 0, 1,1},//站立
			    {0, 0, 1,1},//飞行
			    {0, 0, 1,1,  0,0,  1,1,  0,0,  1,1,  0,0,  1,1,  0,0,  1,1,  0,0,  1,1,  0,0,  1,1,  0,0,  1,1,  0,0,  1,1,  0,0,  1,1 },//发射子弹
			    {0, 0, 1,1},//左右飞行
			};
		
		fi = 0;
		setState(1,0);
		
		this.stopY = 350;
		
		ranTime = MathUtils.ranNumInt(4,8)*Global.FPS;
		ranX = x;
		left = 0;
		ranVx = MathUtils.ranNumInt(5, 12); 
		
		// Integer division, so totalHp 300 gives pjHp 100; any remainder is counted in the top
		// segment.
		pjHp = totalHp/3;
	}
	
	@Override
	public void draw(Canvas g,Bitmap im,Paint paint){
		
		// Draws the whole bitmap rather than an fm frame, placed so its bottom centre sits at (x,
		// y).
		TOOL.drawBitmap(g, im, x-width/2, y-height, paint);
				
	}
	
	@Override
	public void drawHp(Canvas g,Bitmap im,Paint paint){
		//血条
		if(hp>0){
			//背景
			TOOL.drawBitmap(g,Data.instance.Face.Game.npcM.imNpcBossHpBack , 423, 7, paint);
			//前景
			int curHp = hp;
			
			// With pjHp 100, hp 250 shows segment 1 full under segment 2 filled 50 of 100; hp 150
			// shows segment 0 full under segment 1 at 50; hp 80 only partly fills segment 0.
			if(hp >= 2*pjHp){
				TOOL.drawBitmap(g,Data.instance.Face.Game.npcM.imNpcBossHpup1 , 433, 12, paint);
				curHp = hp - 2*pjHp;
				TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcBossHpup2,433, 12, 0, 0, TOOL.getCurHpWidth(curHp, pjHp, Data.instance.Face.Game.npcM.imNpcBossHpup2.getWidth()), Data.instance.Face.Game.npcM.imNpcBossHpup2.getHeight(),paint);	
			}else if(hp >= pjHp){
				TOOL.drawBitmap(g,Data.instance.Face.Game.npcM.imNpcBossHpup0 , 433, 12, paint);
				curHp = hp - pjHp;
				TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcBossHpup1, 433, 12, 0, 0, TOOL.getCurHpWidth(curHp, pjHp, Data.instance.Face.Game.npcM.imNpcBossHpup1.getWidth()), Data.instance.Face.Game.npcM.imNpcBossHpup1.getHeight(),paint);	
			}else{
				TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcBossHpup0, 433, 12, 0, 0, TOOL.getCurHpWidth(curHp, pjHp, Data.instance.Face.Game.npcM.imNpcBossHpup0.getWidth()), Data.instance.Face.Game.npcM.imNpcBossHpup0.getHeight(),paint);	
			}
			
			//Boss图标
			TOOL.drawBitmap(g,Data.instance.Face.Game.npcM.imNpcIconBoss , 380, 4, paint);
			
			//数字
			TOOL.drawText(g, hp+"/"+totalHp, 640,40,20,Paint.Align.CENTER,0xFFFFFFFF,255,paint);
			
		}
		
	}
	
	@Override
	public void update(FaceGame game){
		play();
		
		switch(state){
			case 1:
				y += speed;
				if(y > stopY){
					y = stopY;
					setState(2,0);
				}
				
				break;
			case 2:
				// fi is a position in fs[2], not a frame number, and the volley is created on
				// every update where fi equals 3.
				if(fi == 3){
					game.nBulletM.create(33, x-85, y-30, 0, 0);
					game.nBulletM.create(33, x+85, y-30, 0, 0);
					game.nBulletM.create(18, x-175, y, 0, 0);
					game.nBulletM.create(18, x+175, y, 0, 0);
					game.nBulletM.create(10, x, y+10, 0, 0);
				}
				time++;
				if(time > ranTime){
					time = 0;
					// If the target equals x, left becomes 1; state 3 then steps past it and
					// clamps back, returning to state 2 after one tick.
					ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
					left = ranX > x ? 0:1;
					setState(3,0);
				}
				break;
			case 3:
				if(left == 0){
					x += ranVx;
					if(x > ranX){
						x = ranX;
						setState(2,0);
					}
				}else{
					x -= ranVx;
					if(x < ranX){
						x = ranX;
						setState(2,0);
					}
				}
				break;
		}
	}
	
	@Override
	public int[] getRect(){
		int[] rect = new int[]{x-width/2,y-height,x+width/2,y};
		return rect;
	}
	
	
	
}
