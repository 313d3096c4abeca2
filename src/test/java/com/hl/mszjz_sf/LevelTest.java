package com.hl.mszjz_sf;

import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameMain.GameMainUi;
import com.hl.GameNpc.GameBasicNpc;
import com.hl.GamePBullet.GameBasicPBullet;
import com.xmxgame.pay.TVPayment;

import org.junit.Test;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Playing a level and how it ends: waves, the gun, skills, pause, the win with its box and panel,
 * the loss with its relive offer, and the endless mode with its rank table. Tests that are not about
 * the first-run guide start from the progress that the game saves once the guide is over.
 */
public class LevelTest extends GameCase {

	@Test
	public void wavesComeAndTheGunMovesChangesFiresByItselfAndKillsAddGold() throws Exception {
		menu();
		guideDone();
		Data.MaxLv = 2;
		// A second gun is unlocked and put in the second slot, so DOWN has a gun to change to.
		Data.setGunLockData(1, 1);
		Data.setGunBagData(1, 1);
		intoLevel();
		FaceGame game = mc.Face.Game;
		waitFor("a wave", () -> game.npcM.npcNum > 0);
		waitFor("a shot", () -> bullets(0) > 0);

		hold(RIGHT, 5 * Global.WHITING_TIME);
		int right = game.mainUI.gunDX;
		assertTrue(right > 545);
		hold(LEFT, 5 * Global.WHITING_TIME);
		assertTrue(game.mainUI.gunDX < right);
		touch(MotionEvent.ACTION_DOWN, 600, 650);
		touch(MotionEvent.ACTION_MOVE, 300, 650);
		touch(MotionEvent.ACTION_UP, 300, 650);
		// A drag sets gunDX to the touch's x in game coordinates.
		assertEquals(300, game.mainUI.gunDX);
		touch(MotionEvent.ACTION_MOVE, 0, 650);
		// gunDX is kept within 120..1000: x 0 gives 120 and x 1280 gives 1000.
		assertEquals(120, game.mainUI.gunDX);
		touch(MotionEvent.ACTION_MOVE, 1280, 650);
		assertEquals(1000, game.mainUI.gunDX);

		key(DOWN);
		assertEquals(1, game.gun.ID);
		key(DOWN);
		assertEquals(0, game.gun.ID);

		fight("a kill", () -> GameData.curGameKillNpc > 0);
		key(BACK);
		// Paused, so the two counts agree: a kill gives the enemy's level (2 or more here) + 5, and 10.
		assertTrue(GameData.curGameGetGold >= (2 + 5 + 10) * GameData.curGameKillNpc);

		// an enemy beam drawn centred on its point hits the gun just above that point
		Arrays.fill(game.nBulletM.bullet, null);
		int hp = game.mainUI.getCurHp();
		// Bullet kind 5 at y 680, at gunDX + 95 (the same offset fight uses), takes 10 HP in one
		// hit.
		game.nBulletM.create(5, game.mainUI.gunDX + 95, 680, 0, 0);
		game.nBulletM.update(game);
		assertEquals(hp - 10, game.mainUI.getCurHp());
	}

