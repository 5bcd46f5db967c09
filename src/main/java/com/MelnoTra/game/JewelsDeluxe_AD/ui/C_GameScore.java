package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

/**
 * The points of one cleared group, rising from where it was for about a second. The scenes do not
 * show this pool, so EVTRUN draws it.
 */
public class C_GameScore extends GameEvent {
	public static final int GAMESCORE_MAX = 16;
	private static final int SCORE_JEWEL = 10;		// points per jewel, times the chain
	private static final int SCORE_TIME = 33;		// frames, about a second
	private static final int SCORE_RISE = 1 << 16;	// per frame
	private static final int SCORE_S = 10;			// digit spacing

	private C_Lib c_lib = null;
	private C_GameScore[] c_gameScoreEVT = null;
	private int m_Score = 0;
	private int m_Chain = 0;
	private int m_DlyTime = 0;

	public C_GameScore(C_Lib clib) {
		c_lib = clib;
	}

	public void InitGameScoreOBJ(C_GameScore[] gameScoreEVT) {
		c_gameScoreEVT = gameScoreEVT;
		for (int i = 0; i < GAMESCORE_MAX; i++) {
			c_gameScoreEVT[i].c_gameScoreEVT = gameScoreEVT;
		}
	}

	@Override
	public void EVTRUN() {
		switch (EVT.Ctrl) {
			case 0:
				EVT.YVal -= SCORE_RISE;
				ShowGameScore(EVT.XVal >> 16, EVT.YVal >> 16);
				if (++m_DlyTime > SCORE_TIME) {
					EVTCLR();
				}
				break;
		}
	}

	// The digits centred on x, and from a chain of 2 the multiplier right of them.
	private void ShowGameScore(int x, int y) {
		int len = 1;
		for (int n = m_Score / 10; n != 0; n /= 10) len++;
		int XVal = x + (len - 1) * SCORE_S / 2;
		int num = m_Score;
		for (int i = 0; i < len; i++) {
			c_lib.getGameCanvas().WriteSprite(C_ResList.NumTBL[num % 10], XVal - i * SCORE_S, y, C_ResList.SPD_GAMESCORE);
			num /= 10;
		}
		if (m_Chain >= 2) {
			c_lib.getGameCanvas().WriteSprite(C_ResList.MultipleTBL[Math.min(m_Chain, 5) - 1], XVal + SCORE_S + 4, y, C_ResList.SPD_GAMESCORE);
		}
	}

	/**
	 * Adds 10 points per jewel times the chain to the pending score and shows them rising from
	 * (x, y).
	 */
	public void CreateGameScore(int hWnd, int kind, int count, int chain, int x, int y) {
		int score = SCORE_JEWEL * count * Math.max(chain, 1);
		C_GameInfo.setGamePriseScore(score);
		for (int i = 0; i < GAMESCORE_MAX; i++) {
			if (c_gameScoreEVT[i].EVT.Valid) continue;
			c_gameScoreEVT[i].MakeEVENT(x, y, 0);
			c_gameScoreEVT[i].EVT.Attrib = C_ResList.SPD_GAMESCORE;
			c_gameScoreEVT[i].m_Score = score;
			c_gameScoreEVT[i].m_Chain = chain;
			c_gameScoreEVT[i].m_DlyTime = 0;
			break;
		}
	}
}
