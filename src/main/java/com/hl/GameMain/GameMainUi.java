/*
 * Draws and drives the in-game heads-up display: gold count, vertical MP and HP gauges, three
 * skill slots with lock, count or price labels, a combo counter and a four-stage start banner.
 * InitDatas resets every counter and InitImage loads the bitmaps; after that the host calls upData
 * once per frame and render to draw from the same fields. upData advances the banner, the pending
 * delay, the combo timeout, the gun position and the skill timers. setGameHp, setGameMp and
 * setLjNum are how other game objects change the shared state, and they reach into
 * Data.instance.Face.Game to spawn effects and bullets. Key and touch handlers pick a skill slot,
 * move gunDX or switch weapons.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

/*
 * 主游戏界面UI
 */

public class GameMainUi extends FaceBase {

	private Bitmap imMcHpBack;// 血条背景
	private Bitmap imMcHpUp;// 血条
	private Bitmap imIconGold;// 金币图标
	private Bitmap imMcGoldBack;// 金币背景
	private Bitmap imMcNum;// 数字

	/**
	 * X positions of the two banner images; upData moves them 60 per frame inward in stage 0 and
	 * outward in stage 3.
	 */
	private int startX0, startX1;
	private Bitmap[] imTextStar;// 开始动画图片

	// 技能相关==============================
	private Bitmap imMcHasBack;// 技能背景

	private Bitmap[] imIconSkill; // 道具图标
	private Bitmap imMcIconLock;// 锁定图标

	/**
	 * Frames of invulnerability left; while positive, setGameHp ignores negative changes.
	 */
	private int skillSaveTime;// 防护时间
	/**
	 * Frames of the barrage skill left; each time the countdown lands on a multiple of Global.FPS,
	 * a row of bullets is fired.
	 */
	private int skillSkyTime;// 持续时间

	// 连击相关==============================
	private int ljNum;
	/**
	 * Frames since the combo last changed; setLjNum resets it, and upData clears the combo each
	 * time it reaches a multiple of 2 * FPS.
	 */
	private int ljTime;
	/**
	 * Scale of the combo label: setLjNum drops it to 0.5 and upData adds 0.2 per frame up to 1, so
	 * 0.5, 0.7, 0.9, then 1.1 clamped to 1; the number is drawn only at full size.
	 */
	private float ljSf;
	private Bitmap imTextLj;// 连击
	private Bitmap imMcNumLj;// 连击数字

	// 魔法值显示相关==============================
	private Bitmap imMcMpBack;// 蓝条背景
	private Bitmap imMcMpUp;// 蓝条

	private Bitmap imMcHMBack;// 血条蓝条底框
	private Bitmap imIconMp;// 图标
	private Bitmap imIconHp;// 图标

	private int curGameHp;// 当前血量
	private int totalGameHp;// 总 血量
	private int curGameMp;// 当前蓝量
	private int totalGameMp;// 总 蓝量

	/**
	 * Scale of the selected skill icon, swinging between 0.6 and 1 in steps of 0.05; sfState gives
	 * the direction.
	 */
	private float sfItem;
	private int sfState; // 0缩小 1放大

	/**
	 * Banner stage: 0 slide in, 1 light wave, 2 text frames, 3 slide out, 4 finished, where
	 * neither render nor upData has a case.
	 */
	private int startState;// 开始状态

	private Bitmap imMcIconJt;// 切换武器计时条背景

	/**
	 * Which box delayUpdate opens when delay reaches zero; delay counts upData calls, and -1 means
	 * nothing is pending.
	 */
	private int delayToDoType = 0;// 延迟回调的方法
	private int delay;
	public int moveSpeed;// 移动速度
	private int fsLight[];// 光波帧索引
	private int fsText[];// 文字帧索引
	private int fiLight;// 光波当前帧
	private int fiText;// 文字当前帧

	/**
	 * Held direction; a key press sets exactly one of them, and releasing either key clears both.
	 */
	private boolean isLeft, isRight;// 是否向左或向右移动

	// 炮台中心的坐标
	public int gunDX;
	/**
	 * Y of the touch-down or of the last swipe weapon switch; onTouchMove measures swipes from it.
	 */
	private int downY;

	@Override
	public void InitClass(byte type) {
	}

	@Override
	public void ComeFace(MC Mc, int type) {
	}

