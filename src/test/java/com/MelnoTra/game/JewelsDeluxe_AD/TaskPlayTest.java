package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Task mode played: each kind's count rises by the jewels of that kind cleared; 3 of every kind pass stage 0. */
public class TaskPlayTest extends PlayBase {
	/** The seven drawn counts. */
	private int[] counts() {
		int[] n = new int[7];
		for (int i = 0; i < 7; i++)
			n[i] = number(C_ResList.RoleNumTBL, 105, 94 + 30 * i, 102 + 30 * i);
		return n;
	}

	/** The drawn count each kind must reach. */
	private int goal() {
		return number(C_ResList.RoleNumTBL, 67, 291, 299);
	}

	@Test
	public void countsRisePerKindAndThreeOfEachPassTheStage() {
		startMode(203, 10);
		assertArrayEquals(new int[7], counts());
		assertEquals(3, goal());
		int[][] b = calmBoard();
		int[] before = counts();
		int[] want = before.clone();
		for (int[] g : move(b, MOST))
			want[g[0] - 1] += g.length / 2;
		waitUntil(() -> {
			int[] n = counts();
			for (int i = 0; i < 7; i++)
				if (n[i] < want[i])
					return false;
			return true;
		}, 300);
		playUntil(() -> C_GameData.g_GameStage == 1, (board, gs) -> {
			int[] n = counts();
			return gs.stream().mapToInt(g -> Math.max(0, 3 - n[g[0] - 1]) * 100 + g.length / 2).sum();
		});
		waitMode(10, 10);
		assertEquals(4, goal());
	}
}
