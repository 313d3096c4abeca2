/*
 * A titles panel drawn as an overlay, listing four rows of twelve titles with a claim-reward and a
 * wear button per row. InitDatas lays out nine hit boxes (indices 0–7 are the row buttons, even
 * for claim and odd for wear; 8 is back) and unlocks titles in Data.titleState from gun count,
 * highest level and pay total. ComeFace runs InitDatas, InitImage, then render draws from
 * curStartIndex. Keys and touches move Option and call enterFun. Freeing images is split between
 * FreeImage and upData, coordinated by the isRender and isFree flags.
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
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceTwosModel extends FaceBase {
	
	private Bitmap[] imIconTitle;
	private Bitmap imMcTitleBack,imMcShopBack,imTextTitleCJ,imMcCjBack,imTextHasGet,imTextGetGold,imTextCantGet,
		imBtnBag,imBtnBack,imMcHand,imTextUseTitle;
	public boolean show;
	/**
	 * With four visible rows, the highest start of 8 shows ids 8–11, the last of the twelve icon
	 * slots loaded in InitImage.
	 */
	public int curStartIndex;//当前显示开始索引,0~8
	
	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		// The cursor opens on the wear button of the first visible row.
		Option = 1;
		btnPositionData = new int[][]{
			{839,211,130,60},{971,211,130,60},
			{839,307,130,60},{971,307,130,60},
			{839,403,130,60},{971,403,130,60},
			{839,499,130,60},{971,499,130,60},
			{58,38,91,70}
		};
		
        // Flags are cleared here and show is set back to true only by InitImage, so InitDatas must
        // run before InitImage.
        initSfArrData();
        curStartIndex = 0;
		initTitleData();
		
        isFreeEnd = false;
        isFreeStart = false;
        isRenderEnd = false;
        isRenderStart = false;
        show = false;
	}
	
	//玩家拥有枪的数量
	private int getGunNum(){
		// Counts guns whose lock entry is 1, scanning the whole lock array.
		int num = 0;
		for(int i = 0;i < Data.getGunLockData().length;i++){
			if(Data.getGunLockIndex(i) == 1){
				num++;
			}
		}
		
		return num;
	}
	
	//初始化称号数据
	private void initTitleData(){
		
		//拥有n把枪
		if(getGunNum() >= 2){
			Data.titleState[0] = 1;
		}
		if(getGunNum() >= 5){
			Data.titleState[1] = 1;
		}
		if(getGunNum() >= 7){
			Data.titleState[2] = 1;
		}
		if(getGunNum() >= 9){
			Data.titleState[3] = 1;
		}

		//达到第n关
		if(Data.MaxLv >= 10){
			Data.titleState[5] = 1;
		}
		if(Data.MaxLv >= 20){
			Data.titleState[6] = 1;
		}
		if(Data.MaxLv >= 30){
			Data.titleState[7] = 1;
		}
		if(Data.MaxLv >= 40){
			Data.titleState[8] = 1;
		}
		
		//累计充值达到n
		if(Data.PayTotalNum >= 10){
			Data.titleState[9] = 1;
		}
		if(Data.PayTotalNum >= 50){
			Data.titleState[10] = 1;
		}
		if(Data.PayTotalNum >= 100){
			Data.titleState[11] = 1;
		}
	}
	

	@Override
	public void InitImage(byte time) {
		imMcTitleBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcTitleBack.png");
		imMcShopBack = TOOL.readBitmapFromAssetFile("imTips/imMcShopBack.png");
		imTextTitleCJ = TOOL.readBitmapFromAssetFile("imTips/imTextTitleCJ.png");
		imMcCjBack = TOOL.readBitmapFromAssetFile("imTips/imMcCjBack.png");
		imTextHasGet = TOOL.readBitmapFromAssetFile("imTips/imTextHasGet.png");
		imTextGetGold = TOOL.readBitmapFromAssetFile("imTips/imTextGetGold.png");
		imTextCantGet = TOOL.readBitmapFromAssetFile("imTips/imTextCantGet.png");
		imTextUseTitle = TOOL.readBitmapFromAssetFile("imTips/imTextUseTitle.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imIconTitle = new Bitmap[12];
		for(int i = 0;i < imIconTitle.length;i++){
			imIconTitle[i] = TOOL.readBitmapFromAssetFile("uiWaitGame/imIconTitle"+i+".png");
		}
		imBtnBag = TOOL.readBitmapFromAssetFile("imTips/imBtnBag.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");
		// Setting isRenderStart last means render draws nothing until every bitmap has been read.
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
		// While a frame is still drawing, the face is only hidden and the free is flagged; upData
		// later forces isRenderEnd and calls back in to release.
		if(!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}
		// isFreeEnd makes the release run at most once per load.
		if(isFreeEnd) return;
		isFreeStart = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imMcShopBack);
		TOOL.freeImg(imTextTitleCJ);
		TOOL.freeImg(imMcCjBack);
		TOOL.freeImg(imTextHasGet);
		TOOL.freeImg(imTextGetGold);
		TOOL.freeImg(imTextCantGet);
		TOOL.freeImgArr(imIconTitle);
		TOOL.freeImg(imBtnBag);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imTextUseTitle);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		isFreeEnd = true;
	}

	@Override
	public void render(Canvas ca, Paint pa, MC gv) {
		if(!show) return;
		if(!isRenderStart) return;
		// Kept false during drawing so FreeImage will not release bitmaps mid-frame.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		
		TOOL.drawRect(ca, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 150, 1, pa);
		TOOL.drawBitmap(ca, imMcShopBack, 186, 124, pa);
		TOOL.drawBitmap(ca, imMcTitleBack, 448, 78, pa);
		TOOL.drawBitmap(ca, imTextTitleCJ, 597, 80, pa);
		
		for(int i = 0;i < 4;i++){
			TOOL.drawBitmap(ca, imMcCjBack, 235, 164+i*96, pa);
			// Row i shows title curStartIndex + i; e.g. start 3 draws ids 3–6.
			int id = i + curStartIndex;
			TOOL.drawBitmap(ca, imIconTitle[id], 333, 209+i*96, imIconTitle[id].getWidth(), imIconTitle[id].getHeight(), pa);
			
			TOOL.drawText(ca, "达成条件："+GameData.getTitleInfo(id), 463, 185+i*96, 15, Paint.Align.LEFT, 0xff000000, 255, pa);
			TOOL.drawText(ca, "获得奖励："+GameData.getTitleReward(id)+"金币", 463, 209+i*96, 15, Paint.Align.LEFT, 0xff000000, 255, pa);
			TOOL.drawText(ca, "佩戴效果：胜利获得金币增加"+GameData.getTitleLvAdd(id)+"%", 463, 233+i*96, 15, Paint.Align.LEFT, 0xff000000, 255, pa);
			
			TOOL.drawBitmap(ca, imBtnBag, 774, 181+i*96, pa);
			TOOL.drawBitmap(ca, imBtnBag, 906, 181+i*96, pa);
			int state = Data.titleState[id]; //0没有，1有
			int get = Data.titleReward[id]; //0未领，1已领
			// A claimed reward shows the claimed text whatever the unlock state; otherwise the
			// text depends on whether the title is unlocked.
			if(get == 0){
				if(state == 0){
					TOOL.drawBitmap(ca, imTextCantGet, 779, 197+i*96, pa);
				}else{
					TOOL.drawBitmap(ca, imTextGetGold, 779, 197+i*96, pa);
				}
			}else{
				TOOL.drawBitmap(ca, imTextHasGet, 794, 197+i*96, pa);
			}
			TOOL.drawBitmap(ca, imTextUseTitle, 911, 197+i*96, pa);
		}
		
		TOOL.drawBitmap(ca, imBtnBack, 12, 3, pa);
		
		// The pointer hand is hidden while either the tips or window overlay is open, and follows
		// the hit box of the current Option.
		if((!Data.instance.twosTips.show)&&(!Data.instance.twosWindow.show))TOOL.drawBitmap(ca, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, pa);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC gv) {
		// Images are released only after a free has been requested, here between frames, so render
		// never draws a freed bitmap.
		if(!isFreeStart) return;
		
		isRenderEnd = true;
		FreeImage();
	}
	
	//加载菜单 
	public void LoadFace(){
		// Order matters: InitDatas resets show and the render flags, which InitImage then turns
		// on.
		InitClass((byte)1);
		InitDatas((byte)1);
		InitImage((byte)1);
	}
	
	//进入菜单
	public void ComeFace(){
		// Reopening while already shown does nothing, so data and images are not reloaded twice.
		if(!show){
			eFace = FaceManager.CanvasIndex;
			LoadFace();
			show = true;
		}
	}
	
	private void cancelFun(){
	}
	
	@Override
	public void keyPressed(int keyState,MC gv) {
		switch(keyState){
	    	case KEY.MY_KEY_DOWN:
	    		if(Option == 8){
	    			Option = 0;
	    		}else{
	    			// Moving down skips two indices because the two buttons of a row sit at
	    			// adjacent even and odd indices. Past the bottom row the cursor stays in the
	    			// same column and the list scrolls; e.g. Option 7, start 3 gives Option 7,
	    			// start 4. Scrolling past start 8 parks the cursor on back instead.
	    			Option += 2;
	    			if(Option > 7){
	    				Option = (Option%2==0?6:7);
	    				curStartIndex++;
	    				
	    				if(curStartIndex > 8){
	    					curStartIndex = 8;
	    					Option = 8;
	    				}
	    			}
	    		}
				break;
			case KEY.MY_KEY_UP:
				if(Option == 8){
	    			Option = 0;
	    		}else{
	    			Option -= 2;
	    			if(Option < 0){
	    				// Java's remainder keeps the sign, so -2 gives 0 (claim column) and -1
	    				// gives -1, which selects 1 (wear column).
	    				Option = (Option%2==0?0:1);
	    				curStartIndex--;
	    				
	    				if(curStartIndex < 0){
	    					curStartIndex = 0;
	    					Option = 8;
	    				}
	    			}
	    		}
				break;
			case KEY.MY_KEY_LEFT:
				// Left and right walk all nine indices in a ring, crossing rows and the back
				// button.
				Option--;
				if(Option < 0){
					Option = 8;
				}
				break;
			case KEY.MY_KEY_RIGHT:
				Option++;
				if(Option > 8){
					Option = 0;
				}
				break;
			case KEY.MY_KEY_ENTER://确定
				enterFun(Option);
				break;
		}
	}

	@Override
	public void enterFun(int i) {
		Option = i;
		
		// Option/2 is the visible row; e.g. Option 5 at start 2 picks id 4. For Option 8 the id is
		// computed but not used.
		int id = Option/2 + curStartIndex;
		switch(Option){
			case 0:
			case 2:
			case 4:
			case 6:{
				//领取奖励
				int state = Data.titleState[id]; //0未解锁，1解锁
				int get = Data.titleReward[id]; //0未领，1已领
				if(state == 1){
					if(get == 0){
						// Marked as claimed before paying out, so a second press reaches the
						// already-claimed branch.
						Data.titleReward[id] = 1;
						int num = GameData.getTitleReward(id);
						Data.setStone(num);
						Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[]{num+"金币"}, new String[]{"imTips/imIconPay0.png"});
					}else{
						Data.instance.twosWarn.ComeFace("奖励已经领取", 2, 0, -1);
					}
				}else{
					Data.instance.twosWarn.ComeFace("请先获得该称号", 2, 0, -1);
				}
			}
			break;
			case 1:
			case 3:
			case 5:
			case 7:{
				//佩戴称号
				int state = Data.titleState[id];
				if(state == 1){
					if(id != Data.curTitleID){
						// resetTitleImg is called after the id changes so the dialog picks up the
						// new title.
						Data.curTitleID = id;
						Data.instance.Face.Dialog.resetTitleImg();
						Data.instance.twosWarn.ComeFace("佩戴称号成功", 2, 0, -1);
					}else{
						Data.instance.twosWarn.ComeFace("当前已佩戴该称号", 2, 0, -1);
					}
				}else{
					Data.instance.twosWarn.ComeFace("请先获得该称号", 2, 0, -1);
				}
			}
			break;
			case 8:
				exitFun();
			break;
		}
	}

	@Override
	public void exitFun() {
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void ComeFace(MC gv, int i) {
		
	}
	
	private int downY;
	@Override
	public void onTouchDown(float x,float y){
		downY = (int)y;
		// downOption is cleared first so a press outside every box can never trigger enterFun on
		// release.
		downOption = -1;
		if(btnPositionData == null || btn_sf == null) return;
		for(int i = 0;i < btnPositionData.length;i++){
			if(TOOL.hitTestPoint1(x, y, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				// Shrinks the pressed button to 90% scale as press feedback.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}
	
	@Override
	public void onTouchUp(float x,float y){
		if(btnPositionData == null || btn_sf == null) return;
		initSfArrData();
		for(int i = 0;i < btnPositionData.length;i++){
			if(TOOL.hitTestPoint1(x, y, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				// A button fires only if the finger went down and up on the same box, so sliding
				// off cancels it.
				if(downOption == Option){
					enterFun(Option);
				}
				break;
			}
		}
	}
	
	@Override
	public void onTouchMove(float x,float y){
		
		// A scroll step fires only after the finger has moved at least 150 pixels vertically since
		// the last step. downY is reset after each step so a long drag scrolls several rows.
		if(x > 0 && x < Global.KF_SW && y > 0 && y < Global.KF_SH && MathUtils.abs(downY, (int)y)>=150){
			// Moving the finger down scrolls back toward earlier titles. From downY 100 to y 260,
			// start 2 becomes 1, and downY becomes 260.
			if(downY < y){//向下滑动
				curStartIndex--;
				if(curStartIndex < 0){
					curStartIndex = 0;
				}
			}else{
				curStartIndex ++;
				if(curStartIndex > 8){
					curStartIndex = 8;
				}
			}
			downY = (int)y;
		}
	}
}
