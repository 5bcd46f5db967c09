package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.GameEngine.C_MSG;

@RunWith(RobolectricTestRunner.class)
public class NoMoveTest {
	// (r + c) % 3 + 1: no run and no swap that makes one.
	private static final String[] STUCK = { "12312312", "23123123", "31231231", "12312312",
			"23123123", "31231231", "12312312", "23123123" };

	/** A full, still board without a move asks once for the reshuffle (50 with 44). */
	@Test
	public void noMoveIsReportedOnce() {
		Rig g = new Rig();
		g.lay(STUCK);
		g.frames(30);
		List<C_MSG> state = g.of(C_ResList.MSG_STATE);
		assertEquals(1, state.size());
		assertEquals(C_ResList.MSG_NOCLR, state.get(0).GetwParam());
	}

	/** With one move left (a 3 in the corner) nothing is reported, and the hint pair, swapped, clears a run. */
	@Test
	public void hintPairIsARealMove() {
		Rig g = new Rig();
		String[] rows = STUCK.clone();
		rows[7] = "33123123";
		g.lay(rows);
		g.frames(5);
		assertTrue(g.msgs.isEmpty());
		assertTrue(g.map.jewelMapCHKIsClr());
		g.swap(g.map.m_clr_r1, g.map.m_clr_c1, g.map.m_clr_r2, g.map.m_clr_c2);
		g.frames(20);
		List<C_MSG> score = g.of(C_ResList.MSG_GAMESCORE);
		assertEquals(1, score.size());
		assertEquals(3, score.get(0).GetwParam());
	}
}
