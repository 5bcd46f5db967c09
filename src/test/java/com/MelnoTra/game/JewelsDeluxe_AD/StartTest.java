/*
 * Checks the start sequence, logo in mode 2 then the menu with music on channel 0, and that back
 * on the menu quits and saves.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startShowsLogoThenLoadsThenMenuWithMusic() {
		waitUntil(() -> C_OPhoneApp.cLib.getGameCanvas().getLastFrame().background == R.drawable.scr_logo
				&& C_GameData.g_GameMode == 2, 100);
		toMenu();
		assertEquals(R.drawable.scr_scene00, C_OPhoneApp.cLib.getGameCanvas().getLastFrame().background);
		assertTrue(drawn(R.drawable.act_menubnt09));
		assertTrue(C_OPhoneApp.cLib.getMediaManager().CH_MediaIsPlaying(0));
	}

	@Test
	public void backOnTheMenuQuitsAndSaves() {
		toMenu();
		// Set just before quitting and zeroed after, so LoadData giving 4 proves the quit wrote
		// the file.
		C_Save.g_ClassicStage = 4;
		key(KeyEvent.KEYCODE_BACK);
		waitUntil(() -> exited, 200);
		C_Save.g_ClassicStage = 0;
		C_Save.LoadData();
		assertEquals(4, C_Save.g_ClassicStage);
	}
}
