/*
 * Runs a lucky-wheel overlay with eight 45-degree prize sectors, indexed 0 to 7 in the parallel
 * num, infoText and url arrays. A single spin picks its prize up front in resetZhuanData, then
 * upData turns the wheel 15 degrees per frame until the target angle and grants that prize;
 * getFiveReward grants five prizes at once without animation. Data.LuckTime counts draws and
 * decides both the free spin and the forced voucher prize. render, FreeImage and upData share the
 * isRenderEnd and isFreeStart flags so bitmaps are released only between frames.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceTwosLuck extends FaceBase {
	private Bitmap imMcCicleBack;
	private Bitmap imMcCicleInfo;
	private Bitmap imBtnZhuan;
	private Bitmap imTextGetOne;
	private Bitmap imTextGetFive;
	private Bitmap imBtnBack;
	private Bitmap imMcHand;
	private Bitmap imMcPeopleBottom;
	private Bitmap imMcTips;
	private Bitmap imMcIconMf;
	private Bitmap imBtnBag;
	public boolean show;
	private String[] url;// 图片路径
	/** 数量 */
	private int[] num;
	private int spinTick = 0;
	private int spinSpeed;
	/**
	 * Angle in degrees where the wheel stops; angle climbs from 0 toward it.
	 */
	private int targetAngle;
	/**
	 * True while the wheel animates; it blocks all three buttons and exitFun.
	 */
	private boolean isZhuan;
	/**
	 * Sector index 0..7 of the pending prize, chosen before the spin starts.
	 */
	private int ranID;
	private int angle;
	/**
	 * Gold from the last mystery-box prize (sector 2), set in getRewardIndex and read by
	 * getInfoText.
	 */
	private int boxGoldNm;
	private String[] infoText;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		// Option 1 starts the hand on the five-draw button; btnPositionData rows are button 0
		// single draw, 1 five draws, 2 back.
		this.Option = 1;
		btnPositionData = new int[][]{{405, 649, 130, 60}, {875, 649, 130, 60}, {58, 38, 91, 70}};
		initSfArrData();
		isZhuan = false;
		// Amounts per sector; infoText bakes them into labels, so any change must come before the
		// labels are built.
		num = new int[]{15, 20000, 0, 10000, 0, 1, 0, 5555};
		infoText = new String[]{"扫荡券" + num[0], "金币" + num[1], "神秘宝箱", "金币" + num[3], "iPhone6s",
			GameData.getGunName(4) + "永久", "iPhone6s兑换券", "金币" + num[7]};
		url = new String[]{"imTips/imIconSD.png", "imTips/imIconPay0.png", "imTips/imIconPay0.png",
			"imTips/imIconPay0.png", "imTips/imIconPhone.png", "imTips/imIconPay9.png",
			"imTips/imIconPhone.png", "imTips/imIconPay0.png"};

		this.isFreeStart = false;
		this.isFreeEnd = false;
		this.isRenderEnd = false;
		this.isRenderStart = false;
		this.show = false;
	}

	public void startZhuan() {
		// resetZhuanData ends by clearing isZhuan, so the flag has to be raised after it; the
		// prize is then granted by upData.
		resetZhuanData();
		isZhuan = true;
	}

	/**
	 * Each of five slots rolls at most 20 on ranNumInt(0, 100) for sector 1 or 5, otherwise sector
	 * 0, 3 or 7. All five are granted and shown in one effect dialog, and LuckTime then grows by
	 * 5, so the next single draw is not free.
	 */
	public void getFiveReward() {
		int[] arr = {0, 3, 7, 0, 7};
		for (int i = 0; i < 5; i++) {
			if (MathUtils.ranNumInt(0, 100) <= 20) {
				arr[i] = new int[]{1, 5}[MathUtils.ranNumInt(0, 1)]; // 解锁枪
				// Once gun 4 is unlocked the gun prize falls back to sector 1.
				if (Data.getGunLockData()[4] > 0) {
					arr[i] = 1;
				}
			} else {
				arr[i] = new int[]{0, 3, 7}[MathUtils.ranNumInt(0, 2)];
			}
		}
		// Only the first slot can become the voucher, and only while no draw is counted and fewer
		// than 9 vouchers are held.
		if (Data.LuckTime <= 0 && Data.IphoneExchangeNum < 9) {
			arr[0] = 6; // 兑换券
		}
		for (int i = 0; i < arr.length; i++) {
			getRewardIndex(arr[i]);
		}
		Data.instance.twosEffect.ComeFace(
				0,
				"恭喜您获得以下物品",
				new String[]{getInfoText(arr[0]), getInfoText(arr[1]),
						getInfoText(arr[2]), getInfoText(arr[3]), getInfoText(arr[4])},
				new String[]{url[arr[0]], url[arr[1]], url[arr[2]], url[arr[3]],
						url[arr[4]]});
		Data.LuckTime += 5;
	}

	private String getInfoText(int index) {
		// Sector 2 shows the gold rolled for the box, so this must be read after getRewardIndex(2)
		// has set boxGoldNm.
		switch (index) {
			case 2:
				return "金币" + this.boxGoldNm;

			default:
				return this.infoText[index];
		}
	}

	private void getRewardIndex(int index) {
		// Sector 4 and any index outside 0..7 grant nothing. Sector 6 caps the voucher count at 9:
		// 9 becomes 10, then is set back to 9.
		switch (index) {
			case 0:
				Data.setSaoDqNum(num[0]); // 扫荡券
				break;

			case 1:
				Data.setStone(num[1]);
				break;

			case 2:
				this.boxGoldNm = MathUtils.ranNumInt(2000, 5000);
				Data.setStone(this.boxGoldNm);
				break;

			case 3:
				Data.setStone(num[3]);
				break;

			case 5:
				Data.setGunLockData(4, 1); // 解锁枪
				break;

			case 6:
				Data.IphoneExchangeNum++;
				if (Data.IphoneExchangeNum >= 10) {
					Data.IphoneExchangeNum = 9;
				}
				break;

			case 7:
				Data.setStone(num[7]);
				break;

			default:
				break;
		}
	}

	/**
	 * Fixes the prize and stop angle before any rotation, so the outcome does not depend on the
	 * animation.
	 */
	private void resetZhuanData() {
		this.angle = 0;
		this.ranID = 1;
		// A roll of at most 10 picks sector 1 or 5, otherwise sector 0, 3 or 7; the bounds of
		// ranNumInt decide the exact odds.
		if (MathUtils.ranNumInt(0, 100) <= 10) {
			this.ranID = new int[]{1, 5}[MathUtils
					.ranNumInt(0, 1)]; // 解锁枪
			if (Data.getGunLockData()[4] > 0) {
				this.ranID = 1;
			}
		} else {
			this.ranID = new int[]{0, 3, 7}[MathUtils
					.ranNumInt(0, 2)];
		}
		// With no draw counted yet, the prize is forced to the voucher sector 6, or to the mystery
		// box 2 once 9 vouchers are held.
		if (Data.LuckTime <= 0) {
			this.ranID = 6;
			if (Data.IphoneExchangeNum >= 9) {
				this.ranID = 2;
			}
		}

		// 转 2~3 圈后停在 ranID 对应的扇区（每格 45 度）
		int mTime = MathUtils.ranNumInt(2, 3);
		this.spinSpeed = 40;
		// E.g. mTime 2 and ranID 3 give 720 + 135 + 20 = 875 degrees; at 15 per update the angle
		// clamps there on the 59th update.
		this.targetAngle = mTime * 360 + this.ranID * 45 + 20;
		spinTick = 0;
		// Leaves the wheel idle; startZhuan raises isZhuan afterward.
		isZhuan = false;
	}

	@Override
	public void InitImage(byte time) {
		this.imMcCicleBack = TOOL.readBitmapFromAssetFile("imTips/imMcCicleBack.png");
		this.imMcCicleInfo = TOOL.readBitmapFromAssetFile("imTips/imMcCicleInfo.png");
		this.imBtnZhuan = TOOL.readBitmapFromAssetFile("imTips/imBtnZhuan.png");
		this.imTextGetOne = TOOL.readBitmapFromAssetFile("imTips/imTextGetOne.png");
		this.imTextGetFive = TOOL.readBitmapFromAssetFile("imTips/imTextGetFive.png");
		this.imBtnBag = TOOL.readBitmapFromAssetFile("imTips/imBtnBag.png");

		this.imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
		this.imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		this.imMcPeopleBottom = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcPeopleBottom.png");
		this.imMcTips = TOOL.readBitmapFromAssetFile("imTips/imMcTips.png");
		this.imMcIconMf = TOOL.readBitmapFromAssetFile("imTips/imMcIconMf.png");
		// isRenderStart lets render draw only after every bitmap above is loaded.
		this.isRenderStart = true;
		this.show = true;
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	/**
	 * If a frame is still being drawn, this only hides the overlay and marks the free as asked
	 * for in isFreeStart, so upData retries it. Otherwise it frees the bitmaps once, guarded by
	 * isFreeEnd.
	 */
	@Override
	public void FreeImage() {
		if (!this.isRenderEnd) {
			this.show = false;
			this.isFreeStart = true;
		} else if (!this.isFreeEnd) {
			this.isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(this.imMcCicleBack);
			TOOL.freeImg(this.imMcCicleInfo);
			TOOL.freeImg(this.imBtnZhuan);
			TOOL.freeImg(this.imTextGetOne);
			TOOL.freeImg(this.imTextGetFive);
			TOOL.freeImg(this.imBtnBag);

			TOOL.freeImg(this.imBtnBack);
			TOOL.freeImg(this.imMcHand);

			TOOL.freeImg(this.imMcPeopleBottom);
			TOOL.freeImg(this.imMcTips);
			TOOL.freeImg(this.imMcIconMf);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			this.isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC gv) {
		if (this.show) {
			if (!this.isRenderStart) {
				return;
			}
			// isRenderEnd stays false until the frame finishes, so a FreeImage call made meanwhile
			// defers the release.
			this.isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 200, 1, paint);
			TOOL.drawBitmap(g, imMcPeopleBottom, 393, 242, paint);

			TOOL.drawBitmap(g, imMcCicleBack, 349, 8, paint);
			TOOL.drawBitmapAngle(g, imMcCicleInfo, 640, 300, angle, 259.0F, 259.0F, paint);
			TOOL.drawBitmap(g, imBtnZhuan, 547, 173, paint);
			TOOL.drawBitmap(g, imBtnBag, 340, 619, paint);
			TOOL.drawBitmap(g, imBtnBag, 810, 619, paint);
			TOOL.drawBitmap(g, imTextGetOne, 342, 629, paint);
			TOOL.drawBitmap(g, imTextGetFive, 812, 629, paint);
			// Exactly zero draws shows the free-draw marker; any other value shows the single-draw
			// price from pay token 28.
			if (Data.LuckTime == 0) {
				TOOL.drawBitmap(g, this.imMcIconMf, 414, 618, paint);
				TOOL.drawText(g, "注意：每日首次抽奖免费", 1098, 701, 15, Align.LEFT, 0xffa8a8a8, 0xff, paint);
			} else {
				TOOL.drawText(g, GameData.getPayToken(28) + "元", btnPositionData[0][0], 700, 15, Align.CENTER,
					0xff4e4e4e, 255, paint);
			}
			TOOL.drawText(g, GameData.getPayToken(29) + "元", btnPositionData[1][0], 700, 15, Align.CENTER, 0xff4e4e4e, 255,
				paint);
			TOOL.drawBitmap(g, imMcTips, 929, 164, paint);
			TOOL.drawText(g, "当前iPhone6s兑换券:" + Data.IphoneExchangeNum, 955, 155, 15, Align.LEFT, 0xfff6c558, 0xff, paint);
			TOOL.drawBitmap(g, imBtnBack, 12, 3, paint);

			// The hand is hidden while twosTips or twosWindow is open; it sits at the selected
			// button's x and y, both shifted by Data.instance.offsetY.
			if (!Data.instance.twosTips.show && !Data.instance.twosWindow.show) {
				TOOL.drawBitmap(g, imMcHand, (btnPositionData[Option][0] + Data.instance.offsetY),
					(btnPositionData[Option][1] + Data.instance.offsetY), paint);
			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			this.isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC gv) {
		if (this.show) {
			if (isZhuan) {
				// The prize is granted one update after the angle is clamped, so the last frame is
				// drawn at the exact stop angle. getRewardIndex runs before getInfoText so a box
				// prize shows its rolled gold.
				if (angle >= targetAngle) {
					TOOL.OutPut(" angle = " + angle);
					angle = targetAngle;
					getRewardIndex(ranID);
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{getInfoText(ranID)},
						new String[]{url[ranID]});
					Data.LuckTime++;
					isZhuan = false;
				} else {
					angle = angle + 15;
					if (angle >= targetAngle) {
						angle = targetAngle;
					}
				}
			}
		}
		// Completes a release FreeImage deferred mid-frame: with show false render no longer runs,
		// so forcing isRenderEnd lets the second call free the bitmaps.
		if (this.isFreeStart) {
			this.isRenderEnd = true;
			this.FreeImage();
		}
	}

	@Override
	public void onTouchMove(float x, float y) {

	}

	public void LoadFace() {
		// Order matters: InitDatas clears show and the render flags, then InitImage sets
		// isRenderStart and show.
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	@Override
	public void ComeFace(MC _gv, int _intype) {

	}

	public void ComeFace() {
		// Loads only when hidden, so repeated calls don't reload bitmaps; eFace records the face
		// that was current.
		if (!this.show) {
			this.eFace = FaceManager.CanvasIndex;
			LoadFace();
			this.show = true;
		}
	}

	@Override
	public void ExitFace(MC _gv) {
		this.FreeImage();
		this.FreeDatas();
		this.FreeClass();
	}

	private void cancelFun() {
		switch (FaceManager.CanvasIndex) {
			default:
				break;
		}
	}

	@Override
	public void keyPressed(int keyCode, MC _gv) {
		// Left and up step back and right and down step forward, wrapping within 0..2. Enter
		// confirms.
		switch (keyCode) {
			case KEY.MY_KEY_LEFT:
				Option--;
				if (Option < 0) {
					Option = 2;
				}
				break;
			case KEY.MY_KEY_RIGHT:
				Option++;
				if (Option > 2) {
					Option = 0;
				}
				break;
			case KEY.MY_KEY_ENTER:
				enterFun(Option);
				break;
			case KEY.MY_KEY_UP:
				Option--;
				if (Option < 0) {
					Option = 2;
				}
				break;
			case KEY.MY_KEY_DOWN:
				Option++;
				if (Option > 2) {
					Option = 0;
				}
				break;
		}
	}

	@Override
	public void enterFun(int _option) {
		// Every button is refused with a wait warning while spinning. Button 0 starts a free spin
		// only when LuckTime is 0 or below, else opens purchase window 28; button 1 always opens
		// window 29.
		switch (_option) {
			case 0:
				if (isZhuan) {
					Data.instance.twosWarn.ComeFace("抽奖中，请稍等~", Global.FPS, 0, 0);
				} else {
					if (Data.LuckTime > 0) {
						TOOL.showTwosWindow(28, 0);
						return;
					}
					startZhuan();
				}
				break;
			case 1:
				if (isZhuan) {
					Data.instance.twosWarn.ComeFace("抽奖中，请稍等~", Global.FPS, 0, 0);
				} else {
					TOOL.showTwosWindow(29, 1);
				}
				break;
			case 2:
				if (isZhuan) {
					Data.instance.twosWarn.ComeFace("抽奖中，请稍等~", Global.FPS, 0, 0);
				} else {
					exitFun();
				}
				break;
		}

	}

	@Override
	public void exitFun() {
		// Closing is ignored mid-spin so upData still grants the pending prize.
		if (!this.isZhuan) {
			this.show = false;
			this.ExitFace(Data.instance);
			cancelFun();
		}
	}
}
