/*
 * Reads a script of user actions and feeds each one to a live activity, then lets the game run
 * frames so it can react. Taps, drags and keys become MotionEvent or KeyEvent dispatches, each
 * followed by a few frames; pause and resume drive the activity controller. Frame counting reads
 * the engine's nVBLCount, so every action that waits depends on the game thread advancing that
 * counter. show and shot report the last drawn frame as text or as a PNG without changing game
 * state.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import oms.GameEngine.GameCanvas;

/**
 * The host's part for playing the game from a script: Robolectric is Android here. Starts
 * LostTreasure_Lite on a 320x480 portrait screen and plays the user actions of the file named by
 * -Dscript, one per line: tap X Y, drag X1 Y1 X2 Y2, key back|volup|voldown, wait N, pause,
 * resume, show, shot FILE.png. When the game quits, the process ends as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayScript {
	private ActivityController<LostTreasure_Lite> controller;
	private LostTreasure_Lite activity;

	@Test
	public void play() throws Exception {
		// Gives every media source the game opens a 1000 ms length and no preparation delay, so
		// the shadow player has media info for whatever the game loads.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() takes the activity through create, start and resume, so the game is running
		// before the first script line is read.
		controller = Robolectric.buildActivity(LostTreasure_Lite.class).setup();
		activity = controller.get();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			// Splitting the trimmed line on runs of whitespace makes a blank line give one empty
			// word; that case and lines starting with '#' are skipped.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			System.out.println("> " + line.trim());
			switch (w[0]) {
			case "tap":
				// Down and up are separated by two frames so the game sees the press and the
				// release in different frames.
				touch(MotionEvent.ACTION_DOWN, num(w[1]), num(w[2]));
				frames(2);
				touch(MotionEvent.ACTION_UP, num(w[1]), num(w[2]));
				frames(2);
				break;
			case "drag":
				int x1 = num(w[1]), y1 = num(w[2]), x2 = num(w[3]), y2 = num(w[4]);
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				frames(1);
				// Four MOVE steps with integer division land exactly on the end point; for example
				// drag 280 300 40 300 moves x through 220, 160, 100 and 40.
				for (int i = 1; i <= 4; i++) {
					touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
					frames(1);
				}
				touch(MotionEvent.ACTION_UP, x2, y2);
				frames(2);
				break;
			case "key":
				// Any word other than back or volup is sent as volume down.
				int code = w[1].equals("back") ? KeyEvent.KEYCODE_BACK
						: w[1].equals("volup") ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN;
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				frames(1);
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				frames(2);
				break;
			case "wait":
				frames(num(w[1]));
				break;
			case "pause":
				// No frames follow a pause, because a paused game may not advance its frame
				// counter and frames would only run into its deadline.
				controller.pause();
				break;
			case "resume":
				controller.resume();
				frames(2);
				break;
			case "show":
				show();
				break;
			case "shot":
				View view = activity.activityLayout.getChildAt(0);
				// Draws the game's view, the first child of activityLayout, into a bitmap at its
				// current size; the quality value 100 has no effect on lossless PNG.
				Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				view.draw(new Canvas(bitmap));
				try (FileOutputStream out = new FileOutputStream(w[1])) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			default:
				// An unknown action is only reported, and the script goes on with the next line.
				System.out.println("unknown action: " + w[0]);
			}
		}
	}

	private static int num(String s) {
		// A missing or non-numeric argument throws here and ends the run.
		return Integer.parseInt(s);
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta keys; the event is recycled once
		// dispatch returns.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Lets the game run n frames while the main looper runs its handlers; a paused game gives up after a while. */
	private void frames(int n) throws InterruptedException {
		int target = C_OPhoneApp.cLib.nVBLCount + n;
		// The wall-clock deadline of 2 s plus 100 ms per frame ends the wait when the counter
		// stops, as it does while the game is paused.
		long deadline = System.currentTimeMillis() + 2000 + n * 100L;
		while (C_OPhoneApp.cLib.nVBLCount < target && System.currentTimeMillis() < deadline) {
			// Running the main looper's pending tasks lets handlers posted by the game run between
			// frames.
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent;
			// Activities the game tries to start are drained and printed rather than launched.
			while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
				System.out.println("intent: " + intent);
			Thread.sleep(2);
		}
	}

	private void show() {
		// Prints mode, state, stage and score, then each sprite of the last frame as its resource
		// name and x,y; a background of 0 is left out.
		GameCanvas.Frame frame = C_OPhoneApp.cLib.getGameCanvas().getLastFrame();
		StringBuilder sb = new StringBuilder();
		sb.append("mode ").append(C_GameData.g_GameMode).append(" state ").append(C_GameData.g_GameState)
				.append(" stage ").append(C_GameData.g_GameStage).append(" score ").append(C_GameData.g_GameSocre);
		if (frame.background != 0)
			sb.append("\n  background ").append(name(frame.background));
		for (int[] s : frame.sprites)
			sb.append("\n  ").append(name(s[0])).append(' ').append(s[1]).append(',').append(s[2]);
		System.out.println(sb);
	}

	private String name(int id) {
		// getResourceEntryName throws for an id that is not a resource, so every sprite id shown
		// must be one.
		return activity.getResources().getResourceEntryName(id);
	}
}
