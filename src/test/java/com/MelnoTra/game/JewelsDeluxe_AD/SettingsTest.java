/*
 * Drives the menu's sound and music buttons and checks the media manager and the button images
 * drawn. The second test changes settings and progress, pauses to save, overwrites the globals and
 * restarts, so only values read back from the file can pass.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oms.GameEngine.MediaManager;

/** Sound and music toggles on the menu, and settings and progress kept in Test0.ini. */
public class SettingsTest extends GameTestBase {
	private MediaManager media() {
		return C_OPhoneApp.cLib.getMediaManager();
	}

	@Test
	public void menuTogglesSwitchSoundAndMusic() {
		toMenu();
		assertTrue(media().GetSoundStatus());
		// The button at (140, 390) switches sound; turning sound off leaves channel 0 playing.
		tap(140, 390);
		waitUntil(() -> !media().GetSoundStatus() && drawn(R.drawable.act_gamebntb09), 200);
		assertTrue(media().CH_MediaIsPlaying(0));

		// The button at (200, 390) switches music, and turning it off stops channel 0.
		tap(200, 390);
		waitUntil(() -> !media().GetMediaStatus() && drawn(R.drawable.act_gamebntb0b), 200);
		assertFalse(media().CH_MediaIsPlaying(0));

		tap(200, 390);
		waitUntil(() -> media().GetMediaStatus() && media().CH_MediaIsPlaying(0), 200);
		tap(140, 390);
		waitUntil(() -> media().GetSoundStatus() && drawn(R.drawable.act_gamebntb08), 200);
	}

	@Test
	public void settingsAndProgressAreSavedOnPauseAndReadAtTheNextStart() {
		toMenu();
		tap(140, 390);
		tap(200, 390);
		waitUntil(() -> !media().GetSoundStatus() && !media().GetMediaStatus(), 200);
		C_Save.g_TaskStage = 4;
		C_Save.g_PuzzleStage = 12;
		C_Save.g_SpecialScoreBank[0] = 98765;
		C_Save.g_RateFlag = C_SceneClassic.RATE_NEXT;
		C_Save.g_FeaturedFlag = true;
		// Pausing the activity is what saves the settings here.
		controller.pause();

		// Overwriting the globals after the save makes the checks after the restart depend on the
		// file alone.
		C_Save.g_TaskStage = C_Save.g_PuzzleStage = C_Save.g_SpecialScoreBank[0] = C_Save.g_RateFlag = 0;
		C_Save.g_FeaturedFlag = false;
		C_Save.g_SoundStatus = C_Save.g_MusicStatus = true;
		startGame();
		toMenu();
		assertFalse(media().GetSoundStatus());
		assertFalse(media().GetMediaStatus());
		assertFalse(media().CH_MediaIsPlaying(0));
		assertTrue(drawn(R.drawable.act_gamebntb09) && drawn(R.drawable.act_gamebntb0b));
		assertEquals(12, C_Save.g_PuzzleStage);
		assertEquals(98765, C_Save.g_SpecialScoreBank[0]);
		assertEquals(C_SceneClassic.RATE_NEXT, C_Save.g_RateFlag);
		assertTrue(C_Save.g_FeaturedFlag);
		// Goes from the menu through the submenu into mode 10, which must start at the saved task
		// stage 4.
		tap(200, 203);
		toSubmenu();
		tap(200, 260);
		waitMode(10, 10);
		assertEquals(4, C_GameData.g_GameStage);
	}
}
