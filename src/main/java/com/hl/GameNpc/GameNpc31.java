/*
 * Drives a boss that drops to a fixed height, then alternates between firing a spread of type-31
 * and type-9 bullets and sliding sideways to a new target x, which is often the player's gun
 * position. update calls play() and runs the state machine held in state (1 descend, 2 fire and
 * wait, 3 move). draw places the whole bitmap with (x, y) as its bottom centre, matching getRect.
 * drawHp shows a three-segment boss bar at fixed screen coordinates rather than above the sprite.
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

public class GameNpc31 extends GameBasicNpc {

	private int stopY;
	private int ranTime;
	private int ranX;
	private int left;
	private int ranVx;
	
	private int pjHp;

	public GameNpc31(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp, int _lv) {
		super(_id, _x, _y, _w, _h, _speed, _hp, _lv);
		fm = new int[][] {
				{0, 0, 111, 80, -56, -80},
				{114, 3, 110, 77, -110 / 2, -77},
		};
		fs = new int[][] {
				{0, 0, 1, 1, },
				{0, 0, 1, 1, },
				{0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
					0, 0, 1, 1, 
				},
				{0, 0, 1, 1, },
		};
		this.fi = 0;
		this.setState(1, 0);
		this.stopY = 400;
		this.ranTime = MathUtils.ranNumInt(4, 8) * Global.FPS;
		this.ranX = x;
		this.left = 0;
		this.ranVx = MathUtils.ranNumInt(5, 12);
		// Size of one bar segment. totalHp is split into thirds, and the integer remainder stays
		// with the top segment: totalHp 301 gives 100, so a full top segment holds 101.
		this.pjHp = this.totalHp / 3;
	}

	@Override
	public void draw(Canvas canvas, Bitmap image, Paint paint) {
		TOOL.drawBitmap(canvas, image, x - width / 2, y - height, paint);
	}

	@Override
	public void drawHp(Canvas canvas, Bitmap image, Paint paint) {
		if(this.hp > 0) {
			TOOL.drawBitmap(canvas, Data.instance.Face.Game.npcM.imNpcBossHpBack, 423, 7, paint);
			int temp = this.hp;
			// Picks the segment that holds hp. With pjHp 100, hp 250 draws hpup1 full and hpup2
			// cropped for 50 of 100; hp 150 draws hpup0 full and hpup1 cropped for 50; hp 50 draws
			// only hpup0, cropped for 50.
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
				face.nBulletM.create(31, x, y - 190, 0, 0);
				face.nBulletM.create(31, x - 50, y - 200, 0, 1);
				face.nBulletM.create(31, x + 50, y - 200, 0, 2);
				face.nBulletM.create(31, x, y - 220, 0, 3);
				face.nBulletM.create(9, x - 190, y - 150, 0, 0);
				face.nBulletM.create(9, x + 190, y - 150, 0, 0);
			}
			this.time++;
			if(this.time > ranTime) {
				this.time = 0;
				this.ranX = MathUtils.ranNumInt(200, 1080);
				// There is about an lv + 30 percent chance, capped at 50, to aim at gunDX + 95
				// instead of the random x; lv 10 gives 40.
				if(MathUtils.ranNumInt(0, 100) < (lv + 30 > 50 ? 50 : lv + 30)) {
					this.ranX = Data.instance.Face.Game.mainUI.gunDX + 95;
				}
				// A target equal to x sets left to 1, and the first state-3 step then clamps
				// straight back, so that move lasts one update.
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
