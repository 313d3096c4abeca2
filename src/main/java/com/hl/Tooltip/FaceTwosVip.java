/*
 * Shows a full-screen VIP panel with a dimmed backdrop, the current VIP level drawn from digit
 * images, four perk percentages looked up by that level, two buy buttons with prices, and a back
 * button. ComeFace loads data and bitmaps only while the panel is hidden. render draws only when
 * show and isRenderStart are both set, and marks each frame with isRenderEnd so that FreeImage can
 * hold off releasing bitmaps until upData completes it. Keys and touches move Option among three
 * button rectangles, and enterFun opens the shared purchase window, shows a max-level tip, or
 * closes the panel.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceTwosVip extends FaceBase {

	/**
	 * Loaded in InitImage and released in FreeImage; render reads the widths and heights of
	 * imTextUpVipLv and imTextMaxLv, so it must not run before InitImage.
	 */
	private Bitmap imMcVipIcon0, imMcVipIcon1, imMcVipIcon2, imMcVipIcon3,
			imMcHand, imMcVipBack, imNumVip, imTextMaxLv, imTextUpVipLv,
			imBtnBag, imBtnBack;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		// The cursor starts on the second buy button. Each row of btnPositionData is {x, y, width,
		// height}: rows 0 and 1 are the buy buttons and row 2 is the back button, and keyPressed,
		// the touch handlers and enterFun all use these indices.
		Option = 1;
		btnPositionData = new int[][] { { 558, 530, 130, 60 },
				{ 722, 530, 130, 60 }, { 58, 38, 91, 70 } };
		initSfArrData();
		// Clearing every flag and show makes each load begin a fresh render/free cycle; InitImage
		// sets isRenderStart and show again once the bitmaps exist.
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		imMcVipIcon0 = TOOL
				.readBitmapFromAssetFile("imTips/imMcVipIcon0.png");
		imMcVipIcon1 = TOOL
				.readBitmapFromAssetFile("imTips/imMcVipIcon1.png");
		imMcVipIcon2 = TOOL
				.readBitmapFromAssetFile("imTips/imMcVipIcon2.png");
		imMcVipIcon3 = TOOL
				.readBitmapFromAssetFile("imTips/imMcVipIcon3.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imMcVipBack = TOOL.readBitmapFromAssetFile("imTips/imMcVipBack.png");
		imNumVip = TOOL.readBitmapFromAssetFile("imTips/imNumVip.png");
		imTextMaxLv = TOOL.readBitmapFromAssetFile("imTips/imTextMaxLv.png");
		imTextUpVipLv = TOOL
				.readBitmapFromAssetFile("imTips/imTextUpVipLv.png");
		imBtnBag = TOOL.readBitmapFromAssetFile("imTips/imBtnBag.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
		// Rendering is enabled only after all bitmaps above have been read.
		isRenderStart = true;
		show = true;
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		// If a frame is still drawing, only hide the panel and mark the free as asked for; the
		// bitmaps are left alone because that render still uses them.
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}
		// isFreeEnd makes the free run once, however many times FreeImage is called.
		if (!isFreeEnd) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imMcVipIcon0);
			TOOL.freeImg(imMcVipIcon1);
			TOOL.freeImg(imMcVipIcon2);
			TOOL.freeImg(imMcVipIcon3);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imMcVipBack);
			TOOL.freeImg(imNumVip);
			TOOL.freeImg(imTextMaxLv);
			TOOL.freeImg(imTextUpVipLv);
			TOOL.freeImg(imBtnBag);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 180, paint); // 背景
			// The panel background sits at x 448, and every perk icon and label below is placed as
			// an offset from that same origin.
			TOOL.drawBitmap(g, imMcVipBack, 448, 27, paint);
			// VIP等级
			TOOL.paintNums(g, imNumVip, Data.VipLv, 660, 210, (byte) 0, paint);

			// vip特权
			TOOL.drawBitmap(g, imMcVipIcon0, 448 + 50, 240, paint);
			// The four perk icons form a 2x2 grid, with columns at x 498 and 664 and rows at y 240
			// and 370.
			TOOL.drawBitmap(g, imMcVipIcon1, 448 + 216, 240, paint);
			TOOL.drawBitmap(g, imMcVipIcon2, 448 + 50, 370, paint);
			TOOL.drawBitmap(g, imMcVipIcon3, 448 + 216, 370, paint);

			TOOL.drawText(g, "生命值上限", 448 + 67, 94 + 240, 15,
					Paint.Align.LEFT, 0xffffffff, 255, paint);
			TOOL.drawText(g, "增加", 448 + 79, 94 + 260, 15, Paint.Align.LEFT,
					0xffffffff, 255, paint);
			// The second argument of getVipData selects the perk in drawing order: 0 health cap, 1
			// clear-coin bonus, 2 bought-coin bonus, 3 item cost cut. The result is shown in gold
			// with a "%" suffix.
			TOOL.drawText(g, GameData.getVipData(Data.VipLv,0) + "%", 448 + 111,
					94 + 260, 15, Paint.Align.LEFT, 0xffffca16, 255, paint);

			TOOL.drawText(g, "通关金币获得", 448 + 225, 94 + 240, 15, Paint.Align.LEFT,
					0xffffffff, 255, paint);
			TOOL.drawText(g, "增加", 448 + 245, 94 + 260, 15, Paint.Align.LEFT,
					0xffffffff, 255, paint);
			TOOL.drawText(g, GameData.getVipData(Data.VipLv,1) + "%", 448 + 280,
					94 + 260, 15, Paint.Align.LEFT, 0xffffca16, 255, paint);

			TOOL.drawText(g, "购买金币获得", 448 + 59, 94 + 367, 15, Paint.Align.LEFT,
					0xffffffff, 255, paint);
			TOOL.drawText(g, "增加", 448 + 77, 94 + 387, 15, Paint.Align.LEFT,
					0xffffffff, 255, paint);
			TOOL.drawText(g, GameData.getVipData(Data.VipLv,2) + "%", 448 + 111,
					94 + 387, 15, Paint.Align.LEFT, 0xffffca16, 255, paint);

			TOOL.drawText(g, "购买道具消耗", 448 + 225, 94 + 367, 15,
					Paint.Align.LEFT, 0xffffffff, 255, paint);
			TOOL.drawText(g, "降低", 448 + 245, 94 + 387, 15, Paint.Align.LEFT,
					0xffffffff, 255, paint);
			TOOL.drawText(g, GameData.getVipData(Data.VipLv,3) + "%", 448 + 280,
					94 + 387, 15, Paint.Align.LEFT, 0xffffca16, 255, paint);

			// The two bag images are button backgrounds; the text images are then drawn at the x,y
			// of button rows 0 and 1 at their own sizes.
			TOOL.drawBitmap(g, imBtnBag, 493, 500, paint);
			TOOL.drawBitmap(g, imBtnBag, 657, 500, paint);

			TOOL.drawBitmap(g, imTextUpVipLv, btnPositionData[0][0],
					btnPositionData[0][1], imTextUpVipLv.getWidth(),
					imTextUpVipLv.getHeight(), paint);
			TOOL.drawBitmap(g, imTextMaxLv, btnPositionData[1][0],
					btnPositionData[1][1], imTextMaxLv.getWidth(),
					imTextMaxLv.getHeight(), paint);

			TOOL.drawBitmap(g, imBtnBack, 12, 3, paint);
			
			// Price ids 31 and 37 match the ids enterFun passes to showTwosWindow for the same
			// buttons. Each price is centred on its button's left x at y 580.
			TOOL.drawText(g, GameData.getPayToken(31) + "元", btnPositionData[0][0], 580,
					15, Paint.Align.CENTER, 0xffc33f05, 255, paint);
			TOOL.drawText(g, GameData.getPayToken(37) + "元", btnPositionData[1][0], 580,
					15, Paint.Align.CENTER, 0xffc33f05, 255, paint);

			// The hand cursor is hidden while the tip or the purchase window covers this panel.
			// Data.instance.offsetY is added on both axes.
			if (!(Data.instance.twosTips.show || Data.instance.twosWindow.show)) {
				TOOL.drawBitmap(
						g,
						imMcHand,
						btnPositionData[Option][0] + Data.instance.offsetY,
						btnPositionData[Option][1] + Data.instance.offsetY,
						paint);
			}

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			// Set last so that FreeImage only treats the frame as finished once every draw call
			// has returned.
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC Mc) {
		// This finishes a free that was requested during rendering; no frame is being drawn while
		// upData runs.
		if (isFreeStart) {
			// Forcing isRenderEnd lets FreeImage pass its first check, so the deferred release
			// actually runs here.
			isRenderEnd = true;
			FreeImage();
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace() {
		// eFace is recorded before loading, and the show guard prevents reloading bitmaps while
		// the panel is already open.
		if (!show) {
			eFace = FaceManager.CanvasIndex;
			LoadFace();
			show = true;
		}
	}

	@Override
	public void ExitFace(MC Mc) {
		// Bitmaps are released first; the data and class stages are empty here.
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	public boolean show;

	@Override
	public void ComeFace(MC Mc, int _intype) {

	}

	private void cancelFun() {
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// Enter confirms; the arrow keys move the cursor among the three buttons, and from the back
		// button every direction leads to index 0 or 1.
		switch (pkey) {
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
			enterFun(Option);
			break;
		// Up and down both toggle between a buy button and back: 0 or 1 goes to 2, and 2 goes to
		// 0.
		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			}
			break;
		case KEY.MY_KEY_DOWN:
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			}
			break;
		// Left cycles 0→2→1→0, and right cycles the other way, 0→1→2→0.
		case KEY.MY_KEY_LEFT:
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 1;
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			}
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (null == btnPositionData || null == btn_sf) {
			return;
		}
		// Setting -1 means a later release only confirms if this press landed on a button. The
		// first rectangle containing the point wins; it is scaled to 0.9 and becomes the cursor.
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				downOption = Option;
				return;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		if (null == btnPositionData || null == btn_sf) {
			return;
		}
		// The button scales are reset on every release, before the hit test. Example: a press on
		// back (2) then a release on the first buy button sets Option to 0, but downOption is 2,
		// so nothing is triggered.
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				if (downOption == Option) {
					enterFun(Option);
				}
				return;
			}
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 0:
			// Levels 10 and above count as maxed, so the buy window opens only below 10.
			if (Data.VipLv < 10) {
				TOOL.showTwosWindow(31, 0);
			} else {
				Data.instance.twosTips.ComeFace("系统提示", "Vip已经满级", 0);
			}

			break;
		case 1:
			if (Data.VipLv < 10) {
				TOOL.showTwosWindow(37, 0);
			} else {
				Data.instance.twosTips.ComeFace("系统提示", "Vip已经满级", 0);
			}

			break;
		case 2:
			exitFun();
			break;
		}
	}

	@Override
	public void exitFun() {
		// show is cleared before ExitFace, so a render after this point draws nothing even if
		// FreeImage has to defer.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}
}
