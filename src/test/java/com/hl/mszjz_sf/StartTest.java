/*
 * Runs the game start and the app's lifecycle through GameCase, then checks the screens, music,
 * sound and saved progress. Music is checked through MediaUtil.isPlaying. Sound stops are recorded
 * by the StopsKept shadow, which only the last test installs through @Config.
 */
package com.hl.mszjz_sf;


import android.media.MediaPlayer;
import android.media.SoundPool;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends GameCase {

	@Test
	public void startGoesThroughLoadingToMenuWithMusicAndGiftPacksOnce() throws Exception {
		assertEquals(FaceManager.Face_Gaps, FaceManager.CanvasIndex);
		menu();
		assertTrue(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
		// Twenty more frames give a popup time to appear, and it must stay hidden.
		frames(20);
		assertFalse(mc.twosBox.show);
	}

	@Test
	public void progressWrittenByTheGameIsReadBackByTheNextStart() throws Exception {
		menu();
		Data.MaxLv = 2;
		// setStone adds to the balance, so 500 on top of the starting 2000 gives 2500, and that is
		// the value read back after the restart. Gold starts from 0 and reads back as 300.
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
		// The loop's interval shows whether frames are being run: it stays unchanged over 10
		// frames while paused and changes again after resume.
		int interval = mc.interval;
		frames(10);
		assertEquals(interval, mc.interval);
		controller.resume();
		assertTrue(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
		waitFor("loop running", () -> mc.interval != interval);
	}

	@Test
	public void musicStoppedPlaysAgain() throws Exception {
		menu();
		Field players = MediaUtil.class.getDeclaredField("mediaP");
		players.setAccessible(true);
		// The players answer a call in a wrong state as a device does.
		for (MediaPlayer p : (MediaPlayer[]) players.get(MediaUtil.getDis())) {
			shadowOf(p).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		}
		// Play has to work again both after stopping this one track and after stopAll.
		MediaUtil.getDis().stop(MediaUtil.MEDIA_ID_BACK0);
		MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true);
		assertTrue(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
		MediaUtil.getDis().stopAll();
		MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true);
		assertTrue(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
	}

	/** Robolectric's SoundPool answers each play with stream 1; this one also keeps what is stopped. */
	@Implements(SoundPool.class)
	public static class StopsKept extends ShadowSoundPool {
		/**
		 * The list is static, so it outlives each test, and the test clears it before use.
		 */
		static final List<Integer> stopped = new ArrayList<>();

		@Implementation
		protected void stop(int streamID) {
			// Records the stream id without calling the shadow's own stop.
			stopped.add(streamID);
		}
	}

	@Test
	@Config(shadows = StopsKept.class)
	public void soundPausedStopsTheStreamThatPlays() throws Exception {
		menu();
		StopsKept.stopped.clear();
		SoundUtil.getDis().play(SoundUtil.sound_click, 0, 0, 1);
		SoundUtil.getDis().pause(SoundUtil.sound_click);
		// Exactly one stop is expected, and it is of stream 1, the id the shadow returned for
		// play.
		assertEquals(Arrays.asList(1), StopsKept.stopped);
	}
}
