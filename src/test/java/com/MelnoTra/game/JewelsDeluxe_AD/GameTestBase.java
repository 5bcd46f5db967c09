package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as Android does (the activity builds C_OPhoneApp and its game thread) on a
 * 320x480 portrait screen, and plays it with touches and keys, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-port-mdpi")
public abstract class GameTestBase {
	/** Set when the game thread asks the process to end; the exit is turned into an exception. */
	static volatile boolean exited;
	protected ActivityController<LostTreasure_Lite> controller;
	protected LostTreasure_Lite activity;
	protected final List<Intent> intents = new ArrayList<>();

	static {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				if (Thread.currentThread().getClass().getName().endsWith("C_GameThread")) {
					exited = true;
					throw new SecurityException("game quit");
				}
			}
		});
	}

	@Before
	public void startGame() {
		exited = false;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		beforeStart();
		controller = Robolectric.buildActivity(LostTreasure_Lite.class).setup();
		activity = controller.get();
		C_OPhoneApp.cLib.setFrameReflashTime(2);
	}

	/** Runs before the activity is created: a test may lay down a saved file here. */
	protected void beforeStart() {
	}

	@After
	public void stopGame() {
		// The game thread is parked in its frame wait, so it changes nothing after the test.
		if (C_OPhoneApp.cLib != null)
			C_OPhoneApp.cLib.onPause();
	}

	/** Lets the game run n frames while the main looper runs the handlers the game posts to. */
	protected void frames(int n) {
		int target = C_OPhoneApp.cLib.nVBLCount + n;
		waitUntil(() -> C_OPhoneApp.cLib.nVBLCount >= target, n + 100);
	}

	/** Waits until the condition holds, failing after maxFrames frames of the game. */
	protected void waitUntil(BooleanSupplier condition, int maxFrames) {
		int limit = C_OPhoneApp.cLib.nVBLCount + maxFrames;
		long deadline = System.currentTimeMillis() + 30000 + maxFrames * 20L;
		while (!condition.getAsBoolean()) {
			assertTrue("condition not met in " + maxFrames + " frames",
					C_OPhoneApp.cLib.nVBLCount < limit && System.currentTimeMillis() < deadline && !exited);
			idle();
		}
		idle();
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			intents.add(intent);
		try {
			Thread.sleep(1);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	protected void waitMode(int mode, int state) {
		waitUntil(() -> C_GameData.g_GameMode == mode && C_GameData.g_GameState == state, 3000);
	}

	protected void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	protected void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	protected void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		frames(1);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(2);
	}

	/** The sprites of the last finished frame, each {drawable id, x, y, layer}. */
	protected List<int[]> sprites() {
		return C_OPhoneApp.cLib.getGameCanvas().getLastFrame().sprites;
	}

	protected boolean drawn(int drawableId) {
		for (int[] s : sprites())
			if (s[0] == drawableId)
				return true;
		return false;
	}

	/** From the start, waits for the main menu with all its items in place. */
	protected void toMenu() {
		waitMode(5, 10);
		frames(20);
	}

	/** After a menu item with a saved stage, waits for the New / Continue / More / Back submenu in place. */
	protected void toSubmenu() {
		waitMode(5, 21);
		frames(20);
	}
}