	@Override
	public void InitDatas(byte type) {
		this.Option = 0;

		// One rectangle per skill slot, indexed like Option, for touch hit tests.
		this.btnPositionData = new int[][] { { 1225, 260, 108, 121 },
				{ 1225, 385, 108, 121 }, { 1225, 510, 108, 121 } };

		initSfArrData();

		// hp计算=====================================
		totalGameHp = GameData.getVipData(Data.VipLv, 0) * 10 + 1000;// 行数组 0血量
		curGameHp = totalGameHp;

		// mp计算=====================================
		curGameMp = 0;
		totalGameMp = 1000;

		// -1 marks no pending delay, so the first setDelay call is accepted.
		this.delay = this.delayToDoType = -1;

		moveSpeed = 20;
		isLeft = isRight = false;

		gunDX = 545;// 炮台中心的坐标

		// startX0开始停留在196 startX1停留在640
		startState = 0;// 动画开始状态
		// Both banner halves start off screen, one left of the view and one past the right edge.
		startX0 = -544;
		startX1 = Global.SJ_SW + 100;
		// 光波帧
		fsLight = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		// 0-1-2-3-3-2-1-0 控制动画
		fsText = new int[] { 0, 1, 2, 3, 3, 2, 1, 0 };
		fiLight = fiText = 0;

		skillSaveTime = 0;
		skillSkyTime = 0;

		ljNum = 0;
		ljTime = 0;
		sfState = 0;
		sfItem = 1f;
	}

