/*
 * On the 1920-wide screen, the press at (1791, 988) scaled by 1280/1920 lands near (1194, 659) on
 * the game screen and toggles Data.isSound on the menu. The first press turns it to 0, a press
 * under device type 1 changes nothing, and after switching back to device type 0 it turns to 1.
 */
package com.hl.mszjz_sf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.CommData.Global;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** MC takes touches on a 1920x1080 screen to the 1280x720 game screen, and only on device type 0. */
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class TouchTest extends GameCase {

	void press(float x, float y) {
		// Each press is a down event followed by an up event at the same point, each stamped with
		// the current uptimeMillis.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long t = SystemClock.uptimeMillis();
			mc.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		}
	}

	@Test
	public void touchesAreScaledToTheGameScreenAndIgnoredOnOtherDevices() throws Exception {
		assertEquals(1920, Global.SJ_SW);
		menu();
		press(1791, 988);
		assertEquals(0, Data.isSound);
		Global.setDeviceType(1);
		press(1791, 988);
		assertEquals(0, Data.isSound);
		Global.setDeviceType(0);
		press(1791, 988);
		assertEquals(1, Data.isSound);
	}
}
