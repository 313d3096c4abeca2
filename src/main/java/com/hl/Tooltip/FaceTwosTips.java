/*
 * Shows a modal popup over the current screen: a title and text on a panel that grows from 0.7
 * scale to full size, plus two buttons for most ids. The id chosen in ComeFace selects the
 * variant. Id 0 is a timed notice that closes itself, id 1 asks to quit the app, and ids 2 to 5
 * open another screen when confirmed. Key input moves a hand marker between the buttons, and
 * confirming or cancelling both close the popup through exitFun. FreeImage works with render and
 * upData to delay releasing bitmaps while a frame is being drawn.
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
import com.hl.mszjz_sf.MID;

public class FaceTwosTips extends FaceBase {
	public boolean show;
	public String titleText, infoText, etsText1, etsText2;

	private Bitmap imMcTwosBack, imMcBtnBack, imBtnEnter, imBtnCancle, imMcHand;
	private float backSf;
	private int id, showTime;

	/** 初始化创建类对象(属性对象，单次对象实例) */
	@Override
	public void InitClass(byte time) {
	}

	/** 初始化数据 */
	@Override
	public void InitDatas(byte time) {
		// Option 1 is the right-hand (confirm) button, so the popup opens with confirm
		// highlighted; rows of btnPositionData are x, y, width and height.
		Option = 1;
		btnPositionData = new int[][] { { 513, 458, 136, 47 }, { 767, 458, 136, 47 } };
		initSfArrData();
		backSf = 0.7f;
		// Lifetime in frames for the id 0 notice. At 20 FPS this is 40 updates,
		// two seconds.
		showTime = Global.FPS * 2;
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	/** 创建图标资源 */
	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("imTips/imMcTwosBack.png");
		imMcBtnBack = TOOL.readBitmapFromAssetFile("imTips/imMcBtnBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		// Id 0 loads no button bitmaps. Id 1 uses its own continue/later labels, and every other
		// id uses the generic confirm/cancel labels.
		switch (id) {
		case 0:
			break;
		case 1:
			imBtnEnter = TOOL.readBitmapFromAssetFile("imTips/imTextGoonGame.png");
			imBtnCancle = TOOL.readBitmapFromAssetFile("imTips/imTextToCome.png");
			break;
		default:
			imBtnEnter = TOOL.readBitmapFromAssetFile("imTips/imTextEnter.png");
			imBtnCancle = TOOL.readBitmapFromAssetFile("imTips/imTextCancel.png");
			break;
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
		// Called from exitFun, possibly during a draw; it then only hides the popup and leaves the
		// release to upData.
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
		} else {
			if (!isFreeEnd) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imMcTwosBack);
				TOOL.freeImg(imMcBtnBack);
				TOOL.freeImg(imBtnCancle);
				TOOL.freeImg(imBtnEnter);
				TOOL.freeImg(imMcHand);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

	/** 渲染 */
	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 150, 1, paint);
			TOOL.paintSF(imMcTwosBack, g, imMcTwosBack.getWidth() / 2 + 330, imMcTwosBack.getHeight() / 2 + 144,
					imMcTwosBack.getWidth() / 2, imMcTwosBack.getHeight() / 2, backSf, paint);
			// Title, text and buttons appear only once the panel has grown to full scale; before
			// that only the scaling panel is drawn.
			if (backSf >= 1.0f) {
				TOOL.drawText(g, titleText, 640, 182, 25, Paint.Align.CENTER, 0xff242323, 255, paint);
				switch (id) {
				case 0:
					TOOL.paintString(g, infoText, 640, 280, 450, 0xffffffff, 25, 255, Paint.Align.CENTER, 0, paint);
					break;
				case 1:
					TOOL.drawText(g, "是否决定退出游戏？", 640, 290, 25, Paint.Align.CENTER, 0xffffffff, 200, paint);
					TOOL.drawText(g, "温馨提示：继续游戏可获得丰厚奖励", 640, 370, 30, Paint.Align.CENTER, 0xff54fcff, 255, paint);
					TOOL.drawBitmap(g, imMcBtnBack, 445, 435, paint);
					TOOL.drawBitmap(g, imMcBtnBack, 699, 435, paint);
					// Cancel is the left button (Option 0) and confirm the right (Option 1),
					// matching the branches in enterFun(int).
					TOOL.drawBitmap(g, imBtnCancle, 463, 446, paint);
					TOOL.drawBitmap(g, imBtnEnter, 718, 446, paint);
					// In this variant the hand is centred on the button x plus 20; in the default
					// variant offsetY is added instead.
					TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + 20 - (imMcHand.getWidth() / 2),
							btnPositionData[Option][1] + Data.instance.offsetY, paint);
					break;
				default:
					TOOL.paintString(g, infoText, 640, 280, 450, 0xffffffff, 25, 255, Paint.Align.CENTER, 0, paint);
					TOOL.drawBitmap(g, imMcBtnBack, 445, 435, paint);
					TOOL.drawBitmap(g, imMcBtnBack, 699, 435, paint);
					TOOL.drawBitmap(g, imBtnCancle, 482, 446, paint);
					TOOL.drawBitmap(g, imBtnEnter, 736, 446, paint);
					TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + 20 + Data.instance.offsetY,
							btnPositionData[Option][1] + Data.instance.offsetY, paint);
					break;
				}

			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	/** 更新数据逻辑 */
	@Override
	public void upData(MC Mc) {
		if (show) {
			// Grows 0.1 per update from 0.7 and is then held at 1.0, so the full panel shows after
			// about three updates.
			if (backSf < 1.0f) {
				backSf += 0.1f;
			} else {
				backSf = 1.0f;
			}
			if (id == 0) {
				// Counts down only for the id 0 notice, which closes itself when it reaches zero.
				showTime--;
				if (showTime == 0) {
					exitFun();
				}
			}
		}
		// Runs even when hidden, to finish a free that was put off during rendering; no frame is
		// being drawn while upData runs.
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

	public void ComeFace(String _titleText, String _infoText, int _id) {
		// Ignored while a popup is showing. eFace records the screen index that was active when
		// the popup opened.
		if (!show) {
			eFace = FaceManager.CanvasIndex;
			titleText = _titleText;
			infoText = _infoText;
			id = _id;
			// LoadFace's InitDatas clears show and InitImage sets it again, so those calls must
			// stay in that order.
			LoadFace();
			show = true;
		}
	}

	/** 退出场景方法 */
	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	/** 来到场景方法 */
	@Override
	public void ComeFace(MC Mc, int _intype) {
	}

	/** 触屏移动事件 */
	@Override
	public void onTouchMove(float tx, float ty) {

	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		// Enter confirms the highlighted button, and every arrow key toggles between the two
		// buttons.
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
			enterFun(Option);
			break;
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			Option = (Option == 0 ? 1 : 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;

		if (Option == 1) {
			enterFun();
		} else {
			cancelFun();
		}
		// Both choices close the popup, after the follow-up screen (if any) has been opened.
		exitFun();
	}

	private void enterFun() {
		switch (id) {
		case 2:
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 3:
			Data.instance.twosLuck.ComeFace();
			break;
		case 4:
			// For id 4 a payment window opens only when a free gun-bag slot exists, and that slot
			// index is passed on.
			if (getCurIndex() != -2) {
				Data.instance.twosWindow.ComeFace("系统提示", GameData.getPayWinShowText(32), 32, GameData.getPayToken(32), getCurIndex());
			}
			break;
		case 5:
			Data.instance.twosCard.ComeFace();
			break;
		default:
			break;
		}

	}

	/**
	 * Returns the first slot whose stored index is -2; when no slot has -2, it returns -2 as well.
	 */
	public int getCurIndex() { // 得到当前能换装备的空
		for (int i = 0; i < Data.getGunBagData().length; i++) {
			if (Data.getGunBagIndex(i) == -2) {
				return i;
			}
		}
		return -2;
	}

	private void cancelFun() {
		switch (id) {
		case 1:
			// Only the quit prompt (id 1) acts on cancel, ending the app through
			// MID.mid.onDestroy.
			MID.mid.onDestroy();
			break;
		default:
			break;
		}
	}

	@Override
	public void exitFun() {
		show = false;
		ExitFace(Data.instance);
	}

}
