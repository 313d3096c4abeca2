/*
 * Shows the failure screen: a panel slides down, then stars, a rotating light and a gold counter
 * animate, and the player can open reward boxes or go on. InitDatas(1) pauses media, sets six
 * selectable positions, resets the animation values, splits 15000 stones into five random shares
 * and saves. InitImage(2) then loads the bitmaps, plays a sound and turns on rendering. upData
 * drives the animation and uses the same deferred-free flags as the help page. Keys and enter work
 * only once curY reaches 0. getAllBox marks every box open and grants the stones.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class FaceLose extends FaceBase {

	/* 美工资源 */
	private Bitmap imMcBackLight;
	private Bitmap imMcStarBlue;
	private Bitmap imMcStarYellow;
	private Bitmap imMcTitleBack;
	private Bitmap imBtnBack;
	private Bitmap imBtnPause;
	private Bitmap imMcHand;
	private Bitmap imIconSD;
	private Bitmap imTextGoon;//继续文字
	private Bitmap imTextCard;
	private Bitmap imMcLight;
	private Bitmap imMcBox0;
	private Bitmap imMcBox1;
	private int showAngle;


	private int curY;//当前位置
	private int curLevelStar;// 当前通关星星
	private int[][] starPosition;
	private float sf1;
	private float sf2;
	private float sf3;
	private int curGold; // 当前金币
	private int rewardGold; // 应获得金币
	private int add1; //每次增加金币（5%叠加）
	private int[] cardData;
	private int[] stoneArr;

	@Override
	public void InitClass(byte time) {
		
		
	}

	@Override
	public void InitDatas(byte time) {

		switch (time) {
		case 1:
			
			MediaUtil.getDis().pauseAll();
			
			// 初始化常用数据
			Option = 2;
			// The first five entries are the box slots, 170 apart to match the box drawing; entry
			// 5 is the continue button. Option 2 starts on the middle box.
			btnPositionData = new int[][] { { 300, 480, 140, 114 },
					{ 470, 480, 140, 114 }, { 640, 480, 140, 114 },
					{ 810, 480, 140, 114 }, { 980, 480, 140, 114 },
					{ 1176, 625, 111, 93 } };

			initSfArrData();

			// 当前特殊数据
			curY = -720;
			curLevelStar = 0;
			// These are the positions of the three stars, with the middle one raised; each one is
			// shifted by curY.
			starPosition = new int[][] { { 402, 26 }, { 573, 1 },
					{ 743, 26 } };
			// 星星大小比例
			sf3 = 5f;
			sf2 = 5f;
			sf1 = 5f;
			// 金币
			curGold = 0;
			
			// Gold is counted up in about 20 steps; rewardGold 1000 gives add1 50. A rewardGold
			// below 20 gives 0, which is raised to 1.
			add1 = rewardGold / 20;
			if (add1 < 1) {
				add1 = 1;
			}
			
			cardData = new int[] {0,0,0,0,0};
			showAngle = 0;
			stoneArr = new int[]{MathUtils.ranNumInt(2000, 3000),
								 MathUtils.ranNumInt(2000, 3000),
								 MathUtils.ranNumInt(2000, 3000),
								 MathUtils.ranNumInt(2000, 3000),
								 0
			};
			// The four random shares add up to between 8000 and 12000, so the last share is
			// between 3000 and 7000 and the five always total 15000, the amount Data.setStone
			// grants in getAllBox.
			stoneArr[4] = 15000 - stoneArr[0] - stoneArr[1] - stoneArr[2] - stoneArr[3];//将剩余部分给最后一个
			
			Data.SaveData();
			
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
			
			imMcBackLight = TOOL.readBitmapFromAssetFile("uiLast/imMcLightLose.png");
			imMcStarBlue = TOOL.readBitmapFromAssetFile("uiLast/imMcStarBlue.png");
			imMcStarYellow = TOOL.readBitmapFromAssetFile("uiLast/imMcStarYellow.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("uiLast/imMcLoseTitle.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiLast/imBtnBack.png");
			imBtnPause = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imIconSD = TOOL.readBitmapFromAssetFile("uiTwosCard/imIconSD.png");
			imTextGoon = TOOL.readBitmapFromAssetFile("uiLast/imTextGoon.png");
			imTextCard = TOOL.readBitmapFromAssetFile("uiLast/imTextCard.png");
			imMcLight = TOOL.readBitmapFromAssetFile("uiLast/imMcLight.png");
			imMcBox0 = TOOL.readBitmapFromAssetFile("uiLast/imMcBox0.png");
			imMcBox1 = TOOL.readBitmapFromAssetFile("uiLast/imMcBox1.png");
			
			// 播放音效
			SoundUtil.getDis().play(SoundUtil.sound_over, 0, 0, 1);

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
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}
		if (isFreeEnd == false) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcBackLight);
			TOOL.freeImg(imMcStarBlue);
			TOOL.freeImg(imMcStarYellow);
			TOOL.freeImg(imMcTitleBack);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imMcHand);
			
			TOOL.freeImg(imBtnPause);
			TOOL.freeImg(imIconSD);
			TOOL.freeImg(imTextGoon);
			TOOL.freeImg(imTextCard);
			TOOL.freeImg(imMcLight);
			TOOL.freeImg(imMcBox0);
			TOOL.freeImg(imMcBox1);
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}

	}

	@Override
	public void render(Canvas canvas, Paint paint, MC gameView) {
		if (!show || !isRenderStart) {
			return;
		} else {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

			// 绘制背景
			TOOL.paintRect(canvas, 0, 0, Global.KF_SW,
					Global.KF_SH, Color.BLACK, 200, paint);

			// Rotates the light by showAngle, passing half its width and height as the pivot, and
			// moves it down with the panel.
			TOOL.drawBitmapAngle(canvas, imMcBackLight, 640, 246 + curY, showAngle, imMcBackLight.getWidth()/2,imMcBackLight.getHeight()/2, paint);

			// 绘制星级
			for (int i = 0; i < 3; i++) {
				TOOL.drawBitmap(canvas, imMcStarBlue, starPosition[i][0],
						starPosition[i][1] + curY, paint);
				// Stars with an index below curLevelStar are drawn yellow over the blue one; since
				// it starts at 0, only blue stars show.
				if (curLevelStar > i) {
					TOOL.drawBitmap(canvas, imMcStarYellow, starPosition[i][0],
							starPosition[i][1] + curY, paint);
				}
			}

			TOOL.drawBitmap(canvas, imMcLight, 0, 165 + curY, paint);
			TOOL.drawBitmap(canvas, imMcTitleBack, 0, 86 + curY, paint);
			
			// curY reaches 0 or more only after the slide has ended, so the boxes and the pointer
			// appear only then.
			if(curY>=0){
				//移动结束后才出现继续按钮
				TOOL.drawBitmap(canvas, imBtnBack, 1121, 579, paint);
				TOOL.drawBitmap(canvas, imTextGoon, 1149, 595, paint);
				
				//绘制宝箱
				for(int i =0 ;i <5;i++){
					if(cardData[i] == 0){
						//未打开
						TOOL.drawBitmap(canvas, imMcBox0, i*170+230, 432, paint);
					}else{
						//已打开
						TOOL.drawBitmap(canvas, imMcBox1, i*170+179, 411, paint);
					}
				}
				TOOL.drawBitmap(canvas, imTextCard, 197, 592, paint);
				
				
				// The hand pointer is hidden while any of these eight popups is open.
				if (!Data.instance.twosWindow.show && !Data.instance.twosTips.show && !Data.instance.twosCard.show
					&&!Data.instance.twosBuild.show &&!Data.instance.twosBox.show&&!Data.instance.twosLuck.show
					&&!Data.instance.twosLv.show &&!Data.instance.twosModel.show) {
					TOOL.drawBitmap(
							canvas,
							imMcHand,
							btnPositionData[Option][0] + Data.instance.offsetY,
							btnPositionData[Option][1] + Data.instance.offsetY,
							paint);
				}
			}

			

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");

			isRenderEnd = true;

		}

	}

	@Override
	public void upData(MC gameView) {
		// Finishes a release that FreeImage put off.
		if (isFreeStart == true) {
			isRenderEnd = true;
			FreeImage();
		}

		// 往下移动
		if (curY >= 0) {
			// The slide goes -720, -670, … -20, then 30 after 15 ticks; the next tick clamps it
			// here to 0.
			curY = 0;
			//增加旋转角度 60°
			showAngle += 60;
			// The angle goes 0, 60 … 360, and the next step (420) wraps back to 0.
			if(showAngle > 360){
				showAngle = 0;
			}
			// 星星大小比例
			float add = .8f;
			sf1 = sf1 - add;

			// Each star scale drops 0.8 per tick from 5 (4.2, 3.4, 2.6, 1.8, then about 1, where
			// it is clamped). sf2 starts only after sf1 is done and sf3 after sf2, and the gold
			// counter moves only after all three reach 1.
			if (sf1 <= 1) {
				sf1 = 1;
				sf2 = sf2 - add;
				if (sf2 <= 1) {
					sf2 = 1;
					sf3 = sf3 - add;
					if (sf3 <= 1) {
						sf3 = 1;
						// 增加金币
						curGold = curGold + add1;
						// Clamped so the last step does not go past rewardGold.
						if (curGold > rewardGold) {
							curGold = rewardGold;
						}
					}
				}
			}

		} else {
			curY += 50;
		}

	}

	@Override
	public void ComeFace(MC gameView, int inType) {
		Intype = inType;
		eFace = FaceManager.CanvasIndex;
		gameView.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Fail);

	}

	/**
	 * 按键回调
	 */
	@Override
	public void keyPressed(int keyCode, MC gameView) {

		// Keys are ignored until the slide has ended.
		if (curY >= 0) {

			switch (keyCode) {
			case KEY.MY_KEY_UP:
			case KEY.MY_KEY_LEFT:
				Option--;
				if (Option < 0) {
					// Moving before the first entry wraps to the continue button (5), and moving
					// past it wraps back to 0.
					Option = btnPositionData.length - 1;
				}
				
				break;
			case KEY.MY_KEY_DOWN:
			case KEY.MY_KEY_RIGHT:
				Option++;
				if (Option >= btnPositionData.length) {
					Option = 0;
				}
				
				break;
			case KEY.MY_KEY_ENTER:
				enterFun(Option);
				break;

			default:
				break;

			}

		}

	}

	/**
	 * 确定按键回调
	 */
	@Override
	public void enterFun(int option) {

		
		if (curY >= 0) {
			Option = option;
			switch (Option) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// All five boxes take the same path; once every box has been opened, a notice is
				// shown in place of window 33.
				if(!GameData.hasGetAllCard){
					
					TOOL.showTwosWindow(33, 1);
					
				}else{
					Data.instance.twosTips.ComeFace("系统提示", "宝箱已经全部打开", 0);
				}
				
				break;
				
			case 5:
				Data.instance.Face.Dialog.ComeFace(Data.instance,0);
				break;
			}
		
		}
	
	}
	
	/**
	 * 打开所有宝箱
	 */
	public void getAllBox(){
		
		// Once this flag is set, later box presses show the notice instead of the window.
		GameData.hasGetAllCard = true;
		// Marks every box open, so render draws imMcBox1 in each slot.
		cardData = new int[] {1,1,1,1,1};
		
		// This grants 15000, which equals the sum of the stoneArr shares listed below.
		Data.setStone(15000);
		
		//弹出窗口显示获得的金币
		Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", 
				new String[] { (stoneArr[0] + "金币"), 
							   (stoneArr[1] + "金币"),
							   (stoneArr[2] + "金币"),
							   (stoneArr[3] + "金币"),
							   (stoneArr[4] + "金币") },
				new String[] { "imTips/imIconPay0.png",
							   "imTips/imIconPay0.png", 
							   "imTips/imIconPay0.png", 
							   "imTips/imIconPay0.png",
							   "imTips/imIconPay0.png"});
		
	
		//选中继续按钮
		Option = 5;
	}

	/**
	 * 取消按键回调
	 */
	@Override
	public void exitFun() {

		// Unlike enterFun, this opens the dialog at any point, even during the slide.
		Data.instance.Face.Dialog.ComeFace(Data.instance,0);
	}

}