	@Override
	public void InitImage(byte type) {
		imMcHpBack = TOOL.readBitmapFromAssetFile("uiGame/imMcHpBack.png");
		imMcHpUp = TOOL.readBitmapFromAssetFile("uiGame/imMcHpUp.png");
		imIconGold = TOOL.readBitmapFromAssetFile("uiWaitGame/imIconGold.png");
		imMcGoldBack = TOOL
				.readBitmapFromAssetFile("uiWaitGame/imMcGoldBack.png");
		imMcNum = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcNum.png");

		imTextStar = new Bitmap[5];
		imTextStar[0] = TOOL
				.readBitmapFromAssetFile("uiGame/imTextStar0.png");
		imTextStar[1] = TOOL
				.readBitmapFromAssetFile("uiGame/imTextStar1.png");
		imTextStar[2] = TOOL
				.readBitmapFromAssetFile("uiGame/imTextStar2.png");
		imTextStar[3] = TOOL
				.readBitmapFromAssetFile("uiGame/imTextStar3.png");
		imTextStar[4] = TOOL
				.readBitmapFromAssetFile("uiGame/imTextStar4.png");

		// 技能相关==============================
		imMcHasBack = TOOL.readBitmapFromAssetFile("imTips/imMcHasBack.png");

		imIconSkill = new Bitmap[3];
		imIconSkill[0] = TOOL.readBitmapFromAssetFile("uiGame/imIconSkill0.png");
		imIconSkill[1] = TOOL.readBitmapFromAssetFile("uiGame/imIconSkill1.png");
		imIconSkill[2] = TOOL.readBitmapFromAssetFile("uiGame/imIconSkill2.png");

		imMcIconLock = TOOL.readBitmapFromAssetFile("imTips/imMcIconLock.png");

		// 魔法值显示相关==============================
		imMcMpBack = TOOL.readBitmapFromAssetFile("uiGame/imMcMpBack.png");
		imMcMpUp = TOOL.readBitmapFromAssetFile("uiGame/imMcMpUp.png");

		imMcHMBack = TOOL.readBitmapFromAssetFile("uiGame/imMcHMBack.png");

		imTextLj = TOOL.readBitmapFromAssetFile("uiGame/imTextLj.png");
		imMcNumLj = TOOL.readBitmapFromAssetFile("uiGame/imMcNumLj.png");

		imIconMp = TOOL.readBitmapFromAssetFile("uiGame/imIconMp.png");
		imIconHp = TOOL.readBitmapFromAssetFile("uiGame/imIconHp.png");

		imMcIconJt = TOOL.readBitmapFromAssetFile("uiGame/imMcIconJt.png");
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		TOOL.drawBitmap(g, imMcGoldBack, 21, 7, p);
		TOOL.drawBitmap(g, imIconGold, 39, 17, p);
		TOOL.paintNums(g, imMcNum, Data.getStone(), 260, 36, (byte) 2, p);// 拥有的
																		// 数字

		// 魔法值显示相关==============================
		TOOL.drawBitmap(g, imMcHMBack, 7, 146, p);
		TOOL.drawBitmap(g, imMcHMBack, 82, 146, p);

		TOOL.drawBitmap(g, imMcMpBack, 13, 156, p);
		TOOL.drawBitmap(g, imMcHpBack, 89, 155, p);

		// 根据蓝量和血量裁剪显示
		int dk = TOOL.getCurHpWidth(totalGameMp - curGameMp, totalGameMp,
				imMcMpUp.getHeight());
		TOOL.paintImage(g, imMcMpUp, 13, 156 + dk, 0, dk, imMcMpUp.getWidth(),
				imMcMpUp.getHeight() - dk, p);
		int wk = TOOL.getCurHpWidth(totalGameHp - curGameHp, totalGameHp,
				imMcHpUp.getHeight());
		TOOL.paintImage(g, imMcHpUp, 88, 155 + wk, 0, wk,
				imMcHpUp.getWidth(), imMcHpUp.getHeight() - wk, p);

		TOOL.drawBitmap(g, imIconMp, 1, 548, p);
		TOOL.drawBitmap(g, imIconHp, 76, 548, p);

		// 技能绘制==============================
		for (int i = 0; i < 3; i++) {
			TOOL.drawBitmap(g, imMcHasBack, 1170, i * 125 + 200, p);

			if (Option == i) {

				TOOL.paintSF(imIconSkill[i], g, 1225, i * 125 + 200+60, imIconSkill[i]
						.getWidth() / 2, imIconSkill[i].getHeight() / 2, sfItem,
						p);

			} else {
				TOOL.drawBitmap(g, imIconSkill[i], 1225, i * 125 + 200+60, imIconSkill[i]
						.getWidth(), imIconSkill[i].getHeight(), p);
			}

			// A lock value of 0 means locked: show the lock and the unlock price of pay item 34 +
			// i, the same item enterFun opens.
			if (Data.SkillLockData[i] == 0) {
				TOOL.drawBitmap(g, imMcIconLock, 1225, i * 125 + 200+60, imMcIconLock
						.getWidth(), imMcIconLock.getHeight(), p);

				TOOL.drawText(
						g,
						GameData.getPayToken(i + 34) + "元",
						1225,
						i * 125 + 305,
						15, Align.CENTER, 0xffffffff, 255, p);// 花费价格

			} else {
				if (Data.SkillNumData[i] > 0) {
					TOOL.drawText(g, Data.SkillNumData[i] + "", 1225,
							i * 125 + 305, 15,
							Align.CENTER, 0xffffffff, 255, p);// 拥有的数量
				} else {// 花钱
					// VIP discount in integer steps of whole hundreds; for example price 250 with
					// VIP value 10 gives 250 - 2 * 10 = 230, the same formula enterFun charges.
					int price = GameData.getSkillUsePrice(i);
					price -= price / 100
							* GameData.getVipData(Data.VipLv, 3);
					TOOL.drawText(g, price + "金币", 1225,
							i * 125 + 305, 15,
							Align.CENTER, 0xffffffff, 255, p);// 花费价格
				}

			}
		}

		// 切换武器计时条背景
		TOOL.drawBitmap(g, imMcIconJt, 0, 633, p);
		// Draws the same timer bar image again at the right edge through splitBitmap.
		TOOL.splitBitmap(g, imMcIconJt, imMcIconJt.getWidth() + 1193, imMcIconJt
				.getHeight()
				+ 633, 0, 0, imMcIconJt.getWidth(), imMcIconJt.getHeight(),
				180, p);

		// 连击==============================
		if (ljNum > 0) {
			TOOL.paintSF(imTextLj, g, 1170, 73, imTextLj
					.getWidth() / 2, imTextLj.getHeight() / 2, ljSf,
					p);

			if (ljSf >= 1) {
				TOOL.paintNums(g, imMcNumLj, ljNum, 1133, 77, (byte) 0, p);// 拥有的
			}
		}

		// 画 开始动画
		switch (startState) {
		case 0:// 文字滑动
			TOOL.drawBitmap(g, imTextStar[0], startX0, 291, p);
			TOOL.drawBitmap(g, imTextStar[1], startX1, 300, p);
			break;
		case 1:// 光波
			// Sheet imTextStar[3] holds 2 columns by 4 rows: frame f uses column f % 2 and row f /
			// 2, so frame 5 is column 1, row 2.
			TOOL.drawBitmap(g, imTextStar[2], 438, 299, p);

			// 光波动画
			TOOL.paintImage(g, imTextStar[3], 438, 299,
					imTextStar[3].getWidth() / 2
							* (fsLight[fiLight] % 2),
					imTextStar[3].getHeight() / 4
							* (fsLight[fiLight] / 2),
					imTextStar[3].getWidth() / 2,
					imTextStar[3].getHeight() / 4, p);
			break;
		case 2:// 文字动画 切换

			// Sheet imTextStar[4] is one column of 4 rows; fsText plays rows 0 to 3 and back to 0.
			TOOL.drawBitmap(g, imTextStar[2], 438, 299, p);

			// 文字动画
			TOOL.paintImage(g, imTextStar[4], 317, 279, 0,
					imTextStar[4].getHeight() / 4 * fsText[fiText],
					imTextStar[4].getWidth(),
					imTextStar[4].getHeight() / 4, p);
			break;
		case 3:// 文字滑动
			TOOL.drawBitmap(g, imTextStar[0], startX0, 291, p);
			TOOL.drawBitmap(g, imTextStar[1], startX1, 300, p);
			break;
		}

		// 如果当前没有提示 而且是第一关
		if (FaceTwosStory.getDis().show == false
				&& GameData.curMode == 0 && GameData.curLv == 1
				) {
			// The guide bar shows only on mode 0 level 1 while no story popup is open, with a
			// different hint for steps 3 and 4.
			if (Data.NewGuidStep == 3) {
				TOOL.drawRect(g, 0, 0, Global.KF_SW, 50, 0xff000000, 200, 1, p);
				TOOL.drawText(g, "操作提示：左右键可以移动武器", Global.KF_SW / 2, 28, 30,
						Align.CENTER, 0xff25c1e8, 0xff, p);// 字体
			}

			if (Data.NewGuidStep == 4) {
				TOOL.drawRect(g, 0, 0, Global.KF_SW, 50, 0xff000000, 200, 1, p);
				TOOL.drawText(g, "操作提示：按下键切换武器", Global.KF_SW / 2, 28, 30,
						Align.CENTER, 0xff25c1e8, 0xff, p);// 字体
			}
		}
	}

