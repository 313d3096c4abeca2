/*
 * Runs the end-of-level results screen. InitDatas scores the run, as stars from remaining HP in
 * mode 0 or from survival minutes in mode 1. It credits and saves the gold, and pre-rolls the
 * split for the hidden boxes. InitImage loads the bitmaps and turns drawing on. Each upData slides
 * the panel down and counts the gold display up, and only after the slide do keys and taps act.
 * Those inputs open one free box, or offer the rest through a popup, or go back. FreeImage waits
 * for a finished render pass before releasing the bitmaps.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

/**
 * 星级结算界面类
 */
public class FaceWin extends FaceBase {

	private Bitmap imMcBackLight;

	private Bitmap imMcStarBlue;

	private Bitmap imMcStarYellow;

	private Bitmap imMcTitleBack;

	private Bitmap imBtnBack;

	private Bitmap imMcHand;

	private Bitmap imMcNum;

	private Bitmap imTextGoon;

	private Bitmap imTextCard;

	private Bitmap imMcLight;

	private Bitmap imTextGold;

	private Bitmap imMcBox0;

	private Bitmap imMcBox1;

	private Bitmap imTextCard0;

	/**
	 * Vertical offset of the panel: it starts at -720 and rises 50 per upData, so after 15 updates
	 * it is 30 and the next one pins it at 0; buttons, boxes and input only work once it reaches
	 * 0.
	 */
	private int curY;

	private int curLevelStar;

	private int rewardGold;

	/**
	 * Animated gold shown on screen, stepped by add1 until it equals rewardGold.
	 */
	private int curGold;

	private int add1;

	private int[][] starPosition;

	/**
	 * Gold held by each of the five boxes; zero means no amount has been assigned yet.
	 */
	private int[] cardGold;

	/**
	 * Per-box state: 0 draws the closed box, 1 the opened one.
	 */
	private int[] cardData;

	/**
	 * Set once the free box has been opened; later picks go through the popup instead.
	 */
	private boolean hasFan;

	private int showAngle;

	/**
	 * Four amounts for the non-free boxes, always summing to 15000 so they match the total that
	 * getAllBox credits.
	 */
	private int[] stoneArr;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			MediaUtil.getDis().pauseAll();
			Option = 0;
			btnPositionData = new int[][] { // 按钮坐标数据
			{ 300, 480, 140, 114 }, // 卡牌坐标 0
			{ 470, 480, 140, 114 }, // 卡牌坐标 1
			{ 640, 480, 140, 114 }, // 卡牌坐标 2
			{ 810, 480, 140, 114 }, // 卡牌坐标 3
			{ 980, 480, 140, 114 }, // 卡牌坐标 4
			{ 1176, 625, 111, 93 }, // 返回
			};
			initSfArrData();
			curY = -720;
			curLevelStar = 0;
			// Stars come from remaining HP: at least 90% of total gives 3, at least 50% gives 2,
			// otherwise 1; with total 250 the 3-star line is 225.
			if (Data.instance.Face.Game.mainUI.getCurHp() >= Data.instance.Face.Game.mainUI
					.getTotalHp()
					* 90 / 100) {
				curLevelStar = 3;
			} else if (Data.instance.Face.Game.mainUI.getCurHp() >= Data
					.instance.Face.Game.mainUI.getTotalHp()
					* 50 / 100) {
				curLevelStar = 2;
			} else {
				curLevelStar = 1;
			}
			// The saved star count for a level only ever rises; a worse replay never lowers it. Only
			// the levels of mode 0 keep stars.
			if (GameData.curMode == 0 && Data.starLv[GameData.curLv - 1] < curLevelStar) {
				Data.starLv[GameData.curLv - 1] = curLevelStar;
			}

