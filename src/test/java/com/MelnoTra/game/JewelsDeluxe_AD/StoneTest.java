/*
 * Lays a board with stones and a special B next to runs, steps one frame and checks which cells
 * get a clear message and which jewels switch to the clear state.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.GameEngine.C_MSG;

@RunWith(RobolectricTestRunner.class)
public class StoneTest {
	/** Stones next to a cleared group break (30, wParam 9, time 1); a special B next to one clears the 3x3 around it. */
	@Test
	public void stonesAndSpecialBreakNextToAClear() {
		Rig g = new Rig();
		// Rows 4 to 7: row 7 holds two runs of three, the 1s beside the stones at (6,0), (6,1) and
		// (7,3), and the 2s below the special B at (6,6).
		g.lay("......3.",
		      "S....454",
		      "SS...5B6",
		      "111S.222");
		g.frame();
		Set<String> stones = new HashSet<>();
		Set<String> blast = new HashSet<>();
		for (C_MSG m : g.of(C_ResList.MSG_JEWELCLR)) {
			String at = m.GetCursorX() + "," + m.GetCursorY();
			if (m.GetwParam() == 9) {
				assertEquals(1, m.GetMsgTime());
				stones.add(at);
			} else if (m.GetwParam() != 1 && m.GetwParam() != 2) {
				blast.add(at);
			}
		}
		assertEquals(cells(g, 6, 0, 6, 1, 7, 3), stones);
		// The 3x3 around (6,6) without the B's own cell and row 7, whose cells are kind 2.
		assertEquals(cells(g, 5, 5, 5, 6, 5, 7, 6, 5, 6, 7), blast);
		for (int[] rc : new int[][] { { 6, 6 }, { 5, 5 }, { 6, 7 }, { 6, 0 } })
			assertEquals(C_Jewel.CTRL_CLR, g.at(rc[0], rc[1]).EVT.Ctrl);
		// The stone at (5,0) touches only another stone, and (4,6) lies outside the 3x3, so both
		// stay idle.
		assertEquals(C_Jewel.CTRL_IDLE, g.at(5, 0).EVT.Ctrl);
		assertEquals(C_Jewel.CTRL_IDLE, g.at(4, 6).EVT.Ctrl);
	}

	private static Set<String> cells(Rig g, int... rc) {
		Set<String> out = new HashSet<>();
		for (int i = 0; i < rc.length; i += 2)
			out.add(g.map.getJewelMapPos_X(rc[i + 1]) + "," + g.map.getJewelMapPos_Y(rc[i]));
		return out;
	}
}
