/*
 * Keeps a fixed pool of player bullets, creates them by id in the first free slot, moves and draws
 * them each frame, and resolves their hits against the game's NPC array. update first advances
 * every bullet and frees destroyed ones, then tests each remaining hurting bullet against NPCs,
 * applies damage by bullet id and spawns a hit effect. Three skill timers, counted in frames,
 * drive timed spawns in updateSkillFun. initData and initImage must run before create, update or
 * render, because they allocate the pool and the images indexed by bullet id.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GamePBulletManager {
	/**
	 * A null slot is free; the slot index has no link to the bullet id.
	 */
	public GameBasicPBullet bullet[];
	/**
	 * Indexed by bullet id 0 to 9, loaded from assets numbered the same way.
	 */
	private Bitmap im[];
	// 技能变量
	// 死亡之雨
	private int skillTime0;
	// 死亡风暴
	private int skillTime1;
	// 大招
	private int skillTime2;

	public void initData() {
		// Capacity 50: once every slot is taken, create drops the new bullet without notice.
		bullet = new GameBasicPBullet[50];
	}

	public void initImage() {
		im = new Bitmap[10];
		for (int i = 0; i < im.length; i++) {
			im[i] = TOOL
					.readBitmapFromAssetFile("imGun/imMcBullet" + i + ".png");
		}
	}

	public void renderUp(Canvas g, Paint paint) {
		for (int i = 0; i < bullet.length; i++) {
			if (bullet[i] != null) {
				// The image is picked by the bullet's id, so that id must lie in 0 to 9.
				bullet[i].render(g, im[bullet[i].id], paint);
			}
		}
	}

	public void update(FaceGame game) {
		int length = bullet.length;
		int yl;
		for (int i = 0; i < length; i++) {
			if (bullet[i] != null) {
				bullet[i].update();
				// Destroyed bullets are freed before hit testing, so they deal no damage this
				// frame.
				if (bullet[i].destroy) {
					bullet[i] = null;
				}
			}
		}
		for (int i = 0; i < length; i++) {
			if (bullet[i] != null) {
				if (bullet[i].isHurt) {
					yl = game.npcM.npc.length;
					for (int j = 0; j < yl; j++) {
						if (game.npcM.npc[j] != null) {
							// Only NPCs with hp above zero and y greater than 20 can be hit.
							if (game.npcM.npc[j].hp > 0
									&& game.npcM.npc[j].y > 20) {
								if (MathUtils.IsRectCrossing(bullet[i].getRect(),
										game.npcM.npc[j].getRect())) {
									switch (bullet[i].id) {
									// 激光
									case 5:
										// A laser deals damage only on even ticks of its time
										// counter and is never destroyed by a hit, so it keeps
										// passing through targets.
										if (bullet[i].time % 2 == 0)
										{
											game.npcM.npc[j]
													.setHp(-bullet[i].actVal);
											SoundUtil.getDis().play(SoundUtil.sound_boom, 0, 0, 1);
										}
										// A laser with other 0 spawns four lasers at its position,
										// with other 1 to 4, on every frame it overlaps an NPC;
										// those four have nonzero other and spawn nothing further.
										if (bullet[i].other == 0) {
											Data.instance.Face.Game.pBulletM
													.create(5, bullet[i].x,
															bullet[i].y, 0f, 1);
											Data.instance.Face.Game.pBulletM
													.create(5, bullet[i].x,
															bullet[i].y, 0f, 2);
											Data.instance.Face.Game.pBulletM
													.create(5, bullet[i].x,
															bullet[i].y, 0f, 3);
											Data.instance.Face.Game.pBulletM
													.create(5, bullet[i].x,
															bullet[i].y, 0f, 4);
										}
										break;
									// 死亡风暴
									case 7:
										// A storm bullet hits only on even ticks; on odd ticks an
										// overlap does nothing and it keeps flying.
										if (bullet[i].time % 2 == 0) {
											game.npcM.npc[j]
													.setHp(-bullet[i].actVal);
											bullet[i].destroy = true;
											game.map.setScreenShank();
											SoundUtil.getDis().play(SoundUtil.sound_boom, 0, 0, 1);
										}
										break;
									//大招
									case 8:
										// Deals area damage within radius 300 of the bullet
										// through hurtMoreNpc, whichever NPC was touched.
										game.npcM.hurtMoreNpc(bullet[i].x,
												bullet[i].y, 300,
												bullet[i].actVal, game);
										bullet[i].destroy = true;
										game.map.setScreenShank();
										SoundUtil.getDis().play(SoundUtil.sound_boom, 0, 0, 1);
										break;
									case 9:
										// Damage is a share of the target's total hp, using
										// integer division: with totalHp 600, a boss loses 20 and
										// any other NPC loses 300.
										if (game.npcM
												.isBossId(game.npcM.npc[j].id)) {
											game.npcM.npc[j]
													.setHp(-
															game.npcM.npc[j].totalHp/30);
										}else {
											game.npcM.npc[j]
													.setHp(-
															game.npcM.npc[j].totalHp/2);
										}
										game.map.setScreenShank();
										bullet[i].destroy = true;
										SoundUtil.getDis().play(SoundUtil.sound_boom, 0, 0, 1);
										break;
									default:
										game.npcM.npc[j]
												.setHp(-bullet[i].actVal);
										bullet[i].destroy = true;
										SoundUtil.getDis().play(SoundUtil.sound_boom, 0, 0, 1);
										break;
									}
									// Effect id per bullet id: ids 0 to 5 give 0, 6 gives 20, 7
									// gives 2, 8 gives 19 and 9 gives 2.
									int[] hitEffect = new int[] { 0, 0, 0, 0, 0, 0,
											20, 2, 19, 2 };
									game.effectM.create(hitEffect[bullet[i].id],
											game.npcM.npc[j].x,
											game.npcM.npc[j].y
													- game.npcM.npc[j].height
													/ 2, 0);
									// Leaves the NPC loop, so a bullet damages at most one NPC
									// directly per frame.
									break;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * getSpeed indexes a ten-entry array, so an id outside 0 to 9 throws before the switch is
	 * reached.
	 */
	public void create(int id, int _x, int _y, float _angle, int _other) {
		int length = bullet.length;
		for (int i = 0; i < length; i++) {
			if (bullet[i] == null) {
				int _speed = getSpeed(id);
				int _acttact = getActtact(id);
				switch (id) {
				// 普通子弹
				case 0:
					bullet[i] = new GamePBullet0(id, _x, _y, im[id].getWidth(),
							im[id].getHeight(), _speed, _acttact, _angle,
							_other);
					break;
				// 狂雾
				case 1:
					bullet[i] = new GamePBullet1(id, _x, _y, im[id].getWidth(),
							im[id].getHeight(), _speed, _acttact, _angle,
							_other);
					break;
				// 蜂狼
				case 2:
					bullet[i] = new GamePBullet2(id, _x, _y, im[id].getWidth(),
							im[id].getHeight(), _speed, _acttact, _angle,
							_other);
					break;
				// 双倍子弹
				case 3:
					bullet[i] = new GamePBullet3(id, _x, _y, im[id].getWidth(),
							im[id].getHeight(), _speed, _acttact, _angle,
							_other);
					break;
				// 雷电
				case 4:
					bullet[i] = new GamePBullet4(id, _x, _y, im[id].getWidth(),
							im[id].getHeight(), _speed, _acttact, _angle,
							_other);
					break;
				// 激光
				case 5:
					bullet[i] = new GamePBullet5(id, _x, _y,
							im[id].getWidth() / 4, im[id].getHeight(), _speed,
							_acttact, _angle, _other);
					break;
				// 死亡之雨 后坐?
				case 6:
					// This id ignores _angle and aims at an NPC through getRotate instead.
					bullet[i] = new GamePBullet6(id, _x, _y, im[id].getWidth(),
							im[id].getHeight(), _speed, _acttact,
							getRotate(_x, _y), _other);
					break;
				// 死亡风暴
				case 7:
					// Uses a fixed 60 by 20 hit size instead of the image size.
					bullet[i] = new GamePBullet7(id, _x, _y, 60, 20, _speed,
							_acttact, _angle, _other);
					break;
				// 大招
				case 8:
					bullet[i] = new GamePBullet8(id, _x, _y,
							im[id].getWidth() / 5, im[id].getHeight(), _speed,
							_acttact, _angle, _other);
					break;
				//群控
				case 9:
					bullet[i] = new GamePBullet9(id, _x, _y, im[id].getWidth(),
							im[id].getHeight(), _speed, _acttact, _angle,
							_other);
					break;
				}
				// Stops after filling one slot, so each call adds at most one bullet.
				break;
			}
		}
	}

	/**
	 * Returns the angle from (x, y) to the vertical middle of the first non-null NPC with y above
	 * 0, or -1 when there is no such NPC.
	 */
	private float getRotate(int x, int y) {
		float angle = -1.0f;
		int leng = Data.instance.Face.Game.npcM.npc.length;
		for (int i = 0; i < leng; i++) {
			if (Data.instance.Face.Game.npcM.npc[i] != null) {
				if (Data.instance.Face.Game.npcM.npc[i].y > 0)
				{
					angle = TOOL.getAngle(x, y,
							Data.instance.Face.Game.npcM.npc[i].x,
							Data.instance.Face.Game.npcM.npc[i].y
									- Data.instance.Face.Game.npcM.npc[i].height
									/ 2);
					break;
				}
			}
		}
		return angle;
	}

	/**
	 * 使用技能
	 */
	public void setSkillTime(int id) {
		// A skill starts only after its timer has reached zero, so calling again while it runs
		// does nothing.
		switch (id) {
		case 0: {
			if (skillTime0 <= 0) {
				// At Global.FPS 20 this gives 100 frames.
				skillTime0 = Global.FPS * 5;
			}
			break;
		}
		case 1: {
			if (skillTime1 <= 0) {
				skillTime1 = Global.FPS * 5;
			}
			break;
		}
		case 2: {
			if (skillTime2 <= 0) {
				skillTime2 = Global.FPS * 10;
				// Along with starting the timer, this skill fires one id 8 bullet at once.
				create(8, 1070, 380, 0, 0);
			}
			break;
		}
		}
	}
	
	/**
	 * 技能更新
	 */
	public void updateSkillFun() {
		// Spawns a rain bullet every sixth frame, so 100 frames give 17 bullets. Each one enters
		// either above the screen or from the right.
		if (skillTime0 > 0) {
			skillTime0--;
			if (skillTime0 % 6 == 0) {
				int ran = MathUtils.ranNumInt(0, 1);
				if (ran == 0) {
					create(6, MathUtils.ranNumInt(640, 1280),
							MathUtils.ranNumInt(-150, -50), 0, 0);
				} else {
					create(6, MathUtils.ranNumInt(1280, 1480),
							MathUtils.ranNumInt(0, 150), 0, 0);
				}
			}
		}
		if (skillTime1 > 0) {
			skillTime1--;
			// Adds a storm bullet every sixth frame, above the screen at a random x from 20 to
			// 1080.
			if (skillTime1 % 6 == 0) {
				create(7, MathUtils.ranNumInt(20, 1080),
						MathUtils.ranNumInt(-150, -50), 0, 0);
			}
		}
		// This timer spawns nothing and only counts down, and callers read it through
		// getSkillTime2.
		if (skillTime2 > 0) {
			skillTime2--;
		}

	}

	public int getSkillTime0() {
		return skillTime0;
	}

	public int getSkillTime1() {
		return skillTime1;
	}

	public int getSkillTime2() {
		return skillTime2;
	}

	public int getSpeed(int id) {
		// Per-frame speed indexed by bullet id.
		int[] speed = new int[] { 60, 30, 40, 60, 60, 60, 40, 60, 30, 30 };
		return speed[id];
	}

	public int getActtact(int id) {
		int acttact = 300;
		// Ids below 8 take the gun damage plus a random offset of -10 to 10; ids 8 and 9 keep 300.
		if (id < 8) {
			acttact = GameData.getGunHurt(id);
			acttact += MathUtils.ranNumInt(-10, 10);
		}
		return acttact;
	}

	// 卸载图片
	public void freeImage() {
		TOOL.freeImgArr(im);
	}

}
