/*
 * Checks the menu's help, sound, exit prompt and unpaid second-mode order, each starting from the
 * menu that menu() leaves once the gift packs are closed.
 */
package com.hl.mszjz_sf;


import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Util.MediaUtil;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MenuTest extends GameCase {

	@Test
	public void helpOpensAndOkOrBackClosesIt() throws Exception {
		menu();
		tap(85, 659);
		assertTrue(mc.Face.Menu.showHelp);
		key(OK);
		assertFalse(mc.Face.Menu.showHelp);
		// Focus stays on the help button, so a second OK opens help again.
		key(OK);
		assertTrue(mc.Face.Menu.showHelp);
		key(BACK);
		assertFalse(mc.Face.Menu.showHelp);
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
	}

	@Test
	public void soundButtonTogglesSoundAndMusic() throws Exception {
		menu();
		tap(1194, 659);
		assertEquals(0, Data.isSound);
		assertEquals(0, Data.isMusic);
		Data.isSound = 1;
		assertFalse(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
		// isSound goes back to 0 so that the next tap toggles from the muted state.
		Data.isSound = 0;
		tap(1194, 659);
		assertEquals(1, Data.isSound);
		assertEquals(1, Data.isMusic);
		assertTrue(MediaUtil.getDis().isPlaying(MediaUtil.MEDIA_ID_BACK0));
	}

	@Test
	public void backOpensExitPromptThatContinuesOrQuits() throws Exception {
		menu();
		key(BACK);
		assertTrue(mc.twosTips.show);
		key(OK);
		assertFalse(mc.twosTips.show);
		assertTrue(GameData.gameRefresh);
		key(BACK);
		key(LEFT);
		// Turns System.exit into a SecurityException carrying the status, so the quit can be
		// asserted without ending the test JVM; checkPermission is left empty so all other checks
		// pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			key(OK);
			fail("the game did not end");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so the manager does not outlive this test.
			System.setSecurityManager(null);
		}
		assertFalse(GameData.gameRefresh);
	}

	@Test
	public void unpaidModeTwoOrderLeavesTheGameRunning() throws Exception {
		menu();
		key(RIGHT);
		key(OK);
		assertTrue(mc.twosWindow.show);
		key(OK);
		assertEquals(0, Data.ModelTwoLock);
		waitFor("purchase window closed", () -> !mc.twosWindow.show);
		// LEFT moves from the second mode's button back to start game.
		key(LEFT);
		key(OK);
		waitScreen(FaceManager.Face_DIALOG);
	}
}
