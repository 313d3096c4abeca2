package com.hl.mszjz_sf;

import com.hl.Face.FaceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends GameCase {

	@Test
	public void startShowsMenu() throws Exception {
		waitScreen(FaceManager.Face_Menu);
		assertEquals(2, FaceManager.CanvasIndex);
	}
}