	@Test
	public void skillLockedAsksToBuyThenUsesChargesThenGold() throws Exception {
		menu();
		guideDone();
		// Skills 1 and 2 are unlocked. Skill 0 stays locked so that OK offers to buy it.
		Data.SkillLockData[1] = 1;
		Data.SkillLockData[2] = 1;
		intoLevel();
		GameMainUi ui = mc.Face.Game.mainUI;

		key(OK);
		assertTrue(mc.twosWindow.show);
		assertEquals(GameData.PAY_ID_SKILL1, mc.twosWindow.id);
		TVPayment.paid = true;
		key(OK);
		// paid is reset at once, so later OKs buy nothing.
		TVPayment.paid = false;
		assertEquals(1, Data.SkillLockData[0]);
		key(BACK);

		// setGameHp adds. -400 lowers HP so the heal has room to raise it.
		ui.setGameHp(-400);
		int hp = ui.getCurHp();
		key(OK);
		// The first use spends the single charge. Later uses of skill 2 cost 150 gold each.
		assertEquals(0, Data.SkillNumData[0]);
		assertTrue(ui.getCurHp() > hp);

		key(UP);
		key(OK);
		assertEquals(0, Data.SkillNumData[2]);
		waitFor("the air strike", () -> bullets(9) > 0);
		int gold = Data.getStone();
		key(OK);
		assertEquals(gold - 150, Data.getStone());
		// A tap on the skill button costs the same 150 as OK.
		tap(1225, 510);
		assertEquals(gold - 300, Data.getStone());
		// a touch that goes down off the buttons is no press of the one it ends on
		touch(MotionEvent.ACTION_DOWN, 640, 300);
		touch(MotionEvent.ACTION_UP, 1225, 510);
		assertEquals(gold - 300, Data.getStone());

		key(UP);
		key(OK);
		assertEquals(0, Data.SkillNumData[1]);
		hp = ui.getCurHp();
		// While skill 1 is active, damage leaves HP unchanged.
		ui.setGameHp(-100);
		assertEquals(hp, ui.getCurHp());

		key(UP);
		key(UP);
		// setStone adds, so this leaves exactly 100 gold, below the 150 a use costs.
		Data.setStone(100 - Data.getStone());
		key(OK);
		assertTrue(mc.twosTips.show);
		assertEquals(100, Data.getStone());
	}

	@Test
	public void backPausesAndThePanelContinuesRestartsOrGoesToTheLobby() throws Exception {
		menu();
		guideDone();
		intoLevel();
		FaceGame game = mc.Face.Game;
		fight("a kill", () -> GameData.curGameKillNpc > 0);

		key(BACK);
		// gameState 0 is play, 1 is paused and 2 is ended.
		assertEquals(1, game.gameState);
		assertTrue(game.pause.show);
		int time = GameData.curGameTime;
		frames(10);
		assertEquals(time, GameData.curGameTime);
		key(OK);
		assertEquals(0, game.gameState);
		waitFor("play going on", () -> GameData.curGameTime > time);

		key(BACK);
		// On the pause panel, RIGHT then OK restarts, and LEFT then OK goes to the lobby.
		key(RIGHT);
		key(OK);
		waitScreen(FaceManager.Face_Game);
		assertEquals(0, mc.Face.Game.gameState);
		assertEquals(0, GameData.curGameKillNpc);
		assertEquals(0, GameData.curGameGetGold);

		key(BACK);
		key(LEFT);
		key(OK);
		waitScreen(FaceManager.Face_DIALOG);
	}

	@Test
	public void lastWaveClearedGivesTheBoxThenTheWinPanelThenTheLobbyAndProgressIsLoadedAtStart() throws Exception {
		menu();
		guideDone();
		// A strong gun shortens the fight, which has to end within waitFor's 60 s.
		strongGun();
		intoLevel();
		FaceGame game = mc.Face.Game;
		fight("the last wave cleared", () -> mc.twosBox.show);
		assertEquals(0, game.npcM.npcNum);
		int gold = Data.getStone();
		// Both counts are read before BACK, which adds the win's gold to the stone.
		int won = GameData.curGameGetGold;

		key(BACK);
		assertEquals(2, game.gameState);
		assertEquals(1, GameData.gameResult);
		assertTrue(game.win.show);
		assertEquals(2, Data.MaxLv);
		assertTrue(Data.starLv[0] >= 1);
		// the kills' gold once, the level's 100 + 10 + 50 a star, and the worn title's 2 for each
		// whole 100 of that
		int level = 110 + 50 * Data.starLv[0];
		// For example, with three stars: level = 110 + 150 = 260, so the stone grows by won + 260
		// + 4.
		assertEquals(gold + won + level + level / 100 * 2, Data.getStone());

		gold = Data.getStone();
		// OK is pressed at each check until a chest opens. A chest gives 20 to 500 gold.
		waitFor("a free chest", () -> {
			key(OK);
			return mc.twosEffect.show;
		});
		assertTrue(Data.getStone() >= gold + 20 && Data.getStone() <= gold + 500);
		key(BACK);
		key(OK);
		assertTrue(mc.twosWindow.show);
		assertEquals(GameData.PAY_ID_CARD, mc.twosWindow.id);
		gold = Data.getStone();
		TVPayment.paid = true;
		key(OK);
		assertEquals(gold + 15000, Data.getStone());
		key(BACK);
		key(OK);
		waitScreen(FaceManager.Face_DIALOG);

		gold = Data.getStone();
		// A new app start: statics are reset, so MaxLv and gold can only come from the saved
		// files.
		startGame();
		waitScreen(FaceManager.Face_Menu);
		assertEquals(2, Data.MaxLv);
		assertEquals(gold, Data.getStone());
	}

