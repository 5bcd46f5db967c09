package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

/** Each main menu item opens its mode, and the way back leads to the menu. */
public class MenuTest extends GameTestBase {
	@Test
	public void timeOpensPlayWhosePauseMenuResumesAndReturnsToTheMenu() {
		toMenu();
		tap(200, 168);
		playAfterHelpCard(7);
		tap(12, 470);
		waitMode(7, 11);
		assertTrue(drawn(R.drawable.act_gamebntb06));
		tap(160, 220);
		waitMode(7, 10);
		assertFalse(drawn(R.drawable.act_gamebntb06));
		key(KeyEvent.KEYCODE_BACK);
		waitMode(7, 11);
		tap(160, 270);
		waitMode(5, 10);
		assertEquals(R.drawable.scr_scene00, C_OPhoneApp.cLib.getGameCanvas().getLastFrame().background);
	}

	@Test
	public void eachOtherItemReachesItsModeAndBackReturns() {
		int[][] items = { { 203, 10 }, { 238, 15 }, { 273, 16 } };
		for (int[] item : items) {
			toMenu();
			tap(200, item[0]);
			playAfterHelpCard(item[1]);
			key(KeyEvent.KEYCODE_BACK);
			waitMode(item[1], 11);
			tap(160, 270);
		}
		toMenu();
		tap(200, 308);
		waitMode(8, 10);
		key(KeyEvent.KEYCODE_BACK);
		toMenu();
	}

	/** Waits for the help card of stage 0 in the mode, closes it and waits for play. */
	private void playAfterHelpCard(int mode) {
		waitUntil(() -> C_GameData.g_GameMode == mode && drawn(R.drawable.act_help00), 3000);
		tap(160, 240);
		waitMode(mode, 10);
	}
}
