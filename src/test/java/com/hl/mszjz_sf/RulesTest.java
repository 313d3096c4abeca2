/*
 * Calls the game's rule helpers directly on their static state, with no Robolectric runner and no
 * game loop. Each test writes Data's fields or calls its setters, then checks the stored values or
 * the numbers that GameData, KEY and TOOL compute. Setters such as setStone add a change to the
 * current value rather than replacing it, as the arithmetic passed to them shows.
 */
package com.hl.mszjz_sf;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Util.KEY;
import com.hl.Util.TOOL;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under the jobs that need no running game. */
public class RulesTest {

	@Test
	public void rankTableFillsEmptySlotsThenReplacesTheFirstLowerScore() {
		Data.RankScoreData = new int[] { 50, 40, 30, 0, 0, 0, 0, 0, 0, 0 };
		Data.RankTimeData = new int[10];
		// 20 goes into index 3, the first empty (zero) slot after 50, 40 and 30, and its time 7
		// goes into the same index of RankTimeData.
		assertTrue(Data.setRankScoreIndex(20, 7));
		assertEquals(20, Data.RankScoreData[3]);
		assertEquals(7, Data.RankTimeData[3]);
		Data.RankScoreData = new int[] { 50, 40, 30, 20, 20, 20, 20, 20, 20, 20 };
		// 45 takes index 1, the first score below it, and overwrites 40 instead of shifting the
		// rest down, so 30 stays at index 2.
		assertTrue(Data.setRankScoreIndex(45, 9));
		assertArrayEquals(new int[] { 50, 45, 30, 20, 20, 20, 20, 20, 20, 20 }, Data.RankScoreData);
		assertEquals(9, Data.RankTimeData[1]);
		// No score in the table is below 20, so an equal score is refused.
		assertFalse(Data.setRankScoreIndex(20, 1));
	}

	@Test
	public void gunLevelStopsAtTenAndGoldAndTicketsAtZero() {
		Data.setGunLvData(4, 10);
		assertEquals(10, Data.getGunLvIndex(4));
		// Adding minus the balance minus 100 would leave -100, but the balance stops at 0.
		Data.setStone(-Data.getStone() - 100);
		assertEquals(0, Data.getStone());
		Data.setSaoDqNum(-5);
		assertEquals(0, Data.getSaoDqNum());
	}

	@Test
	public void gunDamageGrowsWithLevelAndMultipliesWithStarsAndUpgradePriceIsOneAndAHalfMaxLevel() {
		assertEquals(55, GameData.getGunHurt(0));
		Data.setGunLvData(1, 1);
		Data.setGunStarData(1, 1);
		// Gun 1 is at level 2 with one star: 70 plus 7 per level gives 84, and the star doubles it
		// to 168.
		assertEquals((70 + 7 * 2) * 2, GameData.getGunHurt(1));
		assertEquals(15, GameData.getGunUplvPrice(3));
		assertEquals(7, GameData.getGunUplvPrice(0));
	}

	@Test
	public void keysOfEachSourceMapToTheGameCodes() {
		// Android's KeyEvent codes 23 (DPAD_CENTER) and 66 (ENTER) both give the game's enter, and
		// 4, 82, 19 and 21 are BACK, MENU, DPAD_UP and DPAD_LEFT.
		assertEquals(KEY.MY_KEY_ENTER, KEY.keyTransform(23));
		assertEquals(KEY.MY_KEY_ENTER, KEY.keyTransform(66));
		assertEquals(KEY.MY_KEY_BACK, KEY.keyTransform(4));
		assertEquals(KEY.MY_KEY_MENU, KEY.keyTransform(82));
		assertEquals(KEY.MY_KEY_UP, KEY.keyTransform(19));
		assertEquals(KEY.MY_KEY_UP, KEY.keyTransform(103));
		assertEquals(KEY.MY_KEY_DOWN, KEY.keyTransform(108));
		assertEquals(KEY.MY_KEY_LEFT, KEY.keyTransform(21));
		assertEquals(KEY.MY_KEY_RIGHT, KEY.keyTransform(106));
		assertEquals(KEY.MY_KEY_F1, KEY.keyTransform(241));
		assertEquals(KEY.MY_KEY_UP, KEY.keyTransform(236));
		assertEquals(KEY.MY_KEY_7, KEY.keyTransform(0x37));
	}

	@Test
	public void arraysLongerThan127BecomeStrings() {
		// Each element takes two characters, so 128 elements give 256.
		assertEquals(128 * 2, TOOL.byteArrayToStr(new byte[128]).length());
		assertEquals(128 * 2, TOOL.intArrayToStr(new int[128]).length());
	}

	@Test
	public void hpBarOfATotalBelowFiveShowsItsShare() {
		// 2 out of a total of 4 fills half of the 100 width.
		assertEquals(50, TOOL.getCurHpWidth(2, 4, 100));
	}
}
