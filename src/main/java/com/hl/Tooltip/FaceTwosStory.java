/*
 * Runs a one-at-a-time guided tutorial dialog drawn over the game, chosen by a script id. ShowView
 * fills parallel arrays of lines and hand-pointer positions, then loads the bitmaps. Each key
 * press or touch advances curStep until the last line, which runs the script's follow-up action
 * and closes the dialog. The flags isRenderStart/End and isFreeStart/End are shared by render,
 * update and freeImage so bitmaps are released only between draws.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.TOOL;

public class FaceTwosStory {
	private static FaceTwosStory task;

	/**
	 * Lazily creates one shared instance; every caller gets the same dialog state.
	 */
	public static FaceTwosStory getDis() {
		if (task == null) {
			task = new FaceTwosStory();
		}
		return task;
	}

	/*********** 变量 **************************************************************************/
	public boolean show = false;
	public boolean isRenderStart = false, isRenderEnd = false;
	public boolean isFreeStart = false, isFreeEnd = false;
	public static final int Talk_ID_LvToGame = 0; // 进入关卡
	public static final int Talk_ID_GunEquip = 1; // 装备枪
	public static final int Talk_ID_Introduce = 2; // 规则
	public static final int Talk_ID_ChangeGun = 3; // 换枪
	public int TaskID = -1;
	/** 图像 */
	private Bitmap imMcGuid, imMcGuidBack, imMcHand;
	/** 文字 */
	private String info[];
	public int curStep;
	/** 数据 */
	private int handPosition[][];

	/************************************************************************************************/

	public void ShowView(int _taskID) {
		// Ignored once the tutorial is finished (guidState 1) or while another script is active
		// (TaskID not -1), so a second request never replaces a running script.
		if (GameData.guidState != 1 && TaskID == -1) {
			TaskID = _taskID;
			// initData must run first: it clears show and isRenderStart, which initImage then sets
			// to true.
			initData();
			initImage();
		}
	}

	private void initData() {
		curStep = 0;
		// info and handPosition have matching lengths per script (1, 3, 9, 1), and both are
		// indexed by curStep.
		switch (TaskID) {
		case Talk_ID_LvToGame:
			info = new String[] { "你好，勇士，欢迎来到抵抗魔兽的最前线，魔兽已经发起了新一轮的进攻，前方战线非常需要你这样的勇士，快去领取你的武器装备开始战斗吧！" };
			handPosition = new int[][] { { 2000, 2000 } };
			break;
		case Talk_ID_GunEquip:
			info = new String[] { "你好，勇士，来领取你的武器装备吧，按任意键装备你的武器", "很好，你已经成功装备了一把武器，解锁新武器和装备栏可以装备更多厉害的武器哦", "武器装备好了，开始战斗吧！" };
			handPosition = new int[][] { { 312, 253 }, { 335, 451 }, { 1198, 639 } };
			break;
		case Talk_ID_Introduce:
			info = new String[] {
					"新兵，欢迎来到这个残酷的战场，下面我将向你介绍一些操作规则来帮助你更好的生存和战斗。",
					"这是暴走能量条，消灭怪兽可以获得暴走能量，当暴走能量条收集满之后会触发暴走状态，暴走状态可以大范围消灭怪兽",
					"这是生命条，红框位置受到攻击生命值会降低，生命值为0时游戏结束，使用道具远程治疗可以恢复生命值",
					"这是" + GameData.getSkillName(0) + "，可以帮助你恢复部分生命值，有效的使用此远程治疗可以帮助你更持久的进行战斗",
					"这是" + GameData.getSkillName(1) + "，可以为你添加防护盾，防护盾可以防御一切攻击，建议收到攻击较多的时候使用",
					"这是" + GameData.getSkillName(2) + "，可以为你提供远程轰炸，远程轰炸威力极大，可以有效的消灭怪兽",
					"这是你在战斗中获得的金币，金币可以升级武器等级来提升武器的威力，还可以购买道具；金币可以从金库、抽奖、礼包中获得",
					"这是你的武器装备，左右键可以控制武器进行移动，下键可以切换枪支，注意：红框位置受到攻击后生命值会降低",
					"好了，基本操作和规则就先讲到这里吧；怪兽马上要来了，先通过左右键移动武器来消灭这波怪兽吧" };
			// Entry 7 reads gunDX once, here, so the hand for that step stays where the gun was
			// when the script opened.
			handPosition = new int[][] { { 2000, 2000 }, { 31, 342 }, { 101, 342 }, { 1225, 260 },
					{ 1225, 385 }, { 1225, 510 }, { 173, 30 }, { Data.instance.Face.Game.mainUI.gunDX + 95, 625 },
					{ 2000, 2000 } };
			break;
		case Talk_ID_ChangeGun:
			info = new String[] { "很好，你已经成功消灭了一波入侵的怪兽，下面让我们试试切换武器：按下键进行武器切换（小提示：装备多把武器之后才能进行替换，本关卡为免费体验）" };
			handPosition = new int[][] { { 2000, 2000 } };
			break;
		default:
			break;
		}
		// Clearing isFreeEnd lets freeImage release this script's bitmaps again after an earlier
		// script already released its own.
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	private void initImage() {
		imMcGuid = TOOL.readBitmapFromAssetFile("uiGame/imMcGuid.png");
		imMcGuidBack = TOOL.readBitmapFromAssetFile("uiGame/imMcGuidBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiGame/imMcHand.png");
		isRenderStart = true;
		show = true;
	}

	public void render(Canvas g, Paint paint) {
		if (show && isRenderStart) {
			// Held false while drawing so that a freeImage call arriving mid-frame defers the
			// release instead of freeing bitmaps in use.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			// 背景区域
			switch (TaskID) {
			case Talk_ID_LvToGame:
				TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 200, 1, paint);
				// 人物Icon
				TOOL.drawBitmap(g, imMcGuid, 258, 156, paint);
				// 对白底图
				TOOL.drawBitmap(g, imMcGuidBack, 429, 280, paint);
				// 文字
				TOOL.paintString(g, info[curStep], 470, 340, 390, 0xffffffff, 17, 255, Paint.Align.LEFT, 5, paint);
				TOOL.drawText(g, "按任意键开始战斗", 880, 460, 17, Paint.Align.RIGHT, 0xffbea604, 255, paint);
				break;
			case Talk_ID_GunEquip:
				int ofX = 0, ofY = 0;
				// Step 0 moves the whole dialog by (200, -80), so the icon lands at (458, 76)
				// instead of (258, 156); later steps keep the default place.
				switch (curStep) {
				case 0:
					TOOL.drawRect(g, 240, 111, 166, 304, 200, paint);
					ofX = 200;
					ofY = -80;
					break;
				case 1:
					TOOL.drawRect(g, 292, 544, 116, 128, 200, paint);
					break;
				case 2:
					TOOL.drawRect(g, 1112, 560, 169, 144, 200, paint);
					break;
				default:
					break;
				}
				// 人物Icon
				TOOL.drawBitmap(g, imMcGuid, 258 + ofX, 156 + ofY, paint);
				// 对白底图
				TOOL.drawBitmap(g, imMcGuidBack, 429 + ofX, 280 + ofY, paint);
				// 文字
				TOOL.paintString(g, info[curStep], 470 + ofX, 340 + ofY, 390, 0xffffffff, 17, 255, Paint.Align.LEFT, 5, paint);
				TOOL.drawText(g, "按任意键继续", 880 + ofX, 460 + ofY, 17, Paint.Align.RIGHT, 0xffbea604, 255, paint);
				break;
			case Talk_ID_Introduce:
			case Talk_ID_ChangeGun:
				TOOL.drawRect(g, 155, 150, 990, 395, 0xff000000, 200, 1, paint);
				// 人物Icon
				TOOL.drawBitmap(g, imMcGuid, 258, 156, paint);
				// 对白底图
				TOOL.drawBitmap(g, imMcGuidBack, 429, 280, paint);
				// 文字
				TOOL.paintString(g, info[curStep], 470, 340, 390, 0xffffffff, 17, 255, Paint.Align.LEFT, 5, paint);
				TOOL.drawText(g, "按任意键继续", 880, 460, 17, Paint.Align.RIGHT, 0xffbea604, 255, paint);
				// The hand is drawn only for these two scripts; Data.instance.offsetY is added to
				// both its x and its y.
				TOOL.drawBitmap(g, imMcHand, handPosition[curStep][0] + Data.instance.offsetY,
						handPosition[curStep][1] + Data.instance.offsetY, paint);
				if (TaskID == Talk_ID_Introduce) {
					// Two red outlines offset by one pixel (50 and 52 wide) give a two-pixel frame
					// that follows gunDX.
					TOOL.drawRect(g, 70 + Data.instance.Face.Game.mainUI.gunDX, 600, 50, 50, 0xffff0000, 255, 0, paint);
					TOOL.drawRect(g, 70 + Data.instance.Face.Game.mainUI.gunDX - 1, 599, 52, 52, 0xffff0000, 255, 0, paint);
					if (curStep == 2) {
						TOOL.drawBitmap(g, imMcHand, 95 + Data.instance.Face.Game.mainUI.gunDX + Data.instance.offsetY, 625
								+ Data.instance.offsetY, paint);
					}
				}
				break;
			default:
				break;
			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	public void update() {
		// Finishes a release that freeImage deferred; update runs outside render, so the frame is
		// treated as ended.
		if (isFreeStart) {
			isRenderEnd = true;
			freeImage();
		}
	}

	public void keyPressed(int key) {
		// The key code and touch coordinates are ignored; any input advances the dialog.
		if (show) {
			enterFun();
		}
	}

	public void onTouchDown(float tx, float ty) {
		if (show) {
			enterFun();
		}
	}

	private void enterFun() {
		if (show) {
			// For GunEquip, presses move steps 0→1 (fills gun bag slot 0), 1→2 (sets the shop
			// option to 16), and a press on step 2 finishes.
			if (curStep < info.length - 1) {// 剧本没读完，继续读
				curStep++;
				if (TaskID == Talk_ID_GunEquip) {
					if (curStep == 1) {
						Data.setGunBagData(0, 0);
					}
					if (curStep == 2) {
						Data.instance.Face.Shop.Option = 16;
					}
				}
			} else {// 剧本读完，退出
				// DoSomething must run before exitFace because exitFace resets TaskID, which
				// DoSomething switches on.
				DoSomething();
				exitFace();
			}
		}
	}

	private void DoSomething() {
		switch (TaskID) {
		case Talk_ID_LvToGame:
			GameData.curMode = 0;
			GameData.curLv = 1;
			Data.instance.Face.Shop.ComeFace(Data.instance, 0);
			break;
		case Talk_ID_GunEquip:
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			break;
		case Talk_ID_Introduce:
			break;
		case Talk_ID_ChangeGun:
			Data.instance.Face.Game.gun.ChangeGun();
			break;
		default:
			break;
		}
		// Counts finished scripts; from the fourth on, guidState 1 blocks further ShowView calls.
		Data.NewGuidStep++;
		if (Data.NewGuidStep >= 4) {
			GameData.guidState = 1;
		}
	}

	public void exitFace() {
		show = false;
		freeData();
		freeImage();
		TaskID = -1;
	}

	public void freeData() {
	}

	public void freeImage() {
		// If a render is in progress, only hide now. update calls this again once isRenderEnd is
		// set. Only the ChangeGun script's free is marked, and exitFace has reset TaskID to -1 by
		// the time update retries it.
		if (!isRenderEnd) {
			show = false;
			isFreeStart = TaskID == Talk_ID_ChangeGun;
		} else {
			// isFreeEnd keeps the bitmaps from being released twice until initData clears it.
			if (!isFreeEnd) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				if (TaskID == Talk_ID_ChangeGun || TaskID == -1) {
					TOOL.freeImg(imMcGuid);
					TOOL.freeImg(imMcGuidBack);
					TOOL.freeImg(imMcHand);
				}
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}
}
