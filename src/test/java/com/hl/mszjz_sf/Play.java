package com.hl.mszjz_sf;

import android.graphics.Bitmap;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosStory;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The start: plays the steps given in -Dinput (key names UP, DOWN, LEFT, RIGHT, OK, BACK, a key
 * held for ms as KEY:ms, tap:x,y on the 1280x720 screen, wait:ms, pause and resume to send the app
 * to the background and back, restart for a new start on the files so far) on the running game,
 * then after each step writes the frame MC painted last to target/screens/ and prints a line of
 * the game's state.
 */
public class Play extends GameCase {

	@Test
	public void play() throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		// Without -Dinput the run is a single five-second wait; steps are split on any run of
		// whitespace.
		String[] steps = System.getProperty("input", "wait:5000").trim().split("\\s+");
		for (int i = 0; i < steps.length; i++) {
			String s = steps[i];
			if (s.startsWith("wait:")) {
				Thread.sleep(Long.parseLong(s.substring(5)));
			} else if (s.startsWith("tap:")) {
				String[] xy = s.substring(4).split(",");
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			} else if (s.equals("pause")) {
				controller.pause().stop();
			} else if (s.equals("resume")) {
				controller.restart().resume();
			} else if (s.equals("restart")) {
				startGame();
			} else {
				int[] codes = { UP, DOWN, LEFT, RIGHT, OK, BACK };
				String[] kt = s.split(":");
				// A name outside the six gives index -1 and throws, which ends the run; a second
				// part after ":" makes the key a hold for that many ms.
				int code = codes[java.util.Arrays.asList("UP", "DOWN", "LEFT", "RIGHT", "OK", "BACK").indexOf(kt[0])];
				if (kt.length == 1) {
					key(code);
				} else {
					hold(code, Long.parseLong(kt[1]));
				}
			}
			frames(2);
			Field buf = MC.class.getDeclaredField("buf");
			buf.setAccessible(true);
			// Step 3 "tap:100,200" is saved as "03-tap_100_200.png"; past step 99 the number grows
			// to three digits.
			String name = String.format("%02d-%s.png", i + 1, s.replaceAll("[^A-Za-z0-9]", "_"));
			try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
				((Bitmap) buf.get(mc)).copy(Bitmap.Config.ARGB_8888, false).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// The story panel is not a field of MC, so it is checked apart from the loop below.
			StringBuilder panels = new StringBuilder(FaceTwosStory.getDis().show ? " story" : "");
			// Only public fields of MC are looked at, and one counts as a panel only if its class
			// has a public "show" field.
			for (Field f : MC.class.getFields()) {
				Object panel = f.get(mc);
				try {
					if (panel != null && panel.getClass().getField("show").getBoolean(panel)) {
						panels.append(' ').append(f.getName());
					}
				} catch (NoSuchFieldException e) {
					// not a panel
				}
			}
			System.out.println("step " + (i + 1) + " " + s + ": CanvasIndex " + FaceManager.CanvasIndex
					+ ", panels [" + panels.toString().trim() + "], stone " + Data.getStone() + ", MaxLv "
					+ Data.MaxLv + ", frame " + name);
		}
	}
}