			rewardGold = GameData.curGameGetGold;
			switch (GameData.curMode) {
			case 0:
				// The unlocked level advances only when the furthest level is cleared, and it is
				// capped at gameLvMax.
				if (Data.MaxLv <= GameData.curLv) {
					Data.MaxLv++;
					if (Data.MaxLv >= GameData.gameLvMax) {
						Data.MaxLv = GameData.gameLvMax;
					}
				}
				// Integer division happens before the multiply, so the bonus grows only per whole
				// 100: level 3 with 3 stars gives 100+30+150 = 280, and the VIP and title bonuses
				// are each 2 times their factor.
				int lvReward = (100 + GameData.curLv * 10 + curLevelStar * 50);
				int vipAdd = lvReward
						/ 100
						* GameData.getVipData(Data.VipLv, 1);
				int titleAdd = lvReward
						/ 100
						* GameData.getTitleLvAdd(Data.curTitleID);
				rewardGold += (lvReward + vipAdd + titleAdd);
				if (GameData.curLv == 1) {
					Data.NewGuidStep = 5;
				}
				break;
			case 1:
				// Game time is counted in frames, so dividing by FPS and then 60 gives whole
				// minutes. In mode 1 the stars shown come from survival time instead of HP.
				int minTime = GameData.curGameTime / Global.FPS / 60;
				// Strict comparisons: exactly 10 minutes still gives 2 stars, and 12 minutes gives
				// 3 stars and a base of 120 gold.
				if (minTime > 10) {
					curLevelStar = 3;
				} else if (minTime > 5) {
					curLevelStar = 2;
				} else {
					curLevelStar = 1;
				}
				lvReward = (minTime * 10);
				vipAdd = lvReward
						/ 100
						* GameData.getVipData(Data.VipLv, 1);
				titleAdd = lvReward
						/ 100
						* GameData.getTitleLvAdd(Data.curTitleID);
				rewardGold += (lvReward + vipAdd + titleAdd);
				// When the score enters the ranking, the pending rank reward count rises and a
				// notice is shown.
				if (Data.setRankScoreIndex(GameData.curGameScore,
						GameData.curGameTime / Global.FPS)) {
					Data.RankPackage++;
					Data
							.instance.twosWarn
							.ComeFace(
									"系统提示：恭喜您刷新排行榜积分",
									5, 0, -1);
				}
				break;
			default:
				break;
			}

