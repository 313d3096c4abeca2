/*
 * Runs a simple enemy that drops at speed to one of three stop heights and then stays in place,
 * firing one bullet each time its hover animation reaches step 13; it has no sideways movement.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNpc3 extends GameBasicNpc {
	private int stopY;
	public GameNpc3(int _id, int _x, int _y, int _w, int _h, int _speed,int _hp,int _lv) {
		super(_id, _x, _y, _w, _h, _speed,_hp,_lv);
		fm = new int[][]{
			{24,0,57,94,-34,-94},
			{133,0,56,94,-33,-94},
			{242,1,55,93,-32,-93},
			{356,1,49,96,-25,-89},
			{447,1,64,98,-45,-89},
			{583,1,45,93,-15,-93},
			{691,1,65,93,-15,-93},
			{760,1,100,93,-54,-93}
		};
		// Hover row: step 13 shows fm row 7, the frame on which the bullet is fired.
		fs = new int[][] {
				{0,0,1,1,2,2},
				{2,2,3,3,2,2,4,4},
				{0,0,1,1,2,2,5,5,5,6,6,6,7,7,7,0,0,1,1,2,2,0,0,1,1,2,2,0,0,1,1,2,2},
				
				

		};
		fi=0;
		setState(1,0);
		 // Stop heights are picked at random; an index of 0 to 2 from ranNumInt selects 170, 310
		 // or 480.
		 int[] spRan=new int[]{170,310,480};
		 stopY=spRan[MathUtils.ranNumInt(0, 2)];
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im,x+fm[fs[state][fi]][4], y+fm[fs[state][fi]][5], fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2],fm[fs[state][fi]][3], paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint){
		if(hp>0){
			// S image pair, centred on x at y-height; the fill width scales hp against totalHp.
			TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imNpcHpS0, x-Data.instance.Face.Game.npcM.imNpcHpS0.getWidth()/2, y-height, paint);
			// 血条
			TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcHpS1, x-Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()/2, y-height+2, 0, 0,
					TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()), Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(), paint);
		}

	}
	@Override
	public void update(FaceGame game) {
		play();
		switch(state){
		case 1:
			y+=speed;
			if(y>stopY){
				y=stopY;
				setState(2,0);
			}
			break;
		case 2://停留
			if(fi==13){//发射子弹
				game.nBulletM.create(3, x+10, y, 0, 0);
			}
			
			break;
		}
	}

	@Override
	public int[] getRect() {
		// Rect as left, top, right, bottom: x is the centre, y the bottom edge.
		int[] rect=new int[]{x-width/2, y-height,x+width/2, y,};
		return rect;
	}


}
