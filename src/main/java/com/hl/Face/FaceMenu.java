/*
 * Runs the main menu screen. It loads its art, then slides an animated title down and a button bar
 * up, and after that accepts key or touch choices among four buttons: a help overlay, game mode 0,
 * mode 1 (or a purchase window while mode 1 is locked), and a sound toggle. The expected order is
 * InitDatas(1), then InitImage(2), then render and upData each frame. The flags show,
 * isRenderStart, isRenderEnd, isFreeStart and isFreeEnd link render and FreeImage so that bitmaps
 * are freed only when no draw is in progress. While showHelp is set, the embedded FaceHelp draws
 * on top and takes all updates, keys and touches.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceMenu extends FaceBase {
	private Bitmap imMcBack;
	private Bitmap imMcTitle;
	private Bitmap imMcHand;
	private Bitmap imIconBack;
	private Bitmap imBtnBack;
	private Bitmap imIconHelp;
	private Bitmap imIconMusicClose;
	private Bitmap imIconMusicOpen;
	private Bitmap imTextChangle;
	private Bitmap imTextStartGame;

	private Bitmap imIconLock;

	/**
	 * Five title frames, each a source rectangle plus draw offsets, indexed through frameSequence.
	 */
	private int[][] titleFrames;
	/**
	 * 28 entries. Frames 0 to 3 each show for two ticks, then frame 4 holds for 20 ticks before
	 * the loop restarts.
	 */
	private int[] frameSequence;
	private int frameIndex;

	private FaceHelp Help;
	public boolean showHelp;

	// 标题的纵向偏移
	private int topBarY;
	// 底部按钮的纵向偏移
	private int bottomBarY;
	// 等待标签出现的时间
	private int waitSignTime;

	@Override
	public void ComeFace(MC Mc, int _intype) {
		// 保存原来的界面
		Intype = _intype;
		// Saved before GotoFace, because the transition changes CanvasIndex.
		eFace = FaceManager.CanvasIndex;
		// 切换到菜单界面
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Menu);
	}

	@Override
	public void InitDatas(byte time) {
		// 只是初始化数据
		switch (time) {
		case 1:
			// Starts with the selection on button 1, the start-game button.
			Option = 1;
			// Each row is x, y, width and height for hitTestPoint1. The row index is the option
			// number handled by enterFun.
			btnPositionData = new int[][] {
					// 帮助
					{ 85, 659, 165, 118 },
					// 开始游戏
					{ 455, 659, 312, 118 },
					// 第二模式
					{ 825, 659, 312, 118 },
					// 音乐
					{ 1194, 659, 165, 118 },

			};

			initSfArrData();
			frameIndex = 0;
			// 标题帧：源x, 源y, 宽, 高, 绘制x, 绘制y
			titleFrames = new int[][] { { 0, 0, 934, 269, 0, 0 },
					{ 0, 270, 934, 269, 0, 0 }, { 0, 539, 934, 271, 0, 0 },
					{ 1, 810, 933, 268, 0, 0 }, { 0, 1078, 934, 272, 0, 0 } };

			// 帧动画播放顺序
			frameSequence = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 4, 4, 4,
					4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 };

			Help = new FaceHelp();
			showHelp = false;
			// The title starts 270 pixels above its rest position and the buttons start 120 pixels
			// below theirs. upData moves them in.
			topBarY = -270;
			bottomBarY = 120;
			// render counts this down to fire the pop-up once the bar has landed.
			waitSignTime = 2;

			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
		case 2:
			break;
		case 3:
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcBack = TOOL.readBitmapFromAssetFile("uiMenu/imMcBack.jpg");
			imMcTitle = TOOL.readBitmapFromAssetFile("uiMenu/imMcTitle.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imIconBack = TOOL.readBitmapFromAssetFile("uiMenu/imIconBack.png");

			imBtnBack = TOOL.readBitmapFromAssetFile("uiMenu/imBtnBack.png");

			imIconHelp = TOOL.readBitmapFromAssetFile("uiMenu/imIconHelp.png");
			imIconMusicClose = TOOL
					.readBitmapFromAssetFile("uiMenu/imIconMusicClose.png");
			imIconMusicOpen = TOOL
					.readBitmapFromAssetFile("uiMenu/imIconMusicOpen.png");

			imTextChangle = TOOL
					.readBitmapFromAssetFile("uiMenu/imTextChangle.png");
			imTextStartGame = TOOL
					.readBitmapFromAssetFile("uiMenu/imTextStartGame.png");
			imIconLock = TOOL
					.readBitmapFromAssetFile("uiMenu/imIconLock.png");
			// Starts the menu music, looping, as soon as the images are loaded.
			MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true);
			// render draws nothing until this flag and show are both set.
			isRenderStart = true;
			show = true;
			break;
		case 3:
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
		// When the last render has not finished, the bitmaps are only hidden and marked for
		// freeing. render then returns early, and upData forces isRenderEnd and calls this again
		// outside drawing.
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}
		// isFreeEnd makes the freeing run once, so repeated calls never free the same bitmaps
		// twice.
		if (!isFreeEnd) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcBack);
			TOOL.freeImg(imMcTitle);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imIconBack);

			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imIconHelp);
			TOOL.freeImg(imIconMusicClose);
			TOOL.freeImg(imIconMusicOpen);
			TOOL.freeImg(imTextChangle);
			TOOL.freeImg(imTextStartGame);
			TOOL.freeImg(imIconLock);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}

	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (!show || !isRenderStart) {
			return;
		}
		// Cleared for the length of the draw, so a FreeImage call made meanwhile defers instead of
		// freeing bitmaps in use.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		// 背景
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		// Example: at frameIndex 8, frameSequence gives frame 4, so source y 1078 and height 272
		// are drawn at y equal to topBarY.
		TOOL.paintImage(g, imMcTitle, titleFrames[frameSequence[frameIndex]][4]
				+ 0, titleFrames[frameSequence[frameIndex]][5] + topBarY,
				titleFrames[frameSequence[frameIndex]][0],
				titleFrames[frameSequence[frameIndex]][1],
				titleFrames[frameSequence[frameIndex]][2],
				titleFrames[frameSequence[frameIndex]][3], paint);
		TOOL.drawBitmap(g, imIconBack, 3, bottomBarY + 599, paint);

		TOOL.drawBitmap(g, imBtnBack, 299, bottomBarY + 599, paint);
		TOOL.drawBitmap(g, imBtnBack, 669, bottomBarY + 599, paint);
		TOOL.drawBitmap(g, imIconBack, 1112, bottomBarY + 599, paint);

		TOOL.drawBitmap(g, imIconHelp, 65, bottomBarY + 633, paint);

		TOOL.drawBitmap(g, imTextStartGame, 375, bottomBarY + 639, paint);
		TOOL.drawBitmap(g, imTextChangle, 726, bottomBarY + 639, paint);

		// While mode 1 is locked, its price is drawn centred on button 2's x. The price uses the
		// same id 23 that enterFun passes to showTwosWindow.
		if (Data.ModelTwoLock == 0) {
			TOOL.drawText(
					g,
					GameData.getPayToken(23)
							+ "元", btnPositionData[2][0], 689,
					15, Paint.Align.CENTER, 0xff032900, 255,
					paint);

		}

		if (Data.isMusic == 0) {
			TOOL.drawBitmap(g, imIconMusicClose, 1161, bottomBarY + 631, paint);
		} else {
			TOOL.drawBitmap(g, imIconMusicOpen, 1161, bottomBarY + 631, paint);
		}

		TOOL.drawText(g, Global.VERSION, 1270, 20, 15,
				Paint.Align.RIGHT, 0xffffffff, 150, paint);

		// The hand pointer is hidden while any of the listed pop-ups is showing.
		if (!Data.instance.twosWindow.show && !Data.instance.twosTips.show
				&& !Data.instance.twosCard.show
				&& !Data.instance.twosBuild.show
				&& !Data.instance.twosBox.show && !Data.instance.twosLuck.show
				&& !Data.instance.twosLv.show && !Data.instance.twosModel.show) {
			// For example, with Option 1 and no offset the hand is drawn at (455, 659 +
			// bottomBarY). offsetY is added to both x and y.
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]
					+ Data.instance.offsetY, btnPositionData[Option][1]
					+ Data.instance.offsetY + bottomBarY, paint);
		}

		// Counts rendered frames only after the bar has landed. With waitSignTime at 2, twosBox
		// opens on the second such frame, and the value -1 stops it from opening again.
		if (bottomBarY <= 0 && waitSignTime > 0) {
			waitSignTime--;
			if (waitSignTime == 0) {
				waitSignTime = -1;
				Data.instance.twosBox.ComeFace();
			}
		}
		if (showHelp) {
			Help.render(g, paint, Data.instance);
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC Mc) {
		if (showHelp) {
			Help.upData(Mc);
		}
		play();
		// The title moves 35 pixels per tick: from -270 it passes 0 on the eighth tick and is
		// clamped. From that tick on, the bar rises 20 pixels per tick, going from 120 to 0 over
		// six ticks.
		topBarY += 35;
		if (topBarY >= 0) {
			topBarY = 0;
			bottomBarY -= 20;
			if (bottomBarY <= 0) {
				bottomBarY = 0;
			}
		}
		// This is the retry of a FreeImage call that was deferred during render.
		if (isFreeStart) {
			isRenderEnd = true;
			FreeImage();
		}
	}

	/**
	 * 帧动画播放逻辑
	 */
	private void play() {
		frameIndex++;
		// Wraps to 0 after the last of the 28 entries, so the title animation loops.
		if (frameIndex > frameSequence.length - 1) {
			frameIndex = 0;
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		if (showHelp) {
			Help.keyPressed(pkey, Mc);
			return;
		}
		switch (pkey) {
		// Up and left move to the previous button and down and right to the next, wrapping at both
		// ends. Enter activates the selected button.
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_LEFT:
			Option--;
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case KEY.MY_KEY_ENTER:
			enterFun(Option);
			break;
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_RIGHT:
			Option++;
			if (Option > btnPositionData.length - 1) {
				Option = 0;
			}
			break;
		}
	}

	@Override
	public void onTouchDown(float pScreenX, float pScreenY) {
		if (showHelp) {
			Help.onTouchDown(pScreenX, pScreenY);
			return;
		}
		// Reset so that a release only counts when the press began on a button.
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(pScreenX, pScreenY, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
				downOption = Option;
				break;
			}
		}

	}

	@Override
	public void onTouchUp(float pScreenX, float pScreenY) {
		if (showHelp) {
			Help.onTouchUp(pScreenX, pScreenY);

			return;
		}
		// Runs before the hit test, on every release outside help, whether or not a button is hit.
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(pScreenX, pScreenY, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Pressing one button and releasing on another moves the selection to the release
				// button but activates nothing.
				if (downOption == Option) {
					enterFun(Option);
				}
				break;
			}
		}

	}

	/**
	 * 帮助
	 */
	private void faceHelp(int type) {
		// The help screen is started directly, without a Gaps transition; showHelp then routes all
		// input to it.
		Help.Intype = type;
		Help.InitDatas((byte) 1);
		Help.InitImage((byte) 2);
		showHelp = true;
	}

	@Override
	/**
	 * 进入对应功能
	 */
	public void enterFun(int _option) {
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + Option);
		// Choices are ignored until the button bar has finished rising, so input during the
		// slide-in does nothing.
		if (bottomBarY <= 0) {
			Option = _option;
			switch (Option) {
			case 0:// 帮助
				faceHelp(0);
				break;
			case 1:// 开始游戏
				GameData.curMode = 0;
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
				break;
			case 2:// 第二模式
				if (Data.ModelTwoLock == 0) {
					TOOL.showTwosWindow(23, 0);
				} else {
					GameData.curMode = 1;
					Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
				}
				break;
			case 3:// 音乐
				// Both flags are inverted together, so they stay in step only if they were equal.
				// For example, isSound 1 and isMusic 0 become 0 and 1.
				Data.isSound = Data.isSound == 0 ? 1 : 0;
				Data.isMusic = Data.isMusic == 0 ? 1 : 0;
				if (Data.isMusic == 0) {
					MediaUtil.getDis().pauseAll();
				} else {
					MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true);
				}
				break;
			}
		}
	}

	@Override
	public void exitFun() {
		// 退出
		if (showHelp) {
			Help.exitFun();
		} else {
			Data.instance.twosTips.ComeFace("系统提示",
					"是否决定退出游戏？（友情提示：明日登陆可获得丰厚奖励）", 1);
		}
	}
}
