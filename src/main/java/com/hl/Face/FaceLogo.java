/*
 * Shows a white screen with the logo and, on its first update, opens the menu. InitDatas(1) resets
 * the tick counter and loads the logo. LoadFace runs the class, data and image steps in that order
 * for the same time value, and ExitFace frees image, data and class. This face keeps no render or
 * free flags, so render needs imMcLogo to be loaded.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceLogo extends FaceBase{

	/*美工资源*/
	private Bitmap imMcLogo;
	
	//计时器
	private int waitTime;
	
	@Override
	public void InitClass(byte time) {
		
		
	}

	@Override
	public void InitDatas(byte time) {
		
		switch (time) {
		case 1:
			//当前特殊数据
			waitTime = 0;
			
			imMcLogo = TOOL.readBitmapFromAssetFile("uiMenu/imMcLogo.png");
			
			
			break;
		default:
			break;
		}

	}

	@Override
	public void InitImage(byte time) {
		
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeImage() {
		
		TOOL.freeImg(imMcLogo);
		
	}

	@Override
	public void render(Canvas canvas, Paint paint, MC gameView) {
		
		paint.setColor(Color.WHITE);
		canvas.drawRect(0, 0, Global.KF_SW, Global.KF_SH, paint);
		
		// Centres the logo on x=640; a 400-pixel-wide logo, for example, is drawn at x=440.
		TOOL.drawBitmap(canvas, imMcLogo, 640 - imMcLogo.getWidth()/2, 252, paint);
		
		// Resetting the paint keeps the white colour from carrying over to later draws.
		paint.reset();
		
	}

	@Override
	public void upData(MC gameView) {
		
		waitTime ++;
		
		//首次更新时进入菜单界面
		if (waitTime == 1) {
			gameView.Face.Menu.ComeFace(gameView,0);
		}
		
	}
	
	/**
	 * 装载界面
	 */
	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}
	
	@Override
	public void ComeFace(MC gameView, int inType) {
		Intype = inType;
		gameView.Face.GotoFace(new int[]{1,1,1,1}, FaceManager.Face_Logo);
		
	}
	@Override
	public void ExitFace(MC gameView) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	
	/**
	 * 确定按键回调
	 */
	@Override
	public void enterFun(int option) {
		
		Option = option;
		
	}
	
	/**
	 * 取消按键回调
	 */
	@Override
	public void exitFun() {

	}
	
	
	@Override
	public void onTouchMove(float tx, float ty) {
		
	}

}
