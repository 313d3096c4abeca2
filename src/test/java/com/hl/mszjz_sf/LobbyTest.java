/*
 * Drives the lobby and its purchase flows with GameCase's key and tap helpers, checking saved
 * counts before and after each purchase. Each test reads gold, tickets or skill charges first, and
 * sets TVPayment.paid to choose whether the purchase window's OK grants anything. It then asserts
 * the exact change. Taps use 1280x720 screen points, which GameCase scales to the device.
 */
package com.hl.mszjz_sf;


import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.xmxgame.pay.TVPayment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lobby, the gift packs with their purchase window, and the gold shop. */
public class LobbyTest extends GameCase {

	@Test
	public void lobbyButtonsOpenTheirPanelsAndBackReturnsToMenu() throws Exception {
		lobby();
		// Each button is tapped from the lobby itself, since BACK closes its panel and leaves the
		// lobby in front.
		tap(765, 620); // VIP
		assertTrue(mc.twosCard.show);
		key(BACK);
		tap(890, 623); // gift packs
		assertTrue(mc.twosBox.show);
		key(BACK);
		tap(1015, 623); // lottery
		assertTrue(mc.twosLuck.show);
		key(BACK);
		tap(516, 623); // titles
		assertTrue(mc.twosModel.show);
		key(BACK);
		assertFalse(mc.twosCard.show || mc.twosBox.show || mc.twosLuck.show || mc.twosModel.show);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
		key(BACK);
		waitScreen(FaceManager.Face_Menu);
	}

	@Test
	public void giftPackIsGrantedOnlyWhenPaid() throws Exception {
		// Starts on the menu with the gift-pack panel that it opens once; menu() is not called
		// because it would close that panel.
		waitFor("gift packs on the menu", () -> mc.twosBox.show);
		int stone = Data.getStone();
		int tickets = Data.getSaoDqNum();
		int skill = Data.SkillNumData[0];
		key(OK);
		assertTrue(mc.twosWindow.show);
		assertEquals(26, mc.twosWindow.id);
		// With paid still false, OK in the window closes it and nothing is added.
		key(OK);
		assertFalse(mc.twosWindow.show);
		assertEquals(stone, Data.getStone());
		assertEquals(tickets, Data.getSaoDqNum());
		assertEquals(skill, Data.SkillNumData[0]);
		TVPayment.paid = true;
		// Paid now: the first OK reopens the window and the second grants 10000 gold, 5 tickets
		// and 5 charges of skill 0.
		key(OK);
		key(OK);
		assertEquals(stone + 10000, Data.getStone());
		assertEquals(tickets + 5, Data.getSaoDqNum());
		assertEquals(skill + 5, Data.SkillNumData[0]);
		assertTrue(mc.twosEffect.show);
	}

	@Test
	public void purchaseWindowCancelOrBackClosesItWithoutPaying() throws Exception {
		waitFor("gift packs on the menu", () -> mc.twosBox.show);
		// Payment is set to succeed, so any way of closing that did pay would show in the gold.
		TVPayment.paid = true;
		int stone = Data.getStone();
		key(OK);
		// LEFT moves the window's focus to cancel before OK.
		key(LEFT);
		key(OK);
		assertFalse(mc.twosWindow.show);
		key(OK);
		tap(513, 458); // cancel
		assertFalse(mc.twosWindow.show);
		key(OK);
		key(BACK);
		assertFalse(mc.twosWindow.show);
		assertTrue(mc.twosBox.show);
		assertEquals(stone, Data.getStone());
		assertFalse(mc.twosEffect.show);
	}

	@Test
	public void eachGiftPackGrantsItsOwnContents() throws Exception {
		waitFor("gift packs on the menu", () -> mc.twosBox.show);
		TVPayment.paid = true;
		int stone = Data.getStone();
		int tickets = Data.getSaoDqNum();
		int[] skills = Data.SkillNumData.clone();
		tap(378, 515); // login pack
		assertEquals(25, mc.twosWindow.id);
		tap(767, 458); // OK
		assertEquals(stone + 4444, Data.getStone());
		assertEquals(tickets + 2, Data.getSaoDqNum());
		assertEquals(skills[2] + 2, Data.SkillNumData[2]);
		key(BACK);
		// Checks below are cumulative: the first-charge pack's contents are added onto the login
		// pack's.
		tap(906, 515); // first-charge pack
		assertEquals(27, mc.twosWindow.id);
		tap(767, 458); // OK
		assertEquals(stone + 4444 + 10000, Data.getStone());
		assertEquals(tickets + 2, Data.getSaoDqNum());
		assertEquals(skills[0] + 5, Data.SkillNumData[0]);
		assertEquals(skills[2] + 2 + 5, Data.SkillNumData[2]);
	}

	@Test
	public void goldShopPacksGiveTheirGoldAndTicketsWithTheVipBonusAndBackReturnsToLobby() throws Exception {
		lobby();
		tap(640, 623);
		waitScreen(FaceManager.Face_Pays);
		TVPayment.paid = true;
		// Expected gold and tickets per pack, indexed like the window id that the pack opens.
		int[] gold = { 8000, 8000, 5000, 3000, 2000, 1000 };
		int[] ticketsOf = { 4, 0, 3, 0, 0, 0 };
		for (int i = 0; i < 6; i++) {
			int stone = Data.getStone();
			int tickets = Data.getSaoDqNum();
			// Packs sit in two columns and three rows: i = 3 taps x 859, y 242 + 1 * 144 = 386.
			tap(i % 2 == 0 ? 419 : 859, 242 + i / 2 * 144);
			assertEquals(i, mc.twosWindow.id);
			tap(767, 458);
			assertEquals("pack " + i, stone + gold[i], Data.getStone());
			assertEquals("pack " + i, tickets + ticketsOf[i], Data.getSaoDqNum());
			key(BACK);
		}
		assertEquals(19 + 15 + 10 + 5 + 6 + 3, Data.PayTotalNum);
		tap(920, 128); // VIP
		tap(722, 530); // VIP max
		tap(767, 458);
		assertEquals(10, Data.VipLv);
		key(BACK);
		int stone = Data.getStone();
		tap(859, 530);
		tap(767, 458);
		// At VIP 10 the pack gains 40 per whole 100 of its gold: pack 5's 1000 becomes 1000 + 10 *
		// 40 = 1400.
		assertEquals(stone + 1000 + 1000 / 100 * 40, Data.getStone());
		key(BACK);
		key(BACK);
		waitScreen(FaceManager.Face_DIALOG);
	}

	@Test
	public void goldShopOpenedFromTheWeaponShopReturnsThere() throws Exception {
		menu();
		TVPayment.paid = true;
		tap(825, 659); // second mode: buy it
		tap(767, 458);
		key(BACK);
		tap(825, 659); // second mode: its start leads to the weapon shop
		waitScreen(FaceManager.Face_DIALOG);
		key(OK);
		waitScreen(FaceManager.Face_Shop);
		// setStone takes a change, as its use in LevelTest shows, so this leaves the gold at zero
		// and the level-up cannot be paid.
		Data.setStone(-Data.getStone());
		tap(538, 451); // level up without gold: offers the gold shop
		assertTrue(mc.twosTips.show);
		key(OK);
		waitScreen(FaceManager.Face_Pays);
		key(BACK);
		waitScreen(FaceManager.Face_Shop);
	}
}
