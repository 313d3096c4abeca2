/*
 * Shows a package screen with three offers and a back button over the current face, and moves a
 * pointing hand between them. Option indexes btnPositionData: keys step it, and enter opens a
 * confirmation window for offers 0 to 2 or exits on 3. getReward later grants the bundle for the
 * current Option and passes its labels and icons to the reward effect. LoadFace loads the bitmaps
 * and FreeImage releases them, waiting on render through the isRenderStart, isRenderEnd,
 * isFreeStart and isFreeEnd flags, and upData finishes any free that was put off.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceTwosBox extends FaceBase {

	// ********************************Define Data*************************************
	private Bitmap imBtnBag;
	private Bitmap imTextTitlePackage;
	private Bitmap imMcHand;
	private Bitmap imBtnBack;
	private Bitmap imMcShopBack;
	private Bitmap imMcPackageImg;
	private Bitmap imTextOK;
	private Bitmap imMcTitleBack;
	/**
	 * Gates render; it is set once images are loaded and cleared on exit or when freeing is
	 * requested.
	 */
	public boolean show;
	// ********************************Super public override Fun***********************

	@Override
	public void InitClass(byte Types) {

	}

	@Override
	public void InitDatas(byte Types) {
		Option = 1;
		// Each row holds a button's x, y and two more values, of which only x and y are read here
		// to place the hand; rows 0 to 2 are the offers and row 3 is the back button near the
		// top-left, matching the four Option values.
		btnPositionData = new int[][] {
				{ 378, 515, 130, 60 },
				{ 642, 515, 130, 60 },
				{ 906, 515, 130, 60 },
				{ 58, 38, 91, 70 } };
		initSfArrData();
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte Types) {

		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
		imMcShopBack = TOOL
				.readBitmapFromAssetFile("imTips/imMcShopBack.png");
		imMcPackageImg = TOOL.readBitmapFromAssetFile("imTips/imMcPackageImg.png");
		imTextOK = TOOL.readBitmapFromAssetFile("imTips/imTextOK.png");
		imBtnBag = TOOL.readBitmapFromAssetFile("imTips/imBtnBag.png");
		imTextTitlePackage = TOOL.readBitmapFromAssetFile("imTips/imTextTitlePackage.png");
		imMcTitleBack = TOOL
				.readBitmapFromAssetFile("uiChoose/imMcTitleBack.png");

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
		// If no frame has finished drawing, freeing now could pull bitmaps out from under render,
		// so the box is hidden and the request is left in isFreeStart for upData to complete.
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}
		// Guards against freeing the same bitmaps twice.
		if (isFreeEnd) {
			return;
		}
		isFreeStart = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
		TOOL.freeImg(imMcShopBack);
		TOOL.freeImg(imMcPackageImg);
		TOOL.freeImg(imTextOK);
		TOOL.freeImg(imBtnBag);
		TOOL.freeImg(imTextTitlePackage);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imMcTitleBack);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");

		isFreeEnd = true;
	}

	@Override
	public void render(Canvas canvas, Paint paint, MC view) {
		if (!show) {
			return;
		}

		if (!isRenderStart) {
			return;
		}
		// Cleared while drawing and set again at the end, so FreeImage can tell when a frame has
		// completed.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		// 融合背景块
		TOOL.paintRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 180, paint);

		// 商城背景块
		TOOL.drawBitmap(canvas, imMcShopBack, 186, 124, paint);
		TOOL.drawBitmap(canvas, imMcTitleBack, 448, 78, paint);
		TOOL.drawBitmap(canvas, imTextTitlePackage, 603, 83, paint);
		TOOL.drawBitmap(canvas, imMcPackageImg, 250, 174, paint);

		// 退出按钮
		TOOL.drawBitmap(canvas, imBtnBack, 11, 2, paint);

		// The hand is hidden while the tips or confirmation window is open on top; otherwise it is
		// drawn at the chosen button's x and y, both shifted by Data.instance.offsetY.
		if (!Data.instance.twosTips.show && !Data.instance.twosWindow.show) {
			TOOL.drawBitmap(canvas, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1] + Data.instance.offsetY, paint);
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC view) {
		if (isFreeStart) {
			// Forces the render-done flag so the following FreeImage call releases the bitmaps
			// instead of deferring again.
			isRenderEnd = true;
			FreeImage();
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	/**
	 * Ignored while already shown; records the face underneath in eFace before loading.
	 */
	public void ComeFace() {
		if (show) {
			return;
		}
		eFace = FaceManager.CanvasIndex;
		LoadFace();
		show = true;
	}

	private void cancelFun() {

		// Only in the game does closing the box finish the level, with Intype 0 counting as a win
		// and any other value as a loss.
		if (FaceManager.CanvasIndex == FaceManager.Face_Game) {
			if (Intype == 0) {
				Data.instance.Face.Game.mainUI.gameWin();
			} else {
				Data.instance.Face.Game.mainUI.gameLose();
			}
		}
	}

	@Override
	public void keyPressed(int keyType, MC view) {
		switch (keyType) {
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_LEFT:
			// Up/left and down/right step Option backward and forward with wrap, for example 0 goes
			// back to 3 and 3 goes forward to 0.
			Option--;
			if (Option < 0) {
				Option = 3;
			}
			break;
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_RIGHT:
			Option++;
			if (Option > 3) {
				Option = 0;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		case KEY.MY_KEY_BACK:
			exitFun();
			break;
		default:
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 0:
			// Each offer opens the shared confirmation window with its own id, 25 to 27; option 3
			// is the back button.
			TOOL.showTwosWindow(25, 0);
			break;
		case 1:
			TOOL.showTwosWindow(26, 0);
			break;
		case 2:
			TOOL.showTwosWindow(27, 0);
			break;
		case 3:
			exitFun();
			break;

		default:
			break;
		}
	}

	/**
	 * Grants the bundle for Option 0 to 2 and shows it in twosEffect; Option 3 grants nothing.
	 * Offer 0 passes 4444 coins to Data.setStone, passes 2 to setSaoDqNum and adds 2 to skill 2;
	 * offer 1 uses 10000, 5 and skill 0; offer 2 adds 5 each to skills 0 and 2 instead of
	 * vouchers.
	 */
	public void getReward() {
		switch (Option) {
		case 0:
			int[] num0 = { 4444, 2, 2 };
			Data.setStone(num0[0]);
			Data.setSaoDqNum(num0[1]);
			Data.SkillNumData[2] += num0[2];
			Data.instance.twosEffect.ComeFace(
					0,
					"恭喜您获得以下物品",
					new String[] { num0[0] + "金币", "扫荡券" + num0[1],
							GameData.getSkillName(2) + num0[2] },
					new String[] { "imTips/imIconPay0.png",
							"imTips/imIconSD.png",
							"imTips/imIconPay36.png" });
			break;
		case 1:
			int[] num1 = { 10000, 5, 5 };
			Data.setStone(num1[0]);
			Data.setSaoDqNum(num1[1]);
			Data.SkillNumData[0] += num1[2];
			Data.instance.twosEffect.ComeFace(
					0,
					"恭喜您获得以下物品",
					new String[] { num1[0] + "金币", "扫荡券" + num1[1],
							GameData.getSkillName(0) + num1[2] },
					new String[] { "imTips/imIconPay0.png",
							"imTips/imIconSD.png",
							"imTips/imIconPay34.png" });
			break;
		case 2:
			int[] num2 = { 10000, 5, 5 };
			Data.setStone(num2[0]);
			Data.SkillNumData[0] += num2[1];
			Data.SkillNumData[2] += num2[2];
			Data.instance.twosEffect.ComeFace(
					0,
					"恭喜您获得以下物品",
					new String[] { num2[0] + "金币",
							GameData.getSkillName(0) + num2[1],
							GameData.getSkillName(2) + num2[2] },
					new String[] { "imTips/imIconPay0.png",
							"imTips/imIconPay34.png",
							"imTips/imIconPay36.png" });
			break;
		}
	}

	@Override
	public void exitFun() {
		// Hides the box first so render stops drawing, then leaves the face and, when inside the
		// game, ends the level.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void ComeFace(MC view, int menu) {
		// Unlike ComeFace(), this reloads even when the box is already shown, and it keeps menu in
		// Intype for cancelFun's win or lose choice.
		eFace = FaceManager.CanvasIndex;
		LoadFace();
		show = true;
		Intype = menu;
	}

	@Override
	public void onTouchMove(float x, float y) {

	}

}
