/*
 * Shows the info dialog for level GameData.curLv with three buttons: a left action, start battle
 * and close. The left action is either a sweep, which needs a three-star rating and a sweep ticket
 * and grants gold, or, when showJump is 1, a paid skip whose price id depends on Data.MaxLv.
 * InitDatas decides showJump once per opening, and both render and enterFun read it. Bitmaps are
 * freed through a deferred handshake between render, FreeImage and upData on the isRenderEnd and
 * isFreeStart flags.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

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

public class FaceTwosLvInfo extends FaceBase {
	private Bitmap imMcTwosBack;
	private Bitmap imMcBtnBack;
	private Bitmap imMcHand;
	public boolean show;
	/** 0 显示关卡扫荡，1 显示跳过本关 */
	public int showJump;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		this.Option = 0;
		// Rows are button 0 left action, 1 start battle, 2 close; render uses the first two
		// numbers of a row as the hand position.
		btnPositionData = new int[][]{{528, 457, 136, 47}, {752, 457, 136, 47}, {936, 178, 50, 50}};
		initSfArrData();
		// Skip is offered only when curLv is at or past MaxLv and that level has zero stars; curLv
		// is 1-based, as the starLv[curLv - 1] lookups show, and starLv is read only if the first
		// test holds.
		if (GameData.curLv>=Data.MaxLv&&Data.starLv[GameData.curLv - 1] == 0) {
			showJump = 1;
		} else {
			showJump = 0;
		}

		this.isFreeStart = false;
		this.isFreeEnd = false;
		this.isRenderEnd = false;
		this.isRenderStart = false;
		this.show = false;
	}

	@Override
	public void InitImage(byte time) {
		this.imMcTwosBack = TOOL.readBitmapFromAssetFile("imTips/imMcTwosBack.png");
		this.imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		this.imMcBtnBack = TOOL.readBitmapFromAssetFile("imTips/imMcBtnBack.png");
		this.isRenderStart = true;
		this.show = true;
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		if (!this.isRenderEnd) {
			this.show = false;
			this.isFreeStart = true;
		} else if (!this.isFreeEnd) {
			this.isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(this.imMcTwosBack);

			TOOL.freeImg(this.imMcBtnBack);
			TOOL.freeImg(this.imMcHand);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			this.isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC gv) {
		if (this.show) {
			if (!this.isRenderStart) {
				return;
			}
			this.isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 180, 1, paint);

			TOOL.drawBitmap(g, this.imMcTwosBack, 330, 144, paint);
			TOOL.drawBitmap(g, this.imMcBtnBack, 460, 434, paint);
			TOOL.drawBitmap(g, this.imMcBtnBack, 684, 434, paint);
			TOOL.drawText(g, "第" + GameData.curLv+ "关", 640, 184, 25, Align.CENTER, 0xff243e69, 0xff, paint);
			TOOL.drawText(g, "关卡任务:消灭所有敌人", 446, 276, 20, Align.LEFT, 0xffffffff, 255, paint);
			if (showJump == 0) {
				TOOL.drawText(g, "关卡扫荡:直接获得关卡胜利、关卡奖励", 446, 357, 20, Align.LEFT, 0xffffea00, 0xff, paint);
				TOOL.drawText(g, "扫荡券:" +Data.getSaoDqNum(), 446, 391, 20, Align.LEFT, 0xffffea00, 0xff, paint);
				TOOL.drawText(g, "关卡扫荡", 530, 465, 20, Align.CENTER, 0xffffea00, 255, paint);
			} else {
				// The price id steps every 10 levels of MaxLv: MaxLv 25 gives 24 / 10 = 2 and id
				// 48; the table covers MaxLv 1 to 40.
				int index=(Data.MaxLv-1)/10;
				int buyId=new int[]{30,47,48,49}[index];
				TOOL.drawText(g, "跳过本关:直接获得关卡胜利、三星评价(" + GameData.getPayToken(buyId) + "元)", 446, 357, 20,
					Align.LEFT, 0xffffea00, 0xff, paint);
				TOOL.drawText(g, "跳过本关", 530, 465, 20, Align.CENTER, 0xffffea00, 255, paint);
			}
			TOOL.drawText(g, "开始战斗", 754, 465, 20, Align.CENTER, 0xffffea00, 255, paint);

			if (!Data.instance.twosTips.show && !Data.instance.twosWindow.show) {
				// Centres the hand on x + 20 by subtracting half its width; both axes shift by
				// offsetY.
				TOOL.drawBitmap(g, imMcHand, (btnPositionData[Option][0] + 20 - imMcHand.getWidth() / 2 + Data.instance.offsetY),
					(btnPositionData[Option][1] + Data.instance.offsetY), paint);
			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			this.isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC gv) {
		// Finishes a release FreeImage deferred during render, since render stops running once
		// show is false.
		if (this.isFreeStart) {
			this.isRenderEnd = true;
			this.FreeImage();
		}
	}

	@Override
	public void onTouchMove(float x, float y) {

	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	@Override
	public void ComeFace(MC _gv, int _intype) {
	}

	public void ComeFace() {
		if (!this.show) {
			this.eFace = FaceManager.CanvasIndex;
			LoadFace();
			this.show = true;
		}
	}

	@Override
	public void ExitFace(MC _gv) {
		this.FreeImage();
		this.FreeDatas();
		this.FreeClass();
	}

	private void cancelFun() {

	}

	@Override
	public void keyPressed(int keyCode, MC _gv) {
		// Left and right toggle between buttons 0 and 1, and from close (2) they return to 0. Up
		// and down jump to close, and from close they return to 0.
		switch (keyCode) {
			case KEY.MY_KEY_LEFT:
				switch (Option) {
					case 0:
						Option = 1;
						break;
					case 1:
						Option = 0;
						break;
					case 2:
						Option = 0;
						break;
				}
				break;
			case KEY.MY_KEY_RIGHT:
				switch (Option) {
					case 0:
						Option = 1;
						break;
					case 1:
						Option = 0;
						break;
					case 2:
						Option = 0;
						break;
				}
				break;
			case KEY.MY_KEY_ENTER:
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				enterFun(Option);
				break;
			case KEY.MY_KEY_UP:
				switch (Option) {
					case 0:
						Option = 2;
						break;
					case 1:
						Option = 2;
						break;
					case 2:
						Option = 0;
						break;
				}
				break;
			case KEY.MY_KEY_DOWN:
				switch (Option) {
					case 0:
						Option = 2;
						break;
					case 1:
						Option = 2;
						break;
					case 2:
						Option = 0;
						break;
				}
				break;
		}
	}

	@Override
	public void enterFun(int _option) {
		// Keeps Option in step with the button acted on.
		Option = _option;
		switch (Option) {
			case 0:
				if (showJump == 0) {
					// Sweep requires a rating of at least 3 stars, then at least one ticket.
					if (Data.starLv[GameData.curLv - 1] >= 3) {
						if (Data.getSaoDqNum() > 0) {
							// Passes -1 for the ticket used, then always grants 1000 gold and,
							// when ranNumInt(0, 100) returns under 20, one ticket back; the effect
							// lists one or two items to match.
							Data.setSaoDqNum(-1); // 扫荡券
							int cNum=1000;
							int nNum=0;
							if(MathUtils.ranNumInt(0, 100)<20){
								nNum=1;
							}
							Data.setStone(cNum);
							Data.setSaoDqNum(nNum);
							if(nNum==0){
								Data.instance.twosEffect.ComeFace(
										0,
										"恭喜您获得以下物品",
										new String[]{cNum+"金币"},
										new String[]{"imTips/imIconPay0.png"});
							}else{
								Data.instance.twosEffect.ComeFace(
										0,
										"恭喜您获得以下物品",
										new String[]{cNum+"金币","扫荡券"+nNum},
										new String[]{"imTips/imIconPay0.png","imTips/imIconSD.png"});
							}
							
						} else {
							Data.instance.twosTips.ComeFace("系统提示", "您当前扫荡券不足，无法进行扫荡！是否马上获得扫荡券?", 3);
						}
					} else {
						Data.instance.twosTips.ComeFace("系统提示", "关卡评价三星才能进行扫荡，您当前关卡评价为" + Data.starLv[GameData.curLv - 1]
							+ "星", 0);
					}
				} else {
					int index=(Data.MaxLv-1)/10;
					int buyId=new int[]{30,47,48,49}[index];
					TOOL.showTwosWindow(buyId, 0);
				}

				break;
			case 1: // 开始战斗
				// Opens the Shop face with argument 0 before closing this dialog.
				Data.instance.Face.Shop.ComeFace(Data.instance, 0);

				exitFun();
				break;
			case 2:

				exitFun();

				break;

		}

	}

	@Override
	public void exitFun() {
		// Closing is never refused here; show is cleared before ExitFace so render stops drawing
		// while FreeImage frees now or defers to upData.
		this.show = false;
		this.ExitFace(Data.instance);
		cancelFun();
	}
}
