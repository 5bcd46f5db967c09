/*
 * Draws the stage and score HUD and the high-score bank page from global game data, using digit
 * sprites. setGamePriseScore adds to a pending total, and each showGameInfo call moves one step of
 * it into the shown score through calGameScore. ShowBankInfo draws ten saved scores for a mode at
 * a horizontal offset.
 */
package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_GameData;
import com.MelnoTra.game.JewelsDeluxe_AD.C_JewelMap;
import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;
import com.MelnoTra.game.JewelsDeluxe_AD.C_Save;
import com.MelnoTra.game.JewelsDeluxe_AD.R;

import oms.GameEngine.C_Lib;

public class C_GameInfo {
	// 记分牌 X,Y,SPACE
	private final static int BANKCAPTION_Y = 88;
	private final static int BANKFRAM_Y = 113;
	private final static int BANKNUM_X1 = 84;
	private final static int BANKNUM_X2 = 96;
	private final static int BANKSCORE_Y = 171;
	private final static int BANKSPACE_Y = 21;
	private final static int BANKSCORE_X = 400 - 160;

	private C_Lib c_lib = null;

	public C_GameInfo(C_Lib c_lib) {
		this.c_lib = c_lib;
	}

	public void InitGameInfoOBJ(C_JewelMap m_JewelMap) {

	}

	public void showGameInfo() {
		if (C_GameData.g_GameMode == C_ResList.MODE_PUZZLE) {
			ShowNum(C_GameData.g_GameStage + 1, 28, 74, 18, 2,
					C_ResList.ALIGN_MID, C_ResList.StageNumTBL, C_ResList.SPD_GAMEINFO);
		} else {
			ShowNum(C_GameData.g_GameStage + 1, 30, 47, 18, 2,
					C_ResList.ALIGN_MID, C_ResList.StageNumTBL, C_ResList.SPD_GAMEINFO);
		}
		if (C_GameData.g_GameMode != C_ResList.MODE_PUZZLE) {
			calGameScore();
			// The cap keeps the score at seven digits, within the eight that ShowNum draws.
			if (C_GameData.g_GameSocre > 9999999) {
				C_GameData.g_GameSocre = 9999999;
			}
			ShowNum(C_GameData.g_GameSocre, 45, 77, 10, 1,
					C_ResList.ALIGN_MID, C_ResList.ScorceNumTBL, C_ResList.SPD_GAMEINFO);
		}
		ShowTital();
	}

	public void ShowTital() {
		if (C_GameData.g_GameMode == C_ResList.MODE_SPECIAL) {
			c_lib.getGameCanvas().WriteSprite(R.drawable.act_challenge00, 112,
					16, 2);
		}
	}

	/**
	 * The step grows with the pending amount. With 1200 pending the step is 100, leaving 1100
	 * pending. Less than 5 stays pending; with 7 pending, 5 moves and 2 stays.
	 */
	public void calGameScore() {
		int Add = 5;
		if (C_GameData.g_PriseSocre > 50) {
			Add = 5;
		}

		if (C_GameData.g_PriseSocre > 100) {
			Add = 10;
		}

		if (C_GameData.g_PriseSocre > 1000) {
			Add = 100;
		}

		if (C_GameData.g_PriseSocre > 5000) {
			Add = 500;
		}

		if (C_GameData.g_PriseSocre != 0 && C_GameData.g_PriseSocre >= Add) {
			C_GameData.g_PriseSocre -= Add;
			C_GameData.g_GameSocre += Add;

		}

	}

	public static void setGamePriseScore(int Score) {

		C_GameData.g_PriseSocre += Score;

	}

	/**
	 * Counts decimal digits: 0 to 9 give 1, and 1234 gives 4 because the loop stops once Length
	 * reaches 10000.
	 */
	public int getScoreLength(int num) {
		int Length = 10;
		int bit = 1;
		while (num >= Length) {
			Length *= 10;
			bit++;
		}

		return bit;

	}

