/*
 * Drives an enemy that drops to a fixed height, then alternates between standing to fire type-30
 * bullet volleys and sliding sideways to a new target x, which is often the player's gun position.
 * update calls play() and then runs the state machine held in state (1 descend, 2 fire and wait, 3
 * move). draw takes the sprite cell from fm through row fs[state] at step fi, and getRect treats
 * (x, y) as the bottom centre.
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

public class GameNpc30 extends GameBasicNpc {

	private int stopY;
	private int ranTime;
	private int ranX;
	private int left;
	private int ranVx;

	public GameNpc30(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv) {
		super(_id, _x, _y, _w, _h, _speed, _hp, _lv);
		// Each row is a sheet cell: source x, y, width and height, then the offset added to (x, y)
		// when the cell is drawn.
		fm = new int[][] {
				{0, 0, 350, 246, -175, -246},
				{350, 0, 350, 246, -175, -246},
				{700, 0, 350, 246, -175, -246},
				{1050, 0, 350, 255, -175, -228},
				{1400, 0, 350, 255, -175, -233},
				{1761, 0, 328, 245, -165, -246},
				{2111, 0, 329, 331, -165, -331 + 85},
		};
		fs = new int[][] {
				{0, 0, 1, 1, 2, 2, },
				{2, 2, 3, 3, 2, 2, 4, 4, },
				{5, 5, 6, 6,
					5, 5, 5, 5, 5, 5, 5, 5,
					5, 5, 5, 5, 5, 5, 5, 5,
					5, 5, 5, 5, 5, 5, 5, 5,
					5, 5, 5, 5, 5, 5, 5, 5},
				{2, 2, 3, 3, 2, 2, 4, 4, },
		};
		this.fi = 0;
		this.setState(1, 0);
		this.stopY = 300;
		// Pause length in frames; it is drawn once here and reused for every later pause in state
		// 2.
		this.ranTime = MathUtils.ranNumInt(4, 8) * Global.FPS;
		this.ranX = x;
		this.left = 0;
		this.ranVx = MathUtils.ranNumInt(5, 12);
	}

	@Override
	public void draw(Canvas canvas, Bitmap image, Paint paint) {
		TOOL.paintImage(canvas, image, x + fm[fs[state][fi]][4], y + fm[fs[state][fi]][5], 
				fm[fs[state][fi]][0], fm[fs[state][fi]][1], 
				fm[fs[state][fi]][2], fm[fs[state][fi]][3], paint);
	}

	@Override
	public void drawHp(Canvas canvas, Bitmap image, Paint paint) {
		if(this.hp > 0) {
			TOOL.drawBitmap(canvas, Data.instance.Face.Game.npcM.imNpcHpB0, 
					x - Data.instance.Face.Game.npcM.imNpcHpB0.getWidth() / 2, y - height - 80, paint);
			TOOL.paintImage(canvas, Data.instance.Face.Game.npcM.imNpcHpB1, 
					x - Data.instance.Face.Game.npcM.imNpcHpB1.getWidth() / 2, y - height + 2 - 80, 0, 0, 
					TOOL.getCurHpWidth(this.hp, this.totalHp, Data.instance.Face.Game.npcM.imNpcHpB1.getWidth()), 
					Data.instance.Face.Game.npcM.imNpcHpB1.getHeight(), paint);
		}
	}

	@Override
	public void update(FaceGame face) {
		this.play();
		switch (state) {
		case 1: // 从天上落到背景
			this.y += speed;
			if(this.y > stopY) {
				this.y = stopY;
				this.setState(2, 0);
			}
			break;
		case 2:
			if(this.fi == 3) { // 第3帧发射子弹
				face.nBulletM.create(30, x - 125, y + 20, 0, 0);
				face.nBulletM.create(30, x - 125, y + 20, 0, 1);
				face.nBulletM.create(30, x - 125, y + 20, 0, 2);
				face.nBulletM.create(30, x + 125, y + 20, 0, 0);
				face.nBulletM.create(30, x + 125, y + 20, 0, 1);
				face.nBulletM.create(30, x + 125, y + 20, 0, 2);
				face.nBulletM.create(30, x, y - 30, 0, 3);
			}
			this.time++;
			if(this.time > ranTime) {
				this.time = 0;
				this.ranX = MathUtils.ranNumInt(200, 1080);
				// Aims at the gun with a chance of about lv + 30 percent, capped at 50; for
				// example, lv 5 gives 35, and lv 20 or above gives 50.
				if(MathUtils.ranNumInt(0, 100) < (lv + 30 > 50 ? 50 : lv + 30)) {
					this.ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
				}
				if(this.ranX > x) {
					this.left = 0;
				} else {
					this.left = 1;
				}
				this.setState(3, 0);
			}
			break;
		case 3:
			if(this.left == 0) {
				this.x += this.ranVx;
				// Clamping stops overshoot: moving from x 600 toward 650 at ranVx 12 gives 612,
				// 624, 636, 648, then 660, which is clamped to 650 before state 2 resumes.
				if(this.x > this.ranX) {
					this.x = this.ranX;
					this.setState(2, 0);
				}
			} else {
				this.x -= this.ranVx;
				if(this.x < this.ranX) {
					this.x = this.ranX;
					this.setState(2, 0);
				}
			}
			break;
		}
	}

	@Override
	public int[] getRect() {
		return new int[] { x - width / 2, y - height, x + width / 2, y };
	}

}