	@Override
	public void upData(MC Mc) {

		// 开始动画
		switch (startState) {
		case 0:// 文字滑动
			// From -544 at 60 per frame, startX0 passes 196 on frame 13 and is clamped; the stage
			// ends only once both halves are clamped.
			startX0 += 30 * 2;
			if (startX0 > 196) {
				startX0 = 196;
			}

			startX1 -= 30 * 2;
			if (startX1 < 640) {
				startX1 = 640;
			}

			if (startX0 == 196
					&& startX1 == 640) {
				startState = 1;
			}
			break;
		case 1:// 光波
			// After the last frame the index is pinned to the final entry, so render still has a
			// valid index when the stage changes.
			fiLight++;

			if (fiLight > fsLight.length - 1) {
				fiLight = fsLight.length - 1;
				startState = 2;
			}
			break;
		case 2:// 文字动画 切换
			fiText++;

			if (fiText > fsText.length - 1) {
				fiText = fsText.length - 1;
				startState = 3;
			}

			break;
		case 3:// 文字滑动
			startX0 -= 30 * 2;
			if (startX0 < -444) {
				startX0 = -444;
			}

			startX1 += 30 * 2;
			if (startX1 > Global.KF_SW) {
				startX1 = Global.KF_SW;
			}

			if (startX0 == -444
					&& startX1 == Global.KF_SW) {
				// Nothing is drawn in stage 4, so the banner bitmaps can be released here.
				startState = 4;

				// 释放图片内存
				TOOL.freeImgArr(imTextStar);
			}
			break;
		}

		delayUpdate();

		// For example with FPS 20, the combo clears after 40 frames without a setLjNum call.
		ljTime++;
		if ((ljTime % (Global.FPS * 2)) == 0) {
			setLjNum(0);
		}

		// 连击动画
		if (ljSf < 1) {
			ljSf += 0.2f;
			if (ljSf > 1) {
				ljSf = 1f;
			}
		}

		// 左或右按下
		if (isLeft) {
			// Key movement uses the same bounds as touch dragging, 120 to KF_SW - 280.
			gunDX -= moveSpeed;

			if (gunDX <= 120) {
				gunDX = 120;
			}
		}

		// 左或右按下
		if (isRight) {
			gunDX += moveSpeed;

			if (gunDX >= Global.KF_SW - 280) {
				gunDX = Global.KF_SW - 280;
			}
		}

		if (skillSaveTime > 0) {
			skillSaveTime--;
		}

		// 弹幕 持续伤害技能
		if (skillSkyTime > 0) {
			// Decrement first, then check: from 5 * FPS, volleys fire at 4, 3, 2, 1 and 0 seconds
			// left, five volleys, the first one second after use. Each volley is nine bullets at x
			// 240 to 1040, 100 apart.
			skillSkyTime--;
			if ((skillSkyTime % (Global.FPS)) == 0) {
				for (int i = 0; i < 9; i++) {
					Data.instance.Face.Game.pBulletM.create(9, i * 100+240, 780, 0, 0);// 弹幕编号
				}

				SoundUtil.getDis().play(SoundUtil.sound_skill2, 0, 0, 1);// 炮弹堆砌
			}
		}

		// 技能图标缩放
		if (sfState == 0) {
			// Pulses down to 0.6, then back up to 1.
			sfItem -= 0.05f;
			if (sfItem < 0.6f) {
				sfItem = 0.6f;
				sfState = 1;
			}
		} else {
			sfItem += 0.05f;
			if (sfItem >= 1f) {
				sfItem = 1f;
				sfState = 0;
			}

		}
	}

