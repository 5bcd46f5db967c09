/*
 * Runs the main menu as a per-frame state machine: read input, step the menu and game button
 * slots, act on g_GameState, draw the star, drain messages, draw buttons, wait a frame. With
 * g_isLoadRes set, the background load and fade-in are skipped. INIT builds the slots and the
 * sound, music, bank and ad buttons; INITAGAIN adds six menu entries; RUNNING waits for a
 * selection to settle. Choosing a mode with a saved stage opens a New/Continue submenu
 * (CONTINUE_A, CONTINUE_B). After the loop, m_Menu_First picks the scene message posted, and music
 * stops unless the bank was chosen.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameBTN;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_MenuBTN;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_SceneMenu
{

	//=========================================== Public
	public  final static int[] GameMenuTBL =
	{
		7,
		9,
		10,
		6
	};
	//=========================================== Private
	private C_Lib       c_lib	 		  = null;
	private C_MenuBTN   c_MenuBTN 		  = null;
	private C_GameBTN   c_GameBTN 		  = null;
	/**
	 * Seven menu-button slots, filled by CreateMenuBTN in INITAGAIN and CONTINUE_A; null until
	 * MenuInit, so the event loops skip them before then.
	 */
	private C_MenuBTN[] c_MenuBTNEVT      = null;
	private C_GameBTN[] c_GameBTNEVT 	  = null;
	
	/**
	 * Main-list choice: a MENU_* value from MSG_BTNSEL, or BTN_BANK or MENU_EXIT when set
	 * directly; it decides the message sendReturnMSG posts.
	 */
	private int    m_Menu_First       = 0;
	/**
	 * Submenu choice, read by CHKContinueSeled once the buttons settle.
	 */
	private int    m_Menu_Secound     = 0;
	
	/**
	 * Nine star frames cycled by ShowMenuStar.
	 */
	private static final int[] StarIcon =
	{
		R.drawable.act_menubnt00,
		R.drawable.act_menubnt01,
		R.drawable.act_menubnt02,
		R.drawable.act_menubnt03,
		R.drawable.act_menubnt04,
		R.drawable.act_menubnt05,
		R.drawable.act_menubnt06,
		R.drawable.act_menubnt07,
		R.drawable.act_menubnt08
	};
	
	/**
	 * Centre of the New-game confirmation dialog; the no and yes buttons sit 50 pixels left and
	 * right of it and 55 below.
	 */
	private static final int CONFIRM_X = 180;
	private static final int CONFIRM_Y = 240;
	private boolean m_isRun = false;
	//=========================================== Public
	public C_SceneMenu(C_Lib clib)
	{
		c_lib = clib;
	}
	/**
	 * Builds fresh slot arrays and registers them with the two button helpers; any earlier slots
	 * are replaced.
	 */
	private void MenuInit()
	{
		m_Menu_First  = 0;
		c_MenuBTN  = new C_MenuBTN(c_lib);
		c_MenuBTNEVT = new C_MenuBTN[7];
		for (int i = 0; i < 7; i++)
		{
			c_MenuBTNEVT[i] = new C_MenuBTN(c_lib);
		}
		c_GameBTN         = new C_GameBTN(c_lib);
		c_GameBTNEVT     = new C_GameBTN[6];
		for (int i = 0; i < 6; i++)
		{
			c_GameBTNEVT[i] = new C_GameBTN(c_lib);
		}
		c_MenuBTN.InitMenuBTNOBJ(c_MenuBTNEVT);
		c_GameBTN.InitGameBTNOBJ(c_GameBTNEVT);
	}
	public void GameMain()
	{
		m_isRun = true;
		
		// VIEW loads the background and fades in, then goes to INIT, so both starts meet at INIT.
		if (C_GameData.g_isLoadRes)
		{
			C_PUB.setGameState(C_ResList.STATE_INIT);
		}else
		{
			C_PUB.setGameState(C_ResList.STATE_VIEW);
		}
		
		while (m_isRun)
		{
			ClearACT();
			ReadTouch();
			ExecEVENT();
			switch (C_GameData.g_GameState)
			{
			case C_ResList.STATE_INIT:
				MenuInit();
				if (!c_lib.getMediaManager().CH_MediaIsPlaying(0))
				{
					c_lib.getMediaManager().CH_MediaPlay(0, R.raw.bgm_music, true);
				}
				// The new state is read only on the next frame, so the buttons below are still
				// created in this one.
				C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
				
				c_GameBTN.CreateGameBTN(C_ResList.BTN_SOUND, 140, 390);
				c_GameBTN.CreateGameBTN(C_ResList.BTN_MUSIC, 200, 390);
				c_GameBTN.CreateGameBTN(C_ResList.BTN_BANK, 260, 390);

				c_GameBTN.CreateGameBTN(C_ResList.BTN_AD,   75, 390);
				break;

			case C_ResList.STATE_VIEW:
				MenuView();
				break;
			case C_ResList.STATE_FADEIN:
				MenuFadeIn();
				break;
			case C_ResList.STATE_INITAGAIN:
				// Resetting both choices also drops any choice left over from the submenu when
				// returning via Back or the back key.
				m_Menu_First      = 0;
				m_Menu_Secound     = 0;
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_TIME,   400, 168, true);
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_TASK,   400, 203, true);
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_QUESTION,   400, 238, true);
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_SPECIAL,   400, 273, true);
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_PUZZLESEL,   400, 308, true);
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_MORE1,   400, 343, true);
				C_PUB.setGameState(C_ResList.STATE_RUNNING);
				break;
			case C_ResList.STATE_RUNNING:
				// Cleared so a later GameMain starts from VIEW and loads the background.
				C_GameData.g_isLoadRes = false;
				CHKMenuSeled();
				break;
			case C_ResList.STATE_FADEOUT:
				MenuFadeOut();
				break;
			case C_ResList.STATE_EXIT:
				m_isRun = false;
				ExitEVENT();
				break;
			case C_ResList.STATE_CONTINUE_A:
				
				// The first row repeats the chosen mode and is passed false where the submenu
				// buttons pass true.
				c_MenuBTN.CreateMenuBTN(m_Menu_First, 400, 180, false);
				
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_NEW,      400, 225, true);
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_CONTINUE,      400, 260, true);
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_MORE2,      400, 295, true);
				c_MenuBTN.CreateMenuBTN(C_ResList.MENU_BACK,      400, 330, true);

				C_PUB.setGameState(C_ResList.STATE_CONTINUE_B);
				break;
			case C_ResList.STATE_CONTINUE_B:
				CHKContinueSeled();
				break;
			}
			
			// The star and messages are handled in every state, after the switch.
			ShowMenuStar();
			MsgLoop();
			ShowEVENT();
			c_lib.WaitBLK();
		}
		
		sendReturnMSG();
		
		// Music keeps playing into the bank scene, which starts the track only when channel 0 is
		// idle.
		if (m_Menu_First != C_ResList.BTN_BANK)
		{
			c_lib.getMediaManager().CH_MediaStop(0);
		}
	}
	/**
	 * Handles all queued messages then empties the queue. A selection made while RUNNING belongs
	 * to the main list; in any other state it belongs to the submenu.
	 */
	private void MsgLoop()
	{
		C_MSG Msg;
		int MSGCount = c_lib.getMessageMgr().GetMessageQueueLength();
		int Param = 0;

		for (int i=0;i<MSGCount;i++)
		{
			Msg = c_lib.getMessageMgr().GetMessageQueue(i);
			Param = Msg.GetwParam();
			
			switch (Msg.GetMsgMessage())
			{
				case C_ResList.MSG_BTNSEL:
					if (C_GameData.g_GameState == C_ResList.STATE_RUNNING)
					{
						m_Menu_First = Param;
						setBTNSel();
					}else
					{
						m_Menu_Secound = Param;
						// Only New asks for confirmation; declining skips setBTNSel, so the
						// submenu keeps waiting for a choice.
						if (Param == C_ResList.MENU_NEW)
						{
							confirmBTNSel();
						}else
						{
							setBTNSel();
						}
					}
					
					break;
					
				case C_ResList.MSG_BTNEXEC:
					switch (Param)
					{
					case C_ResList.BTN_SOUND:
						C_PUB.setSoundStatus(c_lib);
						break;
					case C_ResList.BTN_MUSIC:
						C_PUB.setMusicStatus(c_lib);
						break;
					// Ids 6 and 13 are handled the same way as BTN_MORE.
					case 6:
					case 13:
						C_PUB.More(c_lib);
						break;
						
					case C_ResList.BTN_MORE:
						C_PUB.More(c_lib);
						break;
					case C_ResList.BTN_AD:
						C_PUB.AD();
						break;
						
					case C_ResList.BTN_BANK:
						// Recorded so sendReturnMSG posts MSG_BANK and GameMain leaves the music
						// running.
						m_Menu_First = C_ResList.BTN_BANK;
						C_PUB.setGameState(C_ResList.STATE_FADEOUT);
						break;
					}
					break;

				case C_ResList.MSG_BTNMOVE:
					setBTNMoveOut();
					break;
					
			};
			
		}
		c_lib.getMessageMgr().RemoveAllMsgQueue();
	}
	
	
	/**
	 * Modal: it loops until yes or no is pressed, so the outer loop's button stepping and drawing
	 * pause meanwhile. Yes is tested before no on each pass.
	 */
	private void confirmBTNSel()
	{
		int ConfirmBTNSel = C_ResList.BTN_NO;
		C_PUB.showPauseSCR(c_lib);
		
		c_lib.getGameCanvas().WriteSprite(
				R.drawable.act_help00,
				CONFIRM_X,
				CONFIRM_Y - 70,
				7);
		
		c_lib.getGameCanvas().WriteSprite(
				R.drawable.act_confirm00,
				CONFIRM_X,
				CONFIRM_Y,
				7);
	
		C_PUB.InitBTN();
		C_PUB.ClearTouchDown();
		
		while (true)
		{
		
			c_lib.getInput().ReadTouch();
			c_lib.getInput().ReadKeyBoard();
			
			C_PUB.ReadTouchDown(c_lib);

			c_lib.getGameCanvas().WriteSprite(
					R.drawable.act_confirm01,
					CONFIRM_X - 50,
					CONFIRM_Y + 55,
					7);
			
			c_lib.getGameCanvas().WriteSprite(
					R.drawable.act_confirm02,
					CONFIRM_X + 50,
					CONFIRM_Y + 55,
					7);
			
			if (C_PUB.BTNFun(C_ResList.BTN_YES, R.drawable.act_confirm02,
			R.drawable.act_confirm04,
			CONFIRM_X + 50,
			CONFIRM_Y + 55,
			7))
			{
				
				ConfirmBTNSel = C_ResList.BTN_YES;
	
				break;
			}
			
			if (C_PUB.BTNFun(C_ResList.BTN_NO, R.drawable.act_confirm01,
			R.drawable.act_confirm03,
			CONFIRM_X - 50,
			CONFIRM_Y + 55,
			7))
			{
				ConfirmBTNSel = C_ResList.BTN_NO;

				break;
			}
			
			// The back key presses the cancel button, handled on the next pass
			if (c_lib.getInput().CHKUpKey(4))
			{
				C_PUB.ExecBTN(C_ResList.BTN_NO);
			}
			
			C_OPhoneApp.cLib.WaitBLK();
		}

		
		// Yes carries the selection on through setBTNSel; No returns with nothing changed.
		switch(ConfirmBTNSel)
		{
			case C_ResList.BTN_YES:
				setBTNSel();
				break;
				
			case C_ResList.BTN_NO:
				
				break;
		}
		
	}
	/**
	 * Applies control 2 to all seven slots, chosen or not; CHKMenuSeled and CHKContinueSeled act
	 * only once no slot is still valid.
	 */
	private void setBTNSel()
	{
		for (int j=0;j<7;j++)
		{
			c_MenuBTNEVT[j].SetEVTCtrl(2, 0);
		}
	}
	/**
	 * Applies control 3 to all seven slots when MSG_BTNMOVE arrives.
	 */
	private void setBTNMoveOut()
	{
		for (int j=0;j<7;j++) 
		{
			c_MenuBTNEVT[j].SetEVTCtrl(3, 0);
		}
	}
	private void ReadTouch()
	{
		c_lib.getInput().ReadTouch();
		c_lib.getInput().ReadKeyBoard();
		
		C_PUB.ReadTouchDown(c_lib);
		
		// Inside the submenu the back key clears the menu slots and rebuilds the main list;
		// elsewhere it records MENU_EXIT and fades out, so MSG_EXIT is posted.
		if (c_lib.getInput().CHKUpKey(4)) 
		{
			C_Media.PlaySound(C_Media.FIX_BTNSEL);
			if (C_GameData.g_GameState == C_ResList.STATE_CONTINUE_B)
			{
				ExitEVENT(1);
				C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
			}else
			{
				m_Menu_First = C_ResList.MENU_EXIT;
				C_PUB.setGameState(C_ResList.STATE_FADEOUT);
			}
		}
	}

	private void sendReturnMSG()
	{
		// A value matching no case posts no message.
		switch (m_Menu_First)
		{
			case C_ResList.MENU_TIME:
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_CLASSIC, 0);
				break;
			case C_ResList.MENU_TASK:
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_TASK, 0);
				break;
			case C_ResList.MENU_QUESTION:
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_QUESTION, 0);
				break;
			case C_ResList.MENU_SPECIAL:
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_SPECAIL, 0);
				break;
			case C_ResList.MENU_PUZZLESEL:
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_PUZZLESEL, 0);
				break;
			case C_ResList.MENU_EXIT:
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_EXIT, 0);
				break;
			case C_ResList.BTN_BANK:
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BANK, 0);
				break;
			
		}
	}
	private void ShowMenuStar()
	{
		// Each image stays for 8 VBL counts across a 9-image cycle; e.g. count 75 gives 75 / 8 =
		// 9, then 9 % 9 = 0.
		int FRM = c_lib.nVBLCount / 8 % 9;
		c_lib.getGameCanvas().WriteSprite(StarIcon[FRM], 
								190, 118, 
		6);
	}
	/**
	 * Waits until none of the seven slots is valid, then fades out by default, or opens the
	 * submenu when the chosen mode has a non-zero saved stage.
	 */
	private void CHKMenuSeled()
	{
		for (int i=0;i<7;i++)
		{
			if (c_MenuBTNEVT[i].EVT.Valid)
			{
				return;
			}
		}
		
		C_PUB.setGameState(C_ResList.STATE_FADEOUT);
		
		switch(m_Menu_First)
		{
			case C_ResList.MENU_TIME:
				if (C_Save.g_ClassicStage != 0)
				{
					C_PUB.setGameState(C_ResList.STATE_CONTINUE_A);
				}
				break;
			case C_ResList.MENU_TASK:
				if (C_Save.g_TaskStage != 0)
				{
					C_PUB.setGameState(C_ResList.STATE_CONTINUE_A);
				}
				break;
			case C_ResList.MENU_QUESTION:
				if (C_Save.g_QuestionStage != 0)
				{
					C_PUB.setGameState(C_ResList.STATE_CONTINUE_A);
				}
				break;
			case C_ResList.MENU_SPECIAL:
				if (C_Save.g_SpecialStage != 0)
				{
					C_PUB.setGameState(C_ResList.STATE_CONTINUE_A);
				}
				break;
			case C_ResList.MENU_PUZZLESEL:
				if (C_Save.g_PuzzleStage != 0)
				{
					C_PUB.setGameState(C_ResList.STATE_CONTINUE_A);
				}
				break;
			case C_ResList.MENU_MORE1:
				C_PUB.More(c_lib);
				// More returns to the main list instead of fading out.
				C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
				break;
			}
	}
	/**
	 * Same wait as CHKMenuSeled, then acts on the submenu choice; MORE2 rebuilds the submenu
	 * through CONTINUE_A.
	 */
	private void CHKContinueSeled()
	{
		for (int i=0;i<7;i++)
		{
			if (c_MenuBTNEVT[i].EVT.Valid)
			{
				return;
			}
		}
	
		switch(m_Menu_Secound)
		{
			case C_ResList.MENU_NEW:
				C_GameData.g_isContinue = false;
				C_PUB.setGameState(C_ResList.STATE_FADEOUT);
				break;
				
			case C_ResList.MENU_CONTINUE:
				C_GameData.g_isContinue = true;
				C_PUB.setGameState(C_ResList.STATE_FADEOUT);
				break;

			case C_ResList.MENU_BACK:
				C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
				break;
				
			case C_ResList.MENU_MORE2:
				C_PUB.More(c_lib);
				C_PUB.setGameState(C_ResList.STATE_CONTINUE_A);
				break;
			}
	}
	
	//============================================== Scene_Ctrl
	public void ClearACT()
	{
		c_lib.getGameCanvas().ClearACT();
	}
	private void MenuView()
	{
		c_lib.getGameCanvas().LoadText(R.drawable.scr_scene00, 0, 0);
		C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);
		
		C_PUB.setGameState(C_ResList.STATE_FADEIN);
	}
	private void MenuFadeIn()
	{
		c_lib.ViewOpen(64);
		
		// INIT follows the fade, so the buttons are built only once the screen is open.
		C_PUB.setGameState(C_ResList.STATE_INIT);
	}
	private void MenuFadeOut()
	{
		// The result of ViewDark is not checked; EXIT follows this single call.
		c_lib.ViewDark(64);
		
		C_PUB.setGameState(C_ResList.STATE_EXIT);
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
		// On the VIEW path this runs before MenuInit, while both slot arrays are still null.
		if (c_MenuBTNEVT != null)
		{
			for (int i=0;i<7;i++)
			{
				c_MenuBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if (c_GameBTNEVT != null)
		{
			for (int i=0;i<6;i++)
			{
				c_GameBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
	}
	public void ExecRUN()
	{
		if (c_MenuBTNEVT != null)
		{
			for (int i=0;i<7;i++)
			{
				c_MenuBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}
		if (c_GameBTNEVT != null)
		{
			for (int i=0;i<6;i++)
			{
				c_GameBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}
	}
	public void ShowEVENT()
	{
		if (c_MenuBTNEVT != null)
		{
			for (int i=0;i<7;i++)
			{
				c_MenuBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
		if (c_GameBTNEVT != null)
		{
			for (int i=0;i<6;i++)
			{
				c_GameBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
	}
	public void ExitEVENT()
	{
		if (c_MenuBTNEVT != null)
		{
			for (int i=0;i<7;i++)
			{
				c_MenuBTNEVT[i].EVTCLR();
			}
		}
		if (c_GameBTNEVT != null)
		{
			for (int i=0;i<6;i++)
			{
				c_GameBTNEVT[i].EVTCLR();
			}
		}
	}
	public void ExitEVENT(int EVTType)
	{
		// 1 clears only the menu slots, 2 only the game buttons; any other value does nothing.
		switch(EVTType)
		{
		case 1:
			if (c_MenuBTNEVT != null)
			{
				for (int i=0;i<7;i++)
				{
					c_MenuBTNEVT[i].EVTCLR();
				}
			}
			break;
		case 2:
			if (c_GameBTNEVT != null)
			{
				for (int i=0;i<6;i++)
				{
					c_GameBTNEVT[i].EVTCLR();
				}
			}
			break;
		}

	}
}
