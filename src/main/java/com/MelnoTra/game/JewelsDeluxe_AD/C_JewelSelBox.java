/*
 * Keeps a pool of three boxes drawn on jewel slots, driven by a manager instance that is not
 * itself in the pool. InitJewelSelBoxOBJ must run on that manager first, since it hands the shared
 * jewel and box arrays to every pool entry. Each frame a box copies its jewel's position, and
 * removes itself once its jewel is gone or, for a swap box, has stopped swapping.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.GameEvent;

/**
 * A box that follows a jewel slot (m_Parent): slot 0 of the pool marks the selected jewel, slots
 * 1 and 2 mark the two jewels of a swap while they move.
 */
public class C_JewelSelBox extends GameEvent {
	public static final int SELBOX_MAX = 3;

	private static final int CTRL_SEL = 0;
	private static final int CTRL_SWAP = 1;

	// 资源
	private static final int[] SelBox00 = { R.drawable.act_selbox00, R.drawable.act_selbox01 };
	private static final int[][] SelBoxACT = { SelBox00, SelBox00 };

	public static final int[][] SelBoxSpriteEVT = {
		{ 0, 0, 0, 0, 0, 0, 6, 2 },		// CTRL_SEL
		{ 0, 0, 0, 0, 0, 0, 3, 2 },		// CTRL_SWAP
	};

	private C_Jewel[] c_jewelEVT = null;
	private C_JewelSelBox[] c_jewelSelBoxEVT = null;
	private int m_Parent = 0;

	public C_JewelSelBox() {
		EVT.ACTPtr = SelBoxACT;
		EVT.EVTPtr = SelBoxSpriteEVT;
	}

	public void InitJewelSelBoxOBJ(C_JewelMap jewelMap, C_Jewel[] jewelEVT, C_JewelSelBox[] selBoxEVT, C_JewelSelBox selBox) {
		c_jewelEVT = jewelEVT;
		c_jewelSelBoxEVT = selBoxEVT;
		// The pool entries need their own references, because EVTRUN runs on each entry rather
		// than on the manager.
		for (int i = 0; i < SELBOX_MAX; i++) {
			c_jewelSelBoxEVT[i].c_jewelEVT = jewelEVT;
			c_jewelSelBoxEVT[i].c_jewelSelBoxEVT = selBoxEVT;
		}
	}

	@Override
	public void EVTRUN() {
		C_Jewel parent = c_jewelEVT[m_Parent];
		// Copied every frame in the 16.16 fixed-point form, so the box moves with a falling or
		// swapping jewel.
		EVT.XVal = parent.EVT.XVal;
		EVT.YVal = parent.EVT.YVal;
		switch (EVT.Ctrl) {
			case CTRL_SEL:
				if (!parent.EVT.Valid || parent.EVT.Ctrl == C_Jewel.CTRL_CLR) EVTCLR();
				break;
			case CTRL_SWAP:
				if (!parent.EVT.Valid || parent.EVT.Ctrl != C_Jewel.CTRL_SWAP) EVTCLR();
				break;
		}
	}

	private void MakeSelBox(int boxIdx, int jewelIdx, int ctrl) {
		C_JewelSelBox box = c_jewelSelBoxEVT[boxIdx];
		// MakeEVENT takes whole pixels, so the jewel's fixed-point position is shifted down by 16.
		box.MakeEVENT(c_jewelEVT[jewelIdx].EVT.XVal >> 16, c_jewelEVT[jewelIdx].EVT.YVal >> 16, ctrl);
		box.EVT.Attrib = C_ResList.SPD_SELBOX;
		box.m_Parent = jewelIdx;
	}

	public void setSelBox(int jewelIdx) {
		MakeSelBox(0, jewelIdx, CTRL_SEL);
	}

	public void clrSelBox() {
		c_jewelSelBoxEVT[0].EVTCLR();
	}

	public void setSwapBox(int jewelA, int jewelB) {
		MakeSelBox(1, jewelA, CTRL_SWAP);
		MakeSelBox(2, jewelB, CTRL_SWAP);
	}
}
