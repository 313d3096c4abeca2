/*
 * Drives the weapon shop through its hit boxes and keys, then checks Data's gun tables and the
 * show flags of the popups. In the bag, a slot holds a gun index, -1 when it is open and empty, or
 * -2 when it is locked. Payments go through TVPayment, which answers "not paid" until a test sets
 * its paid flag. The asserts right after key(OK) show that the answer has already been applied by
 * then.
 */
package com.hl.mszjz_sf;


import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.xmxgame.pay.TVPayment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The weapon shop: the gun bag, upgrades, purchases and the start of the battle. */
public class ShopTest extends GameCase {

	// Centres of the shop's hit boxes on the 1280x720 screen.
	static final int[] CARD1 = { 312, 253 }, CARD2 = { 475, 253 }, CARD5 = { 962, 253 };
	static final int[] EQUIP = { 335, 451 }, UPGRADE = { 538, 451 }, MAX_LEVEL = { 741, 451 },
			STAR_UP = { 942, 451 }, SLOT1 = { 339, 607 }, SLOT2 = { 461, 607 }, START = { 1198, 639 };

	/** Opens the shop from the menu in the given mode (0 levels, 1 endless), the guide done. */
	private void shop(int mode) throws InterruptedException {
		menu();
		// Setting guidState to 1 before entering skips the guide. curMode decides where START
		// goes: the level in mode 0, the rank screen in mode 1.
		GameData.guidState = 1;
		GameData.curMode = mode;
		mc.Face.Shop.ComeFace(mc, 0);
		waitScreen(FaceManager.Face_Shop);
	}

	private void tap(int[] at) {
		tap(at[0], at[1]);
	}

	@Test
	public void equipAndUnequipAGunInTheBag() throws Exception {
		shop(0);
		// Tapping the first card puts gun 0 into slot 0. EQUIP then takes it out and puts it back,
		// and tapping the filled slot empties it.
		tap(CARD1);
		assertEquals(0, Data.getGunBagIndex(0));
		tap(EQUIP);
		assertEquals(-1, Data.getGunBagIndex(0));
		tap(EQUIP);
		assertEquals(0, Data.getGunBagIndex(0));
		tap(SLOT1);
		assertEquals(-1, Data.getGunBagIndex(0));
	}

	@Test
	public void equippingWithoutAFreeSlotOffersToUnlockOneAndEquipsOncePaid() throws Exception {
		shop(0);
		tap(CARD1);
		// Gun 1 is marked owned while slot 1 is still locked, so tapping its card offers the
		// unlock and records gun 1 as the wanted gun.
		Data.setGunLockData(1, 1);
		tap(CARD2);
		assertTrue(mc.twosTips.show);
		assertEquals(1, mc.Face.Shop.curWantEGun);
		key(OK);
		assertEquals(GameData.PAY_ID_CLEAREBOX, mc.twosWindow.id);
		key(OK); // not paid
		// The unpaid answer leaves slot 1 locked and clears the wanted gun.
		assertEquals(-2, Data.getGunBagIndex(1));
		assertEquals(-1, mc.Face.Shop.curWantEGun);
		TVPayment.paid = true;
		tap(CARD2);
		key(OK);
		key(OK);
		// Once paid, the same steps open slot 1 and put the wanted gun into it.
		assertEquals(1, Data.getGunBagIndex(1));
		assertTrue(mc.twosEffect.show);
		key(BACK);
		// every slot open and full: no unlock is offered
		int[] guns = { 0, 1, 2, 3, 5, 6 };
		// Slots 2 to 5 get guns 2, 3, 5 and 6. That fills all six slots, so gun 4, the fifth card,
		// has nowhere to go and OK only closes the tip.
		for (int i = 2; i < guns.length; i++) {
			Data.setGunBagData(i, guns[i]);
		}
		Data.setGunLockData(4, 1);
		tap(CARD5);
		assertTrue(mc.twosTips.show);
		key(OK);
		assertFalse(mc.twosWindow.show);
		assertEquals(0, Data.getGunEquipState(4));
	}

	@Test
	public void paidUnlockOfALockedBagSlotOpensIt() throws Exception {
		shop(0);
		tap(CARD1);
		TVPayment.paid = true;
		// Slot 2 starts locked, and a paid unlock leaves it open and empty.
		tap(SLOT2);
		assertEquals(GameData.PAY_ID_CLEAREBOX, mc.twosWindow.id);
		key(OK);
		assertEquals(-1, Data.getGunBagIndex(1));
		assertTrue(mc.twosEffect.show);
	}