			// rewardGold already holds the in-game gold, and it is what the counter animates to.
			Data.setStone(rewardGold);
			curGold = 0;
			// Step size makes the counter finish in about FPS/2 frames: 280 gold at FPS/2 = 15
			// steps 18 per frame. The minimum of 1 keeps small totals moving.
			add1 = rewardGold / (Global.FPS / 2);
			if (add1 < 1) {
				add1 = 1;
			}
			starPosition = new int[][] { // 星星坐标数据
			{ 402, 26, }, { 573, 1 }, { 743, 26 } };
			cardGold = new int[5];
			cardData = new int[5];
			showAngle = 0;
			hasFan = false;
			stoneArr = new int[4];
			// Three random shares are drawn and the fourth takes the remainder; for example 2500,
			// 2400 and 2600 leave 7500.
			stoneArr[0] = MathUtils.ranNumInt(2000, 3000);
			stoneArr[1] = MathUtils.ranNumInt(2000, 3000);
			stoneArr[2] = MathUtils.ranNumInt(2000, 3000);
			stoneArr[3] = 15000 - stoneArr[0] - stoneArr[1] - stoneArr[2];
			Data.SaveData();
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
		default:
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcBackLight = TOOL.readBitmapFromAssetFile("uiLast/imMcBackLight.png");
			imMcStarBlue = TOOL.readBitmapFromAssetFile("uiLast/imMcStarBlue.png");
			imMcStarYellow = TOOL.readBitmapFromAssetFile("uiLast/imMcStarYellow.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("uiLast/imMcTitleBack.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiLast/imBtnBack.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcNum = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcNum.png");
			imTextGoon = TOOL.readBitmapFromAssetFile("uiLast/imTextNext.png");
			imTextCard = TOOL.readBitmapFromAssetFile("uiLast/imTextCard.png");
			imMcLight = TOOL.readBitmapFromAssetFile("uiLast/imMcLight.png");
			imTextGold = TOOL.readBitmapFromAssetFile("uiLast/imTextGold.png");
			imMcBox0 = TOOL.readBitmapFromAssetFile("uiLast/imMcBox0.png");
			imMcBox1 = TOOL.readBitmapFromAssetFile("uiLast/imMcBox1.png");
			imTextCard0 = TOOL.readBitmapFromAssetFile("uiLast/imTextCard0.png");
			SoundUtil.getDis().play(SoundUtil.sound_win, 0, 0, 1);
			// Drawing stays off until the bitmaps exist, so render never touches an unloaded
			// image.
			isRenderStart = true;
			show = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {
		
	}


	/**
	 * Bitmaps are released only after a render pass has finished. Until then this only hides the
	 * screen, and isFreeStart marks the free as asked for, so upData calls this method again once
	 * isRenderEnd is set. isFreeEnd makes sure the release runs only once.
	 */
	@Override
	public void FreeImage() {
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
		} else {
			if (!isFreeEnd) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imTextCard0);
				TOOL.freeImg(imMcBackLight);
				TOOL.freeImg(imMcStarBlue);
				TOOL.freeImg(imMcStarYellow);
				TOOL.freeImg(imMcTitleBack);
				TOOL.freeImg(imBtnBack);
				TOOL.freeImg(imMcHand);
				TOOL.freeImg(imMcNum);
				TOOL.freeImg(imTextGoon);
				TOOL.freeImg(imTextCard);
				TOOL.freeImg(imMcLight);
				TOOL.freeImg(imTextGold);
				TOOL.freeImg(imMcBox0);
				TOOL.freeImg(imMcBox1);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (!show) {
			return;
		}
		if (!isRenderStart) {
			return;
		}
		// Cleared here and set again at the end, so FreeImage only releases bitmaps between
		// passes.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 200, paint);
		TOOL.drawBitmapAngle(g, imMcBackLight, 640, curY + 246, showAngle, imMcBackLight.getWidth() / 2, imMcBackLight
				.getHeight() / 2, paint);
		int i;
		// All three blue stars are drawn, and a yellow one covers each of the first curLevelStar
		// slots.
		for (i = 0; i < 3; i++) {
			TOOL.drawBitmap(g, imMcStarBlue, starPosition[i][0], starPosition[i][1] + curY, paint);
			if (curLevelStar > i) {
				TOOL.drawBitmap(g, imMcStarYellow, starPosition[i][0], starPosition[i][1] + curY, paint);
			}
		}
		TOOL.drawBitmap(g, imMcLight, 0, curY + 165, paint);
		TOOL.drawBitmap(g, imMcTitleBack, 0, curY + 66, paint);
		TOOL.drawBitmap(g, imTextGold, 516, curY + 322, paint);
		TOOL.paintNums(g, imMcNum, curGold, 640, curY + 343, (byte) 0, paint);
		if (curY >= 0) {
			TOOL.drawBitmap(g, imBtnBack, 1121, 579, paint);
			TOOL.drawBitmap(g, imTextGoon, 1157, 597, paint);
			for (i = 0; i < 5; i++) {
				if (cardData[i] == 0) {
					TOOL.drawBitmap(g, imMcBox0, 230 + i * 170, 432, paint);
				} else {
					TOOL.drawBitmap(g, imMcBox1, 179 + i * 170, 411, paint);
				}
			}
			if (hasFan) {
				TOOL.drawBitmap(g, imTextCard, 197, 592, paint);
			} else {
				TOOL.drawBitmap(g, imTextCard0, 201, 600, paint);
			}
			// The pointer hand is hidden while any overlay window is open, so it never shows over
			// a popup.
			if ((!Data.instance.twosWindow.show) && (!Data.instance.twosTips.show) && (!Data.instance.twosCard.show) && (!Data.instance.twosBuild.show) && (!Data.instance.twosBox.show) && (!Data.instance.twosLuck.show) && (!Data.instance.twosLv.show) && (!Data.instance.twosModel.show)) {
				TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1]
						+ Data.instance.offsetY, paint);
			}
		}
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC Mc) {
		// Once in place, the back light turns 60 degrees per update and wraps to 0 after passing
		// 360.
		if (curY >= 0) {
			curY = 0;
			showAngle += 60;
			if (showAngle > 360) {
				showAngle = 0;
			}
			curGold += add1;
			if (curGold >= rewardGold) {
				curGold = rewardGold;
			}
		} else {
			curY += 50;
		}
		// A deferred free from FreeImage is finished here: the flag is forced to end-of-render so
		// the second call really releases the bitmaps.
		if (isFreeStart) {
			isRenderEnd = true;
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		// Remembers the screen it came from, then switches with the four loading phases, so
		// InitDatas sees 1 and InitImage sees 2.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Past);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// Input is ignored while the panel is still sliding in.
		if (curY >= 0) {
			switch (pkey) {
			// Up/left and down/right both move the cursor back or forward across the six buttons,
			// wrapping round at either end.
			case KEY.MY_KEY_UP:
				Option--;
				if (Option < 0) {
					Option = btnPositionData.length - 1;
				}
				break;
			case KEY.MY_KEY_DOWN:
				Option++;
				if (Option >= btnPositionData.length) {
					Option = 0;
				}
				break;
			case KEY.MY_KEY_ENTER:
				enterFun(Option);
				break;
			case KEY.MY_KEY_LEFT:
				Option--;
				if (Option < 0) {
					Option = btnPositionData.length - 1;
				}
				break;
			case KEY.MY_KEY_RIGHT:
				Option++;
				if (Option >= btnPositionData.length) {
					Option = 0;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void enterFun(int _option) {
		if (curY >= 0) {
			Option = _option;
			switch (Option) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// Options 0-4 are the boxes and 5 is the return button.
				if (hasFan) {
					if (cardData[Option] == 0) {
						// A closed box after the free one leads to the popup until every box has
						// been bought; after that only a notice shows.
						if (!GameData.hasGetAllCard) {
							TOOL.showTwosWindow(33, 0);
						} else {
							Data.instance.twosTips.ComeFace("系统提示", "宝箱已经全部打开", 0);
						}
					} else {
						Data.instance.twosTips.ComeFace("系统提示", "当前宝箱已经打开", 0);
					}
				} else {
					hasFan = true;
					cardData[Option] = 1;
					// The range depends on stars: 20-50 for one, 100-200 for two, 200-500 for
					// three; the gold is credited at once.
					int ranG = MathUtils.ranNumInt(100, 200);
					switch (curLevelStar) {
					case 1:
						ranG = MathUtils.ranNumInt(20, 50);
						break;
					case 2:
						ranG = MathUtils.ranNumInt(100, 200);
						break;
					case 3:
						ranG = MathUtils.ranNumInt(200, 500);
						break;
					default:
						break;
					}
					cardGold[Option] = ranG;
					Data.setStone(ranG);
					// 未翻开的宝箱填入剩余金币
					int curIndex = 0;
					// Each box still at zero gets the next pre-rolled share in order; after one
					// free pick, exactly four slots receive stoneArr[0..3].
					for (int i = 0; i < cardGold.length; i++) {
						if (cardGold[i] == 0) {
							cardGold[i] = stoneArr[curIndex];
							curIndex++;
						}
					}
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[] { ranG
							+ "金币" }, new String[] { "imTips/imIconPay0.png", });
					// The cursor moves to the next box, and from the last box it steps back to the
					// fourth.
					if (Option == 4) {
						Option = 3;
					} else {
						Option++;
					}
				}
				break;
			case 5:
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
				break;
			default:
				break;
			}
		}
	}

	/** 打开全部宝箱事件 */
	public void getAllBox() {
		GameData.hasGetAllCard = true;
		// Every box is marked open and the full 15000 is credited at once. The four displayed
		// amounts are the same shares already written into cardGold.
		cardData = new int[] { 1, 1, 1, 1, 1 };
		Data.setStone(15000);
		Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[] { stoneArr[0]
				+ "金币", stoneArr[1] + "金币", stoneArr[2] + "金币",
				stoneArr[3] + "金币" }, new String[] { "imTips/imIconPay0.png", "imTips/imIconPay0.png",
				"imTips/imIconPay0.png", "imTips/imIconPay0.png" });
		// The cursor moves to the return button, since no boxes are left.
		Option = 5;
	}

	/**
	 * 退出界面事件
	 */
	@Override
	public void exitFun() {
		// Leaving opens the same dialog as the return button.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

}
