/*
 * Shows the ranking screen: the player's coins, a ten-row table of rank scores and times read from
 * Data, the count of rank gift packages, and three buttons (back, claim package, go fight) with a
 * hand cursor. InitDatas at stage 1 resets the cursor and the animation and render flags.
 * InitImage at stage 2 loads the bitmaps and turns drawing on. render, FreeImage and upData share
 * the flags isRenderStart, isRenderEnd, isFreeStart and isFreeEnd, so bitmaps are released only
 * between frames. Key presses move Option over the three buttons, and enterFun acts on the chosen
 * one.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

/**
 * 排行榜
 */
public class FaceRank extends FaceBase{
	
	private Bitmap imMcBack;//背景图
	private Bitmap imMcGoldBack;//拥有金币背景框
	private Bitmap imIconGold;//金币图标
	private Bitmap imMcNum;//数字
	private Bitmap imBtnBack;//返回按钮
	private Bitmap imBtnFigntBack;//去战斗按钮（4帧动画）
	private Bitmap imMcShopBack;//排行榜背景框
	private Bitmap imTextRank;//排行榜
	private Bitmap imMcTitleBack;//标题栏背景
	private Bitmap imMcHand;//选择指针
	private Bitmap imMcRankPackage;//排名礼包
	private Bitmap imMcRankTip;//提示：排名礼包
	private Bitmap imTextRankInfo;//排名描述
	private Bitmap imIconRank3;//前三名
	
	/**
	 * Frame order for the 4-frame fight button. Each frame index appears twice, so each frame
	 * stays on screen for two upData ticks. fiSatartBtn is the current position in this array.
	 */
	private int[] fsStartBtn;
	private int fiSatartBtn;
	
	
	@Override
	public void ComeFace(MC Mc,int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		// Entering the ranking screen goes through the face manager's common switch, passing this
		// screen's id Face_Rank.
		Mc.Face.GotoFace(new int[]{1,1,1,5},FaceManager.Face_Rank);
	}

	@Override
	public void InitDatas(byte stage) {
		switch (stage) {
		case 1:
			// The cursor starts on index 2 of btnPositionData, the go-fight button.
			Option = 2;
			//位置信息
			btnPositionData = new int[][]{
					{1209,33,91,70},//返回
					{939,650,160,160},//排名礼包
					{1198,639,163,142},//去战斗
					};
			initSfArrData();
			// There are 8 entries, so the button animation repeats every 8 ticks.
			fsStartBtn = new int[]{0,0,1,1,2,2,3,3};
			fiSatartBtn = 0;
			// Clearing these flags means a new visit draws nothing until stage 2 has loaded the
			// images.
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
		}	
	}
	
	@Override
	public void InitImage(byte stage) {
		switch (stage) {
		case 2:
			imMcBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcBack.jpg");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiWaitGame/imIconGold.png");
			imMcNum = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcNum.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
			imBtnFigntBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnFigntBack.png");
			
			imMcShopBack = TOOL.readBitmapFromAssetFile("imTips/imMcShopBack.png");
			imTextRank = TOOL.readBitmapFromAssetFile("imTips/imTextRank.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcTitleBack.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcRankPackage = TOOL.readBitmapFromAssetFile("imTips/imMcRankPackage.png");
			imMcRankTip = TOOL.readBitmapFromAssetFile("imTips/imMcRankTip.png");
			imTextRankInfo = TOOL.readBitmapFromAssetFile("imTips/imTextRankInfo.png");
			imIconRank3 = TOOL.readBitmapFromAssetFile("imTips/imIconRank3.png");
			// render checks show and isRenderStart, so it stays idle until every bitmap above is
			// loaded.
			isRenderStart = true;
			show = true;
			break;
		}
	}
	
	@Override
	public void FreeImage() {
		// isRenderEnd is false while a frame is drawing, and also before the first frame. In that
		// case the free is only requested: show stops further drawing, and isFreeStart makes
		// upData call this method again.
		if(!isRenderEnd){
			show = false;
			isFreeStart = true;
		}else if(!isFreeEnd){
			// isFreeEnd is set after the frees, so the images are released at most once per visit.
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcBack);
			TOOL.freeImg(imMcGoldBack);
			TOOL.freeImg(imIconGold);
			TOOL.freeImg(imMcNum);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imBtnFigntBack);
			
