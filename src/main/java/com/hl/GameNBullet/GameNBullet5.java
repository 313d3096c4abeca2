/*
 * Stationary enemy effect: update never moves it and only steps through a 21-entry sequence that
 * cycles three frames. It is marked destroyed after the last entry.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

//敌机5子弹
public class GameNBullet5 extends GameBasicNBullet{

	public GameNBullet5(int id, int x, int y, int w, int h, int speed,
			int actVal,float angle,int other) {
		super(id, x, y, w, h, speed, actVal,angle,other);
			isHurt=true;
			
			 fm=new int [][]{
	             		{0,0,24,102,-12,-51},
	             		{24,0,24,102,-12,-51},
	             		{48,0,24,102,-12,-51},
	            					}; 
       fs=new int[]{
		          0,1,2,0,1,2,0,1,2,0,1,2,0,1,2,0,1,2,0,1,2 					   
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
		release();
	}
	
	//动画播完一次即销毁
	@Override
	public void play(){
		// With 21 entries, the 21st update pushes fi past 20. fi is reset to 0 so that render's
		// fs[fi] stays in range, and destroy is set.
		fi=fi+1;
		if(fi>fs.length-1){
			fi=0;
			destroy=true;
		}
	}

}
