/*
 * Self-destructing enemy drawn from a four-row sprite table. Each update calls the inherited
 * play(), moves down by speed, and then calls release().
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

//敌机28自爆飞机
public class GameNBullet28 extends GameBasicNBullet{

	public GameNBullet28(int id, int x, int y, int w, int h, int speed, int actVal,float angle,int other) {
		super(id, x, y, w, h, speed, actVal,angle,other);
			isHurt=true;
			
			 // Columns 4–5 shift the draw point from x, y. In every row the x shift is about half
			 // of column 2, while the y shift is −127 against a column 3 of 152.
			 fm=new int [][]{
               		{0,0,84,152,-42,-127},
               		{84,0,88,152,-44,-127},
               		{172,0,81,152,-39,-127},
               		{254,0,82,152,-42,-127},
              					}; 
			   fs=new int[]{
					          0,1,2,3 				   
				   			};
				fi=0;
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.paintImage(g, im,  x+fm[fs[fi]][4], y+fm[fs[fi]][5], fm[fs[fi]][0], fm[fs[fi]][1],fm[fs[fi]][2], fm[fs[fi]][3],paint);
		
	}

	@Override
	public void update() {
		play();
		y+=speed;
		release();
	}
	
}