	@Test
	public void upgradeWithGoldRaisesTheGunLevel() throws Exception {
		shop(0);
		int gold = Data.getStone();
		tap(UPGRADE);
		assertEquals(2, Data.getGunLvIndex(0));
		// Gun 0 starts at level 1, and the step to level 2 costs 7 gold, the price
		// getGunUplvPrice(0) gives.
		assertEquals(gold - 7, Data.getStone());
	}

	@Test
	public void upgradeStopsAtLevelTenAndWithoutGoldOffersTheGoldShop() throws Exception {
		shop(0);
		// 9 is added to level 1, giving 10. An upgrade at level 10 shows a tip and leaves both the
		// level and the starting 2000 gold unchanged.
		Data.setGunLvData(0, 9);
		tap(UPGRADE);
		assertTrue(mc.twosTips.show);
		assertEquals(10, Data.getGunLvIndex(0));
		assertEquals(2000, Data.getStone());
		key(BACK);
		Data.setGunLvData(0, -9);
		// Adding 7 minus the balance leaves exactly 7, the price of one step. The first upgrade
		// empties the balance, so the second offers the gold shop instead.
		Data.setStone(7 - Data.getStone());
		tap(UPGRADE);
		assertEquals(2, Data.getGunLvIndex(0));
		assertEquals(0, Data.getStone());
		tap(UPGRADE);
		assertTrue(mc.twosTips.show);
		assertEquals(2, Data.getGunLvIndex(0));
		key(OK);
		waitScreen(FaceManager.Face_Pays);
	}

	@Test
	public void paidMaxLevelRaisesTheGunToTenOnce() throws Exception {
		shop(0);
		TVPayment.paid = true;
		tap(MAX_LEVEL);
		assertEquals(GameData.PAY_ID_GUN0MAX, mc.twosWindow.id);
		key(OK);
		assertEquals(10, Data.getGunLvIndex(0));
		assertTrue(mc.twosEffect.show);
		key(BACK);
		// At level 10 the paid option is not offered again, and only a tip shows.
		tap(MAX_LEVEL);
		assertFalse(mc.twosWindow.show);
		assertTrue(mc.twosTips.show);
	}

	@Test
	public void paidStarUpAddsAStarUpToFive() throws Exception {
		shop(0);
		TVPayment.paid = true;
		tap(STAR_UP);
		assertEquals(GameData.PAY_ID_UpStar0, mc.twosWindow.id);
		key(OK);
		assertEquals(1, Data.getGunStarIndex(0));
		assertTrue(mc.twosEffect.show);
		key(BACK);
		// Adding 4 to the one star gives 5, and at 5 STAR_UP shows a tip instead of a payment.
		Data.setGunStarData(0, 4);
		tap(STAR_UP);
		assertFalse(mc.twosWindow.show);
		assertTrue(mc.twosTips.show);
		assertEquals(5, Data.getGunStarIndex(0));
	}

	@Test
	public void paidGunIsUnlockedAndPutInTheFirstFreeSlot() throws Exception {
		shop(0);
		TVPayment.paid = true;
		tap(CARD2);
		assertEquals(GameData.PAY_ID_GUN1, mc.twosWindow.id);
		key(OK);
		assertEquals(1, Data.getGunLockIndex(1));
		// Nothing was equipped beforehand, so the bought gun lands in slot 0, the first free slot.
		assertEquals(1, Data.getGunBagIndex(0));
		assertTrue(mc.twosEffect.show);
	}

	@Test
	public void vipOnlyGunAsksForVipFirst() throws Exception {
		shop(0);
		for (int i = 0; i < 8; i++) { // along the cards, then the list scrolls to the last gun
			key(RIGHT);
		}
		key(OK);
		assertFalse(mc.twosWindow.show);
		assertTrue(mc.twosTips.show);
		key(OK);
		assertTrue(mc.twosCard.show);
		key(BACK);
		// With VIP level 1, the same OK on the last gun opens its payment instead of the VIP card.
		Data.VipLv = 1;
		key(OK);
		assertEquals(GameData.PAY_ID_GUN8, mc.twosWindow.id);
	}

	@Test
	public void startGoesToTheLevel() throws Exception {
		shop(0);
		tap(CARD1);
		tap(START);
		waitScreen(FaceManager.Face_Game);
	}

	@Test
	public void startWithAnEmptyBagEquipsAGunFirstAndInEndlessModeGoesToTheRankScreen() throws Exception {
		shop(1);
		tap(START);
		assertTrue(mc.twosTips.show);
		// In endless mode, START with an empty bag puts gun 0 into slot 0 and stays in the shop.
		// The second START leaves for the rank screen.
		assertEquals(0, Data.getGunBagIndex(0));
		assertEquals(FaceManager.Face_Shop, FaceManager.CanvasIndex);
		key(BACK);
		tap(START);
		waitScreen(FaceManager.Face_Rank);
	}
}
