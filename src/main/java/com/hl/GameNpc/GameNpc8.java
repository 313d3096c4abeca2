/*
 * Enemy that descends to a random stop height, fires single shots while hovering, then repositions
 * sideways and repeats. update moves it through state 1 (fall by speed), 2 (shoot and wait ranTime
 * updates) and 3 (slide by ranVx to ranX). Sprite, hit box and health bar all hang from (x, y) as
 * the bottom centre.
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

public class GameNpc8 extends GameBasicNpc {
	private int stopY;
	private int ranTime;
	private int ranVx,ranX,left;
	public GameNpc8(int _id, int _x, int _y, int _w, int _h,
			int _speed, int _hp, int _lv) {
		super(_id, _x, _y, _w, _h, _speed, _hp, _lv);
		
		// Each row: source x, y, width and height, then the draw offset; -32 and -105 centre the
		// 64 by 105 frame above (x, y).
		fm = new int[][]{{0, 0, 64, 105,   -32,-105}, {64,0, 64, 105,   -32,-105}};
		
		fs = new int[][]{
			{0, 0, 1, 1},
			{0, 0, 1, 1},
			{0, 0,  1, 1,    0, 0, 1, 1,    0, 0, 1, 1,    0, 0, 1, 1},
			{0, 0, 1, 1}
			
		}; 

		fi = 0;
		
		setState(1, 0);
		
		// state 1 clamps y to this value, so the fall always ends exactly here.
		stopY = MathUtils.ranNumInt(width+50, 430);
		
		ranTime=MathUtils.ranNumInt(4, 8)*Global.FPS;
		ranX=x;
		left=0;

		ranVx=MathUtils.ranNumInt(5, 12);
	}
	
	@Override
	public void draw(Canvas g, Bitmap im, Paint paint)
	{
		TOOL.paintImage(
				g, im, 
				x + fm[fs[state][fi]][4], 
				y + fm[fs[state][fi]][5], 
				fm[fs[state][fi]][0], 
				fm[fs[state][fi]][1], 
				fm[fs[state][fi]][2], 
				fm[fs[state][fi]][3], 
				paint);
	}

	
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
		if(hp>0)
		{
			// Only drawn while hp is above zero; bar and fill are both centred on x.
			TOOL.drawBitmap(g,  Data.instance.Face.Game.npcM.imNpcHpS0,  x-Data.instance.Face.Game.npcM.imNpcHpS0.getWidth()/2,  y-height, paint);
			TOOL.paintImage(g,  Data.instance.Face.Game.npcM.imNpcHpS1,  x-Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()/2,  y-height+2,  0,0,  TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()),Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(), paint);
		}
	}

	
	@Override
	public void update(FaceGame game) {
		play();
		
		//状态1：下落入场，2：停留射击，3：横向移动到ranX
		switch (state) {
		case 1:
			y += speed;
			if (y > stopY) {
				y = stopY;
				setState(2, 0);
			}
			break;
		
		case 2:
			if(fi==3)
			{
				// One bullet from x, 5 px below y, on each update where fi is 3.
				game.nBulletM.create(8, x, y+5, 0, 0);
			}
			
			time++;
			if(time>ranTime)
			{
				time=0;
				ranX=MathUtils.ranNumInt(200, 1080);
				// lv 0 gives a 30 threshold; rolls below it send the enemy toward gunDX+95 rather
				// than a random x between 200 and 1080.
				if(MathUtils.ranNumInt(0, 100)<(lv+30>50?50:lv+30))
				{
					ranX=Data.instance.Face.Game.mainUI.gunDX+95;
				}
				// 0 means move right; a target at or left of x gives 1.
				left=ranX>x?0:1;
				setState(3,0);
			}
			
			break;
			
		case 3:
			if(left==0)
			{
				x+=ranVx;
				if(x>ranX)
				{
					x=ranX;
					setState(2, 0);
				}
			}
			else
			{
				x-=ranVx;
				if(x<ranX)
				{
					x=ranX;
					setState(2, 0);
				}
			}

			break;
		}
	}
	
	@Override
	public int[] getRect()//取得外接矩形
	{
		// At (400, 300) with width 64 and height 105 this is {368, 195, 432, 300}.
		int[] rect = new int[] { x - width / 2, y - height, x + width / 2, y };

		return rect;
	}

}
