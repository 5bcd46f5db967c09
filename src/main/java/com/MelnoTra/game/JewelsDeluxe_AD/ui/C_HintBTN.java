/*
 * Shows a move hint as two blinking marks taken from a shared pool of three events. InitHintBTNOBJ
 * must run first, because CreateHintArrow and EVTRUN read c_hintBTNEVT and c_jewelMap, which start
 * null. CreateHintArrow clears the pool and fills slots 0 and 1. Each mark then counts its own
 * frames and compares the map's swap counter with the value it saved.
 */
package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_JewelMap;
import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;
import com.MelnoTra.game.JewelsDeluxe_AD.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

/**
 * A blinking mark on each of the two cells of a move. It goes after about two seconds or at the
 * player's next swap (C_JewelMap.m_SwapCount).
 */
public class C_HintBTN extends GameEvent {
	/**
	 * Only slots 0 and 1 are ever filled, but the loops clear and wire all three, so the array
	 * given to InitHintBTNOBJ needs at least three entries.
	 */
	public static final int HINTBTN_MAX = 3;
	/**
	 * The test is ++m_DlyTime > 66, so a mark lives for 67 runs of EVTRUN.
	 */
	private static final int HINT_TIME = 66;		// frames, about two seconds

	// 资源
	private static final int[] Hint00 = { R.drawable.act_hint00, R.drawable.act_hint01 };
	private static final int[][] HintACT = { Hint00 };

	public static final int[][] HintSpriteEVT = {
		{ 0, 0, 0, 0, 0, 0, 4, 2 },
	};

	private C_HintBTN[] c_hintBTNEVT = null;
	private C_JewelMap c_jewelMap = null;
	private int m_DlyTime = 0;
	/**
	 * Any difference from the map's counter, whether up or down, clears the mark.
	 */
	private int m_SwapCount = 0;

	public C_HintBTN(C_Lib clib) {
		EVT.ACTPtr = HintACT;
		EVT.EVTPtr = HintSpriteEVT;
	}

	public void InitHintBTNOBJ(C_HintBTN[] hintBTNEVT, C_JewelMap jewelMap) {
		c_hintBTNEVT = hintBTNEVT;
		c_jewelMap = jewelMap;
		for (int i = 0; i < HINTBTN_MAX; i++) {
			// Every pooled object gets the same array and map, so CreateHintArrow works whichever
			// object it is called on.
			c_hintBTNEVT[i].c_hintBTNEVT = hintBTNEVT;
			c_hintBTNEVT[i].c_jewelMap = jewelMap;
		}
	}

	@Override
	public void EVTRUN() {
		switch (EVT.Ctrl) {
			case 0:
				if (++m_DlyTime > HINT_TIME || m_SwapCount != c_jewelMap.m_SwapCount) {
					EVTCLR();
				}
				break;
		}
	}

	public void CreateHintArrow(int r1, int c1, int r2, int c2) {
		for (int i = 0; i < HINTBTN_MAX; i++) {
			// The earlier pair is gone before the new pair appears.
			c_hintBTNEVT[i].EVTCLR();
		}
		MakeHint(0, r1, c1);
		MakeHint(1, r2, c2);
	}

	private void MakeHint(int idx, int row, int col) {
		C_HintBTN hint = c_hintBTNEVT[idx];
		// The column gives the pixel X and the row gives the pixel Y.
		hint.MakeEVENT(c_jewelMap.getJewelMapPos_X(col), c_jewelMap.getJewelMapPos_Y(row), 0);
		hint.EVT.Attrib = C_ResList.SPD_HINTBTN;
		hint.m_DlyTime = 0;
		hint.m_SwapCount = c_jewelMap.m_SwapCount;
	}
}
