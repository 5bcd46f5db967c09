package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.C_Lib;

/**
 * The 8x8 board, row 0 at the top. Each cell holds a jewel slot index (into the scene's 72 C_Jewel
 * events) and a flag: MAP_EMPTY or MAP_JEWEL. A jewel stays held by its cell while it falls toward
 * it, swaps into it or clears in it, so the scenes' ExecRUN keeps running it.
 */
public class C_JewelMap {
	public static final int MAP_ROW = 8;
	public static final int MAP_COL = 8;
	public static final int MAP_X = 34;		// centre of column 0
	public static final int MAP_Y = 168;	// centre of row 0
	public static final int MAP_S = 36;		// cell size

	public static final int MAP_EMPTY = 0;
	public static final int MAP_JEWEL = 1;

	private C_Lib c_lib = null;
	private C_Jewel[] c_jewelEVT = null;

	private int[][] m_MapIdx = new int[MAP_ROW][MAP_COL];
	private int[][] m_MapFlag = new int[MAP_ROW][MAP_COL];
	private int m_GroupCount = 0;

	// Counts the player's swaps; a hint mark clears itself when it changes.
	public int m_SwapCount = 0;

	// Set by jewelMapCHKIsClr: one swap of (r1, c1) with (r2, c2) makes a run.
	public boolean m_jewelIsClrFlag = false;
	public int m_clr_r1, m_clr_c1, m_clr_r2, m_clr_c2;

	public C_JewelMap(C_Lib clib) {
		c_lib = clib;
	}

	public void InitJewelMapOBJ(C_Jewel[] jewelEVT, C_Jewel jewel, C_JewelSelBox[] selBoxEVT, C_JewelSelBox selBox, C_JewelEffect effect) {
		c_jewelEVT = jewelEVT;
	}

	// Empties every cell; the jewel events themselves are left alone.
	public void InitJewelMapBuf() {
		for (int r = 0; r < MAP_ROW; r++) {
			for (int c = 0; c < MAP_COL; c++) {
				m_MapIdx[r][c] = 0;
				m_MapFlag[r][c] = MAP_EMPTY;
			}
		}
	}

	public boolean jewelMapIsFlag(int row, int col, int flag) {
		return m_MapFlag[row][col] == flag;
	}

	public int getJewelMapIdx(int row, int col) {
		return m_MapIdx[row][col];
	}

	public void setJewelMapIdx(int row, int col, int idx) {
		m_MapIdx[row][col] = idx;
		m_MapFlag[row][col] = MAP_JEWEL;
	}

	public void clrJewelMapIdx(int row, int col) {
		m_MapIdx[row][col] = 0;
		m_MapFlag[row][col] = MAP_EMPTY;
	}

	public int getJewelMapPos_X(int col) {
		return MAP_X + MAP_S * col;
	}

	public int getJewelMapPos_Y(int row) {
		return MAP_Y + MAP_S * row;
	}

	// The column under pixel x, or -1 off the board.
	public int getJewelMapCol(int x) {
		int off = x - (MAP_X - MAP_S / 2);
		if (off < 0 || off >= MAP_S * MAP_COL) return -1;
		return off / MAP_S;
	}

	// The row under pixel y, or -1 off the board.
	public int getJewelMapRow(int y) {
		int off = y - (MAP_Y - MAP_S / 2);
		if (off < 0 || off >= MAP_S * MAP_ROW) return -1;
		return off / MAP_S;
	}

	// The clear group of the jewel in the cell, 0 when it is not clearing or the cell is empty.
	public int getJewelMapGroup(int row, int col) {
		if (m_MapFlag[row][col] == MAP_EMPTY) return 0;
		return c_jewelEVT[m_MapIdx[row][col]].m_Group;
	}

	// Swaps the two cells' jewels and tells each jewel its new cell.
	public void swapJewelMap(int r1, int c1, int r2, int c2) {
		int idx = m_MapIdx[r1][c1];
		m_MapIdx[r1][c1] = m_MapIdx[r2][c2];
		m_MapIdx[r2][c2] = idx;
		c_jewelEVT[m_MapIdx[r1][c1]].setJewelCell(r1, c1);
		c_jewelEVT[m_MapIdx[r2][c2]].setJewelCell(r2, c2);
	}

