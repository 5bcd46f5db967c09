/*
 * Drives the menus with taps to check the Time submenu over a saved game: Continue resumes the
 * saved stage and score, the left confirm button after New keeps the game at the submenu, and the
 * right one starts stage 0 without continuing.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** A mode with a saved stage opens New / Continue / More / Back; New asks Yes or No first. */
public class SubmenuTest extends GameTestBase {
	private void openTimeSubmenu() {
		toMenu();
		// The save must hold a stage and score before the tap, so Continue has something to resume
		// and the Continue test can see both carried into play.
		C_Save.g_ClassicStage = 3;
		C_Save.g_ClassicScore = 1234;
		tap(200, 168);
		toSubmenu();
	}

	@Test
	public void continueStartsTimeAtTheSavedStage() {
		openTimeSubmenu();
		tap(200, 260);
		waitMode(7, 10);
		assertEquals(3, C_GameData.g_GameStage);
		assertEquals(1234, C_GameData.g_GameSocre);
	}

	@Test
	public void newAsksYesOrNoAndBackReturnsToTheMainMenu() {
		openTimeSubmenu();
		tap(200, 225);
		waitUntil(() -> drawn(R.drawable.act_confirm00), 200);
		// Left confirm button: once the confirm picture is gone, mode and state are checked only
		// after 100 frames, so a late switch away would be caught.
		tap(130, 295);
		waitUntil(() -> !drawn(R.drawable.act_confirm00), 200);
		frames(100);
		assertEquals(5, C_GameData.g_GameMode);
		assertEquals(21, C_GameData.g_GameState);

		tap(200, 330);
		toMenu();
		tap(200, 168);
		toSubmenu();
		tap(200, 225);
		waitUntil(() -> drawn(R.drawable.act_confirm00), 200);
		tap(230, 295);
		waitUntil(() -> C_GameData.g_GameMode == 7 && drawn(R.drawable.act_help00), 3000);
		assertEquals(0, C_GameData.g_GameStage);
		assertFalse(C_GameData.g_isContinue);
	}
}
