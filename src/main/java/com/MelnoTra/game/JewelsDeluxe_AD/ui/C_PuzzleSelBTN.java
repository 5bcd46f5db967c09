/*
 * Handles a pool of up to 69 stage-select buttons that share one slot array and one C_TouchScroll.
 * InitPuzzleSelBTNOBJ must run first. CreatePuzzleSelBTN then fills the first free slot, and each
 * frame EVTRUN draws that slot's number and reports a tap with the slot index.
 */
package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_GameData;
import com.MelnoTra.game.JewelsDeluxe_AD.C_PUB;
import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;
import com.MelnoTra.game.JewelsDeluxe_AD.C_TouchScroll;
import com.MelnoTra.game.JewelsDeluxe_AD.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_PuzzleSelBTN extends GameEvent{
	private C_Lib c_lib		= null;
	private C_TouchScroll c_touchScrolll = null;
	private C_PuzzleSelBTN[] c_PuzzleSelEVT = null;
	
	public static final int PUZZLESEL_MAX				=69;	//GameEventの最大
	
	/**
	 * Set only when a touch-down lands on this button and cleared on every touch-up, so a tap must
	 * start and end on it.
	 */
	public boolean m_isTouch	= false;									//タッチる
	public boolean m_isPuzzle = false;
	
	/**
	 * Zero-based stage index, equal to the slot index, so slot 0 shows 1.
	 */
	public int m_EVTIdx			= 0;									//EVTのインデックス
	
	private static final int[][] PuzzleSelACT = {{R.drawable.act_puzzlesel00}};
	private static final int[][] PuzzleSelSpriteEVT = {{0, 0, 0, 0, 0, 0, 1, 1}};
	
	public C_PuzzleSelBTN(C_Lib lib) {
		c_lib = lib;
		
		m_isTouch	= false;
		EVT.ACTPtr = PuzzleSelACT;
		EVT.EVTPtr = PuzzleSelSpriteEVT;
		EVT.Status |= 0b10000000;
	}
	
	/**
	 * Shows the stage number on the button. A touch that goes down on the button and comes up on
	 * it, without the page being dragged past PULL_AREA, picks the stage with message 24.
	 */
	public void EVTRUN() {
		int XVal = EVT.XVal >> 16;
		int YVal = EVT.YVal >> 16;
		C_PUB.ShowNum(m_EVTIdx + 1, XVal + 5, YVal, 10, c_lib);
		// Down is checked before up, so a touch that starts and ends within one frame can still
		// count.
		if ((C_GameData.g_TouchFlag & C_ResList.TOUCHDOWN) == C_ResList.TOUCHDOWN) {
			m_isTouch = isTouched(XVal, YVal);
		}
		if ((C_GameData.g_TouchFlag & C_ResList.TOUCHUP) == C_ResList.TOUCHUP) {
			// Math.abs rejects a drag in either direction.
			if (m_isTouch && isTouched(XVal, YVal)
					&& Math.abs(c_touchScrolll.m_ScrollLength_X) <= C_ResList.PULL_AREA) {
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNPUZZLE, m_EVTIdx);
			}
			m_isTouch = false;
		}
	}
	
	private boolean isTouched(int XVal, int YVal) {
		return c_lib.getGameCanvas().CHKACTTouch(C_GameData.g_Touch_X, C_GameData.g_Touch_Y, 2, 2, 2, 2, EVT.ACTIdx, XVal, YVal);
	}
	
	public void InitPuzzleSelBTNOBJ(C_PuzzleSelBTN[] PuzzleSelBTN,C_TouchScroll touchScroll) {
		c_touchScrolll = touchScroll;
		c_PuzzleSelEVT = PuzzleSelBTN;
		// Every slot gets the same references, so CreatePuzzleSelBTN works on any of them; the
		// array needs at least 69 entries.
		for(int i = 0;i < PUZZLESEL_MAX; i++) {
			c_PuzzleSelEVT[i].c_PuzzleSelEVT = PuzzleSelBTN;
			c_PuzzleSelEVT[i].c_touchScrolll = touchScroll;
		}
	}
	
	//*********************************************//
	//	パズルセレクト生成
	//*********************************************//
	public void CreatePuzzleSelBTN(int BTNType,int XVal,int YVal) {
		// If all 69 slots are valid, no button is made.
		for(int i = 0;i < PUZZLESEL_MAX; i++) {
			if (c_PuzzleSelEVT[i].EVT.Valid) continue;
			c_PuzzleSelEVT[i].MakeEVENT(XVal, YVal,0);
			c_PuzzleSelEVT[i].EVT.Flag  = C_ResList.EVT_PUZZLESEL_BTN;
			c_PuzzleSelEVT[i].EVT.Attrib = 6;
			c_PuzzleSelEVT[i].EVT.Status |= 0b0010000000000000;
			// The stage number comes from the slot taken, not from the arguments.
			c_PuzzleSelEVT[i].m_EVTIdx = i;
			break;
		}
	}
}
