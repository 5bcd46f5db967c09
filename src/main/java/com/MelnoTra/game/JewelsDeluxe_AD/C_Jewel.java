package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameCanvas;
import oms.GameEngine.GameEvent;

/**
 * One jewel on the board (the scene's 72 slots), and the manager the scene builds with new
 * C_Jewel() that makes, moves and clears them. A slot always moves toward the centre of the cell
 * that holds it (m_row, m_col).
 */
public class C_Jewel extends GameEvent {
	public static final int JEWEL_MAX = 72;
	public static final int JEWEL_FIXED = 0x4000;		// 0x4000|k: kind k, the player cannot move it

	public static final int CTRL_IDLE = 0;		// settled at the cell centre
	public static final int CTRL_FALL = 1;
	public static final int CTRL_SWAP = 2;
	public static final int CTRL_CLR = 3;		// clearing in its cell; C_JewelEffect relies on 3
	public static final int CTRL_CLRA = 4;		// clrAllJewelEVT_A
	public static final int CTRL_CLRB = 5;		// clrAllJewelEVT_B

	private static final int FALL_SPEED = 8 << 16;
	private static final int SWAP_SPEED = 6 << 16;
	private static final int[] ShakeTBL = { -2, 0, 2, 0 };

	// 资源
	private static final int[] Jewel_A00 = { R.drawable.act_jewel00, R.drawable.act_jewel01, R.drawable.act_jewel02, R.drawable.act_jewel03 };
	private static final int[] Jewel_B00 = { R.drawable.act_jewel04, R.drawable.act_jewel05, R.drawable.act_jewel06, R.drawable.act_jewel07 };
	private static final int[] Jewel_C00 = { R.drawable.act_jewel08, R.drawable.act_jewel09, R.drawable.act_jewel0a, R.drawable.act_jewel0b };
	private static final int[] Jewel_D00 = { R.drawable.act_jewel0c, R.drawable.act_jewel0d, R.drawable.act_jewel0e, R.drawable.act_jewel0f };
	private static final int[] Jewel_E00 = { R.drawable.act_jewel10, R.drawable.act_jewel11, R.drawable.act_jewel12, R.drawable.act_jewel13 };
	private static final int[] Jewel_F00 = { R.drawable.act_jewel14, R.drawable.act_jewel15, R.drawable.act_jewel16, R.drawable.act_jewel17 };
	private static final int[] Jewel_G00 = { R.drawable.act_jewel18, R.drawable.act_jewel19, R.drawable.act_jewel1a, R.drawable.act_jewel1b };
	private static final int[] Jewel_Stone00 = { R.drawable.act_jewel1c, R.drawable.act_jewel1d, R.drawable.act_jewel1e, R.drawable.act_jewel1f };
	private static final int[] Jewel_SpecB00 = { R.drawable.act_jewel35, R.drawable.act_jewel35, R.drawable.act_jewel35, R.drawable.act_jewel35 };

	// One row per Ctrl; every row of a type shows the same pictures, JewelSpriteEVT picks how many.
	private static final int[][] Jewel_AACT = { Jewel_A00, Jewel_A00, Jewel_A00, Jewel_A00, Jewel_A00, Jewel_A00 };
	private static final int[][] Jewel_BACT = { Jewel_B00, Jewel_B00, Jewel_B00, Jewel_B00, Jewel_B00, Jewel_B00 };
	private static final int[][] Jewel_CACT = { Jewel_C00, Jewel_C00, Jewel_C00, Jewel_C00, Jewel_C00, Jewel_C00 };
	private static final int[][] Jewel_DACT = { Jewel_D00, Jewel_D00, Jewel_D00, Jewel_D00, Jewel_D00, Jewel_D00 };
	private static final int[][] Jewel_EACT = { Jewel_E00, Jewel_E00, Jewel_E00, Jewel_E00, Jewel_E00, Jewel_E00 };
	private static final int[][] Jewel_FACT = { Jewel_F00, Jewel_F00, Jewel_F00, Jewel_F00, Jewel_F00, Jewel_F00 };
	private static final int[][] Jewel_GACT = { Jewel_G00, Jewel_G00, Jewel_G00, Jewel_G00, Jewel_G00, Jewel_G00 };
	private static final int[][] Jewel_StoneACT = { Jewel_Stone00, Jewel_Stone00, Jewel_Stone00, Jewel_Stone00, Jewel_Stone00, Jewel_Stone00 };
	private static final int[][] Jewel_SpecBACT = { Jewel_SpecB00, Jewel_SpecB00, Jewel_SpecB00, Jewel_SpecB00, Jewel_SpecB00, Jewel_SpecB00 };

