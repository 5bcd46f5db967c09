/*
 * Runs the whole app through GameTestBase. It checks that pausing the activity stops the frame
 * count nVBLCount and that resuming brings back the same screen. It also checks that the volume
 * keys change the music stream but not the game's mode or state.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Test;

/** Pause and resume of the app, and the volume keys. */
public class LifecycleTest extends GameTestBase {
	@Test
	public void pausedGameRunsNoFramesUntilResumed() throws InterruptedException {
		toMenu();
		tap(200, 168);
		// Tapping (200,168) is the Time item, which opens mode 7 with the help card.
		waitUntil(() -> C_GameData.g_GameMode == 7 && drawn(R.drawable.act_help00), 3000);
		controller.pause();
		int paused = C_OPhoneApp.cLib.nVBLCount;
		// A running game makes dozens of frames in this time.
		Thread.sleep(300);
		idle();
		// Allows at most one frame past the count read at the pause.
		assertTrue(C_OPhoneApp.cLib.nVBLCount <= paused + 1);

		controller.resume();
		frames(20);
		assertTrue(drawn(R.drawable.act_help00));
		// A tap in the centre closes the help card and play starts (state 10).
		tap(160, 240);
		waitMode(7, 10);
	}

	@Test
	public void volumeKeysSetTheMusicVolumeAndNotTheGame() {
		toMenu();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		// Going from 5 to 4 shows that one press moves the volume by exactly one step.
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_UP);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		frames(20);
		assertEquals(5, C_GameData.g_GameMode);
		assertEquals(10, C_GameData.g_GameState);
	}
}
