/*
 * Runs the weapon shop screen: it shows five of nine guns at a time, four action buttons for the
 * chosen gun, six equipment slots and a start-battle button. Option is the focused button and
 * indexes btnPositionData; key presses, taps and swipes all change Option or curIndex, and
 * enterFun carries out the action for a button. Gun lock, level, star and slot state is read from
 * and written to Data, and prices and payment token indices come from GameData. InitDatas (state
 * 1) resets the selection and lifecycle flags, and InitImage (state 2) loads bitmaps and then
 * enables render. upData advances the animations and timers, and it also finishes any release of
 * bitmaps that FreeImage had to defer.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

/**
 * 功能：游戏商店界面
 */
public class FaceShop extends FaceBase {

	/**
	 * First gun index in the five-card window, clamped to 0..4 so that curIndex+4 never goes past
	 * 8, the last of the nine loaded gun bitmaps.
	 */
	private int curIndex;
	/**
	 * Frame sequence for the start button: each of the four sprite frames is held for two updates.
	 */
	private int[] fsStartBtn;
	private int fiSatartBtn;
	private Bitmap imBtnFigntBack,imMcHand,imBtnBag;
	private Bitmap[] imTextGunName,imMcGunIcon;
	/**
	 * Absolute gun index (curIndex plus card position) that the action buttons, prices and equip
	 * logic act on.
	 */
	private int curChooseGun;
	//想要装备但缺少装备栏的枪支
	public int curWantEGun;
	private Bitmap imTextEquip,imTextUplv,imTextBuygun,imMcIconLock,imMcHasBackBig,imMcHasBack;
	private Bitmap imMcTitleBack,imTextShop,imMcGunInfoBack,imMcShopBack,imMcJGun,imIconVip;
	private Bitmap imTextUpmax,imTextUpstar,imTextDowngun,imMcGunInfoBack1,imMcIconHasEquic;
	private Bitmap imMcBack,imIconGold,imMcGoldBack,imMcNum, imBtnBack;
	//用来记录点击时候的X;
	private int downX;
	//剧情提示时间
	private int storyTime;
	//随机弹出礼包提示的等待时间
	private int waitSignTime;
	private Bitmap imMcIconStar1,imMcIconStar0,imMcGunBackLight;
	/**
	 * Card position 0..4 that gets the rotating light. It is relative to the window, not a gun
	 * index.
	 */
	private int curGunOption;
	/**
	 * Rotation of the highlight in degrees, stepped by 60 in upData.
	 */
	private int angleLight;
	
