/*
 * Animated enemy bullet that falls by speed each frame. For other 1 it also shifts 10 units left,
 * and for other 2 10 units right.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

//敌机24子弹
public class GameNBullet24 extends GameBasicNBullet{

	public GameNBullet24(int id, int x, int y, int w, int h, int speed, int actVal,float angle,int other) {
		super(id, x, y, w, h, speed, actVal,angle,other);
			isHurt=true;
	
			 // In each row, columns 0–3 go to paintImage after the position and columns 4–5 offset
			 // the draw point from x, y. Row 0 is 24 by 80 with offset −12, −40, which centres it
			 // on x, y.
			 fm=new int [][]{
               		{0,0,24,80,-12,-40},
               		{27,0,34,88,-17,-44},
               		{61,0,60,80,-30,-36},
               		{122,0,111,89,-56,-45},
               		{233,0,145,102,-73,-59},
              					}; 
			   fs=new int[]{
					           0,1,2,3,4 				   
				   			};
				fi=0;
				
	}

	@Override
	public void render(Canvas g, Bitmap im,Paint paint) {
		TOOL.paintImage(g, im,  x+fm[fs[fi]][4], y+fm[fs[fi]][5], fm[fs[fi]][0], fm[fs[fi]][1],fm[fs[fi]][2], fm[fs[fi]][3],paint);
		
	}

	@Override
	public void update() {
		time++;
		// Once time passes 5, fi advances by one per update and is clamped at 4, so the last frame
		// is held.
		if(time>5){
		fi++;
		if(fi>fs.length-1){
			fi=fs.length-1;
		}
		}
		y+=speed;
		switch(other){
		 	case 1:
		 		x-=10;
		 	    break;
		 	case 2 :
			 		x+=10;
			 		break;
			 	    	 		 
		 	}
		release();
	}
	
}
