/*
 * Runs a pool of on-screen buttons as game events. Each frame EVTRUN either hit-tests a touch-down
 * against the button's sprite or, once pressed, waits for the press animation to end and posts
 * MSG_BTNEXEC with the button type. InitGameBTNOBJ hands one shared pool array to every member,
 * and CreateGameBTN fills the first free slot. Sound and music buttons re-read the media manager
 * every frame.
 */
package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_GameData;
import com.MelnoTra.game.JewelsDeluxe_AD.C_Media;
import com.MelnoTra.game.JewelsDeluxe_AD.C_PUB;
import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;
import com.MelnoTra.game.JewelsDeluxe_AD.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_GameBTN extends GameEvent {
	/**
	 * Size of the pool: InitGameBTNOBJ and CreateGameBTN index slots 0 to 5, so the array passed
	 * in must hold at least six constructed buttons.
	 */
	public static final int GAMEBTN_MAX = 6;

	/**
	 * In each four-entry frame table that lists drawables, entries one and three match and so do
	 * two and four, so the frames alternate between two images.
	 */
	private static final int GameBNT_SoundON00[] = { R.drawable.act_gamebntb08,
			R.drawable.act_gamebntb0d, R.drawable.act_gamebntb08,
			R.drawable.act_gamebntb0d };

	private static final int GameBNT_SoundOFF00[] = { R.drawable.act_gamebntb09,
			R.drawable.act_gamebntb0d, R.drawable.act_gamebntb09,
			R.drawable.act_gamebntb0d };

	private static final int GameBNT_MusicON00[] = { R.drawable.act_gamebntb0a,
			R.drawable.act_gamebntb0d, R.drawable.act_gamebntb0a,
			R.drawable.act_gamebntb0d };

	private static final int GameBNT_MusicOFF00[] = { R.drawable.act_gamebntb0b,
			R.drawable.act_gamebntb0d, R.drawable.act_gamebntb0b,
			R.drawable.act_gamebntb0d };

	private static final int GameBNT_More00[] = { R.drawable.act_menubnt1a,
			R.drawable.act_menubnt1b, R.drawable.act_menubnt1a,
			R.drawable.act_menubnt1b };
	private static final int GameBNT_Share00[] = { R.drawable.act_menubnt19,
			R.drawable.act_menubnt1b, R.drawable.act_menubnt19,
			R.drawable.act_menubnt1b };

	private static final int GameBNT_Bank00[] = { R.drawable.act_gamebntb0c,
			R.drawable.act_gamebntb0d, R.drawable.act_gamebntb0c,
			R.drawable.act_gamebntb0d };

	private static final int GameBNT_ResetA00[] = { R.drawable.act_gamebntb04,
			R.drawable.act_gamebntb05, R.drawable.act_gamebntb04,
			R.drawable.act_gamebntb05 };

	private static final int GameBNT_Pause00[] = { R.drawable.act_gamebntb00,
			R.drawable.act_gamebntb01, R.drawable.act_gamebntb00,
			R.drawable.act_gamebntb01 };

	// 提示
	private static final int GameBNT_Hint00[] = { R.drawable.act_gamebntb04,
			R.drawable.act_gamebntb05, R.drawable.act_gamebntb04,
			R.drawable.act_gamebntb05 };

	private static final int GameBNT_Resume00[] = { R.drawable.act_gamebntb06,
			R.drawable.act_gamebntb07, R.drawable.act_gamebntb06,
			R.drawable.act_gamebntb07 };

	private static final int GameBNT_Quit00[] = { R.drawable.act_gamebntb02,
			R.drawable.act_gamebntb03, R.drawable.act_gamebntb02,
			R.drawable.act_gamebntb03 };

	private static final int GameBNT_Arrow_L00[] = { R.drawable.act_gamebanka05,
			R.drawable.act_gamebanka07, R.drawable.act_gamebanka05,
			R.drawable.act_gamebanka07 };

	private static final int GameBNT_Arrow_R00[] = { R.drawable.act_gamebanka06,
			R.drawable.act_gamebanka07, R.drawable.act_gamebanka06,
			R.drawable.act_gamebanka07 };

	private static final int GameBNT_Paid00[] = new int[4];

	// 好评反馈
	private static final int RateNow00[] = { R.drawable.act_rate04,
			R.drawable.act_rate01, R.drawable.act_rate04, R.drawable.act_rate01

	};
	private static final int MayBeLater00[] = { R.drawable.act_rate05,
			R.drawable.act_rate02, R.drawable.act_rate05, R.drawable.act_rate02

	};
	private static final int NoShow00[] = { R.drawable.act_rate06,
			R.drawable.act_rate03, R.drawable.act_rate06, R.drawable.act_rate03

	};

	private static final int Menu00[] = { R.drawable.act_gamebntb0e,
			R.drawable.act_gamebntb0f, R.drawable.act_gamebntb0e,
			R.drawable.act_gamebntb0f };

	private static final int Ad00[] = { R.drawable.act_ad00,
			R.drawable.act_ad01, R.drawable.act_ad00, R.drawable.act_ad01 };

	/**
	 * The ACT tables below are assigned to EVT.ACTPtr, and both of their rows point at the same
	 * frame array.
	 */
	private static final int GameBNT_SoundONACT[][] = { GameBNT_SoundON00,
			GameBNT_SoundON00 };

	private static final int GameBNT_SoundOFFACT[][] = { GameBNT_SoundOFF00,
			GameBNT_SoundOFF00 };

	private static final int GameBNT_MusicONACT[][] = { GameBNT_MusicON00,
			GameBNT_MusicON00 };

	private static final int GameBNT_MusicOFFACT[][] = { GameBNT_MusicOFF00,
			GameBNT_MusicOFF00 };

	private static final int GameBNT_MoreACT[][] = { GameBNT_More00,
			GameBNT_More00 };

	private static final int GameBNT_ShareACT[][] = { GameBNT_Share00,
			GameBNT_Share00 };

	private static final int GameBNT_BankACT[][] = { GameBNT_Bank00,
			GameBNT_Bank00 };

	private static final int GameBNT_ResetAACT[][] = { GameBNT_ResetA00,
			GameBNT_ResetA00 };

	private static final int GameBNT_PauseACT[][] = { GameBNT_Pause00,
			GameBNT_Pause00 };

	private static final int GameBNT_HintACT[][] = { GameBNT_Hint00,
			GameBNT_Hint00 };

	private static final int GameBNT_ResumeACT[][] = { GameBNT_Resume00,
			GameBNT_Resume00 };

	private static final int GameBNT_QuitACT[][] = { GameBNT_Quit00,
			GameBNT_Quit00 };

	private static final int GameBNT_ARROW_LACT[][] = { GameBNT_Arrow_L00,
			GameBNT_Arrow_L00 };

	private static final int GameBNT_ARROW_RACT[][] = { GameBNT_Arrow_R00,
			GameBNT_Arrow_R00 };

	private static final int GameBNT_PaidACT[][] = { GameBNT_Paid00,
			GameBNT_Paid00 };

	private static final int GameBNT_RateNowACT[][] = { RateNow00, RateNow00 };

	private static final int GameBNT_MayBeLaterACT[][] = { MayBeLater00,
			MayBeLater00 };

	private static final int GameBNT_NoShowACT[][] = { NoShow00, NoShow00 };

	private static final int GameBNT_MenuACT[][] = { Menu00, Menu00 };

	private static final int GameBNT_AdACT[][] = { Ad00, Ad00 };

	/**
	 * Shared event-step table given to every button as EVT.EVTPtr; this class only assigns it.
	 */
	public static final int GameBTNSpriteEVT[][] = {
			{ 0, 0, 0, 0, 0, 0, 4, 1 },
			{ 0, 0, 0, 0, 0, 0, 2, 4 },
	};

	private C_Lib c_lib = null;
	/**
	 * Pool shared by all buttons; it stays null until InitGameBTNOBJ runs, so CreateGameBTN must
	 * not be called before that.
	 */
	private C_GameBTN c_GameBTNEVT[] = null;
	/**
	 * One of the C_ResList.BTN_ constants. It picks the frame table, decides which touches are
	 * ignored and is the value sent with MSG_BTNEXEC.
	 */
	public int m_BTNType = 0;

	public C_GameBTN(C_Lib c_lib) {
		this.c_lib = c_lib;

		// 默认状态
		this.EVT.ACTPtr = GameBNT_ShareACT;
		this.EVT.EVTPtr = GameBTNSpriteEVT;
		this.EVT.Status |= 0x80;

	}

	/**
	 * Call this once on any button with the full pool. Every slot then holds the same array, so
	 * CreateGameBTN works from whichever instance is at hand.
	 */
	public void InitGameBTNOBJ(C_GameBTN c_GameBTNEVT[]) {
		this.c_GameBTNEVT = c_GameBTNEVT;
		for (int i = 0; i < GAMEBTN_MAX; i++) {
			c_GameBTNEVT[i].c_GameBTNEVT = c_GameBTNEVT;
		}
	}

	@Override
	public void EVTRUN() {

		// Ctrl 0 is idle and waits for a touch; Ctrl 1 is the pressed state, which lasts until the
		// press animation finishes.
		switch (this.EVT.Ctrl) {
		case 0:
			if (this.m_BTNType == C_ResList.BTN_SOUND) {
				this.EVT.Status |= 0x80;
			}
			GameBTNExe00();
			break;

		case 1:
			GameBTNExe01();
			break;

		default:
			break;

		}

		// This runs after the state step on every frame, so a sound or music setting changed
		// elsewhere shows on the icon in either state.
		this.setSoundBNTACT();

		// The More button's Y position is recomputed from DispY every frame and stored shifted
		// left by 16. GameBTNExe00 reads it back with >> 16 to get whole pixels.
		if (this.m_BTNType == C_ResList.BTN_MORE) {
			this.EVT.YVal = C_PUB.adjustPos(this.EVT.DispY) << 16;
		}

	}

	private void GameBTNExe00() {
		int XVal = this.EVT.XVal >> 16;
		int YVal = this.EVT.YVal >> 16;
		// In any state other than running, the reset, pause and hint buttons ignore touches.
		if (C_GameData.g_GameState != C_ResList.STATE_RUNNING) {
			// 复位、暂停、提示按钮
			switch (m_BTNType) {
			case C_ResList.BTN_RESETA:
			case C_ResList.BTN_PAUSE:
			case C_ResList.BTN_HINT:
				return;
			}
		}

		// A button can only be pressed on a frame with the TOUCHDOWN bit set. The hit test uses
		// the current frame ACTIdx at the button's whole-pixel position.
		if ((C_GameData.g_TouchFlag & C_ResList.TOUCHDOWN) == C_ResList.TOUCHDOWN) {
			if (c_lib.getGameCanvas().CHKACTTouch(C_GameData.g_Touch_X, C_GameData.g_Touch_Y, 2, 2, 2, 2,
					this.EVT.ACTIdx, XVal, YVal) == true) {
				// Switching to Ctrl 1 holds back the action until the press animation ends, so the
				// pressed frames are seen first.
				this.SetEVTCtrl(1, 0);
				if (m_BTNType != C_ResList.BTN_SOUND && m_BTNType != C_ResList.BTN_MUSIC) {
					C_Media.PlaySound(C_Media.FIX_BTNSEL);
				}
			}
		}

	}

	private void GameBTNExe01() {
		// Once the animation ends, the message carries m_BTNType so one handler can tell the
		// buttons apart. Going back to Ctrl 0 makes the button pressable again.
		if (this.CHKEVTACTEnd() == true) {
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, m_BTNType);
			this.SetEVTCtrl(0, 0);
		}
	}

	private void setSoundBNTACT() {
		if (m_BTNType == C_ResList.BTN_SOUND) {
			// The global flag is overwritten from the media manager every frame, so it mirrors the
			// engine's setting.
			C_GameData.g_SoundStatus = c_lib.getMediaManager()
					.GetSoundStatus();
			if (C_GameData.g_SoundStatus == true) {
				this.EVT.ACTPtr = GameBNT_SoundONACT;
			} else {
				this.EVT.ACTPtr = GameBNT_SoundOFFACT;
			}
		}
		if (m_BTNType == C_ResList.BTN_MUSIC) {
			C_GameData.g_MusicStatus = c_lib.getMediaManager()
					.GetMediaStatus();
			if (C_GameData.g_MusicStatus == true) {
				this.EVT.ACTPtr = GameBNT_MusicONACT;
			} else {
				this.EVT.ACTPtr = GameBNT_MusicOFFACT;
			}
		}

	}

	/**
	 * Sound and music start on their ON tables, and setSoundBNTACT corrects them on the next
	 * EVTRUN. A type not listed here leaves ACTPtr as it was.
	 */
	private void SetGameBTNType(int Idx, int type) {
		switch (type) {
		case C_ResList.BTN_SOUND:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_SoundONACT;
			break;
		case C_ResList.BTN_MUSIC:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_MusicONACT;
			break;
		case C_ResList.BTN_MORE:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_MoreACT;
			break;
		case C_ResList.BTN_SHARE:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_ShareACT;
			break;
		case C_ResList.BTN_BANK:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_BankACT;
			break;
		case C_ResList.BTN_RESETA:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_ResetAACT;
			break;
		case C_ResList.BTN_PAUSE:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_PauseACT;
			break;
		case C_ResList.BTN_HINT:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_HintACT;
			break;
		case C_ResList.BTN_RESUME:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_ResumeACT;
			break;
		case C_ResList.BTN_QUIT:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_QuitACT;
			break;
		case C_ResList.BTN_ARROW_L:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_ARROW_LACT;
			break;
		case C_ResList.BTN_ARROW_R:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_ARROW_RACT;
			break;
		case C_ResList.BTN_PAID:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_PaidACT;
			break;
		case C_ResList.BTN_RATENOW:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_RateNowACT;
			break;
		case C_ResList.BTN_MAYBELATER:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_MayBeLaterACT;
			break;
		case C_ResList.BTN_NOSHOW:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_NoShowACT;
			break;
		case C_ResList.BTN_AD:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_AdACT;
			break;
		case C_ResList.BTN_MENU:
			c_GameBTNEVT[Idx].EVT.ACTPtr = GameBNT_MenuACT;
			break;

		}
	}

	/**
	 * Takes the first slot whose EVT.Valid is false and stops there. With slots 0 and 1 in use,
	 * the new button goes to slot 2. If all six are in use, no button is made and nothing reports
	 * it.
	 */
	public void CreateGameBTN(int BTNType, int XVal, int YVal) {
		for (int i = 0; i < GAMEBTN_MAX; i++) {
			if (c_GameBTNEVT[i].EVT.Valid == true) {
				continue;
			}

			c_GameBTNEVT[i].MakeEVENT(XVal, YVal, 0);
			c_GameBTNEVT[i].EVT.Flag = C_ResList.EVT_GAMEBTN;
			c_GameBTNEVT[i].EVT.Attrib = C_ResList.SPD_GameBNT;
			c_GameBTNEVT[i].EVT.Status |= 0x2000;
			c_GameBTNEVT[i].m_BTNType = BTNType;
			SetGameBTNType(i, BTNType);
			break;

		}
	}

}
