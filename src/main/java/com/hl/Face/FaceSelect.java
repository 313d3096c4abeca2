/*
 * Lets the player choose the control mode, mouse (Option 0) or touch (Option 1), shown as two
 * buttons where the selected one uses its highlighted image. Any direction key toggles the choice.
 * Enter locks further input and starts a two-tick countdown in upData. When the countdown ends,
 * enterFun passes the choice to Global.setDeviceType. It then opens the story screen if
 * PlayerLoginGameTime is 0, otherwise the menu. exitFun goes to the same place but records no
 * device type.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceSelect extends FaceBase{
	private Bitmap imMcBackRect;
	private Bitmap imBtnMouse;//鼠标
	private Bitmap imBtnHand;//触屏
	private Bitmap imBtnMouseNot;//鼠标（未选中）
	private Bitmap imBtnHandNot;//触屏（未选中）
	/**
	 * Once set by Enter, keyPressed ignores every key, so the choice cannot change while the
	 * countdown runs.
	 */
	private boolean enterTrue;
	/**
	 * Countdown in upData ticks; 0 means no confirmation is pending.
	 */
	private int time = 0;
	
	@Override
	public void InitClass(byte stage) {
		
	}

	@Override
	public void InitDatas(byte stage) {
		switch (stage) {
		case 1:
			Option = 0;
			//位置信息
			btnPositionData = new int[][]{
					{270,241,166,186},//鼠标
					{529,241,166,186},//触屏
					};
			initSfArrData();
			enterTrue = false;
			break;
		}
		
	}

	@Override
	public void InitImage(byte stage) {
		switch (stage) {
		case 2:
			imMcBackRect = TOOL.readBitmapFromAssetFile("faceShop/imMcBackRect.png");
			imBtnMouse = TOOL.readBitmapFromAssetFile("faceMenu/imBtnMouse.png");
			imBtnHand = TOOL.readBitmapFromAssetFile("faceMenu/imBtnHand.png");
			imBtnMouseNot = TOOL.readBitmapFromAssetFile("faceMenu/imBtnMouseNot.png");
			imBtnHandNot = TOOL.readBitmapFromAssetFile("faceMenu/imBtnHandNot.png");
			break;
		}
		
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcBackRect);
		TOOL.freeImg(imBtnHand);
		TOOL.freeImg(imBtnMouse);
		TOOL.freeImg(imBtnHandNot);
		TOOL.freeImg(imBtnMouseNot);
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		// Fills the whole screen with solid blue before drawing the panel.
		TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff42D7F7, 255, 1, p);
		TOOL.drawBitmap(g, imMcBackRect, 120, 47, p);
		
		// The selected button uses its normal image and the other button uses its "Not" image.
		if(Option == 0){
			paintButtonSf(g, imBtnMouse, 0, p);
			paintButtonSf(g, imBtnHandNot, 1, p);
		}else{
			paintButtonSf(g, imBtnMouseNot, 0, p);
			paintButtonSf(g, imBtnHand, 1, p);
		}
		TOOL.drawText(g, "请选择游戏操作方式", 
				640, 80,25, Paint.Align.CENTER,0xffffffff,255,p);
	}

	@Override
	public void upData(MC Mc) {
		// Enter sets time to 2. The first tick takes it to 1 and the second to 0, which calls
		// enterFun.
		if(time > 0){
			time --;
			if(time == 0){
				enterFun(Option);
			}
		}
	}
	
	@Override
	public void ComeFace(MC Mc,int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex ;
		// The common face switch is called with this screen's id Face_Select.
		Mc.Face.GotoFace(new int[] { 1, 1, 1,2 }, FaceManager.Face_Select);
	}
	
	@Override
	public void keyPressed(int pkey,MC Mc) {
		if(enterTrue){
			return;
		}
		switch(pkey){
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			// With only two choices, every direction key simply flips between them.
			Option = (Option==0?1:0);
			break;
		case KEY.MY_KEY_ENTER:
			time = 2;
			enterTrue = true;
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		//记录设备类型
		Global.setDeviceType(Option);
		// A value of 0 for PlayerLoginGameTime sends the player to the story screen first.
		if(Data.PlayerLoginGameTime == 0){
			Data.instance.Face.Story.ComeFace(Data.instance,0);
		}else{
			Data.instance.Face.Menu.ComeFace(Data.instance,0);
		}
	}

	@Override
	public void exitFun() {
		if(Data.PlayerLoginGameTime == 0){
			Data.instance.Face.Story.ComeFace(Data.instance,0);
		}else{
			Data.instance.Face.Menu.ComeFace(Data.instance,0);
		}
	}
	
}
