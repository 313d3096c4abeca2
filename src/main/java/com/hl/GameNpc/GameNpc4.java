/*
 * Falling enemy with no attack. update moves it down by speed each tick; once y passes 640, it
 * spawns effect 2 at its position and sets destroy. draw cycles a five-frame strip through fs and
 * fm, and drawHp draws a small bar centred over the sprite top.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc4 extends GameBasicNpc{
	
	private int stopY;
	
	public GameNpc4(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp,
			int _lv) {
		super(_id,_x, _y, _w, _h, _speed, _hp, _lv);
		
		fm = new int[][] {
				{0, 0, 66, 65,-33,-65},//移动1
				{66, 0, 66, 65,-33,-65},//移动2
				{132, 0, 66, 65,-33,-65},//移动3
				{198, 0, 66, 65,-33,-65},//移动4
				{264, 0, 66, 65,-33,-65},//移动5
		};
		
		// All three rows play the same loop; only row 1 is read, since state stays 1.
		fs = new int[][] {
			    {0, 0, 1,1,  2,2,  3,3,  4,4},//移动
			    {0, 0, 1,1,  2,2,  3,3,  4,4},//移动
			    {0, 0, 1,1,  2,2,  3,3,  4,4},//移动
		};
		
		fi = 0;
		setState(1,0);
		
		this.stopY = 640;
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
				// There is no clamp, so the effect appears up to speed pixels below 640.
				if(y > stopY){
					game.effectM.create(2, x, y, 0);
					destroy = true;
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
