/*
 * Runs the same three-state loop for a larger enemy: it drops at speed until its y passes a fixed
 * 310, hovers and fires while a frame counter runs, then slides to a new column and hovers again.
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

public class GameNpc28 extends GameBasicNpc {
	private int stopY;



	private int ranX;
	private int left;
	private int ranVx;
	private int ranTime;
	public GameNpc28(int _id, int _x, int _y, int _w, int _h, int _speed,int _hp,int _lv) {
		super(_id, _x, _y, _w, _h, _speed,_hp,_lv);
		fm = new int[][]{
			
			{116,0,169,268,-82,-267},
			{401,128,400,139,-198,-139},
			{925,121,152,290,-74,-145},
			{1219,128,362,189,-179,-140},
				

		};
		// fs rows list fm row indices per step; the hover row holds three cycles.
		fs = new int[][] {
				{0,0,1,1,2,2,3,3},
				{0,0,1,1,2,2,3,3},
				{0,0,1,1,2,2,3,3,0,0,1,1,2,2,3,3,0,0,1,1,2,2,3,3},
				{0,0,1,1,2,2,3,3},

		};
		fi=0;
		setState(1,0);
		 stopY=310;

		 
		 // Hover length in update calls: a random 4 to 8 times Global.FPS.
		 ranTime=MathUtils.ranNumInt(4, 8)*Global.FPS;
			ranX=x;
			left=0;
			ranVx=MathUtils.ranNumInt(5, 12);
		
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im,x+fm[fs[state][fi]][4], y+fm[fs[state][fi]][5], fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2],fm[fs[state][fi]][3], paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint){
		if(hp>0){
			// Bar frame and fill use the B image pair, centred on x at y-height; nothing is drawn
			// once hp reaches 0 or below.
			TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imNpcHpB0, x-Data.instance.Face.Game.npcM.imNpcHpB0.getWidth()/2, y-height, paint);
			// 血条
			TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcHpB1, x-Data.instance.Face.Game.npcM.imNpcHpB1.getWidth()/2, y-height+2, 0, 0,
					TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpB1.getWidth()), Data.instance.Face.Game.npcM.imNpcHpB1.getHeight(), paint);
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
			// At hover step 6, three bullets side by side, 90 pixels apart, 30 below y.
			if(fi==6){//发射子弹
				game.nBulletM.create(28, x, y+30, 0, 0);
				game.nBulletM.create(28, x-90, y+30, 0, 0);
				game.nBulletM.create(28, x+90, y+30, 0, 0);
			}
			time++;
			if(time>ranTime){
				time=0;
				ranX=MathUtils.ranNumInt(200, 1080);
				if(MathUtils.ranNumInt(0, 100)<(lv+30>50?50:lv+30)){
					// Target the gun's x plus 95 instead of a random column.
					ranX=Data.instance.Face.Game.mainUI.gunDX+95;//跟踪炮台
				}
				left=ranX>x?0:1;
				setState(3, 0);
			}

			break;
		case 3://横向移动
			if(left==0){
				x+=ranVx;
				// Clamp overshoot: from x=500 toward ranX=507 at ranVx 10, x reaches 510 and is
				// pulled back to 507.
				if(x>ranX){
					x=ranX;
					setState(2, 0);
				}
			}else{
				x-=ranVx;
				if(x<ranX){
					x=ranX;
					setState(2, 0);
				}
			}
			break;
		}
	}

	@Override
	public int[] getRect() {
		int[] rect=new int[]{x-width/2, y-height,x+width/2, y,};
		return rect;
	}


}
