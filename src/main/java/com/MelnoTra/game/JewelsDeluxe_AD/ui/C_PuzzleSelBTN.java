package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_TouchScroll;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_PuzzleSelBTN extends GameEvent{
	private C_Lib c_lib		= null;
	private C_TouchScroll c_touchScrolll = null;
	private C_PuzzleSelBTN[] c_PuzzleSelEVT = null;
	
	/**
	 * This is the button pool size; the array passed to InitPuzzleSelBTNOBJ needs at least this
	 * many entries.
	 */
	public static final int PUZZLESEL_MAX				=69;	//GameEventの最大
	
	public boolean m_isTouch	= false;									//タッチる
	public boolean m_isPuzzle = false;
	
	public int m_EVTIdx			= 0;									//EVTのインデックス
	
	public C_PuzzleSelBTN(C_Lib lib) {
		c_lib = lib;
		
		m_isTouch	= false;
		EVT.Status |= 0b10000000;
	}
	
	/**
	 * Shares the pool array and scroll handler with every button.
	 */
	public void InitPuzzleSelBTNOBJ(C_PuzzleSelBTN[] PuzzleSelBTN,C_TouchScroll touchScroll) {
		c_touchScrolll = touchScroll;
		c_PuzzleSelEVT = PuzzleSelBTN;
		for(int i = 0;i < PUZZLESEL_MAX; i++) {
			c_PuzzleSelEVT[i].c_PuzzleSelEVT = PuzzleSelBTN;
			c_PuzzleSelEVT[i].c_touchScrolll = touchScroll;
		}
	}
	
	//*********************************************//
	//	パズルセレクト生成
	//*********************************************//
	public void CreatePuzzleSelBTN(int BTNType,int XVal,int YVal) {
		// Takes the first free slot; when all 69 are active, the request is ignored.
		for(int i = 0;i < PUZZLESEL_MAX; i++) {
			if (c_PuzzleSelEVT[i].EVT.Valid) continue;
			c_PuzzleSelEVT[i].MakeEVENT(XVal, YVal,0);
			c_PuzzleSelEVT[i].EVT.Flag  = 7;
			c_PuzzleSelEVT[i].EVT.Attrib = 6;
			c_PuzzleSelEVT[i].EVT.Status |= 0b0010000000000000;
			// The slot index lets a button find itself in the shared array.
			c_PuzzleSelEVT[i].m_EVTIdx = i;
			break;
		}
	}
}
