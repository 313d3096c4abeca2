/*
 * Keeps the id of the current screen in the static CanvasIndex and forwards each frame's render
 * and update, plus each touch down, move and up, to the screen object whose constant matches it.
 * InitClass must run before anything else, because it creates every screen object and the dispatch
 * methods call them without null checks. Screens are changed through GotoFace, which passes the
 * current id and the target id to the transition screen Gaps. An id with no matching case is
 * ignored, so nothing is drawn, updated or given input for it.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.mszjz_sf.MC;

/**
 * 管理画布类
 */
public class FaceManager {

	/**
	 * Screen ids, compared with CanvasIndex in every dispatch switch below; several of them have
	 * no case in any switch.
	 */
	public static final byte Face_Gaps = 0; // 过场
	public static final byte Face_Logo = 1; // 加载界面
	public static final byte Face_Menu = 2; // 菜单界面
	public static final byte Face_Help = 3; // 帮助界面
	public static final byte Face_ChooseMode = 4; // 选择难度
	public static final byte Face_ChooseLv = 5; // 选择关卡界面
	public static final byte Face_Game = 6; // 游戏界面
	public static final byte Face_Past = 7; // 通关界面
	public static final byte Face_Fail = 8; // 失败界面
	public static final byte Face_Shop = 9; // 商城界面
	public static final byte Face_Pays = 10; // 商品购买界面
	public static final byte Face_Pause = 11; // 暂停界面
	public static final byte Face_Honor = 12; // 我的荣誉界面
	public static final byte Face_DIALOG = 13; //对白

	public static final byte Face_Func = 14;
	public static final byte Face_Rank = 15; // 游戏排名

	public static final byte Face_More = 16; // 关于我们
	public static final byte Face_ScoreExchange = 17;
	public static final byte Face_HitEgg = 18;

	public static final byte Face_Twos = 19; // 二级菜单
	public static final byte Face_ChooseG = 20;
	public static final byte Face_ItemTwos = 21;
	public static final byte Face_Quit = 22;
	public static final byte Face_ItemBuy = 23; // 购买道具界面
	public static final byte Face_SetSound = 24; // 设置声音\\清除数据（室内界面）
	public static final byte Face_Select = 25;
	public static final byte Face_PetShop = 26;
	public static final byte Face_Story = 27;

	/**
	 * Holds the id of the screen now receiving frames and input. It is static, so every
	 * FaceManager instance and every caller shares it. The start value -123 matches no case, so
	 * every dispatch does nothing until a transition sets a real id.
	 */
	public static byte CanvasIndex = -123;

	public FaceLogo Logo;
	public FaceMenu Menu;
	public FaceSelect select;
	public FaceHelp Help;
	public FaceRank Rank;
	public FaceChooseLv ChooseLv;
	public FaceSetSound setSound;
	public FaceGame Game;
	public FaceShop Shop;
	public FacePays Pays;
	public FaceGaps Gaps;
	public FaceLose lose;
	public FaceWin Past;
	/**
	 * Pass holds the FacePause instance used for Face_Pause, while Past holds the FaceWin instance
	 * used for Face_Past.
	 */
	public FacePause Pass;
	public FacePetShop PetShop;
	public FaceDialogue Dialog;
	public FaceStory Story;

	/**
	 * 通过过场界面从当前界面切换到目标界面
	 * */
	public void GotoFace(int[] time, byte nid) {
		// Gaps is null until InitClass runs. The current id is read here, before the transition
		// changes it.
		Gaps.FaceGoto(CanvasIndex, time, nid);
	}

	/**
	 * Creates every screen object and then enters the menu. Gaps is built before Menu.ComeFace
	 * because that call starts a transition through GotoFace on Mc.Face.
	 */
	public void InitClass(MC Mc) {
		select = new FaceSelect();
		Gaps = new FaceGaps();
		Logo = new FaceLogo();
		Menu = new FaceMenu();
		Rank = new FaceRank();
		ChooseLv = new FaceChooseLv();
		setSound = new FaceSetSound();
		Help = new FaceHelp();
		Dialog = new FaceDialogue();
		Shop = new FaceShop();
		Pays = new FacePays();
		Game = new FaceGame();
		Past = new FaceWin();
		lose = new FaceLose();
		Pass = new FacePause();
		PetShop=new FacePetShop();
		Story=new FaceStory();

		// At this point CanvasIndex still holds -123, so that is the value the menu records as its
		// previous screen.
		Menu.ComeFace(Mc,0);
	}

