/*
 * Moves one enemy through three states per update call: it drops at speed to stopY, hovers while
 * firing and counting frames, then slides sideways to a target column and hovers again, looping
 * between hovering and sliding.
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

public class GameNpc27 extends GameBasicNpc {
	private int stopY;



	private int ranX;
	private int left;
	private int ranVx;
	private int ranTime;
	public GameNpc27(int _id, int _x, int _y, int _w, int _h, int _speed,int _hp,int _lv) {
		super(_id, _x, _y, _w, _h, _speed,_hp,_lv);
		fm = new int[][]{
				{70,0,71,124,-36,-124},
				{211,58,211,65,-106,-65},
				{492,57,70,123,-36,-66},
				{654,58,171,90,-84,-66},
			

		};
		fs = new int[][] {
				{0,0,1,1,2,2,3,3},
				{0,0,1,1,2,2,3,3},
				{0,0,1,1,2,2,3,3,0,0,1,1,2,2,3,3,0,0,1,1,2,2,3,3},
				{0,0,1,1,2,2,3,3},

		};
		fi=0;
		setState(1,0);
		// Random stop height between width+50 and 430.
		stopY=MathUtils.ranNumInt(width+50, 430);


		ranTime=MathUtils.ranNumInt(4, 8)*Global.FPS;
		ranX=x;
		left=0;
		ranVx=MathUtils.ranNumInt(5, 12);

	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		// fs[state][fi] picks the fm row; its last two columns offset the image from the anchor
		// (x, y).
		TOOL.paintImage(g, im,x+fm[fs[state][fi]][4], y+fm[fs[state][fi]][5], fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2],fm[fs[state][fi]][3], paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint){
		if(hp>0){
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
			// Three bullets in a triangle each time the hover animation reaches step 6.
			if(fi==6){//发射子弹
				game.nBulletM.create(27, x-30, y, 0, 0);
				game.nBulletM.create(27, x+30, y, 0, 0);
				game.nBulletM.create(27, x, y+30, 0, 0);
			}
			time++;
			if(time>ranTime){
				time=0;
				ranX=MathUtils.ranNumInt(200, 1080);
				// Tracking odds grow with level and cap at 50: lv 5 needs a roll below 35, lv 20
				// or more below 50.
				if(MathUtils.ranNumInt(0, 100)<(lv+30>50?50:lv+30)){
					ranX=Data.instance.Face.Game.mainUI.gunDX+95;//跟踪炮台
				}
				// Equal positions give left=1; the step then passes ranX, snaps back and returns
				// to hovering.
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
		// x is the horizontal centre, y the bottom edge: width 60, height 100 at (300,200) gives
		// {270,100,330,200}.
		int[] rect=new int[]{x-width/2, y-height,x+width/2, y,};
		return rect;
	}


}
