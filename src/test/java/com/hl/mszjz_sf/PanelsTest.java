package com.hl.mszjz_sf;


import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.xmxgame.pay.TVPayment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lobby's panels: lottery, VIP and titles. */
public class PanelsTest extends GameCase {

	@Test
	public void lotteryFirstDrawIsFreeAndLaterDrawsArePurchases() throws Exception {
		lobby();
		tap(1015, 623);
		tap(405, 649); // one draw
		// The first draw is free, so no purchase window opens.
		assertFalse(mc.twosWindow.show);
		key(BACK); // neither closes nor draws again while the wheel turns
		tap(405, 649);
		assertTrue(mc.twosLuck.show);
		waitFor("reward of the free draw", () -> mc.twosEffect.show);
		frames(10);
		assertEquals(1, Data.LuckTime);
		// The free draw gave one voucher.
		assertEquals(1, Data.IphoneExchangeNum);
		key(BACK);
		tap(405, 649);
		assertEquals(GameData.PAY_ID_LUCK1, mc.twosWindow.id);
		tap(767, 458); // OK, not paid
		// Unpaid: the next tap opens the window again and LuckTime stays 1.
		tap(405, 649);
		assertTrue(mc.twosWindow.show);
		assertEquals(1, Data.LuckTime);
		TVPayment.paid = true;
		tap(767, 458);
		waitFor("reward of the paid draw", () -> mc.twosEffect.show);
		assertEquals(2, Data.LuckTime);
		key(BACK);
		int stone = Data.getStone();
		int tickets = Data.getSaoDqNum();
		tap(875, 649); // five draws
		assertEquals(GameData.PAY_ID_LUCK5, mc.twosWindow.id);
		tap(767, 458);
		assertTrue(mc.twosEffect.show);
		// Five draws raise LuckTime from 2 to 7.
		assertEquals(7, Data.LuckTime);
		// each of the five draws gives tickets, gold or a gun
		assertTrue(Data.getStone() > stone || Data.getSaoDqNum() > tickets || Data.getGunLockIndex(4) == 1);
	}

	@Test
	public void vipUpAndVipMaxRaiseTheVipLevelThatThenOffersNoPurchase() throws Exception {
		lobby();
		TVPayment.paid = true;
		tap(765, 620);
		tap(558, 530); // VIP up
		assertEquals(GameData.PAY_ID_VIP, mc.twosWindow.id);
		tap(767, 458);
		assertEquals(1, Data.VipLv);
		key(BACK);
		assertTrue(mc.twosCard.show);
		tap(722, 530); // VIP max
		assertEquals(GameData.PAY_ID_VIPMAX, mc.twosWindow.id);
		tap(767, 458);
		assertEquals(10, Data.VipLv);
		key(BACK); // the max-level message closes the VIP panel too
		assertFalse(mc.twosCard.show);
		tap(765, 620);
		tap(558, 530);
		// At VIP 10 both buttons give a tip instead of a purchase.
		assertTrue(mc.twosTips.show);
		assertFalse(mc.twosWindow.show);
		key(BACK);
		tap(722, 530);
		assertTrue(mc.twosTips.show);
		assertFalse(mc.twosWindow.show);
		assertEquals(10, Data.VipLv);
	}

	@Test
	public void lotteryMysteryBoxGivesTheGoldItShows() throws Exception {
		lobby();
		Data.IphoneExchangeNum = 9;
		int stone = Data.getStone();
		tap(1015, 623);
		tap(405, 649); // the free draw lands on the box once 9 vouchers are held
		waitFor("reward of the box", () -> mc.twosEffect.show);
		// The box gives 2000 to 5000 gold.
		assertTrue(Data.getStone() >= stone + 2000 && Data.getStone() <= stone + 5000);
	}

	@Test
	public void titleWhoseConditionHoldsIsClaimedAndWorn() throws Exception {
		lobby();
		// A second gun unlocked meets the first title's condition, so titleState[0] is 1.
		Data.setGunLockData(1, 1);
		int stone = Data.getStone();
		tap(516, 623);
		assertEquals(1, Data.titleState[0]);
		tap(839, 211); // claim the first title
		assertEquals(1, Data.titleReward[0]);
		assertEquals(stone + 1000, Data.getStone());
		key(BACK);
		// The title is worn only after the reward pop-up has freed its images.
		waitFor("the reward's images freed", () -> mc.twosEffect.isFreeEnd);
		tap(971, 211); // wear it
		assertEquals(0, Data.curTitleID);
	}

	@Test
	public void titleNotEarnedOrClaimedBeforeGivesNothing() throws Exception {
		lobby();
		int stone = Data.getStone();
		tap(516, 623);
		tap(839, 211);
		tap(971, 211);
		assertEquals(0, Data.titleReward[0]);
		// Title 4 stays worn. A title neither earned nor claimed gives nothing.
		assertEquals(4, Data.curTitleID);
		assertEquals(stone, Data.getStone());
		// Four DOWNs reach title 4's row.
		for (int i = 0; i < 4; i++) {
			key(DOWN);
		}
		key(LEFT); // claim of title 4, held from the start
		key(OK);
		assertEquals(stone + 1000, Data.getStone());
		key(BACK);
		// A second claim gives nothing and keeps the panel open.
		key(OK);
		assertEquals(stone + 1000, Data.getStone());
		assertTrue(mc.twosModel.show);
	}
}
