/*
 * Runs the waiting screen shown before a match. It draws a backdrop, the player's figure with
 * looping effect animations, a rotating advert panel and a row of icon buttons, and sends key and
 * touch input to pop-up windows or other screens. InitDatas(1) must run before InitImage(2): the
 * first builds the frame tables and counters that render and upData index, and the second loads
 * the bitmaps and sets show and isRenderStart, which gate drawing. upData moves each counter one
 * step per tick, and render only reads them. keyPressed, the touch handlers and enterFun share
 * Option as the index of the selected btnPositionData row.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceDialogue extends FaceBase {

	private Bitmap imBtnBack;
	private Bitmap imBtnFigntBack;
	private Bitmap imIconTitle;
	private Bitmap imIconCj,imIconShop;
	private Bitmap imIconGold,imMcGoldBack;
	private Bitmap imIconPackage,imIconVip;
	private Bitmap imMcBack,imMcPeople,imMcPeopleBottom;
	private Bitmap imMcEffectClothes,imMcEffectFight;
	/**
	 * Five advert images; adID picks the one shown, and enterFun maps that id to a pop-up.
	 */
	private Bitmap []imMcShow;
	private Bitmap imMcShowBack,imMcZhuan;
	private Bitmap imMcNum,imMcHand;

	/**
	 * Each index steps through its matching Seq array once per upData tick and wraps to 0;
	 * fightEffectIndex has no sequence and runs from 0 to 14 directly.
	 */
	private int clothesIndex,fightEffectIndex,vipIndex,packageIndex,zhuanIndex,startBtnIndex;
	/**
	 * Each row is {srcX, srcY, width, height, offsetX, offsetY}. render passes the first four as
	 * the source region to TOOL.paintImage and adds the last two to a fixed draw position, so
	 * frames of different sizes stay aligned.
	 */
	private int [][]vipFrames,packageFrames,zhuanFrames;
	/**
	 * Sequences list frame numbers, repeated to hold a frame for several ticks; clothesSeq holds
	 * six frames for two ticks each, so one loop lasts 12 ticks.
	 */
	private int []clothesSeq,packageSeq,zhuanSeq,vipSeq,startBtnSeq;

	/**
	 * Ticks the advert stays fully visible before the wipe starts.
	 */
	private int adID;
	private int adShowTime;
	
	/**
	 * Number of advert rows drawn, from 0 to 190; isJian true means the panel is shrinking, false
	 * means it is growing.
	 */
	private int adDrawHeight;
	private boolean isJian;//广告动画
	
	/**
	 * Counts down only while positive; -1 means idle, and reaching zero makes upData open a random
	 * pop-up.
	 */
	private int waitSignTime;
	
	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// The hand cursor starts on button 7, the last row of btnPositionData.
			Option = 7;
			// Each row is {x, y, width, height}, hit-tested by the touch handlers; the row index
			// is the Option value handled in enterFun.
			btnPositionData = new int[][] {
					{ 58, 38,91,70 },
					{ 1061, 176, 435, 268 },
					{ 516, 623, 113, 112 },
					{ 640, 623, 113, 112 },//商
					{ 765, 620, 103, 118 },//vip
					{ 890, 623, 113, 112 },
					{ 1015, 623, 113, 112 },//转
					{1199, 631, 163, 142 },//战
			};
			initSfArrData();
			clothesSeq=new int[]{
					0,0,
					1,1,
					2,2,
					3,3,
					4,4,
					5,5};
			clothesIndex=0;
			packageFrames=new int[][]{
					{5,19,90,111,0,0},
					{98,36,98,94,-5,17},
					{201,5,89,125,0,-14},
					{299,0,89,130,0,-19},
			};
			packageSeq=new int[]{
					0,0,
					1,1,
					2,2,
					3,3,};
			packageIndex=0;
			vipFrames=new int[][]{
					{14,0,105,118,0,0},
					{147,0,105,121,0,0},
					{280,0,105,125,0,0},
					{408,0,114,128,-5,0},
					{532,0,133,133,-14,0},
			};
			vipSeq=new int[]{
					0,0,0,
					1,1,1,
					2,2,2,
					3,3,3,
					4,4,4,};
			vipIndex=0;
			zhuanFrames=new int[][]{
					{0,0,99,110,1,0},
					{99,0,100,110,0,0},
					{199,0,100,110,0,0},
					{299,0,101,110,0,0},
			};
			zhuanSeq=new int[]{
					0,0,0,
					1,1,1,
					2,2,2,
					3,3,3,};
			zhuanIndex=0;
			adID=0;
			adDrawHeight=190;
			// Three seconds of display at Global.FPS ticks per second.
			adShowTime=Global.FPS*3;
			isJian=true;
			fightEffectIndex=0;
			waitSignTime=-1;
			startBtnSeq=new int[]{
					0,0,
					1,1,
					2,2,
					3,3,};
			startBtnIndex=0;

			// Clearing these flags keeps an earlier free or render state from carrying over when
			// the screen is entered again; InitImage sets show and isRenderStart back to true.
			isFreeEnd=isFreeStart = isRenderEnd = isRenderStart = show = false;
			break;
		case 2:
			break;
		case 3:
			break;
		case 9:
			break;
		default:
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 1:
			break;
		case 2:
			imBtnBack=TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
			imBtnFigntBack=TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnFigntBack.png");
			imIconCj=TOOL.readBitmapFromAssetFile("uiWaitGame/imIconCj.png");
			imIconGold=TOOL.readBitmapFromAssetFile("uiWaitGame/imIconGold.png");
			imIconPackage=TOOL.readBitmapFromAssetFile("uiWaitGame/imIconPackage.png");
			imIconShop=TOOL.readBitmapFromAssetFile("uiWaitGame/imIconShop.png");
			imMcBack=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcBack.jpg");
			imMcEffectClothes=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcEffectClothes.png");
			imMcEffectFight=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcEffectFight.png");
			imMcGoldBack=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcGoldBack.png");
			imMcPeople=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcPeople.png");
			imMcPeopleBottom=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcPeopleBottom.png");
			imMcShow=new Bitmap[5];
			for(int i=0;i<imMcShow.length;i++){
				imMcShow[i]=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcShow"+i+".png");
			}
			imMcShowBack=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcShowBack.png");
			imMcZhuan=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcZhuan.png");
			imMcNum=TOOL.readBitmapFromAssetFile("uiWaitGame/imMcNum.png");
			imMcHand=TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imIconVip=TOOL.readBitmapFromAssetFile("uiWaitGame/imIconVip.png");
			// The badge file is chosen by Data.curTitleID; for example, id 2 loads
			// imIconTitle2.png.
			imIconTitle=TOOL.readBitmapFromAssetFile("uiWaitGame/imIconTitle"+Data.curTitleID+".png");
			
			// Starts the looping background music once the images are loaded.
			MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true);
			isRenderStart=show = true;
			break;
		case 3:
			break;
		default:
			break;
		}
	}
	
	/**
	 * Reloads the title badge for the current Data.curTitleID so that the next render shows the
	 * changed title.
	 */
	public void resetTitleImg(){
		imIconTitle=TOOL.readBitmapFromAssetFile("uiWaitGame/imIconTitle"+Data.curTitleID+".png");
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	/**
	 * Images are freed only after a render pass has finished. If rendering is still in progress,
	 * the face is only hidden, so the next render skips drawing instead of using freed bitmaps.
	 * isFreeStart marks the free as asked for, so upData retries it; isFreeEnd makes it happen once.
	 */
	@Override
	public void FreeImage() {
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
		} else if (!isFreeEnd) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imBtnFigntBack);
			TOOL.freeImg(imIconCj);
			TOOL.freeImg(imIconGold);
			TOOL.freeImg(imIconPackage);
			TOOL.freeImg(imIconShop);
			TOOL.freeImg(imMcBack);
			TOOL.freeImg(imMcEffectClothes);
			TOOL.freeImg(imMcEffectFight);
			TOOL.freeImg(imMcGoldBack);
			TOOL.freeImg(imMcPeople);
			TOOL.freeImg(imMcPeopleBottom);
			TOOL.freeImgArr(imMcShow);
			TOOL.freeImg(imMcShowBack);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imMcZhuan);
			TOOL.freeImg(imMcNum);
			TOOL.freeImg(imIconTitle);
			TOOL.freeImg(imIconVip);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {

		if (show && isRenderStart) {
			// Marks a pass in progress, so a FreeImage call during it only hides the screen
			// instead of freeing the bitmaps drawn below.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
			TOOL.drawBitmap(g, imBtnBack, 11, 2, paint);
			TOOL.drawBitmap(g, imMcGoldBack, 121, 12, paint);
			TOOL.drawBitmap(g, imIconGold, 139, 22, paint);
			TOOL.paintNums(g, imMcNum, Data.getStone(), 360, 41, (byte) 2, paint);
			
			TOOL.drawBitmap(g, imMcShowBack, 845, 41, paint);
			// Only the top adDrawHeight rows of the advert are drawn, so upData's shrinking and
			// growing of that height gives a vertical wipe between adverts.
			TOOL.paintImage(g, imMcShow[adID], 885, 97, 0, 0, imMcShow[adID].getWidth(), adDrawHeight, paint);
			

			TOOL.drawBitmap(g,imMcPeopleBottom, -74, 229, paint);
			TOOL.drawBitmap(g,imMcPeople, 21,144, paint);
			// Centres the badge horizontally on x 185, with its bottom edge at y 145.
			TOOL.drawBitmap(g,imIconTitle, 185-imIconTitle.getWidth()/2,145-imIconTitle.getHeight(), paint);
			// The clothes sheet is a 3 by 2 grid; frame n sits at column n%3 and row n/3, so frame
			// 4 is column 1, row 1.
			TOOL.paintImage(g,imMcEffectClothes, 67, 288,imMcEffectClothes.getWidth()/3*(clothesSeq[clothesIndex]%3),imMcEffectClothes.getHeight()/2*(clothesSeq[clothesIndex]/3) ,
					imMcEffectClothes.getWidth()/3,imMcEffectClothes.getHeight()/2, paint);
			// The fight effect sheet is a 5 by 3 grid of 15 frames indexed directly; index 7 is
			// column 2, row 1.
			TOOL.paintImage(g,imMcEffectFight, 25, 190,imMcEffectFight.getWidth()/5*(fightEffectIndex%5),imMcEffectFight.getHeight()/3*(fightEffectIndex/5) ,
					imMcEffectFight.getWidth()/5,imMcEffectFight.getHeight()/3, paint);
			TOOL.drawBitmap(g, imIconCj, 464, 567, paint);
			TOOL.drawBitmap(g, imIconShop, 589, 567, paint);
			TOOL.paintImage(g, imIconVip, 712+vipFrames[vipSeq[vipIndex]][4], 559+vipFrames[vipSeq[vipIndex]][5], 
					vipFrames[vipSeq[vipIndex]][0], vipFrames[vipSeq[vipIndex]][1], vipFrames[vipSeq[vipIndex]][2], vipFrames[vipSeq[vipIndex]][3], paint);
			TOOL.paintImage(g, imIconPackage, 838+packageFrames[packageSeq[packageIndex]][4], 566+packageFrames[packageSeq[packageIndex]][5], 
					packageFrames[packageSeq[packageIndex]][0], packageFrames[packageSeq[packageIndex]][1], packageFrames[packageSeq[packageIndex]][2], packageFrames[packageSeq[packageIndex]][3], paint);
			TOOL.paintImage(g, imMcZhuan, 962+zhuanFrames[zhuanSeq[zhuanIndex]][4], 566+zhuanFrames[zhuanSeq[zhuanIndex]][5], 
					zhuanFrames[zhuanSeq[zhuanIndex]][0], zhuanFrames[zhuanSeq[zhuanIndex]][1], zhuanFrames[zhuanSeq[zhuanIndex]][2], zhuanFrames[zhuanSeq[zhuanIndex]][3], paint);
			// The start button sheet has four frames side by side, so the source x is the frame
			// number times a quarter of the width.
			TOOL.paintImage(g, imBtnFigntBack, 1117, 480, imBtnFigntBack.getWidth()/4*(startBtnSeq[startBtnIndex]),0 ,
					imBtnFigntBack.getWidth()/4,imBtnFigntBack.getHeight() , paint);
			// The hand cursor is hidden while any of these pop-up windows is shown; otherwise it
			// is drawn at the selected button's corner.
			if(!Data.instance.twosWindow.show&&!Data.instance.twosTips.show&&!Data.instance.twosCard.show
					&&!Data.instance.twosBuild.show&&!Data.instance.twosBox.show&&!Data.instance.twosLuck.show
					&&!Data.instance.twosLv.show&&!Data.instance.twosModel.show)
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, paint);
		
		
			

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
		return;
	}

	@Override
	public void upData(MC Mc) {
		// Each counter wraps to 0 after its last element, so the arrays built in InitDatas must
		// not be empty.
		clothesIndex++;
		if(clothesIndex>clothesSeq.length-1)
			clothesIndex=0;
		fightEffectIndex++;
		// 15 frames, matching the 5 by 3 grid read in render.
		if(fightEffectIndex>14)
			fightEffectIndex=0;
		vipIndex++;
		if(vipIndex>vipSeq.length-1)
			vipIndex=0;
		packageIndex++;
		if(packageIndex>packageSeq.length-1)
			packageIndex=0;
		zhuanIndex++;
		if(zhuanIndex>zhuanSeq.length-1)
			zhuanIndex=0;
		
		// adShowTime counts down to -1 and stays there while the wipe runs. Shrinking by 20 from
		// 190 takes 10 ticks (190, 170 … 10, then -10 clamped to 0) and switches the advert.
		// Growing back takes 10 more ticks (0 … 180, then 200 clamped to 190), then the display
		// timer restarts.
		if(adShowTime<0){
			if(isJian){
				adDrawHeight-=20;
				if(adDrawHeight<0){
					adDrawHeight=0;
					isJian=false;
					// The advert changes while the panel is fully hidden and wraps after the fifth
					// image.
					adID++;
					if(adID>imMcShow.length-1)
						adID=0;
				}
			}else{
				adDrawHeight+=20;
				if(adDrawHeight>190){
					adDrawHeight=190;
					isJian=true;
					adShowTime=Global.FPS*3;
				}
			}
		}else{
			adShowTime--;
		}
		startBtnIndex++;
		if(startBtnIndex>startBtnSeq.length-1)
			startBtnIndex=0;
		if(waitSignTime>0){
			waitSignTime--;
			if(waitSignTime==0){
				waitSignTime=-1;
				// Values below 40 open the box window and 40 to 79 the luck window. Higher values
				// open the card window when Data.VipLv is below 10; otherwise below 90 opens the
				// box and the rest open luck.
				int ran=MathUtils.ranNumInt(0, 100);
				if(ran<40){
					Data.instance.twosBox.ComeFace();
				}else if(ran<80){
					Data.instance.twosLuck.ComeFace();
				}else{
					if(Data.VipLv<10)
					Data.instance.twosCard.ComeFace();
					else if(ran<90)
						Data.instance.twosBox.ComeFace();
					else
						Data.instance.twosLuck.ComeFace();
				}
			}
		}
		// This finishes a free that was requested while a render was still running; no frame is
		// being drawn while upData runs.
		if(isFreeStart){
			isRenderEnd = true;
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		// Records the entry type and the current canvas index in eFace before asking the face
		// manager to switch to the dialog face.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_DIALOG);

	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_DOWN:
			// Up and down only toggle between button 2 and button 1. From button 0 they go to
			// 2.
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 2;
				break;
			default:
				Option = 1;
				break;
			}
			break;
		case KEY.MY_KEY_LEFT:
			// Left and right step through all buttons in btnPositionData order and wrap at both
			// ends.
			Option--;
			if (Option < 0)
				Option = btnPositionData.length - 1;
			break;
		case KEY.MY_KEY_RIGHT:
			Option++;
			if (Option > btnPositionData.length - 1)
				Option = 0;
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		// Reset first, so a press outside every button leaves downOption at -1 and the following
		// touch-up cannot match it.
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Shrinks the pressed button's scale factor to 0.9 and plays the click sound.
				btn_sf[i] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				upOption = Option;
				// A tap fires only when press and release land on the same button; releasing on
				// another button only moves the selection.
				if (downOption == upOption)
					enterFun(Option);
				break;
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
			// 菜单
			exitFun();
			break;
		case 1:
			// 广告
			switch(adID){
			case 0:
			case 1:
			case 2:
				Data.instance.twosBox.ComeFace();
				break;
			case 3://幸运
				Data.instance.twosLuck.ComeFace();
				break;
			case 4:
				Data.instance.twosCard.ComeFace();
				break;
			}
			break;
		case 2:
			Data.instance.twosModel.ComeFace();
			break;
		case 3:// 商店
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 4:// vip
			Data.instance.twosCard.ComeFace();
			break;
		case 5:
			Data.instance.twosBox.ComeFace();
			break;
		case 6:
			Data.instance.twosLuck.ComeFace();
			break;
		case 7:// 开始
			// Mode 0 goes to level selection; any other mode goes to the shop screen.
			if(GameData.curMode==0){
				Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
			}else{
				Data.instance.Face.Shop.ComeFace(Data.instance, 0);
			}
			break;
		}
	}

	@Override
	public void exitFun() {
		// Leaving this screen always returns to the menu face.
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);
	}
}
