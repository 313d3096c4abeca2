/*
 * Shows a modal purchase confirmation. ComeFace stores the title, info text, purchase id, price
 * and ets, then loads images, including an icon chosen by id. render dims the screen and either
 * grows the dialog through backSf from 0.7 up to 1 before drawing its contents, or, for id 24 with
 * ets 0, shows a relive image with its price. Option 1 confirms through GameData.startPay; option
 * 0 goes through exitFun, where cancelFun sets the game state for id 24 by mode.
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

public class FaceTwosWindow extends FaceBase {

	private Bitmap imMcTwosBack, imMcElse, imMcBtnBack, imMcHand, imBtnEnter,
			imBtnCancle, imMcIconBack, imMcIcon;
	public String titleText,infoText;
	public int id;// 模块ID，购买ID
	public int ets;// 额外
	public int price;// 参考价格
	/**
	 * Scale of the dialog background; InitDatas sets it to 0.7 and upData raises it to 1.
	 */
	private float backSf;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		// The cursor starts on confirm; row 0 is cancel and row 1 is confirm.
		Option = 1;
		// 取消 确定
		btnPositionData = new int[][] { { 513, 458, 136, 47 },
				{ 767, 458, 136, 47 } };
		initSfArrData();
		backSf = 0.7f;

		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL
				.readBitmapFromAssetFile("imTips/imMcTwosBack.png");
		imMcBtnBack = TOOL.readBitmapFromAssetFile("imTips/imMcBtnBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imBtnEnter = TOOL.readBitmapFromAssetFile("imTips/imTextEnter.png");
		imBtnCancle = TOOL.readBitmapFromAssetFile("imTips/imTextCancel.png");

		imMcIconBack = TOOL
				.readBitmapFromAssetFile("imTips/imMcRewardRect.png");

		// The icon path is built from id, e.g. id 31 reads "imTips/imIconPay31.png", so id must be
		// set before LoadFace.
		imMcIcon = TOOL.readBitmapFromAssetFile("imTips/imIconPay" + id
				+ ".png");

		// imMcElse is loaded only for id 24 and is drawn only in the relive branch of render.
		if (id == 24) {
			imMcElse = TOOL.readBitmapFromAssetFile("imTips/imMcRelive.png");
		}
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
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}
		if (!isFreeEnd) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imMcElse);
			TOOL.freeImg(imMcBtnBack);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imBtnEnter);
			TOOL.freeImg(imBtnCancle);

			TOOL.freeImg(imMcIconBack);
			TOOL.freeImg(imMcIcon);

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 150, 1, paint); // 背景
			// Every case except id 24 with ets 0 uses the growing dialog; that one case uses the
			// relive layout.
			if (id != 24 || ets != 0) {

				TOOL.paintSF(imMcTwosBack, g, 330 + imMcTwosBack.getWidth() / 2,
						144 + imMcTwosBack.getHeight() / 2, imMcTwosBack
								.getWidth() / 2, imMcTwosBack.getHeight() / 2,
						backSf, paint);
				// Contents appear only once the scale reaches 1. upData adds 0.1 per tick (0.7,
				// 0.8, 0.9, about 1.0); if the float sum lands just below 1, one more tick clamps
				// it.
				if (backSf >= 1) {
					TOOL.drawText(g, titleText, 640, 182, 25,
							Paint.Align.CENTER, 0xff242323, 255, paint);

					TOOL.drawBitmap(g, imMcIconBack, 589, 248, paint);

					TOOL.drawBitmap(g, imMcIcon, 640,
							300, imMcIcon.getWidth(), imMcIcon.getHeight(), paint);
					TOOL.paintString(g, infoText,
							640, 380, 450, 0xff54fcff, 20, 255,
							Paint.Align.CENTER, 0, paint);

					TOOL.drawBitmap(g, imMcBtnBack, 445, 435, paint);
					TOOL.drawBitmap(g, imMcBtnBack, 699, 435, paint);
					TOOL.drawBitmap(g, imBtnCancle, 482, 446, paint);
					TOOL.drawBitmap(g, imBtnEnter, 736, 446, paint);
					// The hand is drawn 20 pixels right of the selected button's x, plus offsetY
					// on both axes.
					TOOL.drawBitmap(g, imMcHand, 20
							+ btnPositionData[Option][0] + Data.instance.offsetY,
							btnPositionData[Option][1] + Data.instance.offsetY,
							paint);
				}

				// 复活
			} else {
				TOOL.drawBitmap(g, imMcElse, 250, 52, paint);
				TOOL.drawText(g, "仅需" + GameData.getPayToken(24) + "元", 421, 423,
						15, Paint.Align.LEFT, 0xffffff00, 255, paint);

				TOOL.drawBitmap(g, imMcBtnBack, 445, 435, paint);
				TOOL.drawBitmap(g, imMcBtnBack, 699, 435, paint);
				TOOL.drawBitmap(g, imBtnCancle, 482, 446, paint);
				TOOL.drawBitmap(g, imBtnEnter, 736, 446, paint);
				TOOL.drawBitmap(g, imMcHand, 20 + btnPositionData[Option][0]
						+ Data.instance.offsetY,
						btnPositionData[Option][1] + Data.instance.offsetY,
						paint);
			}

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC Mc) {
		// Growth runs only while shown, and the value is clamped at exactly 1 so the check in
		// render holds.
		if (show) {
			if (backSf < 1) {
				backSf += 0.1f;
			} else {
				backSf = 1;
			}
		}
		if (isFreeStart) {
			isRenderEnd = true;
			FreeImage();
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace(String _titleText, String _infoText, int _id,
			int _price, int _ets) {
		if (!show) {
			eFace = FaceManager.CanvasIndex;
			titleText = _titleText;
			infoText = _infoText;
			this.id = _id;
			this.price = _price;
			this.ets = _ets;

			if (id == 24) {
				LoadFace();
				show = true;
			} else {
				LoadFace();
				show = true;
			}
		}
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	public boolean show;

	@Override
	public void ComeFace(MC Mc, int _intype) {

	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
			enterFun(Option);
			break;
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			// With two buttons, any arrow key toggles between cancel and confirm.
			Option = Option == 0 ? 1 : 0;
			break;
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

	@Override
	public void enterFun(int _option) {
		Option = _option;

		// Confirming calls startPay with id and ets, then closes without cancelFun; only the
		// cancel path goes through exitFun.
		if (Option == 1) {
			if (id == 24) {
				if (ets == 0) {
					GameData.startPay(id, ets);
					show = false;
					ExitFace(Data.instance);
				} else {
					GameData.startPay(id, ets);
					show = false;
					ExitFace(Data.instance);
				}

			} else {
				GameData.startPay(id, ets);
				show = false;
				ExitFace(Data.instance);
			}
		} else {
			exitFun();
		}
	}

	private void cancelFun() {
		// Only id 24 has a cancel action: curMode 0 sets game state 2, curMode 1 sets state 1, and
		// other modes change nothing.
		switch (id) {
		case 24:
			switch (GameData.curMode) {
			case 0:
				Data.instance.Face.Game.mainUI.setGameState(2);
				break;
			case 1:
				Data.instance.Face.Game.mainUI.setGameState(1);
				break;
			}
			break;
		}

	}

	@Override
	public void exitFun() {
		show = false;
		// cancelFun runs before ExitFace, while id still holds this window's purchase id.
		cancelFun();
		ExitFace(Data.instance);
	}
}
