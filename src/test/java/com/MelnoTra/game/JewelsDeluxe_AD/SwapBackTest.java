/*
 * Checks on a Rig board that swapping two neighbours which form no run exchanges their map indices
 * at once, then after the animation restores both indices, the idle control and the on-screen X,
 * with no clear message queued.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwapBackTest {
	/** A swap that makes no run exchanges the two cells, then returns both jewels to where they were. */
	@Test
	public void swapWithoutRunSwapsBack() {
		Rig g = new Rig();
		g.lay("12213...");
		int a = g.map.getJewelMapIdx(7, 1);
		int b = g.map.getJewelMapIdx(7, 2);
		g.swap(7, 1, 7, 2);
		assertEquals(b, g.map.getJewelMapIdx(7, 1));
		assertEquals(a, g.map.getJewelMapIdx(7, 2));
		// The map changes at once, while the jewel's control still shows the swap in progress.
		assertEquals(C_Jewel.CTRL_SWAP, g.evt[a].EVT.Ctrl);
		// Thirty frames must be enough for the swap to go out and come back.
		g.frames(30);
		assertEquals(a, g.map.getJewelMapIdx(7, 1));
		assertEquals(b, g.map.getJewelMapIdx(7, 2));
		assertEquals(C_Jewel.CTRL_IDLE, g.evt[a].EVT.Ctrl);
		// XVal is fixed point with 16 fraction bits (MakeEVENT stores x << 16), so the shift gives
		// the pixel X.
		assertEquals(g.map.getJewelMapPos_X(1), g.evt[a].EVT.XVal >> 16);
		assertEquals(g.map.getJewelMapPos_X(2), g.evt[b].EVT.XVal >> 16);
		assertTrue(g.of(C_ResList.MSG_JEWELCLR).isEmpty());
	}
}
