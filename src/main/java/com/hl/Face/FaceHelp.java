/*
 * Shows a full-screen help page listing controls, rules and tips over a dimmed background, and
 * closes it when enter is pressed. Loading happens in two steps. InitDatas(1) resets the state and
 * builds the '#'-separated text, and InitImage(2) loads both bitmaps before it turns on show and
 * isRenderStart, so render draws nothing until the images exist. Each frame of render clears
 * isRenderEnd at its start and sets it at its end; FreeImage uses that flag to decide whether to
 * free now or leave the work to upData. Closing through enterFun or exitFun calls ExitFace and
 * then clears the menu's showHelp flag.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceHelp extends FaceBase{
	
	private Bitmap imMcBackBig;
	private Bitmap imMcYk;
	
	private String text;

	@Override
	public void InitClass(byte time) {
	
		
	}

	@Override
	public void InitDatas(byte time) {
		
		switch (time) {
		case 1:
			//初始化常用数据
			Option = 0;
			// There is a single entry, so 0 is the only valid Option and the enter key always
			// passes 0.
			btnPositionData = new int[][]{
					{640,360,1280,720},
			};
			
			initSfArrData();
			
			//当前特殊数据
			
			text = "游戏操作介绍：#" +
					"   左右键：移动武器/切换选项#"+
					"   上键：切换道具/切换选项#"+
					"   下键：切换武器/切换选项#"+
					"   OK键：确认/使用道具#"+
					"   返回键：返回/暂停游戏#"+
					"     #" +
					"游戏规则介绍：#"+
					"   游戏胜利:消灭所有敌人#"+
					"   游戏失败:生命值为0#"+
					"      #" +
					"游戏攻略：#"+
					"   <1> 使用道具可以对敌人造成大量伤害#"+
					"   <2> 合理搭配武器可以有效供给敌人#"+
					"   <3> 升级武器可以提升武器火力#";
			
			
			// Clearing every flag keeps render off until InitImage(2) runs, and lets a reopened
			// face free its images again.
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
			imMcBackBig = TOOL.readBitmapFromAssetFile("uiChoose/imMcBackBig.jpg");
			imMcYk = TOOL.readBitmapFromAssetFile("uiMenu/imMcYk.png");
			
			// These are set only after both reads, so the first drawn frame already has its
			// bitmaps.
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

	@Override
	public void FreeImage() {
		// While isRenderEnd is false (no frame has finished yet, or one is being drawn), the
		// images are kept; clearing show stops further frames, and isFreeStart asks upData to
		// finish the release.
		if(!isRenderEnd){
			show = false;
			isFreeStart = true;
			return;
		}
		// isFreeEnd makes the free happen once, even if called again from upData.
		if(isFreeEnd == false){
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcBackBig);
			TOOL.freeImg(imMcYk);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
		
	}
	
	@Override
	public void upData(MC gameView) {
		// Finishes a free that FreeImage put off because rendering was in progress; no frame is
		// being drawn while upData runs.
		if (isFreeStart == true) {
			isRenderEnd = true;
			FreeImage();
		}
		
	}

	@Override
	public void render(Canvas canvas, Paint paint, MC gameView) {
		if (!show || !isRenderStart) {
			return;
		}else{
			// Marks a frame as in progress, which FreeImage checks before it releases bitmaps.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			
			//绘制背景
			TOOL.paintRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 180, paint);
			TOOL.drawBitmap(canvas, imMcBackBig, 0, 0, paint);
			
			//绘制文字描述
			paintString(canvas, Color.WHITE, text, "#", 570, 380-180, 25, "", Paint.Align.LEFT, paint);
			
			TOOL.drawBitmap(canvas, imMcYk, 260, 180, paint);
			
			//关闭提示
			TOOL.drawText(canvas, "按任意键关闭本界面", 640, 670,30, Paint.Align.CENTER, Color.WHITE, 255, paint);
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			
			isRenderEnd = true;
			
		}
		
	}
	
	
	/**
	 * 按分隔符分行绘制文字
	 */
	private void paintString(Canvas canvas,int color,String str,String sign,int x,int y,int globleCopySize,String typeName,Paint.Align col,Paint paint){
		
		paint.setColor(color);
		paint.setTextAlign(col);
		
		String[] strArr = TOOL.splitString(str, sign);
		for (int i = 0; i < strArr.length; i++) {
			// Line i is drawn at y + i*(h+4), where h is the second value TOOL.getStrWH returns
			// for size 25; for example, h=30 puts the third line (i=2) at 200+68=268.
			canvas.drawText(strArr[i], x, (TOOL.getStrWH(canvas, paint, globleCopySize)[1]+4) * i + y, paint);
		}
		
		// Resetting the paint stops this colour and alignment from carrying over to later draw
		// calls.
		paint.reset();
		
	}
	
	@Override
	public void ComeFace(MC gameView, int inType) {
		Intype = inType;
		// Stores the current FaceManager.CanvasIndex in eFace before GotoFace switches faces.
		eFace = FaceManager.CanvasIndex;
		gameView.Face.GotoFace(new int[]{1,1,1,2}, FaceManager.Face_Help);
		
	}
	
	/**
	 * 按键回调
	 */
	@Override
	public void keyPressed(int keyCode,MC gameView) {
		switch (keyCode) {
		// Only the enter key closes this face; other keys are ignored.
		case KEY.MY_KEY_ENTER:
			// Option is never changed on this face, so this always passes 0.
			enterFun(Option);
		break;

		default:
			break;
			
		}

		
	}
	
	/**
	 * 确定按键回调
	 */
	@Override
	public void enterFun(int option) {
		
		Option = option;
		
		ExitFace(Data.instance);
		// This is cleared after ExitFace so the menu stops treating the help page as open.
		Data.instance.Face.Menu.showHelp = false;
		
	}
	
	/**
	 * 取消按键回调
	 */
	@Override
	public void exitFun() {
		
		ExitFace(Data.instance);
		Data.instance.Face.Menu.showHelp = false;
		
	}

}