	// Indexed by type: 1..7 the kinds, 9 stone, 12 special B.
	private static final int[][][] JewelACTTBL = {
		null, Jewel_AACT, Jewel_BACT, Jewel_CACT, Jewel_DACT, Jewel_EACT, Jewel_FACT, Jewel_GACT,
		null, Jewel_StoneACT, null, null, Jewel_SpecBACT,
	};

	public static final int[][] JewelSpriteEVT = {
		{ 0, 0, 0, 0, 0, 0, 1, 1 },		// CTRL_IDLE
		{ 0, 0, 0, 0, 0, 0, 1, 1 },		// CTRL_FALL
		{ 0, 0, 0, 0, 0, 0, 1, 1 },		// CTRL_SWAP
		{ 0, 0, 0, 0, 0, 0, 3, 4 },		// CTRL_CLR
		{ 0, 0, 0, 0, 0, 0, 4, 4 },		// CTRL_CLRA
		{ 0, 0, 0, 0, 0, 0, 8, 4 },		// CTRL_CLRB
	};

	// Slot
	public int m_type = 0;
	public int m_row = 0;
	public int m_col = 0;
	public int m_Group = 0;		// the clear group it belongs to, 0 when none
	private int m_Idx = 0;

	// Shared
	private C_Lib c_lib = null;
	private C_JewelMap c_jewelMap = null;
	private C_Jewel[] c_jewelEVT = null;
	private C_JewelSelBox c_jewelSelBox = null;
	private C_JewelEffect c_jewelEffect = null;

	// Manager
	private int m_SelIdx = -1;		// selected slot
	private int m_DragIdx = -1;		// slot under the finger since touch down
	private int m_DragX, m_DragY;
	private int m_SwapFlag = 0;		// 1 swapping, 2 swapping back
	private int m_SwapA, m_SwapB;
	private boolean m_NoClrFlag = false;

	public C_Jewel() {
		EVT.ACTPtr = Jewel_AACT;
		EVT.EVTPtr = JewelSpriteEVT;
	}

	public void InitJewelOBJ(C_Lib clib, C_JewelMap jewelMap, C_Jewel[] jewelEVT, C_JewelSelBox selBox, C_JewelEffect effect) {
		c_lib = clib;
		c_jewelMap = jewelMap;
		c_jewelEVT = jewelEVT;
		c_jewelSelBox = selBox;
		c_jewelEffect = effect;
		for (int i = 0; i < JEWEL_MAX; i++) {
			c_jewelEVT[i].c_lib = clib;
			c_jewelEVT[i].c_jewelMap = jewelMap;
			c_jewelEVT[i].m_Idx = i;
		}
	}

	// The kind a type matches as: 1..7, or 0 for stones and specials.
	public static int getJewelKind(int type) {
		if ((type & JEWEL_FIXED) != 0) type &= ~JEWEL_FIXED;
		if (type >= C_ResList.JEWELTYPE_A && type <= C_ResList.JEWELTYPE_G) return type;
		return 0;
	}

	@Override
	public void EVTRUN() {
		switch (EVT.Ctrl) {
			case CTRL_IDLE: JewelExe00(); break;
			case CTRL_FALL: JewelExe01(FALL_SPEED); break;
			case CTRL_SWAP: JewelExe01(SWAP_SPEED); break;
			case CTRL_CLR: JewelExe03(); break;
		}
	}

	// Sits at the cell centre, shaking sideways while time runs low.
	private void JewelExe00() {
		int XVal = c_jewelMap.getJewelMapPos_X(m_col);
		if (C_GameData.g_isJewelShake) {
			XVal += ShakeTBL[((c_lib.nVBLCount >> 1) + m_col) & 3];
		}
		EVT.XVal = XVal << 16;
		EVT.YVal = c_jewelMap.getJewelMapPos_Y(m_row) << 16;
	}

