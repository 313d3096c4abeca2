package com.hl.mszjz_sf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosEffect;
import com.hl.Tooltip.FaceTwosStory;
import com.xmxgame.pay.TVPayment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The level list, the first-run guide and the level-info panel. */
public class ChooseLvTest extends GameCase {

	/** Opens the level list from the menu as the lobby's start does, the guide being done. */
	private void levelList(int maxLv) throws InterruptedException {
		menu();
		// A guidState of 1 skips the first-run guide. Without it, the list starts the guide's
		// story, as the guide test shows.
		GameData.guidState = 1;
		Data.MaxLv = maxLv;
		mc.Face.ChooseLv.ComeFace(mc, 0);
		waitScreen(FaceManager.Face_ChooseLv);
	}

	/** Goes from the menu through the lobby's start to the level list. */
	private void startFromLobby() throws InterruptedException {
		key(OK);
		waitScreen(FaceManager.Face_DIALOG);
		key(OK);
		waitScreen(FaceManager.Face_ChooseLv);
	}

	/** Opens the info panel of the level the list starts on: the highest open one. */
	private void levelInfo(int maxLv) throws InterruptedException {
		levelList(maxLv);
		key(OK);
		assertTrue(mc.twosLv.show);
	}

	/** Makes the game's random source, which MathUtils.ranNumInt reads, answer n. */
	private static void roll(int n) {
		// Every draw answers n until the next test's start puts GameData.ran back to its loaded
		// value.
		GameData.ran = new Random() {
			@Override
			public int nextInt() {
				return n;
			}
		};
	}

	/** The names that the reward pop-up shows under its icons. */
	private static String[] rewardNames() throws Exception {
		// nameArr is read by reflection. It is static, so get takes null.
		Field names = FaceTwosEffect.class.getDeclaredField("nameArr");
		names.setAccessible(true);
		return (String[]) names.get(null);
	}

	/** Waits for a guide story and reads its lines with OK. */
	private void readStory(int task, int lines) throws InterruptedException {
		FaceTwosStory story = FaceTwosStory.getDis();
		// Checking TaskID as well keeps a story from another task that is still shown from passing
		// the wait.
		waitFor("guide story " + task, () -> story.show && story.TaskID == task);
		for (int i = 0; i < lines; i++) {
			key(OK);
		}
		// One OK per line. A story still shown afterwards means the line count no longer matches.
		assertFalse(story.show);
	}

	@Test
	public void levelListOpensInfoOfAnOpenLevelATipForALockedOneAndBackGoesToLobby() throws Exception {
		menu();
		GameData.guidState = 1;
		Data.MaxLv = 12;
		// MaxLv is set before the list opens, so the list starts on level 12.
		startFromLobby();
		key(OK);
		assertTrue(mc.twosLv.show);
		assertEquals(12, GameData.curLv);
		key(BACK);
		assertFalse(mc.twosLv.show);
		// Level 13 is past MaxLv. OK on it shows a tip, opens no panel and leaves curLv at 12.
		key(RIGHT);
		key(OK);
		assertTrue(mc.twosTips.show);
		assertFalse(mc.twosLv.show);
		assertEquals(12, GameData.curLv);
		key(BACK);
		// A touch at this point leaves the list for the lobby.
		tap(76, 38);
		waitScreen(FaceManager.Face_DIALOG);
	}

	@Test
	public void tabsKeysAndSwipesTurnTheFourPages() throws Exception {
		levelList(40);
		key(RIGHT); // from level 40 past the last slot: page 0
		key(OK);
		assertEquals(1, GameData.curLv);
		key(BACK);
		key(LEFT); // back before the first slot: page 3
		key(OK);
		assertEquals(40, GameData.curLv);
		key(BACK);
		key(UP); // the tab row: left turns to page 2
		key(LEFT);
		key(DOWN);
		key(OK);
		assertEquals(21, GameData.curLv);
		key(BACK);
		tap(445, 133); // tab of page 1, whose level hit boxes lie elsewhere
		tap(144, 514);
		assertEquals(11, GameData.curLv);
		key(BACK);
		// The swipe is measured from down to up. 1000 to 400 is 600 px leftwards and turns from
		// page 1 to page 2, even though the single 300 px move does not.
		touch(MotionEvent.ACTION_DOWN, 1000, 300);
		touch(MotionEvent.ACTION_MOVE, 700, 300); // too short to turn
		touch(MotionEvent.ACTION_MOVE, 400, 300);
		touch(MotionEvent.ACTION_UP, 400, 300);
		tap(152, 490);
		assertEquals(21, GameData.curLv);
		key(BACK);
		// A 600 px rightward swipe turns back from page 2 to page 1.
		touch(MotionEvent.ACTION_DOWN, 300, 300);
		touch(MotionEvent.ACTION_MOVE, 900, 300);
		touch(MotionEvent.ACTION_UP, 900, 300);
		tap(144, 514);
		assertEquals(11, GameData.curLv);
	}

	@Test
	public void firstRunGuideLeadsFromTheLevelListThroughTheShopIntoLevelOne() throws Exception {
		menu();
		startFromLobby();
		readStory(FaceTwosStory.Talk_ID_LvToGame, 1);
		waitScreen(FaceManager.Face_Shop);
		// NewGuidStep 1: the guide has gone on from the list to the shop.
		assertEquals(1, Data.NewGuidStep);
		readStory(FaceTwosStory.Talk_ID_GunEquip, 3);
		// The equip story leaves gun 0 in the first bag slot.
		assertEquals(0, Data.getGunBagIndex(0));
		waitScreen(FaceManager.Face_Game);
		assertEquals(1, GameData.curLv);
		// guidState is 0 during the nine intro lines. The change-gun story at step 4 sets it back
		// to 1.
		readStory(FaceTwosStory.Talk_ID_Introduce, 9);
		assertEquals(3, Data.NewGuidStep);
		assertEquals(0, GameData.guidState);
		readStory(FaceTwosStory.Talk_ID_ChangeGun, 1);
		assertEquals(4, Data.NewGuidStep);
		assertEquals(1, GameData.guidState);
	}

