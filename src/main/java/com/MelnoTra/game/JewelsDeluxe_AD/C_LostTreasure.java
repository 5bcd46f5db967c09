/*
 * Drives the whole game as one loop of modes. The constructor builds one object per screen, all
 * sharing the same C_Lib, resets the global flags in C_GameData and starts in MODE_INIT. Each
 * GameMain pass reads touch input and runs the current mode's screen, whose GameMain call lasts
 * until that screen returns. MsgLoop then turns queued messages into the next mode, and WaitBLK
 * paces the frame. Android touch and key events are forwarded to the engine's input object.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import android.view.KeyEvent;
import android.view.MotionEvent;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_LostTreasure {
	private C_Lib c_lib = null;
	private C_CompanyLogo c_CompanyLogo = null;
	private C_LoadRes c_LoadRes =null;
	private C_SceneMenu c_GameMenu	= null;
	private C_SceneClassic c_SceneClassic = null;	
	private C_ScenePuzzle c_ScenePuzzle = null;	
	private C_ScenePuzzleSel c_ScenePuzzleSel=null;
	private C_SceneQuestion c_SceneQuestion =null;	
	private C_SceneSpecial c_SceneSpecial = null;	
	private C_SceneTask c_SceneTask =null;
	private C_SceneBank c_SceneBank =null;
	
	
	private boolean m_isRun = true;
	public C_LostTreasure(C_Lib clib) {	
		c_lib = clib;
		c_CompanyLogo = new C_CompanyLogo(c_lib);
		c_LoadRes = new C_LoadRes(c_lib);
		c_GameMenu = new C_SceneMenu(c_lib);
		c_SceneClassic = new C_SceneClassic(c_lib);
		c_ScenePuzzle = new C_ScenePuzzle(c_lib);
		c_ScenePuzzleSel = new C_ScenePuzzleSel(c_lib);
		c_SceneQuestion = new C_SceneQuestion(c_lib);
		c_SceneSpecial = new C_SceneSpecial(c_lib);
		c_SceneTask = new C_SceneTask(c_lib); 
		c_SceneBank = new C_SceneBank(c_lib);
		
		C_GameData.g_isLoadRes          = false;
		C_GameData.g_SoundStatus        = true;
		C_GameData.g_MusicStatus        = true;
		C_GameData.g_isContinue			= false;
		C_GameData.g_isGameFree			= false;
		C_GameData.g_isRate				= false;
		C_GameData.g_GameStage          = 0;
		C_GameData.g_GameSocre          = 0;
		C_GameData.g_PriseSocre         = 0;
		C_GameData.g_CLRCount           = 0;     	
		C_Featured.Init();     	
		C_PUB.setGameMode(C_ResList.MODE_INIT);
		C_PUB.setGameState(C_ResList.STATE_INIT);
		// Holds MODE_MENU until MSG_BANK records another mode.
		C_GameData.g_PreGameMode = C_ResList.MODE_MENU;
	}
		
	public void GameMain()
	{
		m_isRun = true;
		LostTreasure_Lite.SetAdViewLayout(12);
		while(m_isRun)
		{		
			c_lib.getInput().ReadTouch();
			// Mode 1 uses up one pass; mode 2 shows the company logo before mode 3.
			switch (C_GameData.g_GameMode) {
			case C_ResList.MODE_INIT:
				C_PUB.setGameMode(C_ResList.MODE_LOGO);
				break;
			case C_ResList.MODE_LOGO:
				c_CompanyLogo.MainLoop();
				C_PUB.setGameMode(C_ResList.MODE_LOADRES);
				break;				
			case C_ResList.MODE_LOADRES:
				c_LoadRes.GameMain();
				// No break: once loading returns, control falls into MODE_MENU and the menu runs
				// in the same pass.
				C_PUB.setGameMode(C_ResList.MODE_MENU);
			case C_ResList.MODE_MENU:
				C_PUB.OpenAdmob();
				c_GameMenu.GameMain();
				break;
			// Endless and classic modes both run the same scene object.
			case C_ResList.MODE_ENDLESS:
				c_SceneClassic.GameMain();
				break;
			case C_ResList.MODE_CLASSIC:
				c_SceneClassic.GameMain();
				break;
			case C_ResList.MODE_PUZZLESEL:
				c_ScenePuzzleSel.GameMain();				
				break;
			case C_ResList.MODE_PUZZLE:
				c_ScenePuzzle.GameMain();
				break;
			case C_ResList.MODE_TASK:
				c_SceneTask.GameMain();
				break;
			case C_ResList.MODE_BANK:
				C_PUB.OpenAdmob();
				c_SceneBank.GameMain();
				break;										
			case C_ResList.MODE_QUESTION:
				c_SceneQuestion.GameMain();
				break;
			case C_ResList.MODE_SPECIAL:
				c_SceneSpecial.GameMain();
				break;
			case C_ResList.MODE_EXIT:
				// After this the loop ends and GameMain returns; C_GameThread then calls
				// System.exit(0).
				C_Save.UpdataData();
				m_isRun = false;				
				C_Media.StopAllSound();
				break;
			}
			MsgLoop();
			c_lib.WaitBLK();
		}
	}
	

	
	private void MsgLoop()
	{
		// The length is read once and each message is read by index. When several mode messages
		// arrive in one pass, the last one processed sets the mode.
		int MSGCount = c_lib.getMessageMgr().GetMessageQueueLength();
		for(int i = 0;i<MSGCount;i++)
		{
			C_MSG Msg = c_lib.getMessageMgr().GetMessageQueue(i);
			switch(Msg.GetMsgMessage())
			{
			case C_ResList.MSG_MENU: 
				C_PUB.setGameMode(C_ResList.MODE_MENU);
				break;
			case C_ResList.MSG_ENDLESS: 
				C_PUB.setGameMode(C_ResList.MODE_ENDLESS);
				break;
			case C_ResList.MSG_CLASSIC: 
				C_PUB.setGameMode(C_ResList.MODE_CLASSIC);
				break;
			case C_ResList.MSG_PUZZLESEL: 
				C_PUB.setGameMode(C_ResList.MODE_PUZZLESEL);
				break;
			case C_ResList.MSG_PUZZLE: 
				// The message's wParam selects the puzzle stage before the switch.
				C_GameData.g_GameStage = Msg.GetwParam();
				C_PUB.setGameMode(C_ResList.MODE_PUZZLE);
				break;
			case C_ResList.MSG_TASK: 
				C_PUB.setGameMode(C_ResList.MODE_TASK);
				break;
			case C_ResList.MSG_HELP: 
				C_PUB.setGameMode(C_ResList.MODE_HELP);
				break;
			case C_ResList.MSG_OPTION: 
				C_PUB.setGameMode(C_ResList.MODE_OPTION);
				break;
			case C_ResList.MSG_BANK:
				// Records the mode that was active when the bank was requested.
				C_GameData.g_PreGameMode = C_GameData.g_GameMode;
				C_PUB.setGameMode(C_ResList.MODE_BANK);
				break;
			case C_ResList.MSG_PICTURE: 
				C_PUB.setGameMode(C_ResList.MODE_PICTURE);
				break;
			case C_ResList.MSG_EXIT:
				C_PUB.setGameMode(C_ResList.MODE_EXIT);
				break;
			case C_ResList.MSG_QUESTION: 
				C_PUB.setGameMode(C_ResList.MODE_QUESTION);
				break;
			case C_ResList.MSG_SPECAIL:
				C_PUB.setGameMode(C_ResList.MODE_SPECIAL);				
				break;
			}
		}
		// Clears the whole queue, so messages with no case here are skipped and gone after this
		// pass.
		c_lib.getMessageMgr().RemoveAllMsgQueue();	
	}
	
	public void freeResouce()
	{
		// Frees all loaded sprite data, then darkens the view with 16.
		c_lib.getGameCanvas().FreeAllACT();
		c_lib.getGameCanvas().ViewDark(16);
	}

	public boolean onTouchEvent(MotionEvent evt,int X,int Y) 
	{
		// Maps down, up and move to the input object; other actions are ignored, and the event is
		// always reported as handled.
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:
			c_lib.getInput().SetTouchDown(X,Y);
			break;
		case MotionEvent.ACTION_UP:
			c_lib.getInput().SetTouchUp(X,Y);
			break;
		case MotionEvent.ACTION_MOVE:
			c_lib.getInput().SetTouchMove(X,Y);
			break;
		}
		return true;
	}
	
	public boolean onKeyDown(int keyCode) {
		boolean bRet = true;
		 
				switch (keyCode) {
				case KeyEvent.KEYCODE_HOME:
				case KeyEvent.KEYCODE_CALL:
				case KeyEvent.KEYCODE_ENDCALL:
				case KeyEvent.KEYCODE_CAMERA:
				case KeyEvent.KEYCODE_MENU:
					// These keys return false, reporting them as not handled, and never reach the
					// engine input.
					bRet = false;
					break;
				case KeyEvent.KEYCODE_VOLUME_UP:
					// Volume up passes 0 and volume down passes 1 to the media manager; both
					// return true.
					c_lib.getMediaManager().SetSystemVolume(0);
					break;			
				case KeyEvent.KEYCODE_VOLUME_DOWN:
					c_lib.getMediaManager().SetSystemVolume(1);
					break;
				default:
					c_lib.getInput().onKeyDown(keyCode);
					break;
				}
		return bRet;
	}
	


   public  boolean onKeyUp(int keyCode)               
    {
	   boolean bRet = true;
        // Volume keys, menu and the four system keys return false on release and skip the engine
        // input, so volume keys are handled on press but not on release.
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        	bRet = false;
        	break;			
        case KeyEvent.KEYCODE_VOLUME_UP:
        	bRet = false;
        	break;
        case KeyEvent.KEYCODE_MENU:
        	bRet = false;
			break;	
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_CAMERA:
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
        	bRet = false;
        	break;
        default:
        	c_lib.getInput().onKeyUp(keyCode);
			break;
        }
		return bRet;
    } 
   
   
	
}
