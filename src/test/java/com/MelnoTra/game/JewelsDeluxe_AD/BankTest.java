package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

/** The high-score bank from the menu: four tables turned by the arrows, quit and Back return. */
public class BankTest extends GameTestBase {
	private static final int[] CAPTIONS = { 0, R.drawable.act_gamebanka00, R.drawable.act_gamebanka01,
			R.drawable.act_gamebanka02, 0 };

	/** The caption of the table on screen: Time has none, then Task, Question, Challenge. */
	private void waitTable(int caption) {
		waitUntil(() -> {
			for (int c : CAPTIONS)
				if (c != 0 && drawn(c) != (c == caption))
					return false;
			return true;
		}, 300);
	}

	@Test
	public void bankShowsFourTablesTurnedByArrowsAndQuitAndBackReturn() {
		toMenu();
		tap(260, 390);
		waitMode(13, 10);
		assertTrue(C_OPhoneApp.cLib.getMediaManager().CH_MediaIsPlaying(0));
		assertEquals(R.drawable.scr_scenebank, C_OPhoneApp.cLib.getGameCanvas().getLastFrame().background);
		waitTable(0);
		for (int i = 1; i < CAPTIONS.length; i++) {
			tap(220, 420);
			waitTable(CAPTIONS[i]);
		}
		tap(100, 420);
		waitTable(R.drawable.act_gamebanka02);
		tap(310, 470);
		toMenu();
		assertFalse(drawn(R.drawable.act_gamebntb02));

		tap(260, 390);
		waitMode(13, 10);
		key(KeyEvent.KEYCODE_BACK);
		toMenu();
	}
}
