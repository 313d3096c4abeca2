/*
 * Drives a boss that drops to a fixed height, then alternates between firing type-32 bullet
 * volleys and sliding sideways to a new target x, which is often the player's gun position. update
 * calls play() and runs the state machine held in state (1 descend, 2 fire and wait, 3 move). draw
 * takes the sprite cell from fm through row fs[state] at step fi and offsets it from (x, y), and
 * getRect treats (x, y) as the bottom centre. drawHp draws a three-segment boss bar at fixed
 * screen coordinates, independent of the boss's position.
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

public class GameNpc32 extends GameBasicNpc {

	private int stopY;
	private int ranTime;
	private int ranX;
	private int left;
	private int ranVx;
	
	private int pjHp;

	public GameNpc32(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv) {
		super(_id, _x, _y, _w, _h, _speed, _hp, _lv);
		// Each row gives the source x, y, width and height on the sheet, then the offset added to
		// (x, y). Cells 3, 4 and 6 are lifted by less than their height, so they hang below y;
		// cell 3 extends 33 pixels below it.
		fm = new int[][] {
				{0, 0, 460, 324, -460 / 2, -324},
				{460, 0, 459, 324, -460 / 2, -324},
				{920, 0, 460, 325, -460 / 2, -325},
				{1380, 0, 460, 336, -460 / 2, -303},
				{1839, 0, 460, 336, -460 / 2, -308},
				{2314, 0, 433, 325, -433 / 2, -325},
				{2772, 0, 435, 432, -218, -325},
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
		this.stopY = 396;
		// Frame count for the pause in state 2; it is drawn once and reused for every pause.
		this.ranTime = MathUtils.ranNumInt(4, 8) * Global.FPS;
		this.ranX = x;
		this.left = 0;
		this.ranVx = MathUtils.ranNumInt(5, 12);
		// Segment size for the bar. With totalHp 300 each third is 100, and hp 180 draws hpup0
		// full plus hpup1 cropped for 80 of 100.
		this.pjHp = this.totalHp / 3;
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
			TOOL.drawBitmap(canvas, Data.instance.Face.Game.npcM.imNpcBossHpBack, 423, 7, paint);
			int temp = this.hp;
			if(this.hp >= this.pjHp * 2) {
				TOOL.drawBitmap(canvas, Data.instance.Face.Game.npcM.imNpcBossHpup1, 433, 12, paint);
				temp = this.hp - this.pjHp * 2;
				TOOL.paintImage(canvas, Data.instance.Face.Game.npcM.imNpcBossHpup2, 433, 12, 0, 0, 
						TOOL.getCurHpWidth(temp, this.pjHp, Data.instance.Face.Game.npcM.imNpcBossHpup2.getWidth()), 
						Data.instance.Face.Game.npcM.imNpcBossHpup2.getHeight(), paint);
			} else if(this.hp >= this.pjHp) {
				TOOL.drawBitmap(canvas, Data.instance.Face.Game.npcM.imNpcBossHpup0, 433, 12, paint);
				temp = this.hp - this.pjHp;
				TOOL.paintImage(canvas, Data.instance.Face.Game.npcM.imNpcBossHpup1, 433, 12, 0, 0, 
						TOOL.getCurHpWidth(temp, this.pjHp, Data.instance.Face.Game.npcM.imNpcBossHpup1.getWidth()), 
						Data.instance.Face.Game.npcM.imNpcBossHpup1.getHeight(), paint);
			} else {
				TOOL.paintImage(canvas, Data.instance.Face.Game.npcM.imNpcBossHpup0, 433, 12, 0, 0, 
						TOOL.getCurHpWidth(temp, this.pjHp, Data.instance.Face.Game.npcM.imNpcBossHpup0.getWidth()), 
						Data.instance.Face.Game.npcM.imNpcBossHpup0.getHeight(), paint);
			}
			TOOL.drawBitmap(canvas, Data.instance.Face.Game.npcM.imNpcIconBoss, 380, 4, paint);
			TOOL.drawText(canvas, this.hp + "/" + this.totalHp, 
					640, 40, 20, Paint.Align.CENTER, -1, 255, paint);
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
				face.nBulletM.create(32, x - 125, y + 20, 0, 0);
				face.nBulletM.create(32, x - 125, y + 20, 0, 1);
				face.nBulletM.create(32, x - 125, y + 20, 0, 2);
				face.nBulletM.create(32, x + 125, y + 20, 0, 0);
				face.nBulletM.create(32, x + 125, y + 20, 0, 1);
				face.nBulletM.create(32, x + 125, y + 20, 0, 2);
				face.nBulletM.create(32, x, y - 30, 0, 3);
			}
			this.time++;
			if(this.time > ranTime) {
				this.time = 0;
				this.ranX = MathUtils.ranNumInt(200, 1080);
				// Aims at the gun with about an lv + 30 percent chance, capped at 50; otherwise
				// the random x between 200 and 1080 stays.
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
				// Clamping prevents overshoot: moving from x 600 toward 650 at ranVx 12 gives 612,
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
