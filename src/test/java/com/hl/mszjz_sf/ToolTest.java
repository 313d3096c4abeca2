/*
 * Draws a 4x4 red bitmap, rotated 90 degrees and scaled by 2, onto a 100x100 bitmap using real
 * native rendering, then reads two pixels. Points (17,27) and (22,33) lie on opposite sides of the
 * position (20,30), so red at both shows the image spread around that point.
 */
package com.hl.mszjz_sf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Util.TOOL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The drawing helpers, on Android's graphics without a running game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolTest {

	@Test
	public void rotatedScaledBitmapPutsItsPivotAtThePosition() {
		Bitmap im = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		im.eraseColor(Color.RED);
		Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		TOOL.drawBitmapAngleSize(new Canvas(screen), im, 20, 30, 90, 2, 2, 2, new Paint());
		assertEquals(Color.RED, screen.getPixel(17, 27));
		assertEquals(Color.RED, screen.getPixel(22, 33));
	}
}