	/**
	 * Positive hp heals and negative damages. Once HP is 0, further damage is ignored but heals
	 * still apply.
	 */
	public void setGameHp(int hp) {
		// 防护期间不掉血
		if (skillSaveTime > 0 && hp < 0) {
			return;// 玩家无敌
		}

		if (curGameHp > 0 || (hp >= 0)) {
			curGameHp += hp;
			if (curGameHp > totalGameHp) {
				curGameHp = totalGameHp;
			}
			// 新手引导期间掉血过半 支援
			if (GameData.curMode == 0 && GameData.curLv == 1
					&& Data.NewGuidStep < 5) {
				if (curGameHp < (totalGameHp / 2)) {
					curGameHp = totalGameHp / 2;
					skillSaveTime = Global.FPS * 10;
					Data.instance.Face.Game.effectM.create(5,
							0, 0, 0);// 无敌

				}
			}

			if (hp < 0) {
				// 屏幕特效
				Data.instance.Face.Game.effectM
						.create(14, 0, 0, 0);// 屏幕特效闪烁

				// 炮台加动画效果
				Data.instance.Face.Game.effectM.create(0,
						Data.instance.Face.Game.mainUI.gunDX + 95,
						625, 0);

			}

			// Reaching 0 opens the purchase prompt for pay item 24 instead of ending the game
			// here.
			if (curGameHp <= 0) {
				curGameHp = 0;

				Data.instance.twosWindow.ComeFace("系统提示",
						GameData.getPayName(24) + "将花费"
								+ GameData.getPayToken(24) + "元"
								+ "，选择确认进行操作。", 24,
						GameData.getPayToken(24), 0);
			}
		}
	}

	public int getTotalHp() {
		return totalGameHp;
	}

	public int getCurHp() {
		return curGameHp;
	}

	public void setGameMp(int hp) {
		// Once MP is full, positive gains are ignored, so the full-MP effect fires only on the
		// change that fills it; zero or negative changes always apply and stop at 0.
		if (curGameMp < totalGameMp || (hp <= 0)) {
			curGameMp += hp;

			if (curGameMp >= totalGameMp) {
				curGameMp = totalGameMp;

				// 播放特效
				Data.instance.Face.Game.effectM.create(15,
						0, 0, 0);// 魔法值满特效

			}

			if (curGameMp <= 0) {
				curGameMp = 0;
			}
		}
	}

	public int getTotalMp() {
		return totalGameMp;
	}

	public int getCurMp() {
		return curGameMp;
	}

	// 获取连击
	public int getLjNum() {
		return ljNum;
	}

