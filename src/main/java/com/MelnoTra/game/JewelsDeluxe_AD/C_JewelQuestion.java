package com.MelnoTra.game.JewelsDeluxe_AD;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_Blink;

import oms.GameEngine.C_Lib;

/**
 * Question mode: the stage's 5x5 pattern (SceneQuestionStageTBL) must be cleared m_Question_Sum
 * times, each time as one group of its kind and shape.
 */
public class C_JewelQuestion {
	public static final int QUESTION_X = 278;		// centre of the drawn pattern, also the blink target
	public static final int QUESTION_Y = 70;
	private static final int QUESTION_S = 14;		// icon spacing
	private static final int QUESTIONNUM_Y = 108;
	private static final int BLINK_DELAY = 12;

	// 资源: small icons of kinds 1..7
	private static final int[] QuestionACTTBL = {
		R.drawable.act_jewel20, R.drawable.act_jewel21, R.drawable.act_jewel22, R.drawable.act_jewel23,
		R.drawable.act_jewel24, R.drawable.act_jewel25, R.drawable.act_jewel26,
	};

	private C_Lib c_lib = null;
	private C_JewelMap c_jewelMap = null;

	private int[][] m_Pattern = null;
	private int m_Kind = 0;
	private int m_BlinkDelay = 0;
	public int m_Question_Sum = 0;

	public C_JewelQuestion(C_Lib clib) {
		c_lib = clib;
	}

	public void InitQuestionOBJ(C_JewelMap jewelMap, C_Blink blink) {
		c_jewelMap = jewelMap;
	}

	public void InitQuestion() {
		m_Pattern = C_ResList.SceneQuestionStageTBL[C_GameData.g_GameStage];
		m_Question_Sum = m_Pattern[C_ResList.QUESTION_PARA][C_ResList.QUESTION_SUM];
		m_BlinkDelay = 0;
		m_Kind = 0;
		for (int r = 0; r < C_ResList.QUESTION_R; r++) {
			for (int c = 0; c < C_ResList.QUESTION_C; c++) {
				if (m_Pattern[r][c] != C_ResList.JEWEL_EMPTY) m_Kind = m_Pattern[r][c];
			}
		}
	}

	/**
	 * Message 31: the group just cleared at (row, col). When it has the pattern's kind and shape
	 * (cells compared relative to their bounding boxes) one fewer is needed, and a blink flies from
	 * it to the pattern.
	 */
	public void JewelQuestionIsSame(int kind, int row, int col) {
		if (m_Question_Sum <= 0 || kind != m_Kind) return;
		int group = c_jewelMap.getJewelMapGroup(row, col);
		if (group == 0) return;

		boolean[][] cell = new boolean[C_JewelMap.MAP_ROW][C_JewelMap.MAP_COL];
		int minR = C_JewelMap.MAP_ROW, minC = C_JewelMap.MAP_COL, maxR = -1, maxC = -1;
		for (int r = 0; r < C_JewelMap.MAP_ROW; r++) {
			for (int c = 0; c < C_JewelMap.MAP_COL; c++) {
				if (c_jewelMap.getJewelMapGroup(r, c) != group) continue;
				cell[r][c] = true;
				minR = Math.min(minR, r);
				maxR = Math.max(maxR, r);
				minC = Math.min(minC, c);
				maxC = Math.max(maxC, c);
			}
		}
		int pMinR = C_ResList.QUESTION_R, pMinC = C_ResList.QUESTION_C, pMaxR = -1, pMaxC = -1;
		for (int r = 0; r < C_ResList.QUESTION_R; r++) {
			for (int c = 0; c < C_ResList.QUESTION_C; c++) {
				if (m_Pattern[r][c] == C_ResList.JEWEL_EMPTY) continue;
				pMinR = Math.min(pMinR, r);
				pMaxR = Math.max(pMaxR, r);
				pMinC = Math.min(pMinC, c);
				pMaxC = Math.max(pMaxC, c);
			}
		}
		if (maxR - minR != pMaxR - pMinR || maxC - minC != pMaxC - pMinC) return;
		for (int r = 0; r <= maxR - minR; r++) {
			for (int c = 0; c <= maxC - minC; c++) {
				if (cell[minR + r][minC + c] != (m_Pattern[pMinR + r][pMinC + c] != C_ResList.JEWEL_EMPTY)) return;
			}
		}
		m_Question_Sum--;
		c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_JEWELCLR, kind, c_jewelMap.getJewelMapPos_X(col), c_jewelMap.getJewelMapPos_Y(row), 1);
	}

	public void setQuestionBlinkDelay() {
		m_BlinkDelay = BLINK_DELAY;
	}

	// Draws the pattern centred on (278, 70) and the number still needed; flashes after a blink.
	public void JewelQuestionMain(int GameState) {
		if (m_BlinkDelay > 0 && GameState == C_ResList.STATE_RUNNING) {
			m_BlinkDelay--;
		}
		if ((m_BlinkDelay & 2) == 0) {
			int offX = m_Pattern[C_ResList.QUESTION_PARA][C_ResList.QUESTION_OFF_X];
			int offY = m_Pattern[C_ResList.QUESTION_PARA][C_ResList.QUESTION_OFF_Y];
			for (int r = 0; r < C_ResList.QUESTION_R; r++) {
				for (int c = 0; c < C_ResList.QUESTION_C; c++) {
					int kind = m_Pattern[r][c];
					if (kind < C_ResList.JEWELTYPE_A || kind > C_ResList.JEWELTYPE_G) continue;
					c_lib.getGameCanvas().WriteSprite(QuestionACTTBL[kind - 1],
							QUESTION_X + (c - C_ResList.QUESTION_C / 2) * QUESTION_S + offX,
							QUESTION_Y + (r - C_ResList.QUESTION_R / 2) * QUESTION_S + offY, C_ResList.SPD_GAMEINFO);
				}
			}
		}
		int num = Math.max(m_Question_Sum, 0);
		c_lib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[num / 10 % 10], QUESTION_X - 4, QUESTIONNUM_Y, C_ResList.SPD_GAMEINFO);
		c_lib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[num % 10], QUESTION_X + 4, QUESTIONNUM_Y, C_ResList.SPD_GAMEINFO);
	}
}
