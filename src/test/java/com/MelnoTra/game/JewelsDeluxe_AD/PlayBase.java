package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays the board as a user: reads the jewels from the last frame's sprites, tries every
 * neighbour swap, works out the groups it would clear (a run of 3+ in a row or column and every
 * same-kind jewel 4-connected to it) and drags the best one by the test's score.
 */
public abstract class PlayBase extends GameTestBase {
	static final int STONE = 9;

	/** Scores a move by the board after the swap and its groups, each {kind, r, c, r, c, ...}. */
	interface Scorer {
		int score(int[][] board, List<int[]> groups);
	}

	static final Scorer MOST = (b, groups) -> groups.stream().mapToInt(g -> g.length / 2).sum();

	private final Map<Integer, Integer> kinds = new HashMap<>();
	private int[][] prev;
	private int prevFrame;
	/** The score of the last move made. */
	int lastScore;

	/** 1..7 the kinds, 9 stone, 12 special B, -1 anything that is not a board jewel. */
	int kind(int id) {
		return kinds.computeIfAbsent(id, i -> {
			String name = (i >>> 24) == 0x7f ? activity.getResources().getResourceEntryName(i) : "";
			if (!name.matches("act_jewel[0-9a-f]{2}"))
				return -1;
			int n = Integer.parseInt(name.substring(9), 16);
			return n < 0x1c ? n / 4 + 1 : n < 0x20 ? STONE : n == 0x35 ? 12 : -1;
		});
	}

	/** The board of the last frame (0 = empty cell), or null while a jewel is between cells. */
	int[][] readBoard() {
		int[][] b = new int[8][8];
		for (int[] s : sprites()) {
			int k = s[3] == 2 ? kind(s[0]) : -1;
			int r = Math.floorDiv(s[2] - 150, 36), c = Math.floorDiv(s[1] - 16, 36);
			if (k < 0 || r < 0 || r > 7 || c < 0 || c > 7)
				continue;
			if (s[2] != 168 + 36 * r || Math.abs(s[1] - 34 - 36 * c) > 2 || b[r][c] != 0)
				return null;
			b[r][c] = k;
		}
		return b;
	}

	/** A full board in play, with no run, unchanged over 3 frames; else null. */
	private int[][] settled() {
		int frame = C_OPhoneApp.cLib.nVBLCount;
		int[][] b = readBoard();
		if (C_GameData.g_GameState != 10 || b == null || !groups(b).isEmpty()
				|| Arrays.stream(b).flatMapToInt(Arrays::stream).anyMatch(k -> k == 0)) {
			prev = null;
			return null;
		}
		if (!Arrays.deepEquals(b, prev)) {
			prev = b;
			prevFrame = frame;
		}
		return frame - prevFrame >= 3 ? b : null;
	}

	/** The groups that clear on board b, each {kind, r, c, r, c, ...}. */
	static List<int[]> groups(int[][] b) {
		boolean[][] mark = new boolean[8][8], done = new boolean[8][8];
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				for (int d = 0; d < 2; d++) {
					int n = 0;
					while (n < 3 && ok(r + d * n, c + (1 - d) * n) && b[r + d * n][c + (1 - d) * n] == b[r][c])
						n++;
					if (n == 3 && b[r][c] >= 1 && b[r][c] <= 7)
						for (int i = 0; i < 3; i++)
							mark[r + d * i][c + (1 - d) * i] = true;
				}
		List<int[]> out = new ArrayList<>();
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++) {
				if (!mark[r][c] || done[r][c])
					continue;
				List<Integer> g = new ArrayList<>(List.of(b[r][c], r, c));
				done[r][c] = true;
				for (int i = 1; i < g.size(); i += 2)
					for (int[] d : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } }) {
						int nr = g.get(i) + d[0], nc = g.get(i + 1) + d[1];
						if (ok(nr, nc) && !done[nr][nc] && b[nr][nc] == b[r][c]) {
							done[nr][nc] = true;
							g.add(nr);
							g.add(nc);
						}
					}
				out.add(g.stream().mapToInt(Integer::intValue).toArray());
			}
		return out;
	}

	static boolean ok(int r, int c) {
		return r >= 0 && r < 8 && c >= 0 && c < 8;
	}

	/** Drags the best-scored swap on board b; returns its groups. */
	List<int[]> move(int[][] b, Scorer scorer) {
		int best = Integer.MIN_VALUE;
		int[] pick = null;
		List<int[]> picked = null;
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				for (int[] n : new int[][] { { r, c + 1 }, { r + 1, c } }) {
					if (!ok(n[0], n[1]) || b[r][c] > 7 || b[n[0]][n[1]] > 7 || b[r][c] == b[n[0]][n[1]])
						continue;
					int[][] a = Arrays.stream(b).map(int[]::clone).toArray(int[][]::new);
					a[r][c] = b[n[0]][n[1]];
					a[n[0]][n[1]] = b[r][c];
					List<int[]> g = groups(a);
					int s = g.isEmpty() ? Integer.MIN_VALUE : scorer.score(a, g);
					if (s > best) {
						best = s;
						pick = new int[] { r, c, n[0], n[1] };
						picked = g;
					}
				}
		assertTrue("a move exists", pick != null);
		prev = null;
		lastScore = best;
		drag(34 + 36 * pick[1], 168 + 36 * pick[0], 34 + 36 * pick[3], 168 + 36 * pick[2]);
		return picked;
	}

	/** Waits for a settled board, or null once done holds. */
	int[][] waitBoard(BooleanSupplier done) {
		int[][][] b = new int[1][][];
		waitUntil(() -> done.getAsBoolean() || (b[0] = settled()) != null, 4000);
		return done.getAsBoolean() ? null : b[0];
	}

	/** A settled board once the counts and blinks of the last clears are done. */
	int[][] calmBoard() {
		waitBoard(() -> false);
		frames(60);
		return waitBoard(() -> false);
	}

	/** Plays by the scorer until done holds. */
	void playUntil(BooleanSupplier done, Scorer scorer) {
		for (int i = 0; i < 200; i++) {
			int[][] b = waitBoard(done);
			if (b == null)
				return;
			move(b, scorer);
		}
		assertTrue("done within 200 moves", done.getAsBoolean());
	}

	/** From the start, opens the menu item's mode, closes the help card and waits for play. */
	void startMode(int menuY, int mode) {
		toMenu();
		tap(200, menuY);
		waitUntil(() -> C_GameData.g_GameMode == mode && drawn(R.drawable.act_help00), 3000);
		tap(160, 240);
		waitMode(mode, 10);
	}

	/** The number whose digits of table tbl are drawn at (x, y) for each x, or -1. */
	int number(int[] tbl, int y, int... xs) {
		List<int[]> sprites = sprites();
		int n = 0;
		for (int x : xs) {
			int d = -1;
			for (int[] s : sprites)
				for (int i = 0; i < 10; i++)
					if (s[1] == x && s[2] == y && s[0] == tbl[i])
						d = i;
			if (d < 0)
				return -1;
			n = n * 10 + d;
		}
		return n;
	}

}
