package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_TimeBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

@RunWith(RobolectricTestRunner.class)
public class TimeBarTest {
	private C_Lib lib;

	@Before
	public void setUp() {
		lib = Rig.app();
		C_GameData.g_GameMode = C_ResList.MODE_CLASSIC;
		C_GameData.g_GameState = 10;
	}

	/** As the Time scene starts a stage and plays it. */
	private C_TimeBar bar(int stage) {
		C_TimeBar bar = new C_TimeBar(lib);
		bar.setTimebarCurTime(C_TimeBar.TIME_RESET);
		bar.setTimebarSpeed(stage);
		bar.setTimebarState(C_TimeBar.STATE_RUN);
		return bar;
	}

	private int count(int msg) {
		int n = 0;
		for (C_MSG m : Rig.take(lib)) if (m.GetMsgMessage() == msg) n++;
		return n;
	}

	/** The bar drains every frame; a reward of 10 puts it 15 pixels above a bar without one. */
	@Test
	public void rewardRaisesAndDrainLowers() {
		C_TimeBar plain = bar(5);
		C_TimeBar rewarded = bar(5);
		for (int i = 0; i < 30; i++) { plain.TimeBarMain(); rewarded.TimeBarMain(); }
		int x = plain.getTimeBarCurX();
		rewarded.setTimeBar_RewAndPun(10);
		for (int i = 0; i < 60; i++) { plain.TimeBarMain(); rewarded.TimeBarMain(); }
		assertTrue(plain.getTimeBarCurX() <= x - 5);
		assertEquals(15, rewarded.getTimeBarCurX() - plain.getTimeBarCurX());
		assertEquals(0, count(45) + count(46));
	}

	/** A full bar sends 46; a drained one sends 45 once and stops. */
	@Test
	public void fullSends46AndEmptySends45Once() {
		C_TimeBar full = bar(0);
		full.setTimeBar_RewAndPun(100);
		for (int i = 0; i < 100; i++) full.TimeBarMain();
		assertTrue(count(46) > 0);
		C_TimeBar empty = bar(100);
		for (int i = 0; i < 300; i++) empty.TimeBarMain();
		assertEquals(1, count(45));
		assertEquals(64, empty.getTimeBarCurX());
	}

	/** A bar under a fifth shakes the jewels, but not while paused nor once time is up. */
	@Test
	public void lowBarShakesOnlyWhileRunning() {
		C_TimeBar bar = bar(100);
		for (int i = 0; i < 70; i++) bar.TimeBarMain();
		assertTrue(C_GameData.g_isJewelShake);
		bar.setTimebarState(C_TimeBar.STATE_PAUSH);
		bar.TimeBarMain();
		assertFalse(C_GameData.g_isJewelShake);
		bar.setTimebarState(C_TimeBar.STATE_RUN);
		bar.TimeBarMain();
		assertTrue(C_GameData.g_isJewelShake);
		for (int i = 0; i < 30; i++) bar.TimeBarMain();
		assertEquals(1, count(45));
		assertFalse(C_GameData.g_isJewelShake);
	}

	/** The seconds units digit one TimeMain of the game clock draws. */
	private int seconds(C_GameTime clock) {
		lib.getGameCanvas().ClearACT();
		clock.TimeMain();
		lib.WaitBLK();
		for (int[] s : lib.getGameCanvas().getLastFrame().sprites)
			for (int d = 0; d < 10; d++)
				if (s[1] == 320 - 75 + 14 && s[0] == C_ResList.TimeNumTBL[d]) return d;
		return -1;
	}

	/** The game clock holds its reading while stopped, goes on from it, and stays once over. */
	@Test
	public void gameClockHoldsWhenStoppedOrOver() throws InterruptedException {
		C_GameTime clock = new C_GameTime(lib);
		clock.setTimeState(C_GameTime.STATE_INIT);
		clock.setTimeState(C_GameTime.STATE_STOP);
		Thread.sleep(1100);
		assertEquals(0, seconds(clock));
		clock.setTimeState(C_GameTime.STATE_RUNNING);
		assertEquals(0, seconds(clock));
		clock.setTimeState(C_GameTime.STATE_OVER);
		Thread.sleep(1000);
		assertEquals(0, seconds(clock));
	}
}