	// Moves toward the cell centre; settles there.
	private void JewelExe01(int speed) {
		int XTar = c_jewelMap.getJewelMapPos_X(m_col) << 16;
		int YTar = c_jewelMap.getJewelMapPos_Y(m_row) << 16;
		EVT.XVal = stepTo(EVT.XVal, XTar, speed);
		EVT.YVal = stepTo(EVT.YVal, YTar, speed);
		if (EVT.XVal == XTar && EVT.YVal == YTar) {
			if (EVT.Ctrl == CTRL_FALL) {
				C_Media.SetMediaCrl(C_Media.FIX_FALL_F);
			}
			SetEVTCtrl(CTRL_IDLE, 0);
		}
	}

	private static int stepTo(int val, int tar, int speed) {
		if (val < tar) return Math.min(val + speed, tar);
		if (val > tar) return Math.max(val - speed, tar);
		return val;
	}

	// Clearing: leaves the map when its row of pictures ends.
	private void JewelExe03() {
		if (CHKEVTACTEnd()) {
			JewelCLR();
		}
	}

	private void JewelCLR() {
		if (!c_jewelMap.jewelMapIsFlag(m_row, m_col, C_JewelMap.MAP_EMPTY)
				&& c_jewelMap.getJewelMapIdx(m_row, m_col) == m_Idx) {
			c_jewelMap.clrJewelMapIdx(m_row, m_col);
		}
		EVTCLR();
	}

	public void setJewelCell(int row, int col) {
		m_row = row;
		m_col = col;
	}

	public void setJewelClr(int group) {
		m_Group = group;
		SetEVTCtrl(CTRL_CLR, 0);
	}

	// A fixed jewel shows the lock one layer above.
	@Override
	public void ShowEVENT(GameCanvas canvas) {
		super.ShowEVENT(canvas);
		if (EVT.Valid && (m_type & JEWEL_FIXED) != 0) {
			canvas.WriteSprite(R.drawable.act_jewel36, EVT.XVal >> 16, EVT.YVal >> 16, EVT.Attrib + 1);
		}
	}

	/***************************************************************************
	 * Manager
	 **************************************************************************/

	private int getFreeJewel() {
		for (int i = 0; i < JEWEL_MAX; i++) {
			if (!c_jewelEVT[i].EVT.Valid) return i;
		}
		return -1;
	}

	private void MakeJewel(int idx, int type, int row, int col, int YVal, int ctrl) {
		C_Jewel jewel = c_jewelEVT[idx];
		jewel.MakeEVENT(c_jewelMap.getJewelMapPos_X(col), YVal, ctrl);
		jewel.EVT.Attrib = C_ResList.SPD_JEWEL;
		jewel.EVT.ACTPtr = JewelACTTBL[(type & JEWEL_FIXED) != 0 ? getJewelKind(type) : type];
		jewel.m_type = type;
		jewel.m_Group = 0;
		jewel.setJewelCell(row, col);
		c_jewelMap.setJewelMapIdx(row, col, idx);
	}

	/**
	 * Fills each empty top cell with a new jewel that falls in from just above the board, once the
	 * column's last new jewel has come onto the board.
	 */
	public void CreateJewel() {
		int start = C_PUB.Random(C_JewelMap.MAP_COL);
		for (int n = 0; n < C_JewelMap.MAP_COL; n++) {
			int col = (start + n) % C_JewelMap.MAP_COL;
			if (!c_jewelMap.jewelMapIsFlag(0, col, C_JewelMap.MAP_EMPTY)) continue;
			if (getJewelColTopY(col) < c_jewelMap.getJewelMapPos_Y(0)) continue;
			int idx = getFreeJewel();
			if (idx < 0) return;
			int type = C_PUB.Random(C_ResList.JEWELTYPE_G) + 1;
			if (C_GameData.g_GameMode == C_ResList.MODE_SPECIAL
					&& C_GameData.g_SpecStone_CurNum < C_GameData.g_SpecStone_MAXNum) {
				type = C_ResList.JEWEL_STONE;
				C_GameData.g_SpecStone_CurNum++;
			}
			MakeJewel(idx, type, 0, col, c_jewelMap.getJewelMapPos_Y(0) - C_JewelMap.MAP_S, CTRL_FALL);
			if (C_GameData.g_GameMode == C_ResList.MODE_CLASSIC && type == C_GameData.g_LuckJewel) {
				c_jewelEffect.CreateJewelEffect(idx);
			}
		}
	}

