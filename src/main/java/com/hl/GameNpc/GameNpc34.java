/*
 * Large boss that drops to y 396, then loops between firing a type-34 bullet and gliding
 * horizontally to the player's gun position. update runs three states: 1 descends, 2 fires and
 * counts ticks up to ranTime, and 3 moves by ranVx until it reaches ranX. draw picks an fm frame
 * through fs[state][fi], using the inherited animation index that play advances. drawHp splits
 * totalHp into three pjHp segments for a boss bar at a fixed screen position.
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

public class GameNpc34 extends GameBasicNpc{
	
	private int stopY;
	private int ranTime;
	private int ranX,left,ranVx;
	
	//每段血条的血量
	private int pjHp;
	
	
	public GameNpc34(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp,
			int _lv) {
		super(_id,_x, _y, _w, _h, _speed, _hp, _lv);
		
		// Each row holds six values: draw passes the first four as the image region and adds the
		// last two to x and y as the draw offset.
		fm = new int[][] {
				{0   ,  76, 354	, 347	,-177  ,-347},//站立
				{361 ,  78 ,343 ,344	,-172	, -344},//咬牙1
				{722 ,  80 ,331 ,343	, -166	,-343},//咬牙2
				{1073,  78 ,330 ,375	,-170	,-328},//咬牙3
				{1433,  78 ,330 ,375	,-164	,-329},//咬牙4
				{1806,  0  ,290 ,423	,-146	,-423},//发射子弹1
				{2161,  76 ,291 ,346	,-146	,-346},//发射子弹2
				{2522,  76 ,281 ,348	,-141	,-347},//发射子弹3
		};
		
		// Rows are chosen by state and their entries are fm row indexes; row 0 is never reached,
		// because update only uses states 1 to 3.
		fs = new int[][] {
			    {0, 0, 1,1,  2,2},//站立
			    {2, 2, 3,3,  2,2,  4,4},//咬牙
			    {5, 5, 6,6,  7,7,  0,0,  1,1,  2,2,  0,0,  1,1,  2,2,  0,0,  1,1,  2,2,  0,0,  1,1,  2,2,  0,0,  1,1,  2,2,  0,0,  1,1,  2,2},//发射子弹
			    {2, 2, 3,3,  2,2,  4,4},//左右飞行
			};
		
		fi = 0;
		setState(1,0);
		
		this.stopY = 396;
		
		// Repositioning interval: ranNumInt(2,3) times Global.FPS ticks, fixed for this instance.
		ranTime = MathUtils.ranNumInt(2,3)*Global.FPS;
		ranX = x;
		left = 0;
		ranVx = MathUtils.ranNumInt(5, 12); 
		
		pjHp = totalHp/3;
	}
	
	@Override
	public void draw(Canvas g,Bitmap im,Paint paint){
		
		// Example: state 2 with fi 0 gives fs[2][0] = 5, so fm[5] is drawn at (x-146, y-423) with
		// region values 1806, 0, 290, 423.
		TOOL.paintImage(g, im, x+fm[fs[state][fi]][4], y+fm[fs[state][fi]][5], fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2], fm[fs[state][fi]][3], paint);	
		
	}
	
	@Override
	public void drawHp(Canvas g,Bitmap im,Paint paint){
		//血条
		if(hp>0){
			//背景
			TOOL.drawBitmap(g,Data.instance.Face.Game.npcM.imNpcBossHpBack , 423, 7, paint);
			//前景
			int curHp = hp;
			
			// Same three-segment split as the boss bar: hp at or above 2*pjHp fills the top
			// segment with the excess, and hp below pjHp only shows segment 0.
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
				// fs[2][4] is frame 7, so a bullet is created on each update while that position
				// of the sequence is current.
				if(fi == 4){
					game.nBulletM.create(34, x, y, 0, 0);
				}
				time++;
				if(time > ranTime){
					time = 0;
					ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
					// Moves right when the target lies right of x, otherwise left; an equal target
					// clamps back in one tick.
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
		// The box uses the constructor width and height, not the current fm frame size, with x as
		// its centre and y as its bottom.
		int[] rect = new int[]{x-width/2,y-height,x+width/2,y};
		return rect;
	}
	
	
	
}
