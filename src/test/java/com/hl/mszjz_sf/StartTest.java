package com.hl.mszjz_sf;


import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Util.MediaUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameCase {

	@Test
	public void startGoesThroughLoadingToMenuWithMusicAndGiftPacksOnce() throws Exception {
		assertEquals(FaceManager.Face_Gaps, FaceManager.CanvasIndex);
		menu();
		assertTrue(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
		frames(20);
		assertFalse(mc.twosBox.show);
	}

	@Test
	public void progressWrittenByTheGameIsReadBackByTheNextStart() throws Exception {
		menu();
		Data.MaxLv = 2;
		Data.setStone(500);
		Data.setGold(300);
		Data.isMusic = 0;
		key(OK);
		waitScreen(FaceManager.Face_DIALOG);
		startGame();
		waitScreen(FaceManager.Face_Menu);
		assertEquals(2, Data.MaxLv);
		assertEquals(2500, Data.getStone());
		assertEquals(300, Data.getGold());
		assertEquals(0, Data.isMusic);
	}

	@Test
	public void pauseStopsLoopAndMusicAndResumeStartsThem() throws Exception {
		menu();
		controller.pause();
		assertFalse(GameData.gameRefresh);
		assertFalse(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
		int interval = mc.interval;
		frames(10);
		assertEquals(interval, mc.interval);
		controller.resume();
		assertTrue(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
		waitFor("loop running", () -> mc.interval != interval);
	}
}