	/**
	 * Once a frame: clears the groups among settled jewels, breaks stones and special B next to
	 * them, then lets jewels fall into empty cells.
	 */
	public void JewelMapMain() {
		int[][] kind = new int[MAP_ROW][MAP_COL];
		boolean[][] mark = new boolean[MAP_ROW][MAP_COL];
		boolean[][] done = new boolean[MAP_ROW][MAP_COL];
		int[] cellR = new int[MAP_ROW * MAP_COL];
		int[] cellC = new int[MAP_ROW * MAP_COL];
		int groupNum = 0;

		for (int r = 0; r < MAP_ROW; r++) {
			for (int c = 0; c < MAP_COL; c++) {
				kind[r][c] = 0;
				if (m_MapFlag[r][c] == MAP_JEWEL) {
					C_Jewel jewel = c_jewelEVT[m_MapIdx[r][c]];
					if (jewel.EVT.Ctrl == C_Jewel.CTRL_IDLE) {
						kind[r][c] = C_Jewel.getJewelKind(jewel.m_type);
					}
				}
			}
		}
		markRuns(kind, mark);

		for (int r = 0; r < MAP_ROW; r++) {
			for (int c = 0; c < MAP_COL; c++) {
				if (!mark[r][c] || done[r][c]) continue;
				// a new step of the chain once per frame that clears something
				if (groupNum == 0) {
					C_GameData.g_CLRCount++;
				}
				groupNum++;
				m_GroupCount++;
				int k = kind[r][c];
				int n = floodGroup(kind, done, r, c, cellR, cellC);
				for (int i = 0; i < n; i++) {
					C_Jewel jewel = c_jewelEVT[m_MapIdx[cellR[i]][cellC[i]]];
					jewel.setJewelClr(m_GroupCount);
				}
				int mid = n / 2;
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_GAMESCORE, k, cellC[mid], cellR[mid], (C_GameData.g_CLRCount << 16) | n);
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_JEWELEFFECT, k, cellC[mid], cellR[mid], m_MapIdx[cellR[mid]][cellC[mid]]);
				for (int i = 0; i < n; i++) {
					c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_JEWELCLR, k, getJewelMapPos_X(cellC[i]), getJewelMapPos_Y(cellR[i]), 0);
				}
			}
		}
		if (groupNum != 0) {
			C_Media.SetMediaCrl(C_Media.FIX_NOTE_F);
		}
		// after every group is clearing, so a blast never takes a cell of a group
		for (int r = 0; r < MAP_ROW; r++) {
			for (int c = 0; c < MAP_COL; c++) {
				if (!done[r][c]) continue;
				JewelMapBreak(r - 1, c, false);
				JewelMapBreak(r + 1, c, false);
				JewelMapBreak(r, c - 1, false);
				JewelMapBreak(r, c + 1, false);
			}
		}
		JewelMapFall();
	}

	// Marks every cell in a row or column run of 3 or more of one kind.
	private static void markRuns(int[][] kind, boolean[][] mark) {
		for (int r = 0; r < MAP_ROW; r++) {
			for (int c = 0; c < MAP_COL; c++) {
				if (kind[r][c] == 0) continue;
				int n = 1;
				while (c + n < MAP_COL && kind[r][c + n] == kind[r][c]) n++;
				if (n >= 3) {
					for (int i = 0; i < n; i++) mark[r][c + i] = true;
				}
				n = 1;
				while (r + n < MAP_ROW && kind[r + n][c] == kind[r][c]) n++;
				if (n >= 3) {
					for (int i = 0; i < n; i++) mark[r + i][c] = true;
				}
			}
		}
	}

	// Collects the cells of one kind 4-connected to (r, c); returns how many.
	private static int floodGroup(int[][] kind, boolean[][] done, int r, int c, int[] cellR, int[] cellC) {
		int k = kind[r][c];
		int n = 0;
		int head = 0;
		done[r][c] = true;
		cellR[n] = r;
		cellC[n] = c;
		n++;
		while (head < n) {
			int cr = cellR[head];
			int cc = cellC[head];
			head++;
			for (int d = 0; d < 4; d++) {
				int nr = cr + (d == 0 ? -1 : d == 1 ? 1 : 0);
				int nc = cc + (d == 2 ? -1 : d == 3 ? 1 : 0);
				if (nr < 0 || nr >= MAP_ROW || nc < 0 || nc >= MAP_COL) continue;
				if (done[nr][nc] || kind[nr][nc] != k) continue;
				done[nr][nc] = true;
				cellR[n] = nr;
				cellC[n] = nc;
				n++;
			}
		}
		return n;
	}

	/**
	 * Next to a cleared group a stone breaks and a special B clears with the 3x3 around it. In that
	 * 3x3 (isBlast) every other jewel clears too.
	 */
	private void JewelMapBreak(int r, int c, boolean isBlast) {
		if (r < 0 || r >= MAP_ROW || c < 0 || c >= MAP_COL) return;
		if (m_MapFlag[r][c] == MAP_EMPTY) return;
		C_Jewel jewel = c_jewelEVT[m_MapIdx[r][c]];
		if (jewel.EVT.Ctrl == C_Jewel.CTRL_CLR) return;

		if (jewel.m_type == C_ResList.JEWEL_STONE) {
			jewel.setJewelClr(0);
			C_Media.SetMediaCrl(C_Media.FIX_EXPLODEA_F);
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_JEWELCLR, C_ResList.JEWEL_STONE, getJewelMapPos_X(c), getJewelMapPos_Y(r), 1);
		} else if (jewel.m_type == C_ResList.JEWELSPEC_B) {
			jewel.setJewelClr(0);
			C_Media.SetMediaCrl(C_Media.FIX_EXPLODEA_F);
			for (int dr = -1; dr <= 1; dr++) {
				for (int dc = -1; dc <= 1; dc++) {
					JewelMapBreak(r + dr, c + dc, true);
				}
			}
		} else if (isBlast) {
			jewel.setJewelClr(0);
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_JEWELCLR, C_Jewel.getJewelKind(jewel.m_type), getJewelMapPos_X(c), getJewelMapPos_Y(r), 0);
		}
	}

	/**
	 * A jewel above an empty cell moves down into it. A clearing or swapping jewel stays and holds
	 * up the jewels above it.
	 */
	private void JewelMapFall() {
		for (int c = 0; c < MAP_COL; c++) {
			for (int r = MAP_ROW - 1; r > 0; r--) {
				if (m_MapFlag[r][c] != MAP_EMPTY) continue;
				for (int k = r - 1; k >= 0; k--) {
					if (m_MapFlag[k][c] == MAP_EMPTY) continue;
					C_Jewel jewel = c_jewelEVT[m_MapIdx[k][c]];
					if (jewel.EVT.Ctrl != C_Jewel.CTRL_IDLE && jewel.EVT.Ctrl != C_Jewel.CTRL_FALL) break;
					setJewelMapIdx(r, c, m_MapIdx[k][c]);
					clrJewelMapIdx(k, c);
					jewel.setJewelCell(r, c);
					if (jewel.EVT.Ctrl != C_Jewel.CTRL_FALL) {
						jewel.SetEVTCtrl(C_Jewel.CTRL_FALL, 0);
					}
					break;
				}
			}
		}
	}

	/**
	 * Looks for one swap of two movable neighbours that makes a run of 3; sets m_jewelIsClrFlag
	 * and the two cells. Returns the flag.
	 */
	public boolean jewelMapCHKIsClr() {
		int[][] kind = new int[MAP_ROW][MAP_COL];
		for (int r = 0; r < MAP_ROW; r++) {
			for (int c = 0; c < MAP_COL; c++) {
				kind[r][c] = 0;
				if (m_MapFlag[r][c] == MAP_JEWEL) {
					C_Jewel jewel = c_jewelEVT[m_MapIdx[r][c]];
					if (jewel.EVT.Ctrl != C_Jewel.CTRL_CLR) {
						kind[r][c] = C_Jewel.getJewelKind(jewel.m_type);
					}
				}
			}
		}
		m_jewelIsClrFlag = false;
		for (int r = 0; r < MAP_ROW; r++) {
			for (int c = 0; c < MAP_COL; c++) {
				if (chkSwapRun(kind, r, c, r, c + 1) || chkSwapRun(kind, r, c, r + 1, c)) {
					m_jewelIsClrFlag = true;
					return true;
				}
			}
		}
		return false;
	}

	private boolean chkSwapRun(int[][] kind, int r1, int c1, int r2, int c2) {
		if (r2 >= MAP_ROW || c2 >= MAP_COL) return false;
		if (!isJewelMove(r1, c1) || !isJewelMove(r2, c2)) return false;
		if (kind[r1][c1] == kind[r2][c2]) return false;
		int k = kind[r1][c1];
		kind[r1][c1] = kind[r2][c2];
		kind[r2][c2] = k;
		boolean isRun = isRunAt(kind, r1, c1) || isRunAt(kind, r2, c2);
		kind[r2][c2] = kind[r1][c1];
		kind[r1][c1] = k;
		if (isRun) {
			m_clr_r1 = r1;
			m_clr_c1 = c1;
			m_clr_r2 = r2;
			m_clr_c2 = c2;
		}
		return isRun;
	}

	private static boolean isRunAt(int[][] kind, int r, int c) {
		int k = kind[r][c];
		if (k == 0) return false;
		int n = 1;
		for (int i = c - 1; i >= 0 && kind[r][i] == k; i--) n++;
		for (int i = c + 1; i < MAP_COL && kind[r][i] == k; i++) n++;
		if (n >= 3) return true;
		n = 1;
		for (int i = r - 1; i >= 0 && kind[i][c] == k; i--) n++;
		for (int i = r + 1; i < MAP_ROW && kind[i][c] == k; i++) n++;
		return n >= 3;
	}

	// True when the cell holds a jewel the player may move (one of the seven kinds, not clearing).
	public boolean isJewelMove(int row, int col) {
		if (m_MapFlag[row][col] == MAP_EMPTY) return false;
		C_Jewel jewel = c_jewelEVT[m_MapIdx[row][col]];
		return jewel.EVT.Ctrl != C_Jewel.CTRL_CLR && jewel.m_type >= C_ResList.JEWELTYPE_A && jewel.m_type <= C_ResList.JEWELTYPE_G;
	}

	// True when every cell holds a settled jewel.
	public boolean isJewelMapFull() {
		for (int r = 0; r < MAP_ROW; r++) {
			for (int c = 0; c < MAP_COL; c++) {
				if (m_MapFlag[r][c] == MAP_EMPTY) return false;
				if (c_jewelEVT[m_MapIdx[r][c]].EVT.Ctrl != C_Jewel.CTRL_IDLE) return false;
			}
		}
		return true;
	}
}
