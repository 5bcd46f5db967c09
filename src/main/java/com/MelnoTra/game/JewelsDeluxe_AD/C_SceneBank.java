/*
 * Shows a bank screen of four mode panels (classic, task, question, special) laid 320 pixels
 * apart, with the panel for C_GameData.g_PreGameMode placed at x 0. GameMain runs a per-frame
 * loop: read input, step the button slots, advance the INIT → FADEIN → RUNNING → FADEOUT → EXIT
 * state, draw the panels, then drain the message queue. Quit, return and the back key lead to
 * FADEOUT. Arrow buttons exist only when coming from the menu; they queue a 320-pixel shift that
 * BankMoveCtrl applies on a later RUNNING frame. When the loop ends the button slots are cleared
 * and MSG_MENU is posted.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameBTN;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameInfo;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_SceneBank
{
	//=========================================== Private
	private C_Lib       c_lib        = null;
	private C_GameInfo  c_GameInfo   = null;
	private C_GameBTN   c_GameBTN    = null;
	private C_GameBTN[] c_GameBTNEVT = null;
	
	private int    m_BTNSelType = 0;
	/**
	 * Pending shift in pixels, summed from arrow presses in MsgLoop and reset to 0 by BankMoveCtrl
	 * once applied.
	 */
	private int    m_Pull_x     = 0;
	private int    m_Tar_x      = 0;
	/**
	 * Left edges of the classic, task, question and special panels, in that order, passed to
	 * ShowBankInfo every frame.
	 */
	private int    m_XVal_A     = 0;
	private int    m_XVal_B     = 0;
	private int    m_XVal_C     = 0;
	private int    m_XVal_D     = 0;
	
	private static final int MOVESPEED    = 40;
	/**
	 * Width of the whole strip of four 320-pixel panels, used to wrap a panel from one end to the
	 * other.
	 */
	private static final int ScrollLength = 1280;
	
	private boolean  m_isRun      = false;
	//=========================================== Public
	public C_SceneBank(C_Lib clib)
	{
		c_lib = clib;
		C_PUB.setGameState(C_ResList.STATE_INIT);
	}
	/**
	 * Places the panels so the one for the previous mode sits at 0; e.g. from MODE_TASK the task
	 * panel is at 0 and classic at -320. A mode matching no case leaves the four positions as they
	 * were.
	 */
	private void GameInit()
	{
		m_Pull_x = 0;
		m_Tar_x  = 0;
		
		switch (C_GameData.g_PreGameMode)
		{
		case C_ResList.MODE_MENU:
		case C_ResList.MODE_CLASSIC:
			m_XVal_A = 0;
			m_XVal_B = 320;
			m_XVal_C = 640;
			m_XVal_D = 960;
			break;

		case C_ResList.MODE_TASK:
			m_XVal_A = -320;
			m_XVal_B = 0;
			m_XVal_C = 320;
			m_XVal_D = 640;
			break;

		case C_ResList.MODE_QUESTION:
			m_XVal_A = -640;
			m_XVal_B = -320;
			m_XVal_C = 0;
			m_XVal_D = 320;
			break;

		case C_ResList.MODE_SPECIAL:
			m_XVal_A = -960;
			m_XVal_B = -640;
			m_XVal_C = -320;
			m_XVal_D = 0;
			break;
			
		}
		
		c_GameInfo = new C_GameInfo(c_lib);
		c_GameBTN  = new C_GameBTN(c_lib);
		c_GameBTNEVT = new C_GameBTN[6];
		for (int i = 0; i < 6; i++)
		{
			c_GameBTNEVT[i] = new C_GameBTN(c_lib);
		}
		
		c_GameBTN.InitGameBTNOBJ(c_GameBTNEVT);
		
		// Arrows appear only when entered from the menu, which is also the only mode in which
		// RUNNING scrolls.
		if (C_GameData.g_PreGameMode == C_ResList.MODE_MENU)
		{
			c_GameBTN.CreateGameBTN(C_ResList.BTN_ARROW_L,     100, 420);
			c_GameBTN.CreateGameBTN(C_ResList.BTN_ARROW_R,     220, 420);
		}
		
		c_GameBTN.CreateGameBTN(C_ResList.BTN_QUIT,   C_ResList.BTN_QUIT_X, C_PUB.ScreenAdjustPos()+C_ResList.BTN_QUIT_Y);
		
		C_PUB.setGameState(C_ResList.STATE_INIT);
	}
	public void GameMain()
	{
		m_isRun = true;
		
		GameInit();
		// If the menu left the track playing on channel 0, it continues rather than restarting.
		if (!c_lib.getMediaManager().CH_MediaIsPlaying(0))
		{
			c_lib.getMediaManager().CH_MediaPlay(0, R.raw.bgm_music, true);
		}
		
		while (m_isRun)
		{
			c_lib.getGameCanvas().ClearACT();
			
			ReadTouch();
			ExecEVENT();
			
			switch (C_GameData.g_GameState)
			{
			case C_ResList.STATE_INIT:
				c_lib.getGameCanvas().LoadText(R.drawable.scr_scenebank, 0, 0);
				C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);
				C_PUB.setGameState(C_ResList.STATE_FADEIN);
				break;

			case C_ResList.STATE_FADEIN:
				c_lib.ViewOpen(64);
				C_PUB.setGameState(C_ResList.STATE_RUNNING);
				break;
				
			case C_ResList.STATE_RUNNING:
				if (C_GameData.g_PreGameMode == C_ResList.MODE_MENU)
				{
					BankMoveCtrl();
				}
				break;
				
			case C_ResList.STATE_FADEOUT:
				// ViewDark is called each frame until it returns true, so the fade finishes before
				// EXIT.
				if (c_lib.getGameCanvas().ViewDark(64))
				{
					C_PUB.setGameState(C_ResList.STATE_EXIT);
				}
				break;
				
			case C_ResList.STATE_EXIT:
				m_isRun = false;
				break;
				
			}
			
			// Panels are drawn in every state, including during the fades.
			c_GameInfo.ShowBankInfo(m_XVal_A, C_ResList.MODE_CLASSIC);
			c_GameInfo.ShowBankInfo(m_XVal_B, C_ResList.MODE_TASK);
			c_GameInfo.ShowBankInfo(m_XVal_C, C_ResList.MODE_QUESTION);
			c_GameInfo.ShowBankInfo(m_XVal_D, C_ResList.MODE_SPECIAL);
			
			MsgLoop();
			ShowEVENT();
			c_lib.WaitBLK();
		}
		
		ExitEVENT();
		c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
	}
	/**
	 * Reads every queued message, acts only on MSG_BTNEXEC, then empties the queue so each message
	 * is handled once.
	 */
	private void MsgLoop()
	{
		C_MSG Msg;
		int MSGCount = c_lib.getMessageMgr().GetMessageQueueLength();

		for (int i=0;i<MSGCount;i++)
		{
			Msg = c_lib.getMessageMgr().GetMessageQueue(i);
			
			if (Msg.GetMsgMessage() == C_ResList.MSG_BTNEXEC)
			{
				m_BTNSelType = Msg.GetwParam();
				
				switch (m_BTNSelType)
				{
				case C_ResList.BTN_QUIT:
					C_PUB.setGameState(C_ResList.STATE_FADEOUT);
					break;
				case C_ResList.BTN_ARROW_L:
					// The pull is subtracted in BankMoveCtrl, so a left press moves every panel
					// 320 pixels right.
					m_Pull_x -= 320;
					break;
				case C_ResList.BTN_ARROW_R:
					m_Pull_x += 320;
					break;
				case C_ResList.BTN_RETURN:
					C_PUB.setGameState(C_ResList.STATE_FADEOUT);
					break;
				}
			};
			
		}
		c_lib.getMessageMgr().RemoveAllMsgQueue();
	}
	private void ReadTouch()
	{
		c_lib.getInput().ReadTouch();
		c_lib.getInput().ReadKeyBoard();
		C_PUB.ReadTouchDown(c_lib);
		
		// The back key posts BTN_RETURN, which MsgLoop later in the same frame turns into FADEOUT.
		if (c_lib.getInput().CHKUpKey(4))
		{
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_RETURN);
			C_Media.PlaySound(C_Media.FIX_BTNSEL);
		}
	}
	/**
	 * Example: from 0, 320, 640, 960 a right press (pull 320) gives -320, 0, 320, 640, and the
	 * last wraps to -640.
	 */
	private void BankMoveCtrl()
	{
		m_XVal_A -= m_Pull_x;
		m_XVal_B -= m_Pull_x;
		m_XVal_C -= m_Pull_x;
		m_XVal_D -= m_Pull_x;
		
		m_XVal_A = chkTextScrollSide(m_XVal_A);
		m_XVal_B = chkTextScrollSide(m_XVal_B);
		m_XVal_C = chkTextScrollSide(m_XVal_C);
		m_XVal_D = chkTextScrollSide(m_XVal_D);
		
		m_Pull_x = 0;
	}
	// Wraps a panel position around the scrolling strip
	private int chkTextScrollSide(int XVal)
	{
		// Both checks run in turn, so a value below -320 is raised by 1280 and then lowered again
		// if over 320; e.g. 960 → -320, 640 → -640, and -640 → 640 → -640.
		if (XVal < -320)
		{
			XVal += ScrollLength;
		}
		
		if (XVal > 320)
		{
			XVal -= ScrollLength;
		}
		
		return XVal;
	}
	//============================================== Scene_Event
	public void ExecEVENT()
	{
		ExecEVT();
		EVTTouch();
		ExecRUN();
	}
	public void EVTTouch()
	{

	}
	public void ExecEVT()
	{
		if (c_GameBTNEVT != null)
		{
			for (int i = 0; i < 6; i++)
			{
				c_GameBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
	}
	public void ExecRUN()
	{
		if (c_GameBTNEVT != null)
		{
			for (int i = 0; i < 6; i++)
			{
				c_GameBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}
	}
	public void ShowEVENT()
	{
		if (c_GameBTNEVT != null)
		{
			for (int i = 0; i < 6; i++)
			{
				c_GameBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
	}
	public void ExitEVENT()
	{
		if (c_GameBTNEVT != null)
		{
			for (int i = 0; i < 6; i++)
			{
				// Called once after the loop ends, before MSG_MENU is posted.
				c_GameBTNEVT[i].EVTCLR();
			}
		}
	}
}
