/*
 * Enemy type 0. It walks down to a random stop line, then stands firing bullet type 0, and from
 * time to time moves sideways to a new x, often the gun's. State 1 is the descent, 2 the firing
 * stand and 3 the sideways move. update advances the animation first and then acts on the state.
 * Each fm row is {source x, source y, width, height, x offset, y offset}, and fs lists, for each
 * state, which fm row each frame shows.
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

public class GameNpc0 extends GameBasicNpc{
	
	private int stopY;
	private int ranTime;
	private int ranX;
	private int left; //1表示左移，0表示右移
	private int ranVx;
	
	public GameNpc0(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _hp, int _lv) {
		super(_id, _x, _y, _w, _h, _speed, _hp, _lv);
		fm = new int[][] {
				{ 2, 2, 59, 87, -30, -87 },
				{ 66, 3, 59, 86, -30, -86 },
				{ 130, 3, 59, 86, -30, -86 },
				{ 194, 3, 62, 92, -29, -81 },
				{ 258, 3, 57, 92, -31, -81 },
				{ 322, 2, 57, 87, -29, -87 },
				{ 386, 0, 58, 104, -30, -89 }
		};
		fs = new int[][] {
				{ 0, 0, 1, 1, 2, 2, 1, 1 },
				{ 2, 2, 3, 3, 2, 2, 4, 4 },
				{ 5, 5, 5, 6, 6, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 2, 2, 3, 3, 2, 2, 4, 4 }
		};
		fi = 0;
		setState(1, 0);
		
		// The stop line is drawn between width + 50 and 430. ranTime is 4 to 8 times Global.FPS
		// frames, and ranVx is the sideways step per frame.
		stopY = MathUtils.ranNumInt(width + 50, 430);
		ranTime = MathUtils.ranNumInt(4, 8) * Global.FPS;
		ranX = x;
		left = 0;
		ranVx = MathUtils.ranNumInt(5, 12);
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im, x + fm[fs[state][fi]][4], y + fm[fs[state][fi]][5],
				fm[fs[state][fi]][0],
				fm[fs[state][fi]][1],
				fm[fs[state][fi]][2],
				fm[fs[state][fi]][3],
				paint
				);
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
		if(hp > 0) {
			TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imNpcHpS0, x - Data.instance.Face.Game.npcM.imNpcHpS0.getWidth() / 2, y - height, paint);
			TOOL.paintImage(g, Data.instance.Face.Game.npcM.imNpcHpS1, x - Data.instance.Face.Game.npcM.imNpcHpS1.getWidth() / 2, y - height + 2, 0, 0, TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imNpcHpS1.getWidth()), Data.instance.Face.Game.npcM.imNpcHpS1.getHeight(), paint);
		}
	}

	@Override
	public void update(FaceGame game) {
		
		play();
		switch(state) {
			case 0:
				break;
			case 1:
				y += speed;
				if(y > stopY) {
					y = stopY;
					setState(2, 0);
				}
				break;
			case 2:
				// fs[2] has 33 entries, so fi reaches 3 once per 33 updates and the NPC fires once
				// per loop. The shot starts 20 pixels left of x.
				if(fi == 3){
					game.nBulletM.create(0, x - 20, y, 0, 0);
				}
				
				time ++;
				if(time > ranTime) {
					time = 0;
					ranX = MathUtils.ranNumInt(200, 1080);
					// 等级越高越容易瞄准炮台，最多50%
					if(MathUtils.ranNumInt(0, 100) < (lv + 30 > 50 ? 50 : lv + 30)) {
						ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
					}
					// Here left 0 means move right. If ranX equals x, left becomes 1; the NPC
					// steps left, passes the target at once and snaps back to ranX.
					left = ranX > x ? 0 : 1;
					setState(3, 0);
				}
				break;
			case 3:
				if(left == 0) { //向右移动
					x += ranVx;
					// An overshoot is clamped to ranX before returning to state 2, so the NPC
					// stops exactly on the target.
					if(x > ranX) {
						x = ranX;
						setState(2, 0);
					}
				}
				else {
					x -= ranVx;
					if(x < ranX) {
						x = ranX;
						setState(2, 0);
					}
				}
				break;
		}
	}

	@Override
	public int[] getRect() {
		// The box is {left, top, right, bottom}, centred on x, with y as its bottom edge. Example:
		// x 400, y 300, width 60 and height 90 give {370, 210, 430, 300}.
		int[] rect = { x - width / 2, y - height, x + width / 2, y };
		return rect;
	}

}
