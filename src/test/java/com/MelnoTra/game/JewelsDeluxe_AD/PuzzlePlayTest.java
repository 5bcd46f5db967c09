package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** Puzzle: the select screen pages and picks a stage; a board cleared by play passes to the next stage. */
public class PuzzlePlayTest extends PlayBase {
	private static final int X = 70, Y3 = 135 + 2 * 78;

	/** The stage's table as the board shows it: 0 empty, a fixed jewel as its kind. */
	private static int[][] table(int stage) {
		int[][] b = new int[8][8];
		for (int i = 0; i < 64; i++) {
			int t = C_ResList.ScenePuzzleStageTBL[stage][i];
			b[i / 8][i % 8] = t == C_ResList.JEWEL_EMPTY ? 0 : t & 0xff;
		}
		return b;
	}

	/** The stage number drawn on the button at the third row, first column. */
	private int shownStage() {
		int n = number(C_ResList.NumTBL, Y3, X - 5, X + 5);
		return n >= 0 ? n : number(C_ResList.NumTBL, Y3, X + 5);
	}

	private void waitBoardOf(int stage) {
		waitUntil(() -> C_GameData.g_GameMode == 9 && C_GameData.g_GameState == 10
				&& Arrays.deepEquals(table(stage), readBoard()), 3000);
		assertEquals(stage, C_GameData.g_GameStage);
	}

	@Test
	public void selectScreenPagesAndStartsTheTappedStage() {
		toMenu();
		tap(200, 308);
		waitMode(8, 10);
		waitUntil(() -> shownStage() == 3, 100);
		drag(280, 300, 40, 300);
		waitUntil(() -> shownStage() == 15, 300);
		drag(40, 300, 280, 300);
		waitUntil(() -> shownStage() == 3, 300);
		tap(X, Y3);
		waitBoardOf(2);
	}

	@Test
	public void stageZeroClearedByOneSwapThenStageOneFollows() {
		toMenu();
		tap(200, 308);
		waitMode(8, 10);
		frames(10);
		tap(X, 135);
		waitUntil(() -> C_GameData.g_GameMode == 9 && drawn(R.drawable.act_help00), 3000);
		tap(160, 240);
		waitBoardOf(0);
		drag(34 + 36 * 3, 168 + 36 * 6, 34 + 36 * 4, 168 + 36 * 6);
		waitBoardOf(1);
	}
}