	public void ShowBankInfo(int Reference_X, int GameMode) {
		// Beyond one screen width either way nothing is drawn. The caption shows only while the
		// page's left edge is on screen.
		if (Reference_X < -320 || Reference_X > 320) {
			return;
		}

		if (Reference_X >= 0 && Reference_X < 320) {// 画出标题
			switch (GameMode) {
			case C_ResList.MODE_TASK:
				c_lib.getGameCanvas().WriteSprite(R.drawable.act_gamebanka00,
						320 / 2, BANKCAPTION_Y, 2);
				break;

			case C_ResList.MODE_QUESTION:
				c_lib.getGameCanvas().WriteSprite(R.drawable.act_gamebanka01,
						320 / 2, BANKCAPTION_Y, 2);
				break;

			case C_ResList.MODE_SPECIAL:
				c_lib.getGameCanvas().WriteSprite(R.drawable.act_gamebanka02,
						320 / 2, BANKCAPTION_Y, 2);
				break;
			}
		}

		for (int i = 0; i < 10; i++) {
			// Ranks are always drawn with two digits, so rank 1 shows 01.
			int temp = i + 1;
			c_lib.getGameCanvas().WriteSprite(
					C_ResList.BankNumTBL[(temp / 10) % 10],
					Reference_X + BANKNUM_X1, BANKSPACE_Y * i + BANKSCORE_Y,
					6);
			c_lib.getGameCanvas().WriteSprite(C_ResList.BankNumTBL[temp % 10],
					Reference_X + BANKNUM_X2, BANKSPACE_Y * i + BANKSCORE_Y,
					6);
			switch (GameMode) {
			case C_ResList.MODE_CLASSIC:

				ShowNum(C_Save.g_ClassicScoreBank[i], Reference_X
						+ BANKSCORE_X, BANKSPACE_Y * i + BANKSCORE_Y, 12, 1,
						C_ResList.ALIGN_RIGHT, C_ResList.BankNumTBL, 6);

				break;

			case C_ResList.MODE_TASK:

				ShowNum(C_Save.g_TaskScoreBank[i], Reference_X + BANKSCORE_X,
						BANKSPACE_Y * i + BANKSCORE_Y, 12, 1,
						C_ResList.ALIGN_RIGHT, C_ResList.BankNumTBL, 6);
				break;

			case C_ResList.MODE_QUESTION:
				ShowNum(C_Save.g_QuestionScoreBank[i], Reference_X
						+ BANKSCORE_X, BANKSPACE_Y * i + BANKSCORE_Y, 12, 1,
						C_ResList.ALIGN_RIGHT, C_ResList.BankNumTBL, 6);

				break;

			case C_ResList.MODE_SPECIAL:
				ShowNum(C_Save.g_SpecialScoreBank[i], Reference_X
						+ BANKSCORE_X, BANKSPACE_Y * i + BANKSCORE_Y, 12, 1,
						C_ResList.ALIGN_RIGHT, C_ResList.BankNumTBL, 6);
				break;

			}
		}
		ShowBankCurSocre(Reference_X, C_GameData.g_GameSocre);

		ShowBankJewelEff(Reference_X);

	}

	private void ShowBankCurSocre(int Reference_X, int CurScore) {
		// When the previous mode is the menu, nothing is drawn. Otherwise the score blinks: it
		// shows only when nVBLCount % 8 is 5, 6 or 7.
		if (C_GameData.g_PreGameMode != C_ResList.MODE_MENU) {
			c_lib.getGameCanvas().WriteSprite(R.drawable.act_gamebanka04,
					Reference_X + 320 / 2, 440, 0);

			if (c_lib.nVBLCount % 8 > 4) {
				ShowNum(CurScore, Reference_X + 320 / 2
						- 9, 438, 12, 1, C_ResList.ALIGN_MID,
						C_ResList.BankNumTBL, 6);
			}

		}

	}

	private void ShowBankJewelEff(int XVal) {

	}

	/**
	 * Draws from the lowest digit leftward, one every s pixels, up to eight digits, padding zeros
	 * to NumLenth. So 0 with NumLenth 1 shows one zero.
	 */
	public void ShowNum(int number, int x, int y, int s, int NumLenth,
			int Align, int ACTPtr[], int ACT_SPD) {

		switch (Align) {
		case C_ResList.ALIGN_RIGHT:
			for (int i = 0; i < 8; i++) {
				if (number != 0 || i < NumLenth) {
					int Num = number % 10;
					number /= 10;
					c_lib.getGameCanvas()
							.WriteSprite(ACTPtr[Num], x - i * s, y, ACT_SPD);
				}
			}
			break;
		case C_ResList.ALIGN_MID:
			int Bit = getScoreLength(number);
			if (Bit < NumLenth) {
				Bit = NumLenth;
			}
			// Centres the digits on x: for 123 with s 10 and x 45, Bit is 3 and the digits land at
			// 60, 50 and 40.
			int Adjust_Left = x + s * Bit / 2;

			for (int i = 0; i < 8; i++) {
				if (number != 0 || i < NumLenth) {
					int Num = number % 10;
					number /= 10;
					c_lib.getGameCanvas().WriteSprite(ACTPtr[Num],
							Adjust_Left - i * s, y, ACT_SPD);
				}
			}
			break;
		case C_ResList.ALIGN_LEFT:
			for (int i = 0; i < 8; i++) {
				if (number != 0 || i < NumLenth) {
					int Num = number % 10;
					number /= 10;
					c_lib.getGameCanvas()
							.WriteSprite(ACTPtr[Num], x - i * s, y, ACT_SPD);
				}
			}
			break;

		}

	}
}
