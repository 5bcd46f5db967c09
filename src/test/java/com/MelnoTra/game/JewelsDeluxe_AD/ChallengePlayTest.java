package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Challenge mode played: stones fall in, a clear next to a stone breaks it and lowers the count, stage 0 passes. */
public class ChallengePlayTest extends PlayBase {
	/** 1000 for each stone next to the groups, else more the nearer they clear to a stone, plus the jewels. */
	static final Scorer STONES = (b, gs) -> {
		int n = MOST.score(b, gs);
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++) {
				int d = 16;
				for (int[] g : gs)
					for (int i = 1; b[r][c] == STONE && i < g.length; i += 2)
						d = Math.min(d, Math.abs(g[i] - r) + Math.abs(g[i + 1] - c));
				n += d == 1 ? 1000 : 3 * (16 - d);
			}
		return n;
	};

	private int left() {
		return number(C_ResList.RoleNumTBL, 70, 298, 306);
	}

	@Test
	public void stonesBrokenByClearsLowerTheCountAndPassTheStage() {
		startMode(273, 16);
		assertEquals(C_JewelSpecial.Special_NumTBL[0], left());
		int[][] b = waitBoard(() -> false);
		assertTrue(Arrays.stream(b).flatMapToInt(Arrays::stream).anyMatch(k -> k == STONE));
		int before;
		do {
			b = calmBoard();
			before = left();
			move(b, STONES);
		} while (lastScore < 1000);
		int was = before;
		waitUntil(() -> left() >= 0 && left() < was, 300);
		playUntil(() -> C_GameData.g_GameStage == 1, STONES);
		waitMode(16, 10);
	}
}