	@Override
	public void InitDatas(byte FaceState) {
		switch (FaceState) {
		case 1:
			// Focus starts on the start button (16), except in story mode level 1, where it starts
			// on the first card for the tutorial.
			Option = 16;
			if(GameData.curLv==1&&GameData.curMode==0){
				Option = 1;
			}
			// 按钮数据坐标
			btnPositionData = new int[][] {{1209,33,91,70},//0返回
					{312,253,161,314},{475,253,161,314}, {637,253,161,314}, {800,253,161,314}, {962,253,161,314},//1~5枪支信息框的
					{335,451,130,60},{538,451,130,60},{741,451,130,60},{942,451,130,60},//6~9按钮
					{339,607,108,121},{461,607,108,121},{581,607,108,121},{698,607,108,121},{819,607,108,121},{940,607,108,121},//10~15背包空间
					{1198,639,163,142},//16开始游戏
			};

			// 加载按钮特效数据
			initSfArrData();
			
			//第一次进入重置信息
			curIndex = 0;
			curChooseGun = 0;
			curGunOption = 0;
			// -1 keeps the gift-prompt countdown in upData idle; only a positive value counts
			// down.
			waitSignTime = -1;
			// With 2, the tutorial dialog opens on the second upData after entry.
			storyTime = 2;
			//开始按钮帧数据
			fsStartBtn = new int[]{0,0,1,1,2,2,3,3};
			fiSatartBtn = 0;
			angleLight = 0;

			// Clears the lifecycle flags so render draws nothing until InitImage has set
			// isRenderStart and show.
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
	public void InitImage(byte FaceState) {
		switch (FaceState) {
		case 2:

			imMcBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcBack.jpg");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcGoldBack.png");
			imMcNum = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcNum.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiWaitGame/imIconGold.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
			imBtnFigntBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnFigntBack.png");
			// Nine name and icon bitmaps, indexed by gun number 0..8, which is the full range that
			// curIndex+i can reach.
			imTextGunName = new Bitmap[9];
			imMcGunIcon = new Bitmap[9];
			for (int i=0;i<imTextGunName.length;i++) {
				imTextGunName[i] = TOOL.readBitmapFromAssetFile("imTips/imTextGunName"+i+".png");
				imMcGunIcon[i] = TOOL.readBitmapFromAssetFile("imTips/imMcGunIcon"+i+".png");
			}
			imMcIconStar0 = TOOL.readBitmapFromAssetFile("imTips/imMcIconStar0.png");
			imMcIconStar1 = TOOL.readBitmapFromAssetFile("imTips/imMcIconStar1.png");
			imMcIconHasEquic = TOOL.readBitmapFromAssetFile("imTips/imMcIconHasEquic.png");
			imBtnBag = TOOL.readBitmapFromAssetFile("imTips/imBtnBag.png");
			imTextEquip = TOOL.readBitmapFromAssetFile("imTips/imTextEquip.png");
			imTextUplv = TOOL.readBitmapFromAssetFile("imTips/imTextUplv.png");
			imTextUpmax = TOOL.readBitmapFromAssetFile("imTips/imTextUpmax.png");
			imTextUpstar = TOOL.readBitmapFromAssetFile("imTips/imTextUpstar.png");
			imTextDowngun = TOOL.readBitmapFromAssetFile("imTips/imTextDowngun.png");
			imTextBuygun = TOOL.readBitmapFromAssetFile("imTips/imTextBuygun.png");
			imMcIconLock = TOOL.readBitmapFromAssetFile("imTips/imMcIconLock.png");
			imMcHasBack = TOOL.readBitmapFromAssetFile("imTips/imMcHasBack.png");
			imMcHasBackBig = TOOL.readBitmapFromAssetFile("imTips/imMcHasBackBig.png");
			imMcGunInfoBack = TOOL.readBitmapFromAssetFile("imTips/imMcGunInfoBack.png");
			imMcShopBack = TOOL.readBitmapFromAssetFile("imTips/imMcShopBack.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcTitleBack.png");
			imTextShop = TOOL.readBitmapFromAssetFile("imTips/imTextShop.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcJGun = TOOL.readBitmapFromAssetFile("imTips/imMcJGun.png");
			imMcGunInfoBack1 = TOOL.readBitmapFromAssetFile("imTips/imMcGunInfoBack1.png");
			imMcGunBackLight = TOOL.readBitmapFromAssetFile("imTips/imMcRewardLight.png");
			imIconVip = TOOL.readBitmapFromAssetFile("imTips/imIconVip.png");
			
			
			// Set only after every load above, so render never touches an unloaded bitmap.
			isRenderStart = true;
			show = true;
			break;
		default:
			break;
		}

	}

	@Override
	public void FreeImage() {
		// If a render is not complete, this only hides the screen. isFreeStart marks the
		// free as asked for, so upData retries it, and isFreeEnd makes sure the bitmaps are released
		// at most once.
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
		} else {
			if (!isFreeEnd) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imMcBack);
				TOOL.freeImg(imMcGoldBack);
				TOOL.freeImg(imMcNum);
				TOOL.freeImg(imIconGold);
				TOOL.freeImg(imBtnBack);
				TOOL.freeImg(imBtnFigntBack);
				TOOL.freeImgArr(imTextGunName);
				TOOL.freeImg(imMcIconStar0);
				TOOL.freeImg(imMcIconStar1);
				TOOL.freeImg(imMcIconHasEquic);
				TOOL.freeImg(imBtnBag);
				TOOL.freeImg(imTextEquip);
				TOOL.freeImg(imTextUplv);
				TOOL.freeImg(imTextUpmax);
				TOOL.freeImg(imTextUpstar);
				TOOL.freeImg(imTextDowngun);
				TOOL.freeImg(imTextBuygun);
				TOOL.freeImg(imMcIconLock);
				TOOL.freeImg(imMcHasBack);
				TOOL.freeImg(imMcHasBackBig);
				TOOL.freeImg(imMcGunInfoBack);
				TOOL.freeImg(imMcShopBack);
				TOOL.freeImg(imMcTitleBack);
				TOOL.freeImg(imTextShop);
				TOOL.freeImg(imMcHand);
				TOOL.freeImg(imMcJGun);
				TOOL.freeImg(imMcGunInfoBack1);
				TOOL.freeImg(imMcGunBackLight);
				TOOL.freeImg(imIconVip);
				TOOL.freeImgArr(imMcGunIcon);

				
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}

		}
	}

	@Override
	public void render(Canvas canvas, Paint paint, MC mc) {
		if (show) {
			// isRenderEnd is false while a frame is drawn and true once it finishes, which tells
			// FreeImage whether it may release the bitmaps now.
			if (isRenderStart) {
				isRenderEnd = false;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
				//绘制背景
				TOOL.drawBitmap(canvas, imMcBack, 0, 0, paint);
				// Darkens the background with a black overlay at alpha 100.
				TOOL.paintRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 100, paint);
				//最顶部层
				TOOL.drawBitmap(canvas, imMcGoldBack, 71, 12, paint);
				TOOL.drawBitmap(canvas, imIconGold, 89, 22, paint);
				// Shows the same Data.getStone() balance that enterFun checks against the level-up
				// price.
				TOOL.paintNums(canvas, imMcNum, Data.getStone(), 310, 41, (byte)2, paint);
				//商店标题
				TOOL.drawBitmap(canvas, imMcTitleBack,458, 19, paint);
				TOOL.drawBitmap(canvas, imTextShop,650-imTextShop.getWidth()/2, 23, paint);
				TOOL.drawBitmap(canvas, imMcShopBack, 179, 61, paint);
				//循环绘制5枪支
				for (int i=0;i<5;i++) {
					//枪支信息框
					TOOL.drawBitmap(canvas, imMcGunInfoBack, 241+i*160, 97, paint);
					//枪支名称
					TOOL.drawBitmap(canvas, imTextGunName[curIndex+i], 321+i*160-imTextGunName[curIndex+i].getWidth()/2, 115, paint);
					// Only the highlighted card gets the spinning light; the others get the static
					// frame at the same spot.
					if(curGunOption==i){
						TOOL.drawBitmapAngle(canvas, imMcGunBackLight, 322+i*160, 234, angleLight, imMcGunBackLight.getWidth()/2, imMcGunBackLight.getHeight()/2, paint);
					}else{
						TOOL.drawBitmap(canvas, imMcGunInfoBack1, 322+i*160, 234, imMcGunInfoBack1.getWidth(),imMcGunInfoBack1.getHeight(), paint);
					}
					TOOL.drawBitmap(canvas, imMcGunIcon[curIndex+i], 321+i*160, 237, imMcGunIcon[curIndex+i].getWidth(),imMcGunIcon[curIndex+i].getHeight(), paint);
					// A lock-index value of 0 means the gun is not bought; the same test sends
					// enterFun to buyGun.
					if(Data.getGunLockIndex(curIndex+i)==0){
						TOOL.drawBitmap(canvas, imMcIconLock, 303+i*160, 204, paint);
					}
					// All five empty stars are drawn first, and filled stars are drawn over the
					// first N of them. For example, a star count of 3 fills j = 0, 1 and 2.
					for (int j=0;j<5;j++) {
						TOOL.drawBitmap(canvas, imMcIconStar1, 258+j*24+i*160, 315, paint);
						if(Data.getGunStarIndex(curIndex+i)>j){
							TOOL.drawBitmap(canvas, imMcIconStar0, 258+j*24+i*160, 315, paint);
						}
					}
					TOOL.drawText(canvas, "等级:"+Data.getGunLvIndex(curIndex+i), 264+i*160, 365, 20, Align.LEFT, Color.parseColor("#04e0f7"), 255, paint);
					TOOL.drawText(canvas, "伤害:"+GameData.getGunHurt(curIndex+i), 264+i*160, 390, 20, Align.LEFT, Color.parseColor("#04e0f7"), 255, paint);
					if(Data.getGunEquipState(curIndex+i)==1){
						TOOL.drawBitmap(canvas, imMcIconHasEquic, 236+i*160, 94, paint);
					}
					if(GameData.getGunBuyIsVip(curIndex+i)>0){
						TOOL.drawBitmap(canvas, imIconVip, 262+i*160, 155, paint);
					}
				}
				//左右两侧的装饰图（右侧翻转绘制）
				TOOL.drawBitmap(canvas, imMcJGun, 224-Data.instance.offsetY, 200, paint);
				TOOL.splitBitmap(canvas, imMcJGun, 1018+imMcJGun.getWidth()+Data.instance.offsetY, 200+imMcJGun.getHeight(), 0, 0, imMcJGun.getWidth(), imMcJGun.getHeight(), 180, paint);
				//装备按钮
				TOOL.drawBitmap(canvas, imBtnBag, 281, 422, paint);
				TOOL.drawBitmap(canvas, imBtnBag, 483, 422, paint);
				TOOL.drawBitmap(canvas, imBtnBag, 685, 422, paint);
				TOOL.drawBitmap(canvas, imBtnBag, 887, 422, paint);
				//当前枪支支付部分
				{
					// The label matches what button 6 does in enterFun: unequip if the gun is
					// equipped, otherwise equip.
					if(Data.getGunEquipState(curChooseGun)==1){
						TOOL.drawBitmap(canvas, imTextDowngun, 304, 439, paint);
					}else{
						TOOL.drawBitmap(canvas, imTextEquip, 304, 439, paint);
					}
					// A locked gun shows its purchase price at token index curChooseGun+5, the
					// same index buyGun uses. An unlocked gun shows its gold level-up price
					// instead.
					if(Data.getGunLockIndex(curChooseGun)==0){
						TOOL.drawText(canvas, GameData.getPayToken(curChooseGun+6-1)+"元", 600, 448, 23, Align.RIGHT, Color.parseColor("#b75c00"), 255, paint);
						TOOL.drawBitmap(canvas, imTextBuygun, 497, 453, paint);
					}else{
						TOOL.paintSF(imIconGold, canvas, 503, 435, imIconGold.getWidth()/2, imIconGold.getHeight()/2, 0.7f, paint);
						TOOL.drawText(canvas, GameData.getGunUplvPrice(curChooseGun)+"", 600, 448, 23, Align.RIGHT, Color.parseColor("#b75c00"), 255, paint);
						TOOL.drawBitmap(canvas, imTextUplv, 497, 453, paint);
					}
					// Offsets 14 and 38 match the indices used by enterFun cases 8 and 9. For gun
					// 2 they are 16 and 40.
					TOOL.drawText(canvas, GameData.getPayToken(curChooseGun+14)+"元", 800, 448, 23, Align.RIGHT, Color.parseColor("#b75c00"), 255, paint);
					TOOL.drawBitmap(canvas, imTextUpmax, 701, 453, paint);
					TOOL.drawText(canvas, GameData.getPayToken(curChooseGun+38)+"元", 1000, 448, 23, Align.RIGHT, Color.parseColor("#b75c00"), 255, paint);
					TOOL.drawBitmap(canvas, imTextUpstar, 902, 453, paint);
				}
				//当前装备栏和背包栏
				TOOL.drawBitmap(canvas, imMcHasBackBig, 96, 558, paint);
				for (int i=0;i<6;i++) {
					TOOL.drawBitmap(canvas, imMcHasBack, 296+i*120, 546, paint);
					// Slot values are -2 for a locked slot, -1 for an empty one and a gun index
					// otherwise. For example, 3 draws imMcGunIcon[3] at half scale.
					int index = Data.getGunBagIndex(i);
					if(index==-2){
						//未购买
						TOOL.drawBitmap(canvas, imMcIconLock, 331+i*120, 583, paint);
					}else if(index>=0){
						//有枪
						TOOL.paintSF(imMcGunIcon[index], canvas, 350+i*120, 606, imMcGunIcon[index].getWidth()/2,imMcGunIcon[index].getHeight()/2, 0.5f, paint);
					}
				}
				TOOL.drawText(canvas, "当前装备", 603, 697, 18, Align.LEFT, Color.parseColor("#2f2f2f"), 255, paint);
				
				TOOL.drawBitmap(canvas, imBtnBack, btnPositionData[0][0], btnPositionData[0][1], imBtnBack.getWidth(), imBtnBack.getHeight(),paint);
				TOOL.paintImage(canvas, imBtnFigntBack,1117, 480, fsStartBtn[fiSatartBtn]*(imBtnFigntBack.getWidth()/4), 0, imBtnFigntBack.getWidth()/4, imBtnFigntBack.getHeight(), paint);
				// The pointer hand is drawn at the focused button's corner only while none of
				// these pop-up windows is showing.
				if(!Data.instance.twosWindow.show&&!Data.instance.twosTips.show&&!Data.instance.twosCard.show&&!Data.instance.twosBuild.show&&!Data.instance.twosBox.show
						&&!Data.instance.twosLuck.show&&!Data.instance.twosLv.show&&!Data.instance.twosModel.show){
					TOOL.drawBitmap(canvas, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, paint);					
				}
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
				isRenderEnd = true;
			}
		}
	}

	@Override
	public void upData(MC mc) {
		//播放特效动画
		fiSatartBtn++;
		if(fiSatartBtn>fsStartBtn.length-1){
			fiSatartBtn = 0;
		}
		// Steps through 0, 60, …, 300 and back to 0: six positions per turn.
		angleLight += 60;
		if(angleLight>=360){
			angleLight = 0;
		}
		// 剧情模式第1关出现教程提示
		if(GameData.curLv==1&&GameData.curMode==0){
			// The countdown goes 2→1→0, shows the dialog at 0 and then parks at -1, so it fires
			// once per visit until InitDatas resets it.
			if(storyTime>0){
				storyTime--;
				if(storyTime==0){
					storyTime = -1;
					FaceTwosStory.getDis().ShowView(FaceTwosStory.Talk_ID_GunEquip);
				}
			}
		}else{
			if(waitSignTime>0){
				waitSignTime--;
				if(waitSignTime==0){
					waitSignTime = -1;
					// Below 40 opens the box prompt and 40–79 the luck prompt. Of the rest, VipLv
					// under 10 gets the card prompt; otherwise 80–89 opens the box prompt and
					// anything higher the luck prompt.
					int ran = MathUtils.ranNumInt(0, 100);
					if(ran<40){
						Data.instance.twosBox.ComeFace();
					}else if(ran<80){
						Data.instance.twosLuck.ComeFace();
					}else if(Data.VipLv<10){
						Data.instance.twosCard.ComeFace();
					}else if(ran<90){
						Data.instance.twosBox.ComeFace();
					}else{
						Data.instance.twosLuck.ComeFace();
					}
				}
			}
		}
		// Freeing is deferred to here when FreeImage was called while a frame was still being
		// drawn. upData runs between frames, so no frame is being drawn now.
		if (isFreeStart) {
			isRenderEnd = true;
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC mc, int intype) {
		Intype = intype;
		
		//记录上一界面索引
		eFace = FaceManager.CanvasIndex;
		
		mc.Face.GotoFace(new int[]{1,1,1,2},FaceManager.Face_Shop);
		
	}

	@Override
	public void keyPressed(int key, MC mc) {
		switch (key) {
		//确认键
		case KEY.MY_KEY_ENTER:
			// Enter runs the same action as tapping the focused button.
			enterFun(Option);
			break;
		//以下为方向键移动焦点
		case KEY.MY_KEY_UP:
			// Up from the action row or the start button returns to the highlighted card
			// (curGunOption+1). Up from the cards goes to the back button, and up from the slots
			// goes to button 6.
			switch (Option) {
			case 0:
				Option = 16;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 0;
				break;
			case 3:
				Option = 0;
				break;
			case 4:
				Option = 0;
				break;
			case 5:
				Option = 0;
				break;
			case 6:
			case 7:
			case 8:
			case 9:
				Option = curGunOption+1;
				break;
			case 10:
				Option = 6;
				break;
			case 11:
				Option = 6;
				break;
			case 12:
				Option = 6;
				break;
			case 13:
				Option = 6;
				break;
			case 14:
				Option = 6;
				break;
			case 15:
				Option = 6;
				break;
			case 16:
				Option = curGunOption+1;
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_DOWN:
			// Down goes cards → action row → slots; the slots and the start button wrap around to
			// the back button.
			switch (Option) {
			case 0:
				Option = curGunOption+1;
				break;
			case 1:
				Option = 6;
				break;
			case 2:
				Option = 6;
				break;
			case 3:
				Option = 6;
				break;
			case 4:
				Option = 6;
				break;
			case 5:
				Option = 6;
				break;
			case 6:
				Option = 10;
				break;
			case 7:
				Option = 10;
				break;
			case 8:
				Option = 10;
				break;
			case 9:
				Option = 10;
				break;
			case 10:
				Option = 0;
				break;
			case 11:
				Option = 0;
				break;
			case 12:
				Option = 0;
				break;
			case 13:
				Option = 0;
				break;
			case 14:
				Option = 0;
				break;
			case 15:
				Option = 0;
				break;
			case 16:
				Option = 0;
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_LEFT:
			switch (Option) {
			case 0:
				Option = 1;
				break;
			// Left on the first card scrolls the window back one gun instead of moving focus, then
			// recomputes the chosen gun. For example, curIndex 2→1 gives curChooseGun 1.
			case 1:
				curIndex--;
				if(curIndex<0){
					curIndex = 0;
				}
				curChooseGun = curIndex+Option-1;
				break;
			// Moving between cards keeps curGunOption, the highlight, in step with the focused
			// card.
			case 2:
				curGunOption=0;
				Option = 1;
				curChooseGun = curIndex+Option-1;
				break;
			case 3:
				curGunOption=1;
				Option = 2;
				curChooseGun = curIndex+Option-1;
				break;
			case 4:
				curGunOption=2;
				Option = 3;
				curChooseGun = curIndex+Option-1;
				break;
			case 5:
				curGunOption=3;
				Option = 4;
				curChooseGun = curIndex+Option-1;
				break;
			// The action row wraps from 6 to 9, and the slot row leaves to the start button.
			case 6:
				Option = 9;
				break;
			case 7:
				Option = 6;
				break;
			case 8:
				Option = 7;
				break;
			case 9:
				Option = 8;
				break;
			case 10:
				Option = 16;
				break;
			case 11:
				Option = 10;
				break;
			case 12:
				Option = 11;
				break;
			case 13:
				Option = 12;
				break;
			case 14:
				Option = 13;
				break;
			case 15:
				Option = 14;
				break;
			case 16:
				Option = 15;
				break;
			default:
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				curGunOption=1;
				Option = 2;
				curChooseGun = curIndex+Option-1;
				break;
			case 2:
				curGunOption=2;
				Option = 3;
				curChooseGun = curIndex+Option-1;
				break;
			case 3:
				curGunOption=3;
				Option = 4;
				curChooseGun = curIndex+Option-1;
				break;
			case 4:
				curGunOption=4;
				Option = 5;
				curChooseGun = curIndex+Option-1;
				break;
			// Right on the last card scrolls forward. For example, curIndex 3→4 gives curChooseGun
			// 4+5-1 = 8, the last gun; at curIndex 4 it stays clamped.
			case 5:
				curIndex++;
				if(curIndex>4){
					curIndex = 4;
				}
				curChooseGun = curIndex+Option-1;
				break;
			case 6:
				Option = 7;
				break;
			case 7:
				Option = 8;
				break;
			case 8:
				Option = 9;
				break;
			// Rightmost action button and last slot both lead to the start button, which wraps to
			// the first slot.
			case 9:
				Option = 16;
				break;
			case 10:
				Option = 11;
				break;
			case 11:
				Option = 12;
				break;
			case 12:
				Option = 13;
				break;
			case 13:
				Option = 14;
				break;
			case 14:
				Option = 15;
				break;
			case 15:
				Option = 16;
				break;
			case 16:
				Option = 10;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTouchDown(float x, float y) {
		// Press position kept for the swipe distance measured in onTouchMove.
		downX = (int)x;
		// Reset so a release can only fire a button that this press started on.
		downOption = -1;
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		for (int i = 0; i < btnPositionData.length; i++) {
			// 判断哪个按钮被按
			if(TOOL.hitTestPoint1(x, y, btnPositionData[i][0],
						btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				// Marks the pressed button's entry in btn_sf with 0.9; onTouchUp calls
				// initSfArrData before hit-testing.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			// 判断哪个按钮被按
			if(TOOL.hitTestPoint1(x, y, btnPositionData[i][0],
						btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				// Fires only when press and release hit the same button. Pressing card 1 and
				// releasing on card 2 just moves focus to card 2.
				if(downOption==Option){
					enterFun(Option);	
				}
				break;
			}
			
		}
	}
	
	@Override
	public void onTouchMove(float x, float y) {
		// 判断是否在一个滑动范围内
		if (x > 0.0f && x < Global.KF_SW && y > 0.0f && y < Global.KF_SH) {
			int Dis = MathUtils.abs(downX, (int)x);
			// Each 250 pixels of horizontal drag scrolls the window by one gun, and downX is
			// reset, so a 600-pixel drag scrolls twice. Dragging leftwards shows later guns. Only
			// curIndex changes here; the chosen gun and highlight keep their values.
			if (Dis >= 250) {
				// 判断是左拖动还是右拖动
				if (downX > x) {
					curIndex++;
					if(curIndex>4){
						curIndex = 4;
					}
				} else {
					curIndex--;
					if(curIndex<0){
						curIndex = 0;
					}
				}
				downX = (int)x;
			}
		}
		// 结束判断滑动
	}
	
	@Override
	public void enterFun(int index) {
		Option = index;
		switch (Option) {
		case 0:			
			exitFun();
			break;
			/**
			 * 1-5选中枪支
			 */
		case 1:case 2:case 3:case 4:case 5:
			//显示数据
			curGunOption = Option-1;
			curChooseGun = curIndex+Option-1;
			if(Data.getGunLockIndex(curChooseGun)==0){
				//未解锁
				buyGun();
			}else {
				// For an equipped gun, focus moves to the first upgrade not yet maxed: max level
				// (8) while the level is below 10, else upgrade star (9) while stars are below 5,
				// else the equip/unequip button.
				if(Data.getGunEquipState(curChooseGun)==1){
					//已经装备了，焦点移到可用的按钮
					if(Data.getGunLvIndex(curChooseGun)<10){
						Option = 8;
					}else if(Data.getGunStarIndex(curChooseGun)<5){
						Option = 9;
					}else{
						Option = 6;
					}
				}else{
					// -2 means every slot is unlocked and full. -1 means no empty slot but some
					// locked, so the gun is remembered in curWantEGun for uoLockBag to equip after
					// unlocking. Any other value is a free slot to equip into.
					int bagIndex = getHasNullBag();
					switch (bagIndex) {
					case -2:
						Data.instance.twosTips.ComeFace("系统提示", "装备栏已满，请先卸下一种武器", 4);
						break;
					case -1:
						curWantEGun = curChooseGun;
						Data.instance.twosTips.ComeFace("系统提示", "当前没有装备栏用来装备武器，是否马上解锁装备栏？", 4);
						break;
					default:
						Data.setGunBagData(bagIndex, curChooseGun);
						break;
					}
				}
			}
			break;
			//装备或卸下枪支
		case 6:
			// Repeats the card logic but, for an equipped gun, unequips it by clearing the slot
			// that getGunInBagIndex reports.
			if(Data.getGunLockIndex(curChooseGun)==0){
				//未解锁
				buyGun();
			}else if(Data.getGunEquipState(curChooseGun)==1){
				//已经装备了，卸下武器
				Data.setGunBagData(Data.getGunInBagIndex(curChooseGun), -1);
				
			}else{
				int bagIndex = getHasNullBag();
				switch (bagIndex) {
				case -2:
					Data.instance.twosTips.ComeFace("系统提示", "装备栏已满，请先卸下一种武器", 4);
					break;
				case -1:
					curWantEGun = curChooseGun;
					Data.instance.twosTips.ComeFace("系统提示", "当前没有装备栏用来装备武器，是否马上解锁装备栏？", 4);
					break;
				default:
					Data.setGunBagData(bagIndex, curChooseGun);
					break;
				}
			}
			break;
			//加级
		case 7:
			if(Data.getGunLockIndex(curChooseGun)==0){
				//未解锁
				buyGun();
			}else if(Data.getGunLvIndex(curChooseGun)>=10){
				//已经满级
				Data.instance.twosTips.ComeFace("系统提示", "当前武器已经满级", 0);
			}else{
				//可以升级
				if(Data.getStone()>=GameData.getGunUplvPrice(curChooseGun)){
					Data.setStone(-GameData.getGunUplvPrice(curChooseGun));
					Data.setGunLvData(curChooseGun, 1);
				}else{
					Data.instance.twosTips.ComeFace("系统提示", "金币不足，是否马上获得？", 2);
				}
			}
			break;
			//直接满级
		case 8:
			if(Data.getGunLockIndex(curChooseGun)==0){
				//未解锁
				TOOL.showTwosWindow(curChooseGun+6-1, 0);
			}else if(Data.getGunLvIndex(curChooseGun)>=10){
				//已经满级
				Data.instance.twosTips.ComeFace("系统提示", "当前武器已经满级", 0);
			}else{
				//弹出支付窗口
				TOOL.showTwosWindow(curChooseGun+14, 0);
			}
			break;
			//升星
		case 9:
			if(Data.getGunLockIndex(curChooseGun)==0){
				//未解锁
				buyGun();				
			}else if(Data.getGunStarIndex(curChooseGun)>=5){
				//已经满星
				Data.instance.twosTips.ComeFace("系统提示", "当前武器已经满星", 0);
			}else{
				//弹出支付窗口
				TOOL.showTwosWindow(curChooseGun+38, 0);
			}
			break;
		case 10:case 11:case 12:case 13:case 14:case 15:
			// Slot index is Option-10. A locked slot opens payment item 32 with that slot index,
			// an empty slot does nothing, and a filled slot is unequipped.
			switch (Data.getGunBagIndex(Option-10)) {
			case -2:
				Data.instance.twosWindow.ComeFace("系统提示", GameData.getPayWinShowText(32), 32, GameData.getPayToken(32), Option-10);
				break;
			case -1:
				break;
			default:
				Data.setGunBagData(Option-10, -1);
				break;
			}
			break;
		case 16:
			// Counts slots that hold a gun. With none, gun 0 is put in slot 0 and a message is
			// shown instead of starting. Otherwise story mode goes to Game and any other mode to
			// Rank.
			int num = 0;
			for (int i=0;i<Data.getGunBagData().length;i++) {
				if(Data.getGunBagIndex(i)>=0){
					num++;
				}
			}
			if(num==0){
				Data.setGunBagData(0, 0);
				Data.instance.twosTips.ComeFace("系统提示", "请至少装备一件武器再开始战斗（系统已经默认给您装备一件武器）", 0);
			}else{
				if(GameData.curMode==0){
					Data.instance.Face.Game.ComeFace(Data.instance,0);
				}else{
					Data.instance.Face.Rank.ComeFace(Data.instance,0);
				}
			}
			break;

		default:
			break;
		}
		
	}
	
	public void uoLockBag(int defIndex){
		// Acts only while the slot is still locked (-2), so repeated calls do nothing. The slot is
		// first made empty; then, if a gun is waiting from enterFun, it is equipped there, the
		// wait is cleared and focus goes to button 8.
		if(Data.getGunBagIndex(defIndex)==-2){

			Data.setGunBagData(defIndex, -1);
			if(curWantEGun!=-1){
				Data.setGunBagData(defIndex, curWantEGun);
				curWantEGun = -1;
				Option = 8;
			}
			Data.instance.twosEffect.ComeFace(0, "恭喜您成功解锁装备栏",
					new String[]{GameData.getPayName(32)},
					new String[]{"imTips/imIconPay32.png"});
		}
	}
	
	public int getHasNullBag(){
		// Returns the first empty slot. Otherwise it returns -2 when every slot is unlocked and -1
		// when at least one is locked. For example, {0,1,2,-2,-2,-2} counts 3 of 6 and gives -1,
		// and {4,-2,-1,…} returns 2 at i=2.
		int index = -1,num=0;
		for (int i=0;i<Data.getGunBagData().length;i++) {
			if(Data.getGunBagIndex(i)!=-2){
				num++;
			}
			if(Data.getGunBagIndex(i)==-1){
				return i;
			}
		}
		if(num>=Data.getGunBagData().length){
			index = -2;
		}
		return index;
	}
	
	private void buyGun() {
		// A VIP-only gun needs VipLv above 0; otherwise the purchase window opens with token index
		// curChooseGun+5.
		if(GameData.getGunBuyIsVip(curChooseGun)>0&&Data.VipLv<=0){
			Data.instance.twosTips.ComeFace("系统提示", "VIP才能购买当前极品武器，是否马上获得VIP特权？", 5);	
		}else{
			//弹出购买窗口
			TOOL.showTwosWindow(curChooseGun+6-1, 0);
			// If the gun reads as unlocked right after the window call, focus goes to button 8
			// when it is equipped, else to button 6 so the next Enter equips it.
			if(Data.getGunLockIndex(curChooseGun)==1){
				if(Data.getGunEquipState(curChooseGun)==1){
					Option = 8;
				}else{
					Option = 6;
				}
			}
		}
	}

	@Override
	public void exitFun() {
		//判断退出到那个界面
		if(GameData.curMode==0){
			Data.instance.Face.ChooseLv.ComeFace(Data.instance,0);
		}else{
			Data.instance.Face.Dialog.ComeFace(Data.instance,0);
		}
	}
}