	// The y of the highest jewel in the column, or below the board when it is empty.
	private int getJewelColTopY(int col) {
		for (int r = 0; r < C_JewelMap.MAP_ROW; r++) {
			if (!c_jewelMap.jewelMapIsFlag(r, col, C_JewelMap.MAP_EMPTY)) {
				return c_jewelEVT[c_jewelMap.getJewelMapIdx(r, col)].EVT.YVal >> 16;
			}
		}
		return c_jewelMap.getJewelMapPos_Y(C_JewelMap.MAP_ROW);
	}

	// Lays a puzzle stage: 64 codes, row-major from the top; 10 is an empty cell.
	public void MakeJewel_Puzzle(int stage) {
		int[] tbl = C_ResList.ScenePuzzleStageTBL[stage];
		InitJewelTouch();
		for (int i = 0; i < C_JewelMap.MAP_ROW * C_JewelMap.MAP_COL; i++) {
			if (tbl[i] == C_ResList.JEWEL_EMPTY) continue;
			int idx = getFreeJewel();
			if (idx < 0) return;
			int row = i / C_JewelMap.MAP_COL;
			MakeJewel(idx, tbl[i], row, i % C_JewelMap.MAP_COL, c_jewelMap.getJewelMapPos_Y(row), CTRL_IDLE);
		}
	}

	private void InitJewelTouch() {
		setJewelSel(-1);
		m_DragIdx = -1;
		m_SwapFlag = 0;
	}

	private void setJewelSel(int idx) {
		if (idx >= 0 && getJewelKind(c_jewelEVT[idx].m_type) != c_jewelEVT[idx].m_type) {
			idx = -1;		// only the seven kinds can be picked
		}
		m_SelIdx = idx;
		if (idx < 0) {
			c_jewelSelBox.clrSelBox();
		} else {
			c_jewelSelBox.setSelBox(idx);
		}
	}

	/**
	 * A tap selects a jewel; a tap on a neighbour of the selected one, or a drag of more than
	 * PULL_AREA toward a neighbour, swaps the two.
	 */
	public void jewelTouchMain() {
		chkJewelSwap();
		if (m_SelIdx >= 0 && (!c_jewelEVT[m_SelIdx].EVT.Valid || c_jewelEVT[m_SelIdx].EVT.Ctrl != CTRL_IDLE)) {
			setJewelSel(-1);
		}
		int flag = C_GameData.g_TouchFlag;
		if ((flag & C_ResList.TOUCHDOWN) != 0) {
			// the down point itself: a move or up in the same frame replaces g_Touch_X/Y
			int XVal = c_lib.getInput().GetTouchDownX();
			int YVal = c_lib.getInput().GetTouchDownY();
			m_DragIdx = -1;
			int row = c_jewelMap.getJewelMapRow(YVal);
			int col = c_jewelMap.getJewelMapCol(XVal);
			if (row >= 0 && col >= 0 && !c_jewelMap.jewelMapIsFlag(row, col, C_JewelMap.MAP_EMPTY)) {
				int idx = c_jewelMap.getJewelMapIdx(row, col);
				if (m_SelIdx >= 0 && isJewelNext(m_SelIdx, idx)) {
					int sel = m_SelIdx;
					setJewelSel(-1);
					JewelSwap(sel, idx);
				} else {
					setJewelSel(idx);
					m_DragIdx = idx;
					m_DragX = XVal;
					m_DragY = YVal;
				}
			}
		}
		if ((flag & (C_ResList.TOUCHMOVE | C_ResList.TOUCHUP)) != 0 && m_DragIdx >= 0) {
			int dx = C_GameData.g_Touch_X - m_DragX;
			int dy = C_GameData.g_Touch_Y - m_DragY;
			if (Math.abs(dx) > C_ResList.PULL_AREA || Math.abs(dy) > C_ResList.PULL_AREA) {
				C_Jewel jewel = c_jewelEVT[m_DragIdx];
				int row = jewel.m_row;
				int col = jewel.m_col;
				if (Math.abs(dx) > Math.abs(dy)) {
					col += dx > 0 ? 1 : -1;
				} else {
					row += dy > 0 ? 1 : -1;
				}
				int sel = m_DragIdx;
				m_DragIdx = -1;
				setJewelSel(-1);
				if (row >= 0 && row < C_JewelMap.MAP_ROW && col >= 0 && col < C_JewelMap.MAP_COL
						&& !c_jewelMap.jewelMapIsFlag(row, col, C_JewelMap.MAP_EMPTY)) {
					JewelSwap(sel, c_jewelMap.getJewelMapIdx(row, col));
				}
			}
		}
		if ((flag & C_ResList.TOUCHUP) != 0) {
			m_DragIdx = -1;
		}
	}

