/*
 * Plays a timed reward popup that lists one to five items, each as a growing icon on a spinning
 * light with its name beneath. ComeFace stores the id, heading, names and icon paths in static
 * fields, loads the face and plays a pickup sound. InitDatas picks slot centers from the name
 * count, and InitImage loads one icon per path. upData advances the scale, angle and timer each
 * frame and closes the popup on its own when the timer runs out, while any key or touch closes it
 * sooner. Freeing follows the same render-done handshake as the box, finished from upData.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceTwosEffect extends FaceBase {

	@Override
	public void InitClass(byte Types) {

	}

	/**
	 * Slot centers; render draws one slot per row, so nameArr and urlArr must have at least as
	 * many entries.
	 */
	private static int[][] positionArr;
	private static int showAngle;
	/**
	 * Scale for the frame and icon, rising from 0.1 to a clamped 1; names appear only at full
	 * size.
	 */
	private static float showSf = 0.1f;
	private static Bitmap imMcRewardTitle;
	private static Bitmap imMcRewardLight, imMcRewardRect;
	private static Bitmap[] imMc;
	private static int id;
	private static String tipText;
	private static String[] nameArr;
	private static String[] urlArr;
	private static int showTime;

	@Override
	public void InitDatas(byte Types) {
		showTime = 0;
		showAngle = 0;
		showSf = 0.1f;
		btnPositionData = new int[][] { { 640, 360, 1280, 720 } };
		// Slots sit about 202 px apart, centred on x 640, all at y 370; for example, three items
		// go at 438, 641 and 843. Any other count leaves positionArr as it was.
		switch (nameArr.length) {
		case 1:
			positionArr = new int[][] { { 641, 370 } };
			break;
		case 2:
			positionArr = new int[][] { { 539, 370 }, { 741, 370 } };
			break;
		case 3:
			positionArr = new int[][] { { 438, 370 }, { 641, 370 }, { 843, 370 } };
			break;
		case 4:
			positionArr = new int[][] { { 337, 370 }, { 540, 370 }, { 742, 370 },
					{ 944, 370 } };
			break;
		case 5:
			positionArr = new int[][] { { 236, 370 }, { 438, 370 }, { 641, 370 },
					{ 843, 370 }, { 1045, 370 } };
			break;

		default:
			break;
		}
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte Types) {

		imMcRewardTitle = TOOL
				.readBitmapFromAssetFile("imTips/imMcRewardTitle.png");
		imMcRewardLight = TOOL
				.readBitmapFromAssetFile("imTips/imMcRewardLight.png");
		imMcRewardRect = TOOL
				.readBitmapFromAssetFile("imTips/imMcRewardRect.png");
		// One bitmap per icon path, indexed like nameArr and positionArr.
		imMc = new Bitmap[urlArr.length];
		for (int i = 0; i < imMc.length; i++) {
			imMc[i] = TOOL.readBitmapFromAssetFile(urlArr[i]);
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
		if (isFreeEnd) {
			return;
		}
		isFreeStart = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
		TOOL.freeImg(imMcRewardTitle);
		TOOL.freeImg(imMcRewardLight);
		TOOL.freeImg(imMcRewardRect);
		TOOL.freeImgArr(imMc);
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
		isRenderEnd = false;

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		// During a screen transition nothing is drawn, and isRenderEnd stays false for that frame.
		if (FaceManager.CanvasIndex == FaceManager.Face_Gaps) {
			return;
		}
		// 融合背景块
		TOOL.drawRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 200, 1, paint);

		TOOL.drawBitmap(canvas, imMcRewardTitle, 418, 37, paint);

		TOOL.drawText(canvas, tipText, 640, 220, 45, Align.CENTER,
				Color.YELLOW, 255, paint);

		for (int i = 0; i < positionArr.length; i++) {
			TOOL.drawBitmapAngle(canvas, imMcRewardLight, positionArr[i][0],
					positionArr[i][1], showAngle, imMcRewardLight.getWidth() / 2,
					imMcRewardLight.getHeight() / 2, paint);
			TOOL.paintSF(imMcRewardRect, canvas, positionArr[i][0], positionArr[i][1],
					imMcRewardRect.getWidth() / 2, imMcRewardRect.getHeight() / 2,
					showSf, paint);
			TOOL.paintSF(imMc[i], canvas, positionArr[i][0], positionArr[i][1],
					imMc[i].getWidth() / 2, imMc[i].getHeight() / 2, showSf, paint);
			if (showSf >= 1) {
				TOOL.drawText(canvas, nameArr[i], positionArr[i][0],
						positionArr[i][1] + 100, 25, Align.CENTER, Color.YELLOW, 255,
						paint);
			}
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC view) {
		if (show) {
			// The scale goes 0.1, 0.2 and so on, reaching the clamp after about nine updates.
			showSf += 0.1f;
			if (showSf >= 1) {
				showSf = 1;
			}
			// At 60 degrees per update the light takes six steps per full turn before wrapping to
			// 0.
			showAngle += 60;
			if (showAngle >= 360) {
				showAngle = 0;
			}
			showTime++;
			// Closes automatically once more than 2 * Global.FPS updates have passed since
			// opening.
			if (showTime > 2 * Global.FPS) {
				showTime = 0;
				enterFun(0);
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

	public boolean show;

	public void ComeFace(int _id, String _tipText, String[] _name, String[] _url) {
		// A reward already on screen is kept, and a second call is dropped.
		if (show) {
			return;
		}
		id = _id;
		tipText = _tipText;
		nameArr = _name;
		urlArr = _url;
		LoadFace();
		show = true;
		SoundUtil.getDis().play(SoundUtil.sound_getitem, 0, 0, 1);
	}
	
	@Override
	public void ExitFace(MC view) {
		// Images are freed first; if a frame is still unfinished, FreeImage defers and upData
		// completes it.
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	private void cancelFun() {

	}

	@Override
	public void keyPressed(int keyType, MC view) {
		enterFun(0);
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		enterFun(0);
	}
	
	@Override
	public void enterFun(int option) {
		switch (id) {
		default:
			break;
		}
		exitFun();
	}

	@Override
	public void exitFun() {
		TOOL.OutPut(">>>>>>>>>>>infotext is :" + tipText);
		// Closing the maximum VIP level message also closes twosCard.
		if (TOOL.equalString(tipText, "恭喜您VIP等级升至满级")) {
			Data.instance.twosCard.exitFun();
		}
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void ComeFace(MC view, int menu) {

	}

	@Override
	public void onTouchMove(float x, float y) {

	}

}
