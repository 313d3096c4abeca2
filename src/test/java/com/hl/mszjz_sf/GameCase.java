package com.hl.mszjz_sf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.CommData.SfPort;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosEffect;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Tooltip.FaceTwosWarn;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.xmxgame.pay.TVPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Starts MID in Robolectric as Android does and drives it with keys and touches. The game keeps
 * its state in statics and its loop thread never ends, so each test stops the loops left by the
 * one before and puts the statics back as they were when the classes were loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameCase {

	/**
	 * Each of these classes has its static, non-final fields saved at the first start and restored
	 * before every test.
	 */
	static final Class<?>[] STATE = { Data.class, GameData.class, Global.class, SfPort.class,
			FaceManager.class, FaceTwosEffect.class, FaceTwosStory.class, FaceTwosWarn.class,
			MediaUtil.class, SoundUtil.class, MC.class, MID.class, TVPayment.class };
	static List<Object[]> initial;

	/** Android's codes of the remote's keys. */
	static final int OK = KeyEvent.KEYCODE_DPAD_CENTER, BACK = KeyEvent.KEYCODE_BACK,
			UP = KeyEvent.KEYCODE_DPAD_UP, DOWN = KeyEvent.KEYCODE_DPAD_DOWN,
			LEFT = KeyEvent.KEYCODE_DPAD_LEFT, RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;

	protected ActivityController<MID> controller;
	protected MID mid;
	protected MC mc;

	/** Starts the game; called again, it is a new start of the app with the files of the last. */
	@Before
	public void startGame() throws Exception {
		// The loops go first, so that none of them writes to the statics while they are restored.
		stopLoops();
		// The snapshot is taken only once, before the first activity is built.
		if (initial == null) {
			initial = new ArrayList<>();
			for (Class<?> c : STATE) {
				for (Field f : c.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
						f.setAccessible(true);
						// Arrays are copied deeply, or the game would write into the snapshot.
						initial.add(new Object[] { f, copy(f.get(null)) });
					}
				}
			}
		}
		for (Object[] fv : initial) {
			((Field) fv[0]).set(null, copy(fv[1]));
		}
		// This is set before setup, so any media opened while the activity starts finds a
		// provider.
		playable();
		controller = Robolectric.buildActivity(MID.class).setup();
		mid = controller.get();
		mc = MID.mc;
	}

	@After
	public void stopGame() throws Exception {
		stopLoops();
	}

	/** Robolectric's MediaPlayer has no decoder: every data source is taken as playable. */
	static void playable() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@SuppressWarnings("deprecation")
	static void stopLoops() throws InterruptedException {
		// A loop thread is found by a frame of MC.run on its stack.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement e : t.getStackTrace()) {
				if (e.getClassName().equals(MC.class.getName()) && e.getMethodName().equals("run")) {
					// stop ends a loop that never returns on its own. join then waits up to 5 s
					// for it.
					t.stop();
					t.join(5000);
					break;
				}
			}
		}
	}

	static Object copy(Object v) {
		// Only arrays are copied, element by element. Any other object is shared with the
		// snapshot.
		if (v == null || !v.getClass().isArray()) {
			return v;
		}
		int n = Array.getLength(v);
		Object c = Array.newInstance(v.getClass().getComponentType(), n);
		for (int i = 0; i < n; i++) {
			Array.set(c, i, copy(Array.get(v, i)));
		}
		return c;
	}

	/** Presses and releases an Android key through MID's own handlers. */
	protected void key(int code) {
		mid.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		mid.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** Holds an Android key down for the given milliseconds through MID's own handlers. */
	protected void hold(int code, long ms) throws InterruptedException {
		mid.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		Thread.sleep(ms);
		mid.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** Touches MC at a point of the 1280x720 game screen: down, then up. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Scales from the 1280x720 frame to SJ_SW x SJ_SH. For example, x 640 on a screen 1920
		// wide becomes 960.
		MotionEvent e = MotionEvent.obtain(t, t, action, x * Global.SJ_SW / 1280f, y * Global.SJ_SH / 720f, 0);
		mc.onTouchEvent(e);
		e.recycle();
	}

	/** Waits for the game loop to make the condition hold. */
	protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// Waits up to 60 s, checking every 20 ms while the loop thread changes the state.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	protected static void waitScreen(int id) throws InterruptedException {
		waitFor("screen " + id, () -> FaceManager.CanvasIndex == id);
	}

	/** Waits for the menu and closes the gift-pack panel that it opens once. */
	protected void menu() throws InterruptedException {
		waitScreen(FaceManager.Face_Menu);
		waitFor("gift packs on the menu", () -> mc.twosBox.show);
		key(BACK);
		waitFor("gift packs closed", () -> !mc.twosBox.show);
	}

	/** Goes from the menu to the lobby with OK on "start game". */
	protected void lobby() throws InterruptedException {
		menu();
		key(OK);
		waitScreen(FaceManager.Face_DIALOG);
	}

	/** Lets the loop run the given number of frames. */
	protected static void frames(int n) throws InterruptedException {
		// WHITING_TIME is taken as one frame in ms. Sleeping does not count frames exactly.
		Thread.sleep((long) n * Global.WHITING_TIME);
	}
}
