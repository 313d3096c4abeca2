/*
 * Runs the in-game screen. It owns the map, NPC, bullet, effect, depth-buffer, gun and main UI
 * objects, and passes each frame's update, drawing and input either to them or to the pause, win
 * or lose overlay that gameState selects. Loading happens in numbered steps: ComeFace gives the
 * transition screen step lengths {1,1,1,15}, which makes it call LoadFace with 1 to 15 in turn.
 * Objects are built at step 1, data is reset at step 2, and images are loaded at steps 3 to 9 and
 * 15.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.GameEffects.GameEffectManager;
import com.hl.GameMain.GameGun;
import com.hl.GameMain.GameMainUi;
import com.hl.GameMain.GameMapBack;
import com.hl.GameMain.GameZBuffer;
import com.hl.GameNBullet.GameNBulletManager;
import com.hl.GameNpc.GameNpcManager;
import com.hl.GamePBullet.GamePBulletManager;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Util.MediaUtil;
import com.hl.mszjz_sf.MC;

public class FaceGame extends FaceBase {
	public GameNpcManager npcM;// Npc管理器
	public GamePBulletManager pBulletM;// 玩家子弹管理器
	public GameNBulletManager nBulletM;// Npc子弹管理器
	public GameGun gun;// 枪支类
	public GameEffectManager effectM;// 效果器管理类
	public GameMapBack map;
	public GameZBuffer zBuffer;// 深度缓存
	public GameMainUi mainUI;

	public FaceWin win;
	public FaceLose lose;
	public FacePause pause;
	/**
	 * 0 means play, 1 pause and 2 the result screen. Change it through setGameState so gameUpdate
	 * follows: false in state 0, true in states 1 and 2.
	 */
	public int gameState = 0;
	/**
	 * When true, the play update in upData is skipped even when no popup is showing.
	 */
	public boolean gameUpdate;

	@Override
	public void LoadFace(byte time) {
		// Intype 0 builds the objects and resets their data. Any other Intype only reloads images
		// and relies on objects left by an earlier load.
		if (Intype == 0) {
			InitClass(time);
			InitDatas(time);
		}
		InitImage(time);
	}

	@Override
	public void ComeFace(MC vm, int _Intype) {
		this.Intype = _Intype;
		// These are the lengths of the save, release, collection and load phases. The 15 load
		// steps arrive here as LoadFace(1) through LoadFace(15).
		vm.Face.GotoFace(new int[] { 1, 1, 1, 15 }, FaceManager.Face_Game);
	}

	/** 初始化基本游戏数据 */
	private void init() {
		gameState = 0;
		gameUpdate = false;
	}

	@Override
	public void InitClass(byte time) {
		switch (time) {
		case 1:
			init();
			MediaUtil.getDis().pauseAll();
			map = new GameMapBack();
			mainUI = new GameMainUi();
			npcM = new GameNpcManager();
			pBulletM = new GamePBulletManager();
			zBuffer = new GameZBuffer();
			effectM = new GameEffectManager();
			// The gun's x position comes from mainUI.gunDX, so mainUI must be created before this
			// line.
			gun = new GameGun(Data.getCurGunIndexFirst(), "", mainUI.gunDX + 95, 650, 100, 100, 1, 5, 5, 5);
			nBulletM = new GameNBulletManager();
			pause = new FacePause();
			win = new FaceWin();
			lose = new FaceLose();
			break;
		}
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		// Step 2 runs after step 1 has created every object these calls use.
		case 2:
			GameData.intiData();
			map.initData();
			gun.InitData();
			mainUI.InitDatas(time);
			npcM.initData();
			zBuffer.InitDatas(this);
			pBulletM.initData();
			nBulletM.initData();
			effectM.initData();
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 3:// 炮台
			gun.InitImage();
			break;
		case 4:// 游戏主界面
			mainUI.InitImage(time);
			break;
		case 5:// 游戏场景
			map.initImage();
			break;
		case 6:// 敌方子弹
			nBulletM.initImage();
			break;
		case 7:// 玩家子弹
			pBulletM.initImage();
			break;
		case 8:// Npc管理器
			npcM.initImage();
			break;
		case 9:// 效果管理器
			effectM.initImage();
			break;
		// Steps 10 to 14 match no case and load nothing. Step 15 loads the result screens only
		// when GameData.gameResult is not -1, and reaches them through the global
		// Data.instance.Face.Game rather than this.
		case 15:
			if (GameData.gameResult != -1) {
				Data.instance.Face.Game.win.InitImage((byte) 2);
				Data.instance.Face.Game.lose.InitImage((byte) 2);
			}
			break;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		// Drawn back to front: scene, depth buffer, NPCs, bullets, UI, gun, effects, then any
		// pause or result overlay on top.
		map.render(g, paint);
		zBuffer.Render(g, this, paint);
		npcM.render(g, paint);
		pBulletM.renderUp(g, paint);
		nBulletM.renderUp(g, paint);
		mainUI.render(g, paint, Data.instance);
		gun.render(g, paint);
		effectM.render(g, paint);
		// 最上层
		switch (gameState) {
		case 1:// 暂停
			pause.render(g, paint, gameView);
			break;
		case 2:// 结算
			// A result of 0 shows the lose screen and any other value shows the win screen; upData
			// and the input handlers use the same test.
			if (GameData.gameResult == 0) {
				lose.render(g, paint, gameView);
			} else {
				win.render(g, paint, gameView);
			}
			break;
		}
	}

	@Override
	public void upData(MC gameView) {
		switch (gameState) {
		case 0:
			// Play freezes while the tips, window, build, box or story popup is showing.
			if (!gameView.twosTips.show && !gameView.twosWindow.show && !gameView.twosBuild.show
					&& !gameView.twosBox.show && !FaceTwosStory.getDis().show && !gameUpdate) {
				mainUI.upData(Data.instance);
				map.update();
				npcM.update(this);
				zBuffer.upData(this);
				pBulletM.update(this);
				effectM.update();
				nBulletM.update(this);
				gun.update();
				// This counts play frames, so the introduction story fires only on the first frame
				// of level 1 in mode 0, and only while the guide is at step 2.
				GameData.curGameTime++;
				if (GameData.curMode == 0 && GameData.curLv == 1 && GameData.curGameTime == 1
						&& Data.NewGuidStep == 2) {
					FaceTwosStory.getDis().ShowView(FaceTwosStory.Talk_ID_Introduce);
				}
			}
			break;
		case 1:// 暂停
			pause.upData(gameView);
			break;
		case 2:// 结算
			if (GameData.gameResult == 0) {
				lose.upData(gameView);
			} else {
				win.upData(gameView);
			}
			break;
		}
	}

	public int getGameState() {
		return gameState;
	}

	public void setGameState(int _state) {
		// Setting the state it already has returns early and leaves gameUpdate untouched.
		if (gameState == _state)
			return;
		this.gameState = _state;
		switch (gameState) {
		case 0:
			gameUpdate = false;
			break;
		case 1:// 暂停中不让暂停
			gameUpdate = true;
			break;
		case 2:// 结算状态
			gameUpdate = true;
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
		map.freeImage();
		mainUI.FreeImage();
		npcM.freeImage();
		pBulletM.freeImage();
		effectM.freeImage();
		nBulletM.freeImage();
		gun.freeImage();
		// Also shuts down the win and lose screens, whose images step 15 may have loaded.
		lose.ExitFace(Data.instance);
		win.ExitFace(Data.instance);
	}

	@Override
	public void keyPressed(int key, MC gameView) {
		switch (gameState) {
		case 0:
			mainUI.keyPressed(key, gameView);
			break;
		case 1:
			pause.keyPressed(key, gameView);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.keyPressed(key, gameView);
			} else {
				win.keyPressed(key, gameView);
			}
			break;
		}
	}

	@Override
	public void keyRelease(int key, MC gameView) {
		switch (gameState) {
		case 0:
			mainUI.keyRelease(key, gameView);
			break;
		}
	}

	@Override
	public void onTouchDown(float x, float y) {
		switch (gameState) {
		case 0:
			mainUI.onTouchDown(x, y);
			break;
		case 1:
			pause.onTouchDown(x, y);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.onTouchDown(x, y);
			} else {
				win.onTouchDown(x, y);
			}
			break;
		}

	}

	@Override
	public void onTouchUp(float x, float y) {
		switch (gameState) {
		case 0:
			mainUI.onTouchUp(x, y);
			break;
		case 1:
			pause.onTouchUp(x, y);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.onTouchUp(x, y);
			} else {
				win.onTouchUp(x, y);
			}
			break;
		}
	}

	@Override
	public void onTouchMove(float x, float y) {
		switch (gameState) {
		case 0:
			mainUI.onTouchMove(x, y);
			break;
		}
	}

	@Override
	public void enterFun(int ids) {
	}

	@Override
	public void exitFun() {
		// Back action. During play it passes state 0 to the main UI, in pause it resumes play, and
		// on the result screen it opens the dialog face with Intype 0.
		switch (gameState) {
		case 0:
			mainUI.setGameState(0);
			break;
		case 1:
			setGameState(0);
			break;
		case 2:// 结算状态
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		}
	}
}
