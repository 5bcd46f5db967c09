/*
 * Checks falling and refill on a board driven frame by frame by Rig. Positions are 16.16 fixed
 * point, so >> 16 gives pixels. The map index of a jewel moves to its landing cell at once, while
 * its sprite needs several frames to get there.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GravityTest {
	/** Jewels above empty cells move down into them, falling a step a frame, and settle there. */
	@Test
	public void jewelsFallIntoEmptyCells() {
		Rig g = new Rig();
		// lay fills the bottom rows, so these six strings are rows 2 to 7: 3 at (2,2), 1 at (3,2),
		// 2 at (7,2), and column 2 is empty in rows 4 to 6.
		g.lay("..3.....",
		      "..1.....",
		      "........",
		      "........",
		      "........",
		      "..2.....");
		int one = g.map.getJewelMapIdx(3, 2);
		int three = g.map.getJewelMapIdx(2, 2);
		// After one frame 1 already sits on 2 in the map at (6,2), with 3 above it at (5,2).
		g.frame();
		assertEquals(one, g.map.getJewelMapIdx(6, 2));
		assertEquals(three, g.map.getJewelMapIdx(5, 2));
		assertTrue(g.map.jewelMapIsFlag(2, 2, C_JewelMap.MAP_EMPTY) && g.map.jewelMapIsFlag(3, 2, C_JewelMap.MAP_EMPTY));
		int y = g.evt[one].EVT.YVal;
		g.frame();
		// The sprite has moved down but is still above the pixel Y of row 6.
		assertTrue(g.evt[one].EVT.YVal > y && g.evt[one].EVT.YVal >> 16 < g.map.getJewelMapPos_Y(6));
		g.frames(20);
		assertEquals(C_Jewel.CTRL_IDLE, g.evt[one].EVT.Ctrl);
		assertEquals(g.map.getJewelMapPos_Y(6), g.evt[one].EVT.YVal >> 16);
		assertEquals(g.map.getJewelMapPos_Y(5), g.evt[three].EVT.YVal >> 16);
	}

	/** With refill (every mode but Puzzle), new jewels enter from the top until the board is full and still. */
	@Test
	public void refillFillsTheBoardFromTheTop() {
		Rig g = new Rig();
		C_GameData.g_GameMode = C_ResList.MODE_CLASSIC;
		C_GameData.g_LuckJewel = 0;
		// A fixed seed with g_LuckJewel 0 makes the new kinds the same on every run.
		C_GameData.m_random.setSeed(7);
		g.refill = true;
		g.frame();
		for (int c = 0; c < 8; c++) {
			C_Jewel j = g.at(7, c);
			// Row 7's new jewels start above row 0's pixel Y, so they come in from the top.
			assertTrue(j.EVT.YVal >> 16 < g.map.getJewelMapPos_Y(0));
		}
		for (int i = 0; i < 600 && !g.map.isJewelMapFull(); i++) g.frame();
		assertTrue(g.map.isJewelMapFull());
		g.msgs.clear();
		g.frame();
		// One more frame with a full board sends no score, so the refill left no group.
		assertTrue(g.of(C_ResList.MSG_GAMESCORE).isEmpty());
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++) {
				C_Jewel j = g.at(r, c);
				assertTrue(j.m_type >= 1 && j.m_type <= 7);
				assertEquals(g.map.getJewelMapPos_X(c), j.EVT.XVal >> 16);
				assertEquals(g.map.getJewelMapPos_Y(r), j.EVT.YVal >> 16);
			}
	}
}
