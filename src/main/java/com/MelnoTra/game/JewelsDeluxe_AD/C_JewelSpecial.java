package com.MelnoTra.game.JewelsDeluxe_AD;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_Blink;

import oms.GameEngine.C_Lib;

/**
 * Challenge mode: m_Special_Sum stones are still to be broken in this stage. The scene lowers it
 * when a stone's blink reaches (278, 70).
 */
public class C_JewelSpecial {
	public static final int SPECIAL_X = 278;
	public static final int SPECIAL_Y = 70;
	private static final int SPECIALNUM_X = 298;
	private static final int SPECSTONE_MAX = 4;		// stones on the board at once
	private static final int BLINK_DELAY = 12;

	// Stones to break in each stage; STAGECOMPLETED ends the list.
	public static final int[] Special_NumTBL = {
		3, 4, 5, 6, 7, 8, 9, 10, 11, 12, C_ResList.STAGECOMPLETED,
	};

	private C_Lib c_lib = null;
	private int m_BlinkDelay = 0;
	public int m_Special_Sum = 0;

	public C_JewelSpecial(C_Lib clib) {
		c_lib = clib;
	}

	public void InitJewelSpecialOBJ(C_JewelMap jewelMap, C_Blink blink) {
	}

	public void InitSpecial() {
		m_Special_Sum = Math.max(Special_NumTBL[C_GameData.g_GameStage], 0);
		m_BlinkDelay = 0;
		C_GameData.g_SpecStone_MAXNum = Math.min(m_Special_Sum, SPECSTONE_MAX);
	}

	public void setSpecailBlinkDelay() {
		m_BlinkDelay = BLINK_DELAY;
	}

	// Draws the stone icon and the number still to break; flashes after a blink.
	public void jewelSpecailMain() {
		if (m_BlinkDelay > 0) {
			m_BlinkDelay--;
		}
		if ((m_BlinkDelay & 2) == 0) {
			c_lib.getGameCanvas().WriteSprite(R.drawable.act_jewel47, SPECIAL_X, SPECIAL_Y, C_ResList.SPD_GAMEINFO);
		}
		c_lib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[m_Special_Sum / 10 % 10], SPECIALNUM_X, SPECIAL_Y, C_ResList.SPD_GAMEINFO);
		c_lib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[m_Special_Sum % 10], SPECIALNUM_X + 8, SPECIAL_Y, C_ResList.SPD_GAMEINFO);
	}
}
