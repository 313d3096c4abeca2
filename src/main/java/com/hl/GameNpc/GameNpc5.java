/*
 * Enemy that descends to y 560, stops, and from then on fires a type-5 bullet at a point in each
 * pass of its attack animation. update moves only through states 1 and 2, so after landing it
 * never moves again. draw selects an fm frame via fs[state][fi]. drawHp shows a small bar centred
 * on x at the sprite top.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc5 extends GameBasicNpc{
	
	private int stopY;
	
	public GameNpc5(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp,
			int _lv) {
		super(_id,_x, _y, _w, _h, _speed, _hp, _lv);
		
		fm = new int[][] {
				{10,  0, 61, 78 ,-31,-78},//站立
				{92,  1, 59, 77 ,-30,-77},//站立
				{174, 2, 57, 76 ,-29,-76},//站立
				{257, 2, 54, 80 ,-27,-70},//站立
				{337, 2, 53, 80 ,-27,-70},//站立
				{415, 3, 61, 75 ,-31,-75},//发射子弹
				{496, 19,61, 59 ,-31,-59},//发射子弹
				{567, 39,81, 39 ,-41,-39},//发射子弹
				{658, 14,61, 64 ,-31,-64},//左右移动
		};
		
		// Entries are fm row indexes; fi walks along the row for the current state, so row 0 is
		// never used.
		fs = new int[][] {
			    {0, 0, 1,1,  2,2},//站立
			    {2, 2, 3,3,  2,2,  4,4},//站立
			    {5, 5, 6,6,  7,7,  7,7,  7,7,  7,7,  7,7,  7,7,  7,7,  7,7,  7,7,
			     7,7,  7,  8,8,  8,8,  8,8,   8,8,  8,8,  8,8,
			     8,8,  8,8},//发射子弹
		};
		
		fi = 0;
		setState(1,0);
		
		// The landing height; state 1 clamps y here.
		this.stopY = 560;
	}
	
	@Override
	public void draw(Canvas g,Bitmap im,Paint paint){
		
		TOOL.paintImage(g, im, x+fm[fs[state][fi]][4], y+fm[fs[state][fi]][5], fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2], fm[fs[state][fi]][3], paint);	
		
	}
	
	@Override
	public void drawHp(Canvas g,Bitmap im,Paint paint){
		//血条
		if(hp>0){
			//背景
			TOOL.drawBitmap(g,Data.instance.Face.Game.npcM.imNpcHpS0 , x-Data.instance.Face.Game.npcM.imNpcHpS0.getWidth()/2, y-height, paint);
			//前景
			TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcHpS1,x-Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()/2, y-height+2, 0, 0, TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()), Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(),paint);	
		
		}
		
	}
	
	@Override
	public void update(FaceGame game){
		play();
		
		switch(state){
			case 1:
				y += speed;
				// Once set, state 2 has no exit in update, so the enemy stays there.
				if(y > stopY){
					y = stopY;
					setState(2,0);
				}
					
				break;
			case 2:
				// Position 4 of fs[2] is frame 7, so a bullet spawns 20 pixels below y on each
				// update where fi is 4.
				if(fi == 4){
					game.nBulletM.create(5, x, y+20, 0, 0);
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