			TOOL.freeImg(imMcShopBack);
			TOOL.freeImg(imTextRank);
			TOOL.freeImg(imMcTitleBack);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imMcRankPackage);
			TOOL.freeImg(imMcRankTip);
			TOOL.freeImg(imTextRankInfo);
			TOOL.freeImg(imIconRank3);
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}
	
	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		if(show && isRenderStart){
			// The flag is false while drawing and set true at the end, so FreeImage can tell
			// whether a frame is in progress.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawBitmap(g, imMcBack, 0, 0, p);
			// Lays a black overlay at alpha 100 over the background to darken it.
			TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 100, p);
			
			TOOL.drawBitmap(g, imMcGoldBack, 71, 12, p);
			TOOL.drawBitmap(g, imIconGold , 89, 22, p);
			//金币数量
			TOOL.paintNums(g, imMcNum, Data.getStone(), 310, 41, (byte)2,p);
			
			TOOL.drawBitmap(g,imBtnBack , btnPositionData[0][0], btnPositionData[0][1], imBtnBack.getWidth(), imBtnBack.getHeight(), p);
			
			//标题栏
			TOOL.drawBitmap(g,imMcTitleBack , 458, 78, p);
			TOOL.drawBitmap(g,imTextRank , 598, 83, p);
			TOOL.drawBitmap(g,imMcShopBack , 190, 120, p);
			//排行表格
			for (int i = 0; i < 11; i++) {
				TOOL.drawRect(g,277 ,185+i*36 ,749, 3, -1, 255, 1, p);
				if(i == 0){
					//绘制标题
					TOOL.drawText(g, "名次", 340,180,20, Paint.Align.CENTER,0xffffff00,255,p);
					TOOL.drawText(g, "积分", 640,180,20, Paint.Align.CENTER,0xffffff00,255,p);
					TOOL.drawText(g, "用时/秒", 940,180,20, Paint.Align.CENTER,0xffffff00,255,p);
				}else{
					// For example, i=3 draws rank "3" at y=288 with RankScoreData[2] and
					// RankTimeData[2].
					TOOL.drawText(g, i+"", 340,180+i*36,20, Paint.Align.CENTER,0xffffff00,255,p);
					TOOL.drawText(g, Data.RankScoreData[i-1]+"", 640,180+i*36,20, Paint.Align.CENTER,0xffffff00,255,p);
					TOOL.drawText(g, Data.RankTimeData[i-1]+"", 940,180+i*36,20, Paint.Align.CENTER,0xffffff00,255,p);
				}
			}
			TOOL.drawBitmap(g,imIconRank3 , 316, 188, p);
			TOOL.drawBitmap(g,imTextRankInfo , 342, 636, p);
			//排名礼包
			TOOL.drawBitmap(g,imMcRankPackage , 904, 600, p);
			TOOL.drawBitmap(g,imMcRankTip , 977, 666, p);
			// Prints the remaining package count over the tip bubble.
			TOOL.drawText(g, Data.RankPackage+"", 1003, 692,20, Paint.Align.CENTER,0xff0079C3,255,p);
			
			// The sheet holds 4 frames side by side, and offw is one frame's width. For example,
			// fiSatartBtn=5 gives fsStartBtn[5]=2, so the source x is 2*offw.
			int offw = imBtnFigntBack.getWidth()/4;
			TOOL.paintImage(g, imBtnFigntBack,1117, 480,fsStartBtn[fiSatartBtn]*offw,0,offw,imBtnFigntBack.getHeight(),p);
			//绘制箭头
			if(!Data.instance.twosWindow.show 
					&& !Data.instance.twosTips.show
					&& !Data.instance.twosCard.show
					&& !Data.instance.twosBuild.show
					&& !Data.instance.twosBox.show
					&& !Data.instance.twosLuck.show
					&& !Data.instance.twosLv.show
					&& !Data.instance.twosModel.show
					){
				// Draws the cursor at the selected button's position from btnPositionData[Option],
				// with Data.instance.offsetY added to both coordinates. The cursor is hidden while
				// any of the listed popups is showing.
				TOOL.drawBitmap(g, imMcHand, 
						btnPositionData[Option][0]+Data.instance.offsetY, 
						btnPositionData[Option][1]+Data.instance.offsetY, p);
			}
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC Mc) {
		fiSatartBtn ++;
		// Wraps back to 0 after index 7.
		if(fiSatartBtn > fsStartBtn.length-1){
			fiSatartBtn = 0;
		}
		// This finishes a free that was put off because a frame was still drawing; no frame is
		// being drawn while upData runs.
		if(isFreeStart){
			// Setting this flag sends the call below into FreeImage's release branch.
			isRenderEnd = true;
			FreeImage();
		}
	}

	@Override
	public void keyPressed(int pkey,MC Mc) {
		switch(pkey){
		// Up/left and down/right move the cursor back or forward through the 3 buttons, wrapping at
		// each end. Enter confirms the choice.
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_LEFT:
			Option--;
			if(Option < 0){
				Option = 2;
			}
			break;
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_RIGHT:
			Option++;
			if(Option > 2){
				Option = 0;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		// The choice is read from the field Option; keyPressed passes that same value as the
		// parameter.
		switch(Option){
			case 0:
				exitFun();
				break;
			case 1:{
				// A package is claimed only while the count is positive. Claiming uses one package
				// and passes a random amount from MathUtils.ranNumInt(1000, 1500) to
				// Data.setStone, then shows that amount in the reward popup.
				if(Data.RankPackage>0){
					Data.RankPackage --;
					int num = MathUtils.ranNumInt(1000, 1500);
					Data.setStone(num);
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", 
							new String[]{"金币"+num},
							new String[]{"imTips/imIconPay0.png"});
				}else{
					// With no packages left, a red warning popup opens instead.
					Data.instance.twosWarn.ComeFace("系统提示：当前无礼包可领取", 3, 0, 0xffff0000);
				}
				break;
			}
			case 2:
				// The go-fight button opens the game screen.
				Data.instance.Face.Game.ComeFace(Data.instance,0);
				break;
		}
	}

	@Override
	public void exitFun() {
		// Back leads to the Shop screen.
		Data.instance.Face.Shop.ComeFace(Data.instance, 0);
	}
	
}