	@Test
	public void winningLevelOneEndsTheGuideSoLevelOneCanBeWonAgain() throws Exception {
		menu();
		guideDone();
		strongGun();
		intoLevel();
		fight("level 1 won", () -> mc.twosBox.show);
		key(BACK);
		// Winning level 1 moves the guide to its end step, 5.
		assertEquals(5, Data.NewGuidStep);
		key(BACK);
		waitScreen(FaceManager.Face_DIALOG);

		// MaxLv is now 2, so one step left is level 1.
		lobbyToLevel(1);
		assertEquals(1, GameData.curLv);
		fight("level 1 won again", () -> mc.twosBox.show);
		key(BACK);
		assertEquals(1, GameData.gameResult);
		assertTrue(mc.Face.Game.win.show);
	}

	@Test
	public void hpZeroAsksToReliveAndPaidReliveGoesOnElseTheBoxAndTheLosePanel() throws Exception {
		menu();
		guideDone();
		intoLevel();
		FaceGame game = mc.Face.Game;
		GameMainUi ui = game.mainUI;

		// Lowering HP by its whole value brings it to 0, which opens the relive offer.
		ui.setGameHp(-ui.getCurHp());
		assertTrue(mc.twosWindow.show);
		assertEquals(GameData.PAY_ID_RELIVE, mc.twosWindow.id);
		TVPayment.paid = true;
		key(OK);
		TVPayment.paid = false;
		// A paid relive brings HP to within 100 of the total.
		assertTrue(ui.getCurHp() > ui.getTotalHp() - 100);
		int time = GameData.curGameTime;
		waitFor("play going on", () -> GameData.curGameTime > time);
		assertEquals(0, game.gameState);

		ui.setGameHp(-ui.getCurHp());
		assertTrue(mc.twosWindow.show);
		// Unpaid: the window closes and the loss goes on to the box.
		key(OK);
		assertFalse(mc.twosWindow.show);
		waitFor("the box", () -> mc.twosBox.show);
		key(BACK);
		assertEquals(2, game.gameState);
		assertEquals(0, GameData.gameResult);
		assertTrue(game.lose.show);
		assertEquals(1, Data.MaxLv);
		// The tap is repeated at each check until the screen leaves the game.
		waitFor("the lobby", () -> {
			tap(1176, 625);
			return FaceManager.CanvasIndex != FaceManager.Face_Game;
		});
		waitScreen(FaceManager.Face_DIALOG);
	}