	/**
	 * 设置连击 自己维护计时
	 * 
	 * @param hp
	 *            增加的连击数 0归零
	 */
	public void setLjNum(int hp) {

		// Effects fire only when the count lands exactly on 10, 30, 60 or another multiple of 100,
		// so adding more than 1 at a time can skip one.
		if (hp == 0) {
			ljNum = hp;
		} else {
			ljNum += hp;// 加上当前的连击数量

			ljSf = 0.5f;

			if (ljNum == 10) {
				Data.instance.Face.Game.effectM.create(8,
						640, 160, 0);
			} else if (ljNum == 30) {
				Data.instance.Face.Game.effectM.create(9,
						640, 160, 0);
			} else if (ljNum == 60) {
				Data.instance.Face.Game.effectM.create(10, 640,
						160, 0);
			} else {

				if (ljNum % (100) == 0) {
					Data.instance.Face.Game.effectM.create(11,
							640, 160, 0);
				}
			}
		}

		// Every call restarts the timeout window, even a reset to 0.
		ljTime = 0;// 连击时间
	}

	/**
	 * 开始延迟功能
	 * 
	 * @param second
	 */
	private void setDelay(int second, int delayType) {
		// Ignored while another delay is pending. The value counts upData calls, so 2 means two
		// updates.
		if (delay == -1) {
			delay = second;
			this.delayToDoType = delayType;
		}
	}

	/**
	 * 延时更新
	 */
	private void delayUpdate() {
		if (delay > 0) {
			delay--;

			// After opening the box, delay goes back to -1 so setDelay can arm it again.
			if (delay == 0) {
				if (delayToDoType == 0) {
					Data.instance.twosBox.ComeFace(Data.instance, 0);
				} else {
					Data.instance.twosBox.ComeFace(Data.instance, 1);
				}

				delay = -1;
			}
		}
	}

	@Override
	public void exitFun() {

	}

