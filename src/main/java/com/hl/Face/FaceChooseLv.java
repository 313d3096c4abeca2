/*
 * Runs a level-select screen with four pages of ten levels. Rows 0 to 4 of btnPositionData are the
 * back button and four page tabs, and their positions are the same on every page; rows 5 to 14 are
 * the current page's level slots, whose positions change with curPage. Slot row r on page curPage
 * is level curPage*10 + r - 4, and it counts as unlocked while that level is at most Data.MaxLv.
 * Keys move a cursor through three rows tracked by handLine (0 back, 1 tabs, 2 levels). FaceBase's
 * render flags are used so bitmaps are released only between frames.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceChooseLv extends FaceBase{
	private Bitmap imBtnBack;
	private Bitmap[] imBtnD, imMcLock, imMcMap, imMcNum;
	private Bitmap imMcBackBig, imMcStar0, imMcStar1, imMcTitleBack, imMcUp0, imMcUp1, imMcUp2, imMcUp3, imMcUpRect;
	private Bitmap imTextChoose, imMcHand;
	/**
	 * handLine must agree with Option's row: 0 for Option 0, 1 for Options 1 to 4, 2 for Options 5
	 * to 14.
	 */
	private int curPage, handLine;
	private int waitTime;
	private int downX;
	public void InitClass(byte time){}
	public void InitDatas(byte time){
		switch (time) {
		case 1:
			// Starts on the slot of the highest unlocked level; for MaxLv 23 this gives Option 7
			// and curPage 2, and slot 7 on page 2 is level 2*10+7-4 = 23.
			Option = (Data.MaxLv - 1) % 10 + 5;
			curPage = (Data.MaxLv - 1) / 10;
			handLine = 2;
			resetBtnPositionData();
			// One tick of wait lets the first upData with guidState 0 show the story once;
			// waitTime is then -1 and the check never passes again.
			waitTime = 1;
			// Clearing the flags on a new load keeps upData from finishing a free left over from
			// an earlier visit.
			isFreeStart = isFreeEnd = isRenderStart = isRenderEnd = show = false;
			break;
		default:break;
		}
	}
	public void resetBtnPositionData(){
		switch (curPage) {
		case 0:{
			btnPositionData = new int[][]{
					{ 76, 38, 63, 48 }, { 155,133,248,125 }, { 445,133,248,125 }, { 735,133,248,125 }, { 1025,133,248,125 },
					{ 127, 517, 82, 30 }, { 282, 483, 82, 30 }, { 324, 574, 82, 30 }, { 480, 487, 82, 30 },
					{ 555, 589, 82, 30 }, { 707, 483, 82, 30 }, { 720, 592, 82, 30 }, { 933, 483, 82, 30 },
					{ 938, 592, 82, 30 }, { 1173, 531, 82, 30 }
				};
			break;
		}
		case 1:{
			btnPositionData = new int[][]{
					{ 76, 38, 63, 48 }, { 155,133,248,125 }, { 445,133,248,125 }, { 735,133,248,125 }, { 1025,133,248,125 },
					{ 144, 514, 68, 36 }, { 331, 480, 68, 36 }, { 480, 502, 68, 36 }, { 588, 441, 68, 36 },
					{ 741, 422, 68, 36 }, { 852, 349, 68, 36 }, { 973, 413, 68, 36 }, { 854, 532, 68, 36 },
					{ 1002, 590, 68, 36 }, { 1163, 548, 68, 36 }
				};	
			break;
		}
		case 2:{
			btnPositionData = new int[][]{
					{ 76, 38, 63, 48 }, { 155,133,248,125 }, { 445,133,248,125 }, { 735,133,248,125 }, { 1025,133,248,125 },
					{ 152, 490, 149, 95 }, { 346, 447, 149, 95 }, { 497, 351, 149, 95 }, { 643, 275, 149, 95 },
					{ 788, 360, 149, 95 }, { 637, 464, 149, 95 }, { 497, 579, 149, 95 }, { 735, 595, 149, 95 },
					{ 962, 501, 149, 95 }, { 1157, 501, 149, 95 }
				};	
			break;
		}
		case 3:{
			btnPositionData = new int[][]{
					{ 76, 38, 63, 48 }, { 155,133,248,125 }, { 445,133,248,125 }, { 735,133,248,125 }, { 1025,133,248,125 },
					{ 117, 451, 80, 47 }, { 192, 539, 80, 47 }, { 269, 624, 80, 47 }, { 378, 531, 80, 47 },
					{ 488, 606, 80, 47 }, { 605, 509, 80, 47 }, { 717, 583, 80, 47 }, { 831, 515, 80, 47 },
					{ 954, 564, 80, 47 }, { 1079, 525, 80, 47 }
				};
			break;
		}
		}
		// Called after each page change so the scale array matches the new rows.
		initSfArrData();
	}
	public void InitImage(byte time){
		switch (time) {
		// Stage 2 is the only one that loads images; show and isRenderStart are set last so render
		// never runs before the bitmaps exist.
		case 2:{
			imBtnD = new Bitmap[4];
			imBtnD[0] = TOOL.readBitmapFromAssetFile("uiChoose/imBtnD0.png");
			imBtnD[1] = TOOL.readBitmapFromAssetFile("uiChoose/imBtnD1.png");
			imBtnD[2] = TOOL.readBitmapFromAssetFile("uiChoose/imBtnD2.png");
			imBtnD[3] = TOOL.readBitmapFromAssetFile("uiChoose/imBtnD3.png");
			imMcBackBig = TOOL.readBitmapFromAssetFile("uiChoose/imMcBackBig.jpg");
			imMcLock = new Bitmap[4];
			imMcLock[0] = TOOL.readBitmapFromAssetFile("uiChoose/imMcLock0.png");
			imMcLock[1] = TOOL.readBitmapFromAssetFile("uiChoose/imMcLock1.png");
			imMcLock[2] = TOOL.readBitmapFromAssetFile("uiChoose/imMcLock2.png");
			imMcLock[3] = TOOL.readBitmapFromAssetFile("uiChoose/imMcLock3.png");
			imMcMap = new Bitmap[4];
			imMcMap[0] = TOOL.readBitmapFromAssetFile("uiChoose/imMcMap0.jpg");
			imMcMap[1] = TOOL.readBitmapFromAssetFile("uiChoose/imMcMap1.jpg");
			imMcMap[2] = TOOL.readBitmapFromAssetFile("uiChoose/imMcMap2.jpg");
			imMcMap[3] = TOOL.readBitmapFromAssetFile("uiChoose/imMcMap3.jpg");
			imMcNum = new Bitmap[4];
			imMcNum[0] = TOOL.readBitmapFromAssetFile("uiChoose/imMcNum0.png");
			imMcNum[1] = TOOL.readBitmapFromAssetFile("uiChoose/imMcNum1.png");
			imMcNum[2] = TOOL.readBitmapFromAssetFile("uiChoose/imMcNum2.png");
			imMcNum[3] = TOOL.readBitmapFromAssetFile("uiChoose/imMcNum3.png");
			imMcStar0 = TOOL.readBitmapFromAssetFile("uiChoose/imMcStar0.png");
			imMcStar1 = TOOL.readBitmapFromAssetFile("uiChoose/imMcStar1.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcTitleBack.png");
			imMcUp0 = TOOL.readBitmapFromAssetFile("uiChoose/imMcUp0.png");
			imMcUp1 = TOOL.readBitmapFromAssetFile("uiChoose/imMcUp1.png");
			imMcUp2 = TOOL.readBitmapFromAssetFile("uiChoose/imMcUp2.png");
			imMcUp3 = TOOL.readBitmapFromAssetFile("uiChoose/imMcUp3.png");
			imMcUpRect = TOOL.readBitmapFromAssetFile("uiChoose/imMcUpRect.png");
			imTextChoose = TOOL.readBitmapFromAssetFile("uiChoose/imTextChoose.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			isRenderStart = true;
			show = true;
			break;
		}
		}
	}
	public void FreeClass(){}
	public void FreeDatas(){}
	/**
	 * Freeing waits for the current frame to finish. If a render is still running, it only hides
	 * the screen; isFreeStart marks the free as asked for and upData calls back once isRenderEnd
	 * is set. isFreeEnd makes sure the bitmaps are released only once.
	 */
	public void FreeImage() {
		if (isRenderEnd == false) {
			show = false;
			isFreeStart = true;
		}else if (isFreeEnd == false) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			
			TOOL.freeImgArr(imBtnD);
			TOOL.freeImg(imMcBackBig);
			TOOL.freeImgArr(imMcLock);
			TOOL.freeImgArr(imMcMap);
			TOOL.freeImgArr(imMcNum);
			TOOL.freeImg(imMcStar0);
			TOOL.freeImg(imMcStar1);
			TOOL.freeImg(imMcTitleBack);
			TOOL.freeImg(imMcUp0);
			TOOL.freeImg(imMcUp1);
			TOOL.freeImg(imMcUp2);
			TOOL.freeImg(imMcUp3);
			TOOL.freeImg(imMcUpRect);
			TOOL.freeImg(imTextChoose);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imMcHand);
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}
	/**
	 * isRenderEnd is false only while a frame is being drawn; FreeImage reads it to decide whether
	 * it must wait.
	 */
	public void render(Canvas g, Paint p, MC Mc) {
		if (show == false || isRenderStart == false) {
			return;
		}
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		
		TOOL.drawBitmap(g, imMcBackBig, 0, 0, p);
		TOOL.drawBitmap(g, imMcMap[curPage], 52, 195, p);
		TOOL.drawBitmap(g, imMcUp0, 62, 71, p);
		TOOL.drawBitmap(g, imMcUp1, 352, 70, p);
		TOOL.drawBitmap(g, imMcUp2, 644, 70, p);
		TOOL.drawBitmap(g, imMcUp3, 934, 71, p);
		TOOL.drawBitmap(g, imMcTitleBack, 448, 14, p);
		TOOL.drawBitmap(g, imMcUpRect, 49, 66, p);
		TOOL.drawBitmap(g, imTextChoose, 602, 18, p);
		
		// Slot i shows level curPage*10+i+1, so page 1 slot 0 is level 11, but the number drawn is
		// the page-local i+1.
		for(int i=0; i<10; i++){
			TOOL.drawBitmap(g, imBtnD[curPage], btnPositionData[i+5][0], btnPositionData[i+5][1], btnPositionData[i+5][2], btnPositionData[i+5][3], p);
			int curLv = curPage*10+i+1;
			if(Data.MaxLv >= curLv){
				TOOL.paintNums(g, imMcNum[curPage], i+1, btnPositionData[i+5][0], btnPositionData[i+5][1]-imMcNum[curPage].getHeight()/2, (byte) 1, p);
				// Three empty stars are drawn and filled ones are laid over them; Data.starLv is
				// indexed from zero, so a value of 2 fills the first two.
				for(int j=0; j<3; j++){
					int _x = btnPositionData[i+5][0]-imMcStar0.getWidth()-5;
					int _y = btnPositionData[i+5][1]+btnPositionData[i+5][3]/2;
					TOOL.drawBitmap(g, imMcStar0, imMcStar0.getWidth()*j+_x, _y, p);
					if(Data.starLv[curPage*10+i] > j){
						TOOL.drawBitmap(g, imMcStar1, imMcStar0.getWidth()*j+_x, _y, p);
					}
				}
			}else{
				TOOL.drawBitmap(g, imMcLock[curPage], btnPositionData[i+5][0]-imMcLock[curPage].getWidth()/2, btnPositionData[i+5][1]-imMcLock[curPage].getHeight(), p);
			}
		}
		
		TOOL.drawBitmap(g, imBtnBack, 44, 14, p);
		
		// The hand cursor is hidden while any of these pop-ups is shown.
		if (!(Data.instance.twosWindow.show || Data.instance.twosTips.show || Data.instance.twosCard.show || Data.instance.twosBuild.show || 
				Data.instance.twosBox.show || Data.instance.twosLuck.show || Data.instance.twosLv.show || Data.instance.twosModel.show)) {
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, p);
		}
		
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}
	public void upData(MC Mc) {
		// Only runs while guidState is 0; waitTime counts down to 0 once and is then set to -1.
		if(GameData.guidState == 0 && waitTime > 0){
			if (--waitTime == 0) {
				waitTime = -1;
				FaceTwosStory.getDis().ShowView(FaceTwosStory.Talk_ID_LvToGame);
			}
		}
		
		// Finishes a free that was put off because a render was still in progress; no frame is
		// being drawn while upData runs.
		if (isFreeStart) {
			// Forcing isRenderEnd sends FreeImage into its release branch; the isFreeEnd check
			// there stops a second release on later ticks.
			isRenderEnd = true;
			FreeImage();
		}
	}
	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		// GotoFace gets the stage list {1,1,1,2}; in this class InitDatas acts only on stage 1 and
		// InitImage only on stage 2.
		Mc.Face.GotoFace(new int[]{1,1,1,2}, FaceManager.Face_ChooseLv);
	}
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		case KEY.MY_KEY_ENTER: // confirm
			enterFun(Option);
			break;
		case KEY.MY_KEY_UP: // up: move to the previous row
			// UP goes from back to the first level slot, from a tab to back, and from a level to
			// the tab of the current page (curPage+1).
			switch (Option) {
			case 0:
				Option = 5;
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				Option = 0;
				break;
			default:
				Option = curPage+1;
				break;
			}
			if (--handLine < 0) {
				handLine = 2;
			}
			break;
		case KEY.MY_KEY_DOWN: // down: move to the next row
			// DOWN is the reverse cycle: from back to the current page's tab, from a tab to the
			// first level slot, and from a level slot to back.
			switch (Option) {
			case 0:
				Option = curPage+1;
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				Option = 5;
				break;
			default:
				Option = 0;
				break;
			}
			if (++handLine > 2) {
				handLine = 0;
			}
			break;
		case KEY.MY_KEY_LEFT: // left within the current row
			switch (handLine) {
			// From back, LEFT and RIGHT jump straight to the first level slot.
			case 0:
				Option = 5;
				handLine = 2;
				break;
			case 1:
				// Tab and page move together, so Option stays curPage+1; from Option 1 on page 0,
				// LEFT gives Option 4 and page 3.
				if (--Option < 1) {
					Option = 4;
				}
				if (--curPage < 0) {
					curPage = 3;
				}
				resetBtnPositionData();
				break;
			case 2:
				// Stepping left past slot 5 goes to slot 14 of the previous page; from page 0 this
				// wraps to page 3.
				if (--Option < 5) {
					Option = 14;
					if (--curPage < 0) {
						curPage = 3;
					}
					resetBtnPositionData();
				}
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT: // right within the current row
			switch (handLine) {
			case 0:
				Option = 5;
				handLine = 2;
				break;
			case 1:
				if (++Option > 4) {
					Option = 1;
				}
				if (++curPage > 3) {
					curPage = 0;
				}
				resetBtnPositionData();
				break;
			case 2:
				// Stepping right past slot 14 goes to slot 5 of the next page, wrapping from page
				// 3 to page 0.
				if (++Option > 14) {
					Option = 5;
					if (++curPage > 3) {
						curPage = 0;
					}
					resetBtnPositionData();
				}
				break;
			}
			break;
		}
	}
	public void onTouchDown(float tx, float ty) {
		// Saves the press x so onTouchMove can measure the swipe; hit testing matches
		// FaceBase.onTouchDown.
		downX = (int) tx;
		downOption = -1;
		if(btnPositionData != null && btn_sf != null){
			for(int i=0; i<btnPositionData.length; i++){
				if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
					Option = i;
					btn_sf[Option] = 0.9f;
					SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
					downOption = Option;
					break;
				}
			}
		}
	}
	public void onTouchUp(float tx, float ty) {
		if(btnPositionData != null && btn_sf != null){
			initSfArrData();
			for(int i=0; i<btnPositionData.length; i++){
				if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
					Option = i;
					if(downOption == Option){
						enterFun(Option);
					}
					break;
				}
			}
		}
	}
	public void onTouchMove(float tx, float ty) {
		// a horizontal swipe of at least 500 px inside the screen flips the page
		if (tx > 0 && tx < Global.KF_SW && ty > 0 && ty < Global.KF_SH) {
			// A swipe to the left (downX greater than tx) shows the next page, and a swipe to the
			// right shows the previous one, wrapping between pages 0 and 3.
			if (MathUtils.abs(downX, (int) tx) >= 500) {
				Option = 2;
				if (downX > tx) {
					if (++curPage > 3) {
						curPage = 0;
					}
				}else {
					if (--curPage < 0) {
						curPage = 3;
					}
				}
				resetBtnPositionData();
				// Resetting downX means a long drag flips one page per 500 px travelled, not once
				// for each move event after the first 500.
				downX = (int) tx;
			}
		}
	}
	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 0:
			exitFun();
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			// Tab Option n shows page n-1; the level slots are rebuilt for that page.
			curPage = Option - 1;
			resetBtnPositionData();
			break;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			// Example: page 2, Option 9 gives level 2*10+9-4 = 25, which can only be chosen when
			// MaxLv is at least 25.
			int curChooseLv = curPage*10+Option-4;
			if(Data.MaxLv >= curChooseLv){
				// GameData.curLv is set before the level pop-up opens, so the pop-up can read the
				// chosen level.
				GameData.curLv = curChooseLv;
				Data.instance.twosLv.ComeFace();
			}else{
				Data.instance.twosTips.ComeFace("系统提示", "当前关卡还未解锁", 0);
			}
			break;
		}
	}
	public void exitFun() {
		// The back button does not leave this screen directly; it opens the Dialog face with
		// intype 0.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}
}
