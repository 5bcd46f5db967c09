/*
 * Drives the menu and the end-of-game screens and checks which outside pages each tap opens, using
 * the Intents that idle() collects. opened matches only ACTION_VIEW Intents, by their data URI.
 * Two tests reach the game-over state through gameOverAtStage15. The featured test first sets
 * g_RateFlag to RATE_DONE, the value the rating test ends with.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Test;

import com.MoreGames.API.MoreGames;

/** The outside links start their Intents: ad, more games, rating, featured offer. */
public class LinksTest extends GameTestBase {
	private boolean opened(String uri) {
		for (Intent i : intents)
			if (Intent.ACTION_VIEW.equals(i.getAction()) && uri.equals(String.valueOf(i.getData())))
				return true;
		return false;
	}

	@Test
	public void adButtonOpensTheStorePage() {
		toMenu();
		tap(75, 390);
		waitUntil(() -> opened("market://details?id=com.MelnoTra.game.PumpkinsVsMonster_AD"), 200);
	}

	@Test
	public void moreOpensMoreGamesAndTheGameComesBackToTheMenu() {
		toMenu();
		tap(200, 343);
		waitUntil(() -> !intents.isEmpty(), 300);
		// More games is an explicit Intent to the MoreGames class, so it is matched by component,
		// not by URI.
		assertEquals(MoreGames.class.getName(), intents.get(0).getComponent().getClassName());
		// After the pause and resume, the game must run 50 more frames back on the menu (mode 5,
		// state 10) with adView still attached.
		controller.pause();
		controller.resume();
		int start = C_OPhoneApp.cLib.nVBLCount;
		waitUntil(() -> C_OPhoneApp.cLib.nVBLCount > start + 50 && C_GameData.g_GameState == 10, 500);
		assertEquals(5, C_GameData.g_GameMode);
		assertNotNull(LostTreasure_Lite.adView.getParent());
		// The next item still reaching mode 10 shows the menu takes input after the return.
		tap(200, 203);
		waitUntil(() -> C_GameData.g_GameMode == 10, 3000);
	}

	/** Continues Time at stage 15 and lets the time bar run out. */
	private void gameOverAtStage15() {
		toMenu();
		// Setting the saved Time stage before the tap makes the submenu appear, and its Continue
		// starts stage 15.
		C_Save.g_ClassicStage = 15;
		tap(200, 168);
		toSubmenu();
		tap(200, 260);
		waitMode(7, 10);
		// State 15 comes once the time bar runs out, so up to 5000 frames are allowed.
		waitUntil(() -> C_GameData.g_GameState == 15, 5000);
	}

	@Test
	public void rateNowAfterStage15OpensTheGamesStorePage() {
		gameOverAtStage15();
		waitUntil(() -> drawn(R.drawable.act_rate00) && drawn(R.drawable.act_rate04), 500);
		// Rate now opens this game's page, goes on to mode 13 and sets g_RateFlag to RATE_DONE.
		tap(152, 296);
		waitUntil(() -> opened("market://details?id=com.MelnoTra.game.JewelsDeluxe_AD"), 200);
		waitMode(13, 10);
		assertEquals(C_SceneClassic.RATE_DONE, C_Save.g_RateFlag);
	}

	@Test
	public void featuredOfferAfter15MinutesOpensTheStorePage() throws Exception {
		// The offer counts real minutes since the start: the start is moved 16 minutes back.
		Field start = C_Featured.class.getDeclaredField("m_StartTime");
		start.setAccessible(true);
		// setLong on null works because m_StartTime is static, so the shift holds for the whole
		// app.
		start.setLong(null, System.currentTimeMillis() - 16 * 60000L);
		C_Save.g_RateFlag = C_SceneClassic.RATE_DONE;
		gameOverAtStage15();
		waitUntil(() -> drawn(R.drawable.act_featured00), 500);
		tap(100, 320);
		waitUntil(() -> opened("market://details?id=com.MelnoTra.game.PumpkinsVsMonster_AD"), 200);
		// Taking the offer must also set g_FeaturedFlag.
		assertTrue(C_Save.g_FeaturedFlag);
		waitMode(13, 10);
	}
}
