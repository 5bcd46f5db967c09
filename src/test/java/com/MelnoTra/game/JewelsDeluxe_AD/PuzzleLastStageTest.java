package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

/**
 * C_ScenePuzzle state 13 after the last stage (the next table row is -15). The table has no -16
 * row, so the skipping of -16 rows cannot be reached and is not tested.
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleLastStageTest {
	// A solution of the last stage: swaps {r1, c1, r2, c2}, each left to settle.
	private static final int[][] MOVES = { { 5, 5, 6, 5 }, { 3, 2, 3, 3 }, { 4, 4, 5, 4 }, { 6, 1, 6, 2 },
			{ 6, 2, 6, 3 }, { 6, 6, 7, 6 } };
	private C_Lib lib;

	/** Clearing the last stage by play stays on it: the victory prompt, then the scene ends with the stage saved. */
	@Test
	public void lastStageEndsTheGameOnIt() throws Exception {
		lib = Rig.app();
		LostTreasure_Lite.getAdAlign();	// its ad handler belongs to the main looper, not the scene thread
		int last = C_ResList.PUZZLESTAGE_MAX - 1;
		assertEquals(C_ResList.STAGECOMPLETED, C_ResList.ScenePuzzleStageTBL[last + 1][0]);
		C_GameData.g_GameMode = C_ResList.MODE_PUZZLE;
		C_GameData.g_GameStage = last;
		C_GameData.g_isContinue = false;
		C_Save.g_FeaturedFlag = true;
		C_Save.g_PuzzleStage = 0;
		Thread scene = new Thread(new C_ScenePuzzle(lib)::GameMain);
		scene.setDaemon(true);
		scene.start();
		try {
			waitFor(() -> C_GameData.g_GameState == 10, 300);
			for (int[] m : MOVES) {
				tap(m[0], m[1]);
				tap(m[2], m[3]);
				waitFor(() -> false, 80);
			}
			waitFor(() -> C_GameData.g_GameState == 18, 400);
			assertEquals(18, C_GameData.g_GameState);
			scene.join(30000);
			assertFalse(scene.isAlive());
		} finally {
			lib.onPause();
		}
		assertEquals(last, C_GameData.g_GameStage);
		assertEquals(last, C_Save.g_PuzzleStage);
		List<C_MSG> sent = Rig.take(lib);
		assertEquals(1, sent.get(sent.size() - 1).GetMsgMessage());
	}

	private void tap(int r, int c) throws InterruptedException {
		lib.getInput().SetTouchDown(34 + 36 * c, 168 + 36 * r);
		waitFor(() -> false, 3);
	}

	/** Waits up to n frames of the scene for the condition. */
	private void waitFor(BooleanSupplier done, int n) throws InterruptedException {
		int end = lib.nVBLCount + n;
		long deadline = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && lib.nVBLCount < end) {
			assertTrue("scene stuck", System.currentTimeMillis() < deadline);
			Thread.sleep(1);
		}
	}
}
