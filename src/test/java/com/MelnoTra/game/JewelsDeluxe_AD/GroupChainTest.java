/*
 * Checks how a cleared group is found and how chains are counted, through the messages a frame
 * sends. MSG_GAMESCORE carries the kind in wParam and chain << 16 | count in its time field.
 * MSG_JEWELCLR carries the kind and the pixel position of each cleared jewel.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.GameEngine.C_MSG;

@RunWith(RobolectricTestRunner.class)
public class GroupChainTest {
	/** A run of three clears with the kind's jewels 4-connected to it (an L of five), not a diagonal one. */
	@Test
	public void groupTakesEveryConnectedJewelOfItsKind() {
		Rig g = new Rig();
		// These are rows 5 to 7. The kind-1 jewels at (7,0), (7,1), (7,2), (6,2) and (6,3) touch
		// side to side. The one at (5,4) only touches (6,3) at a corner, so it stays idle.
		g.lay("....1...",
		      "..113...",
		      "11122...");
		g.frame();
		List<C_MSG> score = g.of(C_ResList.MSG_GAMESCORE);
		assertEquals(1, score.size());
		assertEquals(1, score.get(0).GetwParam());
		// Chain 1 is in the high half and five jewels in the low half.
		assertEquals((1 << 16) | 5, score.get(0).GetMsgTime());
		Set<String> cleared = new HashSet<>();
		for (C_MSG m : g.of(C_ResList.MSG_JEWELCLR)) cleared.add(m.GetwParam() + "@" + m.GetCursorX() + "," + m.GetCursorY());
		Set<String> group = new HashSet<>();
		for (int[] rc : new int[][] { { 7, 0 }, { 7, 1 }, { 7, 2 }, { 6, 2 }, { 6, 3 } }) {
			group.add("1@" + g.map.getJewelMapPos_X(rc[1]) + "," + g.map.getJewelMapPos_Y(rc[0]));
			assertEquals(C_Jewel.CTRL_CLR, g.at(rc[0], rc[1]).EVT.Ctrl);
		}
		assertEquals(group, cleared);
		assertEquals(C_Jewel.CTRL_IDLE, g.at(5, 4).EVT.Ctrl);
	}

	/** A cascade within one move is chain 2; the next swap starts again at chain 1. */
	@Test
	public void chainRisesInCascadeAndRestartsAtSwap() {
		Rig g = new Rig();
		// Rows 4 to 7. Clearing 111 in row 5 lets the 2 at (4,0) fall onto the 2s at (6,0) and
		// (7,0), making a second clear of three at chain 2.
		g.lay("2.......",
		      "111.....",
		      "234...5.",
		      "243..565");
		g.frames(60);
		List<C_MSG> score = g.of(C_ResList.MSG_GAMESCORE);
		assertEquals(2, score.size());
		assertEquals(1, score.get(0).GetwParam());
		assertEquals((1 << 16) | 3, score.get(0).GetMsgTime());
		assertEquals(2, score.get(1).GetwParam());
		assertEquals((2 << 16) | 3, score.get(1).GetMsgTime());
		g.msgs.clear();
		// Swapping 5 at (6,6) with 6 at (7,6) makes row 7 end 555: kind 5, count 3, back to chain
		// 1.
		g.swap(6, 6, 7, 6);
		g.frames(30);
		score = g.of(C_ResList.MSG_GAMESCORE);
		assertEquals(1, score.size());
		assertEquals(5, score.get(0).GetwParam());
		assertEquals((1 << 16) | 3, score.get(0).GetMsgTime());
	}
}
