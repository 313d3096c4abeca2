/*
 * Shows a transition screen between two faces and performs the switch in phases counted in frames.
 * FaceGoto turns the caller's four step lengths into runTime boundaries, loads this screen and
 * points FaceManager.CanvasIndex at it. Each upData slides the top and bottom bars in. Once the
 * top bar is in place, upData advances runTime and runs the phase named by EXEID: save data, call
 * ExitFace on the old face, collect garbage, then call the new face's LoadFace once per step. When
 * runTime finally reaches totalTime, it frees its own images and sets CanvasIndex to the new face.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.mszjz_sf.MC;

public class FaceGaps {
	private int runTime;// 运行时间
	/**
	 * Extra frames that InitDatas adds to totalTime, so the screen stays up after loading ends.
	 */
	private int waitTime;
	/**
	 * sTime, fTime, pTime and lTime are the runTime values at which the save, release, collection
	 * and load phases each hand over to the next one.
	 */
	private int sTime;
	private int fTime;
	private int pTime;
	private int lTime;
	/**
	 * Sum of the step lengths plus waitTime. upDataInto waits for runTime to reach it, and the
	 * progress bar is measured against it.
	 */
	public int totalTime;
	/**
	 * Current phase: 0 waiting, 1 save, 2 release, 3 collection, 4 load, 5 switch.
	 */
	private int EXEID;
	private byte FaceExitID;
	private byte FaceIntoID;

	private Bitmap imMcLoadUp;// 上背景
	private Bitmap imMcLoadDown;// 下背景
	private Bitmap imMcLoadRect;// 矩形条
	private Bitmap imTextLoad;// Loading字样，可动
	private Bitmap imMcLb;// 角色动画图

	private int topBarY;// 上边线
	private int bottomBarY;// 下边线

	// 角色动画帧
	private int frameIndex;
	private int[] frameSequence;// 两帧图的播放序列
	private String[] Talk;
	private int TalkID;

	/** 类初始化 */
	public void InitClass() {
	}

	/** 数据初始化 */
	public void InitDatas(byte eFace, byte iFace) {
		this.FaceExitID = eFace;
		this.FaceIntoID = iFace;
		runTime = 0;// 启动时间从0开始
		EXEID = 0;
		// The top bar starts above the screen and the bottom bar just below it. upData moves each
		// one 60 pixels per frame toward its resting place.
		topBarY = -476;
		bottomBarY = Global.KF_SH;
		frameSequence = new int[] { 0, 0, 1, 1 };
		frameIndex = 0;

		// Logo gets no wait. Menu waits Global.FPS * 2 frames when coming from the logo and
		// Global.FPS * 3 otherwise. Every other target waits Global.FPS * 3.
		switch (FaceIntoID) {
		case FaceManager.Face_Logo:
			// logo不要延迟时间
			waitTime = 0;
			break;
		case FaceManager.Face_Menu:
			if (this.FaceExitID == FaceManager.Face_Logo) {
				waitTime = Global.FPS * 2;
			} else {
				waitTime = Global.FPS * 3;
			}
			break;
		case FaceManager.Face_Game:
			waitTime = Global.FPS * 3;
			break;
		default:
			waitTime = Global.FPS * 3;
			break;
		}
		// 各个阶段的等待时间加起来就是总体的等待时间
		totalTime += waitTime;
		Talk = new String[] { "正在构建防御工事", "正在检查枪支弹药", "别忘了升级自己的武器装备", "大礼包中有大惊喜", "五连抽更容易得大奖", "升星之后攻击力翻倍哦", "VIP满级可以获得大量金币", "要注意躲避敌人的追踪弹哦",
				"抽奖可以抽到极品武器哦", "消灭敌人越多获得的排行积分越多", "刷新无尽模式的排行可以领取大礼包" };
		TalkID = MathUtils.ranNumInt(0, Talk.length - 1);
	}

	/** 图像初始化 */
	public void InitImage() {
		imMcLoadUp = TOOL.readBitmapFromAssetFile("uiFace/imMcLoadUp.png");
		imMcLoadDown = TOOL.readBitmapFromAssetFile("uiFace/imMcLoadDown.png");
		imMcLoadRect = TOOL.readBitmapFromAssetFile("uiFace/imMcLoadRect.png");
		imTextLoad = TOOL.readBitmapFromAssetFile("uiFace/imTextLoad.png");
		imMcLb = TOOL.readBitmapFromAssetFile("uiFace/imMcLb.png");
	}

	/** 初始化时间 */
	private void InitTimes(int[] time) {
		// Each boundary is the previous one plus the step length plus one frame; the extra frame
		// is the one where the phase hands over. With {1,1,1,15}: sTime 3, fTime 5, pTime 7, lTime
		// 23, totalTime 18.
		sTime = time[0] + 2;
		fTime = time[1] + sTime + 1;
		pTime = time[2] + fTime + 1;
		lTime = time[3] + pTime + 1;
		totalTime = time[0] + time[1] + time[2] + time[3];
	}

	/** 类释放 */
	private void FreeClass() {
	}

	/** 数据释放 */
	private void FreeDatas() {
	}

	/** 图像释放 */
	private void FreeImage() {
		TOOL.freeImg(imMcLoadUp);
		TOOL.freeImg(imMcLoadDown);
		TOOL.freeImg(imMcLoadRect);
		TOOL.freeImg(imTextLoad);
		TOOL.freeImg(imMcLb);

	}

	/** 渲染 */
	public void render(Canvas g, Paint paint, MC vm) {
		// Screens leaving or entering the logo get no bars, text or progress. Only their timing
		// still runs.
		if (FaceExitID >= 0 && FaceIntoID != FaceManager.Face_Logo && FaceExitID != FaceManager.Face_Logo) {
			TOOL.drawBitmap(g, imMcLoadUp, 0, topBarY, paint);

			TOOL.drawBitmap(g, imMcLoadDown, 0, bottomBarY, paint);
			if (topBarY <= 0) {
				TOOL.drawBitmap(g, imTextLoad, 580, 334, paint);
				// The loading bar is cropped to a width worked out from runTime against totalTime.
				int wid = TOOL.getCurHpWidth(runTime, totalTime, imMcLoadRect.getWidth());
				TOOL.paintImage(g, imMcLoadRect, 0, 238, 0, 0, wid, imMcLoadRect.getHeight(), paint);
				// Text size is set before measuring so the width matches the size-25 text drawn
				// below. The figure sits 60 pixels left of the centred text's left edge and shows
				// one half of a two-frame strip.
				paint.setTextSize(25);
				TOOL.paintImage(g, imMcLb, (int) (640 - TOOL.getStrWidth(g, Talk[TalkID], paint) / 2 - 60), 640,
						(imMcLb.getWidth() / 2) * frameSequence[frameIndex], 0, imMcLb.getWidth() / 2,
						imMcLb.getHeight(), paint);
				paint.reset();
				TOOL.drawText(g, "" + Talk[TalkID], 640, 680, 25, Paint.Align.CENTER, 0xfffad5a1, 255, paint);
			}
		}
	}

	/** 数据更新 */
	public void upData(MC vm) {
		// frameSequence {0,0,1,1} holds each half of the strip for two updates.
		frameIndex++;
		if (frameIndex > frameSequence.length - 1) {
			frameIndex = 0;
		}
		topBarY += 60;
		// Starting from -476, the top bar reaches 0 on the 8th update (-476 + 8*60 = 4, clamped to
		// 0). The phase work below starts only then.
		if (topBarY > 0) {
			topBarY = 0;
		}
		bottomBarY -= 60;
		if (bottomBarY < Global.KF_SH - imMcLoadDown.getHeight()) {
			bottomBarY = Global.KF_SH - imMcLoadDown.getHeight();
		}
		if (topBarY <= 0) {// 上边线到位后数据才更新
			// runTime is advanced before the phase runs, so the save phase chosen at runTime 2
			// also runs in that same frame.
			upDataTime(vm);
			switch (EXEID) {
			case 1:
				TOOL.OutPut("保存数据开始-------------------->" + runTime);
				upDataSave(vm);
				TOOL.OutPut("保存数据结束<---->" + runTime);
				break;
			case 2:
				TOOL.OutPut("释放资源开始-------------------->" + runTime);
				upDataFree(vm);
				TOOL.OutPut("释放资源结束<---->" + runTime);
				break;
			case 3:
				TOOL.OutPut("垃圾回收开始-------------------->" + runTime);
				upDataPure(vm);
				TOOL.OutPut("垃圾回收结束<---->" + runTime);
				break;
			case 4:
				TOOL.OutPut("加载数据开始-------------------->" + runTime);
				upDataLoad(vm);
				TOOL.OutPut("加载数据结束<---->" + runTime);
				break;
			case 5:
				TOOL.OutPut("跳转界面开始-------------------->" + runTime);
				upDataInto(vm);
				TOOL.OutPut("跳转界面结束<---->" + runTime);
				break;
			}
		}
	}

	/** 时间更新 */
	public void upDataTime(MC vm) {
		runTime++;
		TOOL.OutPut("Gaps-->runTime-->" + runTime);

		switch (runTime) {
		case 2:
			EXEID = 1;
			break;
		}
	}

	/** 保存数据 */
	public void upDataSave(MC vm) {
		if (runTime < sTime) {
			switch (runTime) {
			case 2:
				// Only runTime 2 saves, whatever the save length, and only when the old face id is
				// above 0.
				if (this.FaceExitID > 0) {
					System.out.println("保存数据");
					Data.SaveData();
				}
				break;
			}
		}
		if (runTime == sTime) {
			EXEID = 2;
		}
	}

	/** 释放资源 */
	public void upDataFree(MC vm) {
		// Runs for runTime sTime+1 to fTime-1, which is time[1] calls. With {1,1,1,15} that is
		// runTime 4 only, and runTime 5 just moves on to collection.
		if (runTime < fTime) {
			switch (FaceExitID) {
			case FaceManager.Face_Logo:
				vm.Face.Logo.ExitFace(vm);
				break;
			case FaceManager.Face_Menu:
				vm.Face.Menu.ExitFace(vm);
				break;
			case FaceManager.Face_Help:
				vm.Face.Help.ExitFace(vm);
				break;
			case FaceManager.Face_ChooseLv:
				vm.Face.ChooseLv.ExitFace(vm);
				break;
			case FaceManager.Face_Game:
				vm.Face.Game.ExitFace(vm);
				break;
			case FaceManager.Face_Past:
				vm.Face.Past.ExitFace(vm);
				break;
			case FaceManager.Face_Shop:
				vm.Face.Shop.ExitFace(vm);
				break;
			case FaceManager.Face_Pays:
				vm.Face.Pays.ExitFace(vm);
				break;
			case FaceManager.Face_Pause:
				vm.Face.Pass.ExitFace(vm);
				break;
			case FaceManager.Face_DIALOG:
				vm.Face.Dialog.ExitFace(vm);
				break;
			case FaceManager.Face_Rank:
				vm.Face.Rank.ExitFace(vm);
				break;
			case FaceManager.Face_SetSound:
				vm.Face.setSound.ExitFace(vm);
				break;
			case FaceManager.Face_Select:
				vm.Face.select.ExitFace(vm);
				break;
			case FaceManager.Face_PetShop:
				vm.Face.PetShop.ExitFace(vm);
				break;
			case FaceManager.Face_Story:// 图鉴
				vm.Face.Story.ExitFace(vm);
				break;
			}

		}
		if (runTime == fTime) {
			EXEID = 3;
		}
	}

	/** 垃圾回收 */
	public void upDataPure(MC vm) {
		if (runTime < pTime) {
			System.gc();
		}
		if (runTime == pTime) {
			EXEID = 4;
		}
	}

	/** 加载数据 */
	public void upDataLoad(MC vm) {
		if (runTime < lTime) {
			// cTime counts from 1 up to time[3]. With pTime 7 and lTime 23, runTime 8 to 22 gives
			// steps 1 to 15, the values each face's LoadFace switches on.
			byte cTime = (byte) (runTime - pTime);
			switch (FaceIntoID) {
			case FaceManager.Face_Logo:
				vm.Face.Logo.LoadFace(cTime);
				break;
			case FaceManager.Face_Menu:
				vm.Face.Menu.LoadFace(cTime);
				break;
			case FaceManager.Face_Help:
				vm.Face.Help.LoadFace(cTime);
				break;
			case FaceManager.Face_ChooseLv:
				vm.Face.ChooseLv.LoadFace(cTime);
				break;
			case FaceManager.Face_Game:
				vm.Face.Game.LoadFace(cTime);
				break;
			case FaceManager.Face_Past:
				vm.Face.Past.LoadFace(cTime);
				break;
			case FaceManager.Face_Fail:
				vm.Face.lose.LoadFace(cTime);
				break;
			case FaceManager.Face_Shop:
				vm.Face.Shop.LoadFace(cTime);
				break;
			case FaceManager.Face_Pays:
				vm.Face.Pays.LoadFace(cTime);
				break;
			case FaceManager.Face_Pause:
				vm.Face.Pass.LoadFace(cTime);
				break;
			case FaceManager.Face_DIALOG:
				vm.Face.Dialog.LoadFace(cTime);
				break;
			case FaceManager.Face_Rank:
				vm.Face.Rank.LoadFace(cTime);
				break;
			case FaceManager.Face_SetSound:
				vm.Face.setSound.LoadFace(cTime);
				break;
			case FaceManager.Face_Select:
				vm.Face.select.LoadFace(cTime);
				break;
			case FaceManager.Face_PetShop:
				vm.Face.PetShop.LoadFace(cTime);
				break;
			case FaceManager.Face_Story:// 图鉴
				vm.Face.Story.LoadFace(cTime);
				break;
			}

		}
		if (runTime == lTime) {
			EXEID = 5;
		}
	}

	/** 跳转 */
	public void upDataInto(MC vm) {
		// Waits out the rest of totalTime, including the waitTime added in InitDatas, before
		// freeing this screen's images and switching.
		if (runTime >= totalTime) {
			ExitFace();
			// CanvasIndex was set to Face_Gaps by FaceGoto, which keeps this transition screen active
			// until this assignment.
			FaceManager.CanvasIndex = FaceIntoID;
			// Entering the game starts its background track here. On a full load, FaceGame's step
			// 1 has paused all media.
			if (FaceManager.CanvasIndex == FaceManager.Face_Game) {
				MediaUtil.getDis().play(MediaUtil.music_gameback, true);
			}
		}
	}

	/** 加载 */
	public void LoadFace(byte eFace, byte iFace) {
		InitClass();
		InitDatas(eFace, iFace);
		InitImage();
	}

	/** 入口 */
	public void FaceGoto(byte eFace, int[] time, byte iFace) {
		TOOL.OutPut("==============================GAPS-Start================================");
		// Must run before LoadFace, because InitDatas adds waitTime to the totalTime set here.
		InitTimes(time);
		LoadFace(eFace, iFace);
		FaceManager.CanvasIndex = FaceManager.Face_Gaps;
	}

	/** 退出 */
	public void ExitFace() {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	/** 按键输入 */
	public void keyPressed(int pkey, MC vm) {
	}
}