	@Test
	public void startBattleOpensTheWeaponShop() throws Exception {
		levelInfo(1);
		key(RIGHT);
		key(OK);
		waitScreen(FaceManager.Face_Shop);
		assertFalse(mc.twosLv.show);
		assertEquals(1, GameData.curLv);
	}

	@Test
	public void sweepOfAThreeStarLevelSpendsATicketForGold() throws Exception {
		// starLv is indexed from 0, so [0] is level 1.
		Data.starLv[0] = 3;
		Data.setSaoDqNum(1);
		levelInfo(1);
		int gold = Data.getStone();
		// With the roll at 50 the ticket is spent. With 0, in the refund test, it comes back. Both
		// give 1000 gold.
		roll(50);
		key(OK);
		assertEquals(0, Data.getSaoDqNum());
		assertEquals(gold + 1000, Data.getStone());
		assertTrue(mc.twosEffect.show);
	}

	@Test
	public void sweepNeedsThreeStarsAndATicket() throws Exception {
		Data.starLv[0] = 2;
		Data.setSaoDqNum(1);
		levelList(2);
		// The list opens on level 2. LEFT moves to level 1, whose two stars block the sweep.
		key(LEFT);
		key(OK);
		assertEquals(1, GameData.curLv);
		int gold = Data.getStone();
		key(OK);
		assertTrue(mc.twosTips.show);
		assertEquals(1, Data.getSaoDqNum());
		key(BACK);
		Data.starLv[0] = 3;
		// The setters add to the count, so 1 and then -1 leave no ticket.
		Data.setSaoDqNum(-1);
		key(OK);
		assertTrue(mc.twosTips.show);
		assertEquals(gold, Data.getStone());
		key(OK); // the tip offers the lottery for tickets
		assertTrue(mc.twosLuck.show);
	}

	@Test
	public void sweepThatRefundsTheTicketShowsGoldAndTicketInTheRewardPopUp() throws Exception {
		Data.starLv[0] = 3;
		Data.setSaoDqNum(1);
		levelInfo(1);
		int gold = Data.getStone();
		roll(0);
		key(OK);
		assertEquals(1, Data.getSaoDqNum());
		assertEquals(gold + 1000, Data.getStone());
		assertTrue(mc.twosEffect.show);
		// A refund lists both rewards, gold first.
		assertArrayEquals(new String[] { "1000金币", "扫荡券1" }, rewardNames());
		// Draws the pop-up as the loop does while it grows in; it closes by itself after 2 s.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 12 && mc.twosEffect.show; i++) {
			mc.twosEffect.render(canvas, new Paint(), mc);
			frames(1);
		}
	}

	@Test
	public void paidSkipOpensTheNextLevelWithThreeStars() throws Exception {
		levelInfo(1);
		key(OK);
		assertTrue(mc.twosWindow.show);
		assertEquals(GameData.PAY_ID_JUMPLV0, mc.twosWindow.id);
		// TVPayment.paid stays true until the next test's start restores it.
		TVPayment.paid = true;
		key(OK);
		assertEquals(2, Data.MaxLv);
		assertEquals(3, Data.starLv[0]);
		assertTrue(mc.twosTips.show);
		assertEquals(0, mc.twosLv.showJump);
	}

	@Test
	public void skipPriceGoesByBlocksOfTenLevelsAndLevelFortyStaysTheLast() throws Exception {
		// Level 11 opens the second block, levels 11 to 20, priced as PAY_ID_JUMPLV1.
		levelInfo(11);
		key(OK);
		assertEquals(GameData.PAY_ID_JUMPLV1, mc.twosWindow.id);
		// Unpaid: the window closes with no level opened and no star given.
		key(OK); // not paid
		assertFalse(mc.twosWindow.show);
		assertEquals(11, Data.MaxLv);
		assertEquals(0, Data.starLv[10]);
		key(BACK);
		int[][] blocks = { { 21, GameData.PAY_ID_JUMPLV2 }, { 31, GameData.PAY_ID_JUMPLV3 } };
		for (int[] block : blocks) {
			Data.MaxLv = block[0];
			// The cursor stays where it was. Ten steps right move it from 11 to 21, then from 21
			// to 31, one page each time.
			for (int i = 0; i < 10; i++) {
				key(RIGHT);
			}
			key(OK);
			assertEquals(block[0], GameData.curLv);
			key(OK);
			assertEquals(block[1], mc.twosWindow.id);
			key(BACK);
			key(BACK);
		}
		Data.MaxLv = 40;
		// Nine steps from 31 reach 40.
		for (int i = 0; i < 9; i++) {
			key(RIGHT);
		}
		key(OK);
		assertEquals(40, GameData.curLv);
		TVPayment.paid = true;
		key(OK);
		// Level 40 is priced like 31 to 39. A paid skip there gives three stars but keeps MaxLv at
		// 40.
		assertEquals(GameData.PAY_ID_JUMPLV3, mc.twosWindow.id);
		key(OK);
		assertEquals(40, Data.MaxLv);
		assertEquals(3, Data.starLv[39]);
	}
}
