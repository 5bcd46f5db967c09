/*
 * Plays Question mode stage 0 until a move clears the asked pattern, checks that the count shown
 * on screen drops, then plays on to stage 1.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Question mode played: stage 0 asks 5 groups that are a row of exactly 3 of kind 3. */
public class QuestionPlayTest extends PlayBase {
	static boolean isPattern(int[] g) {
		// A group of kind 3 with seven entries has exactly three cells, and equal rows at g[1],
		// g[3] and g[5] make it one horizontal row.
		return g[0] == 3 && g.length == 7 && g[1] == g[3] && g[3] == g[5];
	}

	/**
	 * A pattern group adds 100, any other kind-3 group costs 10 and other groups add 1, so a move
	 * scoring 90 or more holds at least one pattern group.
	 */
	static final Scorer PATTERN = (board, gs) -> gs.stream().mapToInt(g -> isPattern(g) ? 100 : g[0] == 3 ? -10 : 1).sum();

	private int left() {
		// Reads the two-digit count at y 108; it is -1 while either digit is not drawn.
		return number(C_ResList.RoleNumTBL, 108, 274, 282);
	}

	@Test
	public void groupsOfThePatternLowerTheCountAndPassTheStage() {
		startMode(238, 15);
		assertEquals(C_ResList.SceneQuestionStageTBL[0][5][0], left());
		int before;
		do {
			int[][] b = calmBoard();
			before = left();
			move(b, PATTERN);
		} while (lastScore < 90);
		int was = before;
		waitUntil(() -> left() >= 0 && left() < was, 200);
		playUntil(() -> C_GameData.g_GameStage == 1, PATTERN);
		waitMode(15, 10);
	}
}