	private boolean isJewelNext(int a, int b) {
		return Math.abs(c_jewelEVT[a].m_row - c_jewelEVT[b].m_row) + Math.abs(c_jewelEVT[a].m_col - c_jewelEVT[b].m_col) == 1;
	}

	// The player's swap: both settled, both of the seven kinds, nothing else swapping.
	private void JewelSwap(int a, int b) {
		if (m_SwapFlag != 0) return;
		if (!c_jewelMap.isJewelMove(c_jewelEVT[a].m_row, c_jewelEVT[a].m_col)
				|| !c_jewelMap.isJewelMove(c_jewelEVT[b].m_row, c_jewelEVT[b].m_col)) return;
		if (c_jewelEVT[a].EVT.Ctrl != CTRL_IDLE || c_jewelEVT[b].EVT.Ctrl != CTRL_IDLE) return;
		if (!isJewelNext(a, b)) return;
		C_GameData.g_CLRCount = 0;
		c_jewelMap.m_SwapCount++;
		m_SwapA = a;
		m_SwapB = b;
		m_SwapFlag = 1;
		JewelSwapMove(a, b);
	}

	private void JewelSwapMove(int a, int b) {
		c_jewelMap.swapJewelMap(c_jewelEVT[a].m_row, c_jewelEVT[a].m_col, c_jewelEVT[b].m_row, c_jewelEVT[b].m_col);
		c_jewelEVT[a].SetEVTCtrl(CTRL_SWAP, 0);
		c_jewelEVT[b].SetEVTCtrl(CTRL_SWAP, 0);
		c_jewelSelBox.setSwapBox(a, b);
		C_Media.PlaySound(C_Media.FIX_TRANS);
	}

	// After a swap: a group has taken one of the two, or they swap back.
	private void chkJewelSwap() {
		if (m_SwapFlag == 0) return;
		C_Jewel a = c_jewelEVT[m_SwapA];
		C_Jewel b = c_jewelEVT[m_SwapB];
		if (!a.EVT.Valid || !b.EVT.Valid) {
			m_SwapFlag = 0;
			return;
		}
		if (a.EVT.Ctrl == CTRL_SWAP || b.EVT.Ctrl == CTRL_SWAP) return;
		if (m_SwapFlag == 1 && a.EVT.Ctrl == CTRL_IDLE && b.EVT.Ctrl == CTRL_IDLE) {
			m_SwapFlag = 2;
			JewelSwapMove(m_SwapA, m_SwapB);
			return;
		}
		m_SwapFlag = 0;
	}

	// A full, settled board with no move left: asks the scene once for a reshuffle.
	public void chkJewelNoClear() {
		if (m_SwapFlag != 0 || !c_jewelMap.isJewelMapFull()) {
			m_NoClrFlag = false;
			return;
		}
		if (m_NoClrFlag) return;
		if (!c_jewelMap.jewelMapCHKIsClr()) {
			m_NoClrFlag = true;
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_STATE, C_ResList.MSG_NOCLR);
		}
	}

	// Reshuffle and stage pass.
	public boolean clrAllJewelEVT_A() {
		return clrAllJewelEVT(CTRL_CLRA);
	}

	// Game over.
	public boolean clrAllJewelEVT_B() {
		return clrAllJewelEVT(CTRL_CLRB);
	}

	/**
	 * Called every frame, also after the map was emptied: puts every jewel into a clearing row and
	 * removes it when that row ends. True once no slot is valid.
	 */
	private boolean clrAllJewelEVT(int ctrl) {
		boolean isClr = true;
		InitJewelTouch();
		for (int i = 0; i < JEWEL_MAX; i++) {
			C_Jewel jewel = c_jewelEVT[i];
			if (!jewel.EVT.Valid) continue;
			isClr = false;
			if (jewel.EVT.Ctrl < CTRL_CLR) {
				jewel.SetEVTCtrl(ctrl, 0);
			} else if (jewel.CHKEVTACTEnd()) {
				jewel.JewelCLR();
			}
		}
		return isClr;
	}
}
