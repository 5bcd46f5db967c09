package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_GameData;
import com.MelnoTra.game.JewelsDeluxe_AD.C_Jewel;
import com.MelnoTra.game.JewelsDeluxe_AD.C_JewelTask;
import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;
import com.MelnoTra.game.JewelsDeluxe_AD.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

/**
 * A spark that flies from a cleared jewel to its target in about half a second and then reports
 * MSG_BLINKCLR with the kind and the target; or a short burst in place that reports nothing.
 */
public class C_Blink extends GameEvent {
	public static final int BLINK_MAX = 15;
	public static final int BLINK_X = 278;		// the Question pattern and the Challenge counter
	public static final int BLINK_Y = 70;
	private static final int BLINK_TIME = 16;	// frames of flight

	private static final int CTRL_FLY = 0;
	private static final int CTRL_BURST = 1;

	// 资源
	private static final int[] Blink00 = { R.drawable.act_blink00, R.drawable.act_blink01, R.drawable.act_blink02, R.drawable.act_blink03 };
	private static final int[][] BlinkACT = { Blink00, Blink00 };

	public static final int[][] BlinkSpriteEVT = {
		{ 0, 0, 0, 0, 0, 0, 2, 4 },		// CTRL_FLY
		{ 0, 0, 0, 0, 0, 0, 3, 4 },		// CTRL_BURST
	};

	private C_Lib c_lib = null;
	private C_Blink[] c_blinkEVT = null;
	private C_Jewel[] c_jewelEVT = null;
	private int m_Kind = 0;
	private int m_TarX, m_TarY;
	private int m_StepX, m_StepY;
	private int m_DlyTime = 0;
	private int m_Parent = 0;

	public C_Blink(C_Lib clib) {
		c_lib = clib;
		EVT.ACTPtr = BlinkACT;
		EVT.EVTPtr = BlinkSpriteEVT;
	}

	public void InitBlinkOBJ(C_Blink[] blinkEVT, C_Jewel[] jewelEVT) {
		c_blinkEVT = blinkEVT;
		c_jewelEVT = jewelEVT;
		for (int i = 0; i < BLINK_MAX; i++) {
			c_blinkEVT[i].c_blinkEVT = blinkEVT;
			c_blinkEVT[i].c_jewelEVT = jewelEVT;
		}
	}

	@Override
	public void EVTRUN() {
		switch (EVT.Ctrl) {
			case CTRL_FLY: BlinkExe00(); break;
			case CTRL_BURST: BlinkExe01(); break;
		}
	}

	private void BlinkExe00() {
		EVT.XVal += m_StepX;
		EVT.YVal += m_StepY;
		if (--m_DlyTime <= 0) {
			EVT.XVal = m_TarX << 16;
			EVT.YVal = m_TarY << 16;
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BLINKCLR, m_Kind, m_TarX, m_TarY, 0);
			EVTCLR();
		}
	}

	// Stays on its jewel while that jewel is there, and goes when its row of pictures ends.
	private void BlinkExe01() {
		if (c_jewelEVT[m_Parent].EVT.Valid) {
			EVT.XVal = c_jewelEVT[m_Parent].EVT.XVal;
			EVT.YVal = c_jewelEVT[m_Parent].EVT.YVal;
		}
		if (CHKEVTACTEnd()) {
			EVTCLR();
		}
	}

	private int getFreeBlink() {
		for (int i = 0; i < BLINK_MAX; i++) {
			if (!c_blinkEVT[i].EVT.Valid) return i;
		}
		return -1;
	}

	/**
	 * From pixel (x, y) to: (278, 70) when flag is not 0; in Task mode the kind's task icon;
	 * otherwise the end of the time bar.
	 */
	public void CreateBlink(int kind, int x, int y, C_TimeBar timeBar, int flag) {
		int idx = getFreeBlink();
		if (idx < 0) return;
		int tarX, tarY;
		if (flag != 0) {
			tarX = BLINK_X;
			tarY = BLINK_Y;
		} else if (C_GameData.g_GameMode == C_ResList.MODE_TASK) {
			int[] task = C_JewelTask.jewelTypeTBL[C_JewelTask.jewelTYPE_Change(kind)];
			tarX = task[2] + 4;		// where C_JewelTask draws the icon
			tarY = task[3] - 16;
		} else {
			tarX = timeBar.getTimeBarCurX();
			tarY = timeBar.getTimeBarCurY();
		}
		C_Blink blink = c_blinkEVT[idx];
		blink.MakeEVENT(x, y, CTRL_FLY);
		blink.EVT.Attrib = C_ResList.SPD_BLINK;
		blink.m_Kind = kind;
		blink.m_TarX = tarX;
		blink.m_TarY = tarY;
		blink.m_StepX = ((tarX - x) << 16) / BLINK_TIME;
		blink.m_StepY = ((tarY - y) << 16) / BLINK_TIME;
		blink.m_DlyTime = BLINK_TIME;
	}

	// A short burst at pixel (x, y) on jewel slot idx.
	public void CreateBlink_b(int kind, int x, int y, int idx) {
		int i = getFreeBlink();
		if (i < 0) return;
		C_Blink blink = c_blinkEVT[i];
		blink.MakeEVENT(x, y, CTRL_BURST);
		blink.EVT.Attrib = C_ResList.SPD_BLINK;
		blink.m_Kind = kind;
		blink.m_Parent = idx;
	}
}