	public void render(Canvas g, Paint paint, MC Mc) {
		switch (CanvasIndex) {
		case Face_Gaps:
			Gaps.render(g, paint, Mc);
			break;
		case Face_Logo:
			Logo.render(g, paint, Mc);
			break;
		case Face_Menu:
			Menu.render(g, paint, Mc);
			break;
		case Face_Help:
			Help.render(g, paint, Mc);
			break;
		case Face_ChooseLv:
			ChooseLv.render(g, paint, Mc);
			break;
		case Face_Game:
			Game.render(g, paint, Mc);
			break;
		case Face_Shop: // 购买道具
			Shop.render(g, paint, Mc);
			break;
		case Face_Pays:
			Pays.render(g, paint, Mc);
			break;
		case Face_Past:
			Past.render(g, paint, Mc);
			break;
		case Face_Fail:
			lose.render(g, paint, Mc);
			break;
		case Face_Pause:
			Pass.render(g, paint, Mc);
			break;
		case Face_Rank:
			Rank.render(g, paint, Mc);
			break;
		case Face_SetSound:
			setSound.render(g, paint, Mc);
			break;
		case Face_Select:
			select.render(g, paint, Mc);
			break;
		case Face_DIALOG:
			Dialog.render(g, paint, Mc);
			break;
		case Face_PetShop:
			PetShop.render(g, paint, Mc);
			break;
		case Face_Story:
			Story.render(g, paint, Mc);
			break;
		}
		// Runs after every frame, whichever screen drew, so Paint settings left by one screen do
		// not carry over into the next frame.
		paint.reset();
	}

	public void upData(MC Mc) {
		switch (CanvasIndex) {
		case Face_Menu:
			Menu.upData(Mc);
			break;
		// Gaps is updated here but has no touch case, so touches are dropped while a transition
		// runs.
		case Face_Gaps:
			Gaps.upData(Mc);
			break;
		case Face_Logo:
			Logo.upData(Mc);
			break;
		case Face_Help:
			Help.upData(Mc);
			break;
		case Face_ChooseLv:
			ChooseLv.upData(Mc);
			break;
		case Face_Game:
			Game.upData(Mc);
			break;
		case Face_Shop:
			Shop.upData(Mc);
			break;
		case Face_Pays:
			Pays.upData(Mc);
			break;
		case Face_Pause:
			Pass.upData(Mc);
			break;
		case Face_Fail:
			lose.upData(Mc);
			break;
		case Face_Past:
			Past.upData(Mc);
			break;
		case Face_Rank:
			Rank.upData(Mc);
			break;
		case Face_SetSound:
			setSound.upData(Mc);
			break;
		case Face_Select:
			select.upData(Mc);
			break;
		case Face_DIALOG:
			Dialog.upData(Mc);
			break;
		case Face_PetShop:
			PetShop.upData(Mc);
			break;
		case Face_Story:
			Story.upData(Mc);
			break;
		}
	}

	/**
	 * Key releases are accepted and discarded for every screen.
	 */
	public void keyReleased(int pkey, MC Mc) {

		return;
	}

	public void onTouchDown(float pScreenX, float pScreenY) {
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Menu:
			Menu.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Help:
			Help.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Game:
			Game.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Shop:
			Shop.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Pays:
			Pays.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Past:
			Past.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Fail:
			lose.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Pause:
			Pass.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Rank:
			Rank.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_SetSound:
			setSound.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Select:
			select.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_DIALOG:
			Dialog.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_PetShop:
			PetShop.onTouchDown(pScreenX, pScreenY);
			break;
		case Face_Story:
			Story.onTouchDown(pScreenX, pScreenY);
			break;
		}
	}

	public void onTouchMove(float pScreenX, float pScreenY) {
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Menu:
			Menu.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Help:
			Help.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Game:
			Game.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Shop:
			Shop.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Pays:
			Pays.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Past:
			Past.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Fail:
			lose.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Pause:
			Pass.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_SetSound:
			setSound.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Select:
			select.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_DIALOG:
			Dialog.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_PetShop:
			PetShop.onTouchMove(pScreenX, pScreenY);
			break;
		case Face_Story:
			Story.onTouchMove(pScreenX, pScreenY);
			break;
		}
	}

	public void onTouchUp(float pScreenX, float pScreenY) {
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Menu:
			Menu.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Help:
			Help.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Game:
			Game.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Shop:
			Shop.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Pays:
			Pays.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Past:
			Past.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Fail:
			lose.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Pause:
			Pass.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Rank:
			Rank.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_SetSound:
			setSound.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Select:
			select.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_DIALOG:
			Dialog.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_PetShop:
			PetShop.onTouchUp(pScreenX, pScreenY);
			break;
		case Face_Story:
			Story.onTouchUp(pScreenX, pScreenY);
			break;
		}
	}

}