	@Test
	public void modeTwoUnlockedEndsInTheWinPanelWithTheScoreRankedAndAPackageToClaim() throws Exception {
		menu();
		guideDone();
		strongGun();
		// RIGHT selects the second mode on the menu.
		key(RIGHT);
		key(OK);
		assertTrue(mc.twosWindow.show);
		assertEquals(GameData.PAY_ID_MODEL2, mc.twosWindow.id);
		TVPayment.paid = true;
		key(OK);
		TVPayment.paid = false;
		assertEquals(1, Data.ModelTwoLock);
		key(BACK);
		key(OK);
		waitScreen(FaceManager.Face_DIALOG);
		assertEquals(1, GameData.curMode);
		key(OK);
		waitScreen(FaceManager.Face_Shop);
		key(OK);
		waitScreen(FaceManager.Face_Rank);
		key(OK);
		waitScreen(FaceManager.Face_Game);

		fight("a score", () -> GameData.curGameScore > 0);
		GameMainUi ui = mc.Face.Game.mainUI;
		// In this mode, losing all HP still ends in a win, with the score ranked.
		ui.setGameHp(-ui.getCurHp());
		assertTrue(mc.twosWindow.show);
		key(OK);
		waitFor("the box", () -> mc.twosBox.show);
		int score = GameData.curGameScore;
		key(BACK);
		assertEquals(1, GameData.gameResult);
		assertTrue(mc.Face.Game.win.show);
		// The score goes to the first rank slot. MaxLv is unchanged by this mode.
		assertEquals(score, Data.RankScoreData[0]);
		assertEquals(1, Data.RankPackage);
		assertEquals(1, Data.MaxLv);

		key(BACK);
		waitScreen(FaceManager.Face_DIALOG);
		key(OK);
		waitScreen(FaceManager.Face_Shop);
		key(OK);
		waitScreen(FaceManager.Face_Rank);
		// LEFT selects the package. It gives 1000 to 1500 gold once, and a second claim gives
		// nothing.
		key(LEFT);
		int gold = Data.getStone();
		key(OK);
		assertEquals(0, Data.RankPackage);
		assertTrue(Data.getStone() >= gold + 1000 && Data.getStone() <= gold + 1500);
		key(BACK);
		gold = Data.getStone();
		key(OK);
		assertEquals(0, Data.RankPackage);
		assertEquals(gold, Data.getStone());
	}

	/** The first gun at full level and four stars, as the shop's purchases leave it. */
	static void strongGun() {
		Data.setGunLvData(0, 10);
		Data.setGunStarData(0, 4);
	}

	/** Progress as LoadData leaves it once the first-run guide is over: gun 0 in the first slot. */
	static void guideDone() {
		Data.NewGuidStep = 5;
		GameData.guidState = 1;
		Data.setGunBagData(0, 0);
	}

	/** From the menu: start game, the lobby's fight button, the highest open level, start battle. */
	void intoLevel() throws InterruptedException {
		key(OK);
		waitScreen(FaceManager.Face_DIALOG);
		lobbyToLevel(0);
	}

	/** From the lobby into the level that lies the given number of steps left of the highest one. */
	void lobbyToLevel(int back) throws InterruptedException {
		key(OK);
		waitScreen(FaceManager.Face_ChooseLv);
		for (int i = 0; i < back; i++) {
			key(LEFT);
		}
		key(OK);
		assertTrue(mc.twosLv.show);
		key(RIGHT);
		key(OK);
		waitScreen(FaceManager.Face_Shop);
		tap(1198, 639);
		waitScreen(FaceManager.Face_Game);
	}

	/** Plays: keeps dragging the gun under the lowest enemy until the condition holds. */
	void fight(String what, BooleanSupplier done) throws InterruptedException {
		waitFor(what, () -> {
			GameBasicNpc target = null;
			for (GameBasicNpc n : mc.Face.Game.npcM.npc) {
				// Only live enemies with y above 20 count. The lowest one has the largest y.
				if (n != null && n.hp > 0 && n.y > 20 && (target == null || n.y > target.y)) {
					target = n;
				}
			}
			if (target != null) {
				// 95 left of the enemy's x, matching the gunDX + 95 offset of the beam check.
				touch(MotionEvent.ACTION_MOVE, target.x - 95, 650);
			}
			return done.getAsBoolean();
		});
	}

	/** Counts the player's bullets of a kind on the field. */
	int bullets(int id) {
		int n = 0;
		for (GameBasicPBullet b : mc.Face.Game.pBulletM.bullet) {
			if (b != null && b.id == id) {
				n++;
			}
		}
		return n;
	}
}
