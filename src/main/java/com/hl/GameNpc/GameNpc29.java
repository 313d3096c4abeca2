/*
 * Drives a large enemy that drops at speed to y 320, then loops between hovering and sliding
 * sideways to a random or gun-tracking column. While hovering it fires at animation step 3, and
 * actNum counts volleys so every fourth one is a four-bullet pattern.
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

public class GameNpc29 extends GameBasicNpc {
	private int stopY;



	private int ranX;
	private int left;
	private int ranVx;
	private int ranTime;
	
	/**
	 * Volleys fired since the last four-bullet volley, 0 to 3; not reset when the enemy slides.
	 */
	private int actNum;
	public GameNpc29(int _id, int _x, int _y, int _w, int _h, int _speed,int _hp,int _lv) {
		super(_id, _x, _y, _w, _h, _speed,_hp,_lv);
		fm = new int[][]{
				
				{0,0,225,230,-113,-219},
				{225,0,225,230,-113,-219},
				{450,0,225,230,-113,-220},
				{675,0,225,230,-113,-220},
				{900,0,225,230,-113,-219},

		};
		// The hover row holds three cycles of frames 0 to 2; rows 1 and 3 use frames 3 and 4.
		fs = new int[][] {
				{0,0,1,1,2,2},
				{3,3,4,4},
				{0,0,1,1,2,2,0,0,1,1,2,2,0,0,1,1,2,2},
				{3,3,4,4},

		};
		fi=0;
		setState(1,0);
		 stopY=320;

		 
		 ranTime=MathUtils.ranNumInt(4, 8)*Global.FPS;
			ranX=x;
			left=0;
			ranVx=MathUtils.ranNumInt(5, 12);
			actNum=0;
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im,x+fm[fs[state][fi]][4], y+fm[fs[state][fi]][5], fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2],fm[fs[state][fi]][3], paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint){
		if(hp>0){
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
			if(fi==3){//发射子弹
			   // Triggers cycle: actNum 0, 1, 2 fire the three type-29 variants (last argument 0,
			   // 1, 2) from 30 above y; at 3 the counter resets and four type-9 bullets fire from
			   // points on both sides.
			   if(actNum<3){  //发射三种样式的子弹
					game.nBulletM.create(29, x, y-30, 0, 0);
					game.nBulletM.create(29, x, y-30,0, 1);
					game.nBulletM.create(29, x, y-30, 0, 2);
					actNum++;
			   }else{//发射四颗9号子弹
				   actNum=0;
				   game.nBulletM.create(9, x-88, y-170, 0, 0);
				   game.nBulletM.create(9, x-104, y-115, 0, 0);
				   game.nBulletM.create(9, x+88, y-170, 0, 0);
				   game.nBulletM.create(9, x+104, y-115, 0, 0);
			   }
		 
			}
			time++;
			if(time>ranTime){
				time=0;
				ranX=MathUtils.ranNumInt(200, 1080);
				// A roll below min(lv+30, 50) aims at the gun instead: lv 10 needs a roll below
				// 40.
				if(MathUtils.ranNumInt(0, 100)<(lv+30>50?50:lv+30)){
					ranX=Data.instance.Face.Game.mainUI.gunDX+95;//跟踪炮台
				}
				// left 0 means move right, 1 means move left.
				left=ranX>x?0:1;
				setState(3, 0);
			}

			break;
		case 3://横向移动
			if(left==0){
				x+=ranVx;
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
		// Hit box spans width around x and height above y.
		int[] rect=new int[]{x-width/2, y-height,x+width/2, y,};
		return rect;
	}


}