	@Override
	public void keyPressed(int keyCode, MC Mc) {
		switch (keyCode) {
		case KEY.MY_KEY_ENTER:// 确认
			// 播放按钮音效
			SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);

			enterFun(Option);
			break;
		case KEY.MY_KEY_UP:// 切换技能
			// Cycles the selection 2 → 1 → 0 → 2; the down key switches weapons instead of
			// changing the slot.
			this.Option--;
			if (this.Option < 0) {
				Option = 2;
			}
			break;
		case KEY.MY_KEY_DOWN:// 切换武器
			Data.instance.Face.Game.gun.ChangeGun();
			break;
		case KEY.MY_KEY_LEFT:// 向左移动
			// Both flags are cleared before one is set, so left and right are never active
			// together.
			isLeft = isRight = false;
			isLeft = true;
			break;
		case KEY.MY_KEY_RIGHT:// 向右移动
			isLeft = isRight = false;
			isRight = true;
			break;
		}
	}

	@Override
	public void keyRelease(int keyCode, MC Mc) {

		switch (keyCode) {
		case KEY.MY_KEY_LEFT:// 向左移动
			isLeft = isRight = false;
			break;
		case KEY.MY_KEY_RIGHT:// 向右移动
			isLeft = isRight = false;
			break;
		}
	}

	@Override
	public void enterFun(int option) {
		// Reads the Option field, not the parameter; the touch handlers set Option before calling,
		// so both agree.
		if (Data.SkillLockData[Option] == 0) {// 未解锁 打开购买窗口
			TOOL.showTwosWindow(Option + 34, 0);

		} else {

			switch (Option) {
			case 0:// 急救
				// Healing is refused at full HP and the shield while one is active; the barrage
				// has no such check.
				if(curGameHp == totalGameHp){
					Data.instance.twosWarn.ComeFace("生命值已满，无需补充",
							2, 0, 0);
					return;
				}
				
				
				break;
			case 1:// 无敌
				if(skillSaveTime > 0){
					Data.instance.twosWarn.ComeFace("请稍候，防御已经开启",
							2, 0, 0);
					return;
				}
				break;
			}
			
			// An owned charge is used before any gold is spent.
			if (Data.SkillNumData[Option] > 0) {
				Data.SkillNumData[Option]--;

				useSkill();
			} else {
				int price = GameData.getSkillUsePrice(Option);
				price -= price / 100
						* GameData.getVipData(Data.VipLv, 3);

				if (Data.getStone() >= price) {
					// Gold is deducted by passing the negative price.
					Data.setStone(-price);

					useSkill();

				} else {

					Data.instance.twosTips.ComeFace("系统提示",
							"金币不足，无法购买道具，是否马上获得更多金币？", 2);
				}
			}

		}
	}

	// 使用技能
	private void useSkill() {
		switch (Option) {
		case 0:
			// 25% in whole hundredths; for example total 1500 gives 15 * 25 = 375. Going through
			// setGameHp caps it at the total and still applies at 0 HP.
			setGameHp(totalGameHp / 100 * 25);//  25%
			
			Data.instance.Face.Game.effectM.create(6, 0, 0,
					0);

			SoundUtil.getDis().play(SoundUtil.sound_skill0, 0, 0, 1);
			break;
		case 1:
			skillSaveTime = Global.FPS * 10;

			Data.instance.Face.Game.effectM.create(5, 0, 0,
					0);// 无敌
			break;
		case 2:
			skillSkyTime = Global.FPS * 5;

			break;
		}
	}

	// 设置游戏状态
	public void setGameState(int state) {
		// 0 pauses; 1 and 2 arm a two-update delay that opens twosBox with type 0 or 1.
		switch (state) {
		case 0:// 暂停
			gamePause();
			break;
		case 1:
			setDelay(2, 0);
			break;
		case 2:
			setDelay(2, 1);

			break;
		}
	}

	// 暂停游戏
	public void gamePause() {
		// The game state is switched first, then the pause screen's data and images are set up.
		Data.instance.Face.Game.setGameState(1);

		Data.instance.Face.Game.pause
				.InitDatas((byte) 1);
		Data.instance.Face.Game.pause
				.InitImage((byte) 2);
	}

	// 游戏胜利
	public void gameWin() {
		// The result is stored before the result screen is set up.
		GameData.gameResult = 1;// 游戏结果 0失败 1胜利

		Data.instance.Face.Game.setGameState(2);

		Data.instance.Face.Game.win.InitDatas((byte) 1);
		Data.instance.Face.Game.win
				.InitImage((byte) 2);
	}

	// 游戏失败
	public void gameLose() {
		GameData.gameResult = 0;// 游戏结果 0失败 1胜利

		Data.instance.Face.Game.setGameState(2);

		Data.instance.Face.Game.lose.InitDatas((byte) 1);
		Data.instance.Face.Game.lose.InitImage((byte) 2);
	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcHpBack);
		TOOL.freeImg(imMcHpUp);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imMcNum);
		TOOL.freeImgArr(imTextStar);

		TOOL.freeImg(imMcHasBack);
		TOOL.freeImgArr(imIconSkill);
		TOOL.freeImg(imMcIconLock);

		TOOL.freeImg(imMcMpBack);
		TOOL.freeImg(imMcMpUp);

		TOOL.freeImg(imMcHMBack);

		TOOL.freeImg(imTextLj);
		TOOL.freeImg(imMcNumLj);

		TOOL.freeImg(imIconMp);
		TOOL.freeImg(imIconHp);

		TOOL.freeImg(imMcIconJt);
	}

	@Override
	public void onTouchDown(float px, float py) {
		downY = (int) py;
		// -1 means no slot pressed, so a release fires a skill only if it started on that slot.
		this.downOption = -1;

		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(px, py, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Shrinks the pressed slot's button scale to 0.9 as press feedback.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				this.downOption = Option;
				return;
			}
		}
	}

	@Override
	public void onTouchUp(float px, float py) {
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(px, py, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Fires only when press and release both hit the same slot.
				if (this.downOption == Option) {
					enterFun(Option);
				}
				return;
			}
		}
	}

	@Override
	public void onTouchMove(float px, float py) {

		// In the bottom 220 px the gun follows the finger's x, using the key-movement bounds.
		if (py > Global.KF_SH - 220) {
			gunDX = (int) px;

			if (gunDX <= 120) {
				gunDX = 120;
			}

			if (gunDX >= Global.KF_SW - 280) {
				gunDX = Global.KF_SW - 280;
			}

		} else {
			// Elsewhere, once MathUtils.abs of downY and the current y reaches 250, the weapon
			// switches and downY is reset to the current y, so each further switch needs another
			// 250. For example down at 100 and a move to 360 switches once.
			if (MathUtils.abs(downY, (int) py) >= 250) {
				// 切换
				Data.instance.Face.Game.gun.ChangeGun();

				downY = (int) py;
			}
		}
	}
}
