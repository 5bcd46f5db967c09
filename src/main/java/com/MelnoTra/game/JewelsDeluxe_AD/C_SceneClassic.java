/*
 * Runs one classic-mode play session as a fixed frame loop on top of the C_Lib engine. GameMain
 * creates the board, the UI objects and the fixed-size event pools, then each frame reads input,
 * steps the pools, acts on the global game state in C_GameData, drains the message queue and
 * draws. Board and UI objects talk to this scene only through queued messages, which MsgLoop turns
 * into state changes, score popups, time-bar rewards and button swaps. When the loop ends, the
 * last button or state value stored in m_StateExec picks the follow-up message, and may first run
 * a modal rating prompt with its own loop and message handler.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_Blink;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameBTN;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameInfo;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameScore;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_HintBTN;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_Prompt;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_TimeBar;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_SceneClassic {
	/**
	 * Sub-step counter for the NOCLR, PASS and FAIL states; set to 0 by GameInit, MSG_TIMEOVER,
	 * MSG_TIMEFULL and the first MSG_NOCLR, and raised only through add_Process.
	 */
	private int m_Process;
	/**
	 * Last wParam from MSG_BTNEXEC or MSG_STATE, whichever came last; GameMain and RatingNow read
	 * it after their loops to decide what happens next.
	 */
	private int m_StateExec;
	/**
	 * Keeps GameMain's frame loop alive; RatingNow reuses it for its own modal loop, which
	 * MsgLoop2 ends.
	 */
	private boolean m_isRun;
	/**
	 * Cleared on quit or menu, after which MsgLoop neither handles nor clears the queue for the
	 * rest of the session.
	 */
	private boolean m_isMsgRun;
	private C_Lib c_lib = null;
	private C_JewelMap c_jewelMap = null;
	private C_Jewel c_jewel = null;
	private C_JewelEffect c_jewelEffect = null;
	private C_JewelSelBox c_jewelSelBox = null;
	private C_TimeBar c_timeBar = null;
	private C_HintBTN c_HintBTN = null;
	private C_GameInfo c_GameInfo = null;
	private C_GameBTN c_GameBTN = null;
	private C_Prompt c_prompt = null;
	private C_LuckJewel c_luckJewel = null;
	private C_GameScore c_gameScore = null;
	private C_Blink c_blink = null;
	/**
	 * Fixed-size slot pools filled by InitEVTBuff; every loop over them hard-codes the same sizes
	 * (72, 3, 10, 3, 6, 1, 16, 15).
	 */
	private C_Jewel[] c_jewelEVT = null;
	private C_JewelEffect[] c_jewelEffectEVT = null;
	private C_JewelSelBox[] c_jewelSelBoxEVT = null;
	private C_HintBTN[] c_hintBTNEVT = null;
	private C_GameBTN[] c_GameBTNEVT = null;
	private C_Prompt[] c_promptEVT = null;
	private C_GameScore[] c_gameScoreEVT = null;
	private C_Blink[] c_blinkEVT = null;
	/**
	 * Time reward counted from MSG_JEWELCLR in one MsgLoop and applied in the next frame's RUNNING
	 * step, because MsgLoop runs after the state switch; for example two plain clears and one
	 * luck-jewel clear give 1 + 1 + 2 = 4.
	 */
	private int m_JewelEffectNum = 0;


	/**
	 * Rating-prompt flag values, saved with C_Save.RecordRateFlag and read back as
	 * C_Save.g_RateFlag.
	 */
	public static final int RATE_WAIT = 0;
	public static final int RATE_DONE = RATE_WAIT+1;
	public static final int RATE_NEXT = RATE_DONE+1;
	public static final int RATE_NEVER = RATE_NEXT+1;



	/**
	 * Only stores the library and sets STATE_INIT; all game objects are built later by GameInit
	 * when GameMain starts.
	 */
	public C_SceneClassic(C_Lib clib)
	{
		c_lib = clib;
		C_PUB.setGameState(C_ResList.STATE_INIT);
	}


	/**
	 * Resets the score globals, restores the saved stage and score when continuing, then builds
	 * every object; InitEVTBuff must come before InitEVENT and the Init*OBJ calls, since those
	 * take the pools, and CLREVT's null checks would otherwise clear nothing.
	 */
	private void GameInit()
	{
		this.m_Process = 0;

		C_GameData.g_GameStage = 0;
		C_GameData.g_GameSocre = 0;
		C_GameData.g_PriseSocre = 0;


		// Overwrites the zeroes set just above, so a continued game resumes at the saved stage and
		// score.
		if(C_GameData.g_isContinue)
		{
			C_GameData.g_GameStage = C_Save.g_ClassicStage;
			C_GameData.g_GameSocre = C_Save.g_ClassicScore;
		}

		C_Media.InitMedia();


		/* Create Class Object */
		c_jewelMap = new C_JewelMap(c_lib);
		c_jewel = new C_Jewel();
		c_jewelEffect = new C_JewelEffect();
		c_jewelSelBox = new C_JewelSelBox();
		c_timeBar = new C_TimeBar(c_lib);
		c_HintBTN = new C_HintBTN(c_lib);
		c_GameInfo = new C_GameInfo(c_lib);
		c_GameBTN = new C_GameBTN(c_lib);
		c_prompt = new C_Prompt(c_lib);
		c_luckJewel = new C_LuckJewel(c_lib);
		c_gameScore = new C_GameScore(c_lib);
		c_blink = new C_Blink(c_lib);

		InitEVTBuff();
		InitEVENT();

		/* Init Class Object */
		c_jewelMap.InitJewelMapBuf();
		c_jewelMap.InitJewelMapOBJ(c_jewelEVT, c_jewel, c_jewelSelBoxEVT, c_jewelSelBox, c_jewelEffect);
		c_jewel.InitJewelOBJ(c_lib, c_jewelMap, c_jewelEVT, c_jewelSelBox, c_jewelEffect);
		c_jewelSelBox.InitJewelSelBoxOBJ(c_jewelMap, c_jewelEVT, c_jewelSelBoxEVT, c_jewelSelBox);
		c_jewelEffect.InitJewelEffectOBJ(c_jewelEVT, c_jewelEffectEVT);
		c_HintBTN.InitHintBTNOBJ(c_hintBTNEVT, c_jewelMap);
		c_GameInfo.InitGameInfoOBJ(c_jewelMap);
		c_GameBTN.InitGameBTNOBJ(c_GameBTNEVT);
		c_prompt.InitPromptBTNOBJ(c_promptEVT);
		c_blink.InitBlinkOBJ(c_blinkEVT, c_jewelEVT);
		c_gameScore.InitGameScoreOBJ(c_gameScoreEVT);


		/* Create GameButton */
		c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, C_ResList.BTN_HINT_Y);
    	c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);


		/* Init Timebar */
		c_timeBar.setTimebarCurTime(2);

		// Set again so the first frame of GameMain takes the STATE_INIT branch.
		C_PUB.setGameState(C_ResList.STATE_INIT);
	}


	/**
	 * Frame order matters: input queues button messages, the state switch acts on the state left
	 * by the last frame, and MsgLoop then applies this frame's messages, so most transitions take
	 * effect one frame later. After the loop, the pools are cleared, the score is banked and
	 * m_StateExec chooses the next scene message.
	 */
	public void GameMain()
	{
		m_isRun = true;
	    m_isMsgRun = true;
	    GameInit();

	    while(m_isRun) {
	        ClearACT();
	        ReadTouch();
			ExecEVENT();

			// Set every frame and overridden with 3 only in STATE_RUNNING, so the time bar takes
			// the running value only in that state.
			c_timeBar.setTimebarState(4);

	        switch(C_GameData.g_GameState) {
	        // Runs once per session: loads the background, opens the view, shows the help card,
	        // then hands over to per-stage setup.
	        case C_ResList.STATE_INIT:
	        	c_lib.getGameCanvas().LoadText(R.drawable.scr_sceneclassic, 0, 0);
	        	C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);
                C_PUB.showPauseSCR(c_lib);

                c_lib.ViewOpen(64);
                C_Help.HelpCard(C_Help.getHelpCardType());
                C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
  	          break;
	        // Per-stage setup, reached at start and after each pass: clears events, rebuilds the
	        // board, picks a luck jewel, sets time-bar speed from the stage and saves progress.
	        // STATE_UI has no case in this switch, so play waits until MSG_STATE with MSG_LEVEL
	        // switches to RUNNING.
	        case C_ResList.STATE_INITAGAIN:
	        	C_GameData.g_isJewelShake = false;
	        	C_GameData.g_MakeJewelIdx = 0;
	        	C_GameData.g_CLRCount = 0;

	        	InitEVENT();
	        	c_jewelMap.InitJewelMapBuf();
    	        c_luckJewel.makeLuckJewel();

	          	c_timeBar.setTimebarCurTime(2);
	        	c_timeBar.setTimebarSpeed(C_GameData.g_GameStage);

    	  		c_prompt.CreatePrompt(C_ResList.MSG_LEVEL, C_Prompt.MAKEPROMPT_X, 0x010DFFE2);

    	  		C_Save.RecordClassicStage(C_GameData.g_GameStage, C_GameData.g_GameSocre);
	          	C_PUB.setGameState(C_ResList.STATE_UI);
	          break;
	        // Step 0 keeps running the board until a second MSG_NOCLR raises m_Process; step 1
	        // rebuilds the map buffer; step 2 waits until clrAllJewelEVT_A reports true before
	        // resuming play.
	        case C_ResList.STATE_NOCLR:
	        	c_lib.getGameCanvas().WriteSprite(R.drawable.act_sceneshield00, 160, 432, 6);

	        	switch(this.m_Process) {
	        	case 0:
	        	    c_jewelMap.JewelMapMain();
	        		break;
	        	case 1:
	        		c_jewelMap.InitJewelMapBuf();
					add_Process();
	         		break;
	        	case 2:
	        		if(c_jewel.clrAllJewelEVT_A())
		        	{
	        			C_PUB.setGameState(C_ResList.STATE_RUNNING);
		        	}
	        		break;
	        	}
	          break;
	        // Step 0 rebuilds the map; step 1 waits for the jewels to clear, rebuilds again, shows
	        // prompt 40 and moves to step 2, which has no case, so the state stays until a message
	        // such as MSG_STATE with MSG_PASS changes it.
	        case C_ResList.STATE_PASS:
	            c_lib.getGameCanvas().WriteSprite(R.drawable.act_sceneshield00, 160, 432, 6);

	        	switch(this.m_Process) {
	        	case 0:
	        		c_jewelMap.InitJewelMapBuf();
					add_Process();
	        		break;
	        	case 1:
	        		if(c_jewel.clrAllJewelEVT_A())
		        	{
		        		c_jewelMap.InitJewelMapBuf();
			        	c_prompt.CreatePrompt(40, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
			        	
			        	add_Process();
		        	}
	        		break;
	        	}
	          break;
	        // Step 0 runs the board once; step 1 waits for clrAllJewelEVT_B, then shows prompt 41;
	        // step 2 rebuilds the map and leaves m_Process at 3, which idles until a message
	        // changes the state.
	        case C_ResList.STATE_FAIL:
		    	switch(this.m_Process) {
		    	case 0:
		    		c_jewelMap.JewelMapMain();
		    		add_Process();
		    		break;
		    	case 1:
		    		if(c_jewel.clrAllJewelEVT_B())
		        	{
		    			c_prompt.CreatePrompt(41, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
		    			add_Process();
		        	}
		    		break;
		    	case 2:
		    		c_jewelMap.InitJewelMapBuf();
		    		add_Process();
		    		break;
		    	}
	    	  break;
	        // Sets the running time-bar state, spawns jewels, steps the board and touch handling,
	        // applies last frame's clear reward, then checks for a board with no clear.
	        case C_ResList.STATE_RUNNING:
	        	c_timeBar.setTimebarState(3);
	        	c_jewel.CreateJewel();
	        	c_jewelMap.JewelMapMain();
	        	c_jewel.jewelTouchMain();
		    	c_timeBar.setTimeBar_RewAndPun(m_JewelEffectNum);
	        	c_jewel.chkJewelNoClear();
	          break;
	        case C_ResList.STATE_PAUSE:
              C_PUB.showPauseSCR(c_lib);
	        	break;
	        case C_ResList.STATE_EXIT:
	        	  m_isRun = false;
	          break;
	        case C_ResList.STATE_PAID:
                C_PUB.showPauseSCR(c_lib);
                c_lib.getGameCanvas().WriteSprite(R.drawable.act_rate00, 160, 280, 7);
	        	break;
	        }

	        // Messages are handled after the state switch, so a state set here is first acted on
	        // next frame.
	        MsgLoop();
	        c_timeBar.TimeBarMain();
	      	c_GameInfo.showGameInfo();
	      	c_luckJewel.LuckJewelMain();
	        C_Media.MediaContrl();

	        ShowEVENT();
	        c_lib.WaitBLK();
	    }

	      // Pools are cleared while the state is still STATE_EXIT, so CLREVT also clears the game
	      // buttons.
	      ExitEVENT();
	      C_Save.RecordClassicScoreBank(C_GameData.g_GameSocre);

        // Dispatches on the last stored button or state value; 33, 34 and 43 return to the menu,
        // 41 goes to the score bank, and any other value sends nothing before the view darkens.
        switch (this.m_StateExec) {
            case 33:
                c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
                break;
            case 34:
                c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
                break;
            case 41:
                // RatingNow returns true only when it showed the rating prompt, so C_Featured.Main
                // runs only when no prompt was shown.
                if (!RatingNow()) {
                    C_Featured.Main();
                }
                c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BANK, C_GameData.g_GameSocre);
                break;
            case 43:
                c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
                break;
            default: break;
        }

        c_lib.ViewDark(64);


	}


	/**
	 * Handles every message queued this frame, then empties the queue, so each message is seen
	 * once; it also resets m_JewelEffectNum before counting this frame's clears.
	 */
	private void MsgLoop()
	{
		if(m_isMsgRun)
		{
			int MSGCount = 0;
			C_MSG Msg;
			int kind = 0;
			int hWnd = 0;
			int jeweltype = 0;
			int jewelclrnum = 0;
			int j_col = 0;
			int j_raw = 0;
	        int Val = 0;
			int XVal = 0;
			int YVal = 0;

        	m_JewelEffectNum = 0;

	    	MSGCount = c_lib.getMessageMgr().GetMessageQueueLength();
	    	for(int i = 0; i < MSGCount; i++)
	    	{
	    		Msg = c_lib.getMessageMgr().GetMessageQueue(i);
	    		switch(Msg.GetMsgMessage()) {
	    		// Clears are counted only while running; in any other state the message is
	    		// dropped.
	    		case C_ResList.MSG_JEWELCLR:
		    		switch(C_GameData.g_GameState) {
		    		case C_ResList.STATE_RUNNING:
		    			XVal = Msg.GetCursorX();
		    			YVal = Msg.GetCursorY();
		    			kind = Msg.GetwParam();
		    	    	c_blink.CreateBlink(kind, XVal, YVal, c_timeBar, 0);
		    	    	// A clear of the current luck jewel kind counts double.
		    	    	if(kind == C_GameData.g_LuckJewel)
		    	    	{
		    	    		m_JewelEffectNum = m_JewelEffectNum + 2;
		    	    	}
		    	    	else
		    	    	{
		    	    		m_JewelEffectNum++;
		    	    	}
		    			break;
		    		}
	    			break;
        		case C_ResList.MSG_BTNEXEC:
		    		m_StateExec = Msg.GetwParam();
		    		switch(m_StateExec) {
			  		case C_ResList.BTN_SOUND:
			            C_PUB.setSoundStatus(c_lib);
			            break;
			  		case C_ResList.BTN_MUSIC:
			            C_PUB.setMusicStatus(c_lib);
			            break;
		    		// Pausing is honoured only while running: the hint and pause buttons are
		    		// removed and the four pause-menu buttons created.
		    		case C_ResList.BTN_PAUSE:
		    			if(C_GameData.g_GameState == C_ResList.STATE_RUNNING)
			    		{
		    				ClearGameBTN(C_ResList.BTN_HINT);
		    				ClearGameBTN(C_ResList.BTN_PAUSE);
		    				
			          		c_GameBTN.CreateGameBTN(C_ResList.BTN_RESUME, C_ResList.BTN_RESUME_X, C_ResList.BTN_RESUME_Y);
			        		c_GameBTN.CreateGameBTN(C_ResList.BTN_SOUND, C_ResList.BTN_SOUND_X, C_ResList.BTN_SOUND_Y);
			        		c_GameBTN.CreateGameBTN(C_ResList.BTN_MUSIC, C_ResList.BTN_MUSIC_X, C_ResList.BTN_MUSIC_Y);
			        		c_GameBTN.CreateGameBTN(C_ResList.BTN_MENU, C_ResList.BTN_MENU_X, C_ResList.BTN_MENU_Y);
			        		C_PUB.setGameState(C_ResList.STATE_PAUSE);
			    		}
		    			break;
		    		// If the board has a clearable move, 3 time units are taken off and an arrow
		    		// shows the two cells to swap; otherwise nothing happens.
		    		case C_ResList.BTN_HINT:
		    			if(C_GameData.g_GameState == C_ResList.STATE_RUNNING)
			    		{
		    				c_jewelMap.jewelMapCHKIsClr();
		    				if(c_jewelMap.m_jewelIsClrFlag)
		    				{
		    					c_timeBar.setTimeBar_RewAndPun(-3);
		    		    		c_HintBTN.CreateHintArrow(c_jewelMap.m_clr_r1, c_jewelMap.m_clr_c1, c_jewelMap.m_clr_r2, c_jewelMap.m_clr_c2);
		    				}
			    		}
		    			break;
		    		// Restores the running buttons and state without checking the current state.
		    		case C_ResList.BTN_RESUME:
						ClearGameBTN(C_ResList.BTN_RESUME);
						ClearGameBTN(C_ResList.BTN_SOUND);
						ClearGameBTN(C_ResList.BTN_MUSIC);
					    ClearGameBTN(C_ResList.BTN_MENU);
		    			
			        	c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, C_ResList.BTN_HINT_Y);
			        	c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);
			        	
			        	C_PUB.setGameState(C_ResList.STATE_RUNNING);
		    			break;
		    		case C_ResList.BTN_QUIT:
		    			m_isMsgRun = false;
		    			C_PUB.setGameState(C_ResList.STATE_EXIT);
		    			break;
		    		case C_ResList.BTN_PAID:
		    			C_PUB.Paid(c_lib);
		    			break;
		    		case C_ResList.BTN_MENU:
		    			m_isMsgRun = false;
		    			C_PUB.setGameState(C_ResList.STATE_EXIT);
		    			break;
		    		default:
		    			break;
		    		}
		    		break;
				// The message time packs two 16-bit values: for Val 0x00030005 the high half 3
				// goes in as the fourth argument and the low half 5 as the clear count; column and
				// row become pixel positions through the map.
				case C_ResList.MSG_GAMESCORE:
		            Val = (int)Msg.GetMsgTime();
					hWnd = Msg.GetMsgHWnd();
					jeweltype = Msg.GetwParam();
		            jewelclrnum = Val & 0x0000ffff;
		            j_col = Msg.GetCursorX();
					j_raw = Msg.GetCursorY();

					c_gameScore.CreateGameScore(hWnd, jeweltype, jewelclrnum, ((Val>>16) & 0x0000ffff ),
							c_jewelMap.getJewelMapPos_X(j_col), c_jewelMap.getJewelMapPos_Y(j_raw));
					break;
				// Both time-bar outcomes reset m_Process so the FAIL or PASS sequence starts at
				// its first step.
				case C_ResList.MSG_TIMEOVER:
					C_PUB.setGameState(C_ResList.STATE_FAIL);
					m_Process = 0;
					break;
				case C_ResList.MSG_TIMEFULL:
					C_PUB.setGameState(C_ResList.STATE_PASS);
					m_Process = 0;
					break;
				case C_ResList.MSG_BLINKCLR:
					c_timeBar.setTimeBarBlinkDelay();
					break;
				case C_ResList.MSG_STATE:
					m_StateExec = Msg.GetwParam();
					switch(m_StateExec) {
					// Advances the stage by one before per-stage setup, which then saves the new
					// stage.
					case C_ResList.MSG_PASS:
						C_PUB.calGameStage(1);
						C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
						break;
					case C_ResList.MSG_GAMEOVER:
						C_PUB.setGameState(C_ResList.STATE_EXIT);
						break;
					case C_ResList.MSG_LEVEL:
						C_PUB.setGameState(C_ResList.STATE_RUNNING);
						break;
					// The first MSG_NOCLR enters STATE_NOCLR at step 0 with prompt 44; each later
					// one while already in that state advances a step, for example the second one
					// moves to step 1, where the map is rebuilt.
					case C_ResList.MSG_NOCLR:
						if(C_GameData.g_GameState != C_ResList.STATE_NOCLR)
						{
		    				c_prompt.CreatePrompt(44, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
		    				C_PUB.setGameState(C_ResList.STATE_NOCLR);
		    				this.m_Process = 0;
		    			}
						else
						{
							add_Process();
						}
						break;
					}

					break;
	    		}
	    	}
	    	// Also drops message kinds not matched above.
	    	c_lib.getMessageMgr().RemoveAllMsgQueue();
		}
	}


	/**
	 * Key 4 is turned into the same MSG_BTNEXEC the on-screen buttons send, so the pause and
	 * resume logic lives only in MsgLoop, which handles it later in the same frame.
	 */
	private void ReadTouch()
	{
		/* MAIN FUNCTION Read Input Process */
	    c_lib.getInput().ReadTouch();
	    c_lib.getInput().ReadKeyBoard();
	    C_PUB.ReadTouchDown(c_lib);

        switch(C_GameData.g_GameState) {
        case C_ResList.STATE_RUNNING:
            if(c_lib.getInput().CHKUpKey(4)) {
                c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_PAUSE);
                C_Media.PlaySound(C_Media.FIX_BTNSEL);
            }
            break;
        case C_ResList.STATE_PAUSE:
            if(c_lib.getInput().CHKUpKey(4)) {
              c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_RESUME);
              C_Media.PlaySound(C_Media.FIX_BTNSEL);
            }
            break;
        }
	}

	private void ClearACT()
	{
		c_lib.getGameCanvas().ClearACT();
	}

	private void add_Process()
	{
		m_Process++;
	}


	/**
	 * Clears every game-button slot of the given type; the 6 must match the pool size set in
	 * InitEVTBuff.
	 */
	private void ClearGameBTN(int BTNType)
	{
		if(c_GameBTNEVT != null)
		{
			for(int i=0; i<6 ;i++)
			{
				if(c_GameBTNEVT[i].m_BTNType == BTNType)
				{
					c_GameBTNEVT[i].EVTCLR();
				}
			}
		}
	}





	/**
	 * Returns false for RATE_DONE and RATE_NEVER, for RATE_WAIT or RATE_NEXT below stage 15, and
	 * once the prompt has been shown this session; for example RATE_NEXT at stage 14 returns
	 * false, while at stage 15 it falls through and, if g_isRate is false, runs the prompt and
	 * returns true.
	 */
	private boolean RatingNow()
	{
		switch(C_Save.g_RateFlag) {
		case RATE_DONE:
			return false;
		case RATE_NEVER:
			return false;
		case RATE_WAIT:
		case RATE_NEXT:
			if(C_GameData.g_GameStage < 15)
			{
				return false;
			}
			// stage reached: ask for a rating like any other flag value
		default:

			if(!C_GameData.g_isRate)
			{
				C_GameData.g_isRate = true;

				ClearGameBTN(C_ResList.BTN_PAUSE);
				ClearGameBTN(C_ResList.BTN_HINT);
  				c_GameBTN.CreateGameBTN(C_ResList.BTN_RATENOW, 152, 296);
  				c_GameBTN.CreateGameBTN(C_ResList.BTN_MAYBELATER, 114, 326);
  				c_GameBTN.CreateGameBTN(C_ResList.BTN_NOSHOW, 202, 326);

				// A modal loop that repeats the frame steps without the state switch; MsgLoop2
				// clears m_isRun on any button press.
				m_isRun = true;
				while(m_isRun) {
					ClearACT();
					ReadTouch();

			        c_lib.getGameCanvas().WriteSprite(R.drawable.act_rate00, 160, 280, 7);

					ExecEVENT();
					ShowEVENT();
			       
			        c_luckJewel.LuckJewelMain();
			        c_timeBar.TimeBarMain();	
				  	c_GameInfo.showGameInfo();

                    // Key 4 acts as the quit button, which MsgLoop2 records as RATE_NEVER.
                    if (c_lib.getInput().CHKUpKey(4)) {
                        c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_QUIT);
                    }

                    MsgLoop2();
                    c_lib.WaitBLK();
				}

				// Set back to true; GameMain's loop has already ended by now, so this does not
				// restart it.
				m_isRun = true;


				ClearGameBTN(C_ResList.BTN_RATENOW);
				ClearGameBTN(C_ResList.BTN_MAYBELATER);
				ClearGameBTN(C_ResList.BTN_NOSHOW);


	        	c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, C_ResList.BTN_HINT_Y);
	            c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);


	            return true;
			}
			else
			{
				return false;
			}
		}

	}

	/**
	 * Any button message ends the rating loop: rate-now records RATE_DONE, maybe-later records
	 * RATE_NEXT and every other button, including quit, records RATE_NEVER; other messages are
	 * discarded.
	 */
	private void MsgLoop2()
	{
		int MSGCount = 0;
		C_MSG Msg;

		MSGCount = c_lib.getMessageMgr().GetMessageQueueLength();
		for(int i = 0; i < MSGCount; i++)
		{
    		Msg = c_lib.getMessageMgr().GetMessageQueue(i);
    		switch(Msg.GetMsgMessage()) {
    		case C_ResList.MSG_BTNEXEC:
        		m_StateExec = Msg.GetwParam();
        		switch(m_StateExec) {
        		case C_ResList.BTN_RATENOW:
        			C_PUB.Rate(c_lib);
        			C_Save.RecordRateFlag(RATE_DONE);
        			break;
        		case C_ResList.BTN_MAYBELATER:
        			C_Save.RecordRateFlag(RATE_NEXT);
        			break;
        		default:
        			C_Save.RecordRateFlag(RATE_NEVER);
        			break;
        		}
        		m_isRun = false;
        		break;
    		}
		}
		c_lib.getMessageMgr().RemoveAllMsgQueue();
	}




	/**
	 * Allocates every pool and fills every slot, so the loops elsewhere never meet a null element;
	 * changing a size means changing every loop that hard-codes it.
	 */
	private void InitEVTBuff()
	{
		/* Create jewelEVT */
		c_jewelEVT = new C_Jewel[72];
		for(int i=0; i<72;i++) {
			c_jewelEVT[i] = new C_Jewel();
		}
		
		/* Create JewelSelBoxEVT */
		c_jewelSelBoxEVT = new C_JewelSelBox[3];
		for(int i=0; i<3;i++) {
			c_jewelSelBoxEVT[i] = new C_JewelSelBox();
		}
		
		/* Create JewelEffectEVT */
		c_jewelEffectEVT = new C_JewelEffect[10];
		for(int i=0; i<10;i++) {
			c_jewelEffectEVT[i] = new C_JewelEffect();
		}
		
		/* Create HintBTNEVT */
		c_hintBTNEVT = new C_HintBTN[3];
		for(int i=0; i<3;i++) {
			c_hintBTNEVT[i] = new C_HintBTN(c_lib);
		}
		
		/* Create GameBTNEVT */
		c_GameBTNEVT = new C_GameBTN[6];
		for(int i=0; i<6;i++) {
			c_GameBTNEVT[i] = new C_GameBTN(c_lib);
		}
		
		/* Create PromptEVT */
		c_promptEVT = new C_Prompt[1];
		for(int i=0; i<1;i++) {
			c_promptEVT[i] = new C_Prompt(c_lib);
		}
		
		/* Create GameScoreEVT */
		c_gameScoreEVT = new C_GameScore[16];
		for(int i=0; i<16;i++) {
			c_gameScoreEVT[i] = new C_GameScore(c_lib);
		}
		
		/* Create BlinkEVT */
		c_blinkEVT = new C_Blink[15];
		for(int i=0; i<15;i++) {
			c_blinkEVT[i] = new C_Blink(c_lib);
		}
	}


	
	/**
	 * Each slot's ExecEVT runs before any slot's ExecRUN.
	 */
	private void ExecEVENT()
	{
		ExecEVT();
    	ExecRUN();
	}
	
	/**
	 * Jewels freeze while paused and effects step only while running; the remaining pools always
	 * step, so the pause menu and prompts stay live.
	 */
	private void ExecEVT()
	{
		if(c_jewelEVT != null && C_GameData.g_GameState != C_ResList.STATE_PAUSE) {
			for(int i=0; i<72;i++) {
				c_jewelEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_jewelSelBoxEVT != null) {
			for(int i=0; i<3;i++) {
				c_jewelSelBoxEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_jewelEffectEVT != null && C_GameData.g_GameState == C_ResList.STATE_RUNNING) {
			for(int i=0; i<10;i++) {
				c_jewelEffectEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_hintBTNEVT != null) {
			for(int i=0; i<3;i++) {
				c_hintBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_GameBTNEVT != null) {
			for(int i=0; i<6;i++) {
				c_GameBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_promptEVT != null) {
			for(int i=0; i<1;i++) {
				c_promptEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_gameScoreEVT != null) {
			for(int i=0; i<16;i++) {
				c_gameScoreEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_blinkEVT != null) {
			for(int i=0; i<15;i++) {
				c_blinkEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		

	}
	
	
	/**
	 * Walks the 8x8 board bottom row first (r = 0 gives row 8-0-1 = 7), running only cells whose
	 * map flag 0 is clear and reaching each jewel through the map's index.
	 */
	private void ExecRUN()
	{
		if(c_jewelEVT != null && C_GameData.g_GameState != C_ResList.STATE_PAUSE) {
			for(int r=0; r<8; r++) {
				for(int c=0; c<8; c++) {
					if(!c_jewelMap.jewelMapIsFlag(8-r-1, c, 0)) {
						int i = c_jewelMap.getJewelMapIdx(8-r-1, c);
						c_jewelEVT[i].ExecRUN(c_lib.getGameCanvas());
					}
				}
			}
		}
		// Selection, effects, hints, scores and blinks advance only while running; buttons and the
		// prompt below always advance.
		if(C_GameData.g_GameState == C_ResList.STATE_RUNNING) {
			if(c_jewelSelBoxEVT != null) {
				for(int i=0; i<3 ;i++) {
					c_jewelSelBoxEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
			if(c_jewelEffectEVT != null) {
				for(int i=0; i<10 ;i++) {
					c_jewelEffectEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
			if(c_hintBTNEVT != null) {
				for(int i=0; i<3 ;i++) {
					c_hintBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
			if(c_gameScoreEVT != null) {
				for(int i=0; i<16 ;i++) {
					c_gameScoreEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
			if(c_blinkEVT != null) {
				for(int i=0; i<15 ;i++) {
					c_blinkEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
		}
		if(c_GameBTNEVT != null) {
			for(int i=0; i<6 ;i++) {
				c_GameBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}
		if(c_promptEVT != null) {
			for(int i=0; i<1 ;i++) {
				c_promptEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}


	}
	
	
	/**
	 * Jewels are drawn only in the board states, so the board is hidden during INIT, setup and
	 * pause; buttons and the prompt are drawn in every state.
	 */
	private void ShowEVENT()
	{
		if(c_jewelEVT != null && (C_GameData.g_GameState == C_ResList.STATE_RUNNING || C_GameData.g_GameState == C_ResList.STATE_NOCLR || C_GameData.g_GameState == C_ResList.STATE_PASS || C_GameData.g_GameState == C_ResList.STATE_FAIL)) {
			for(int i=0; i<72;i++) {
				c_jewelEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
		if(C_GameData.g_GameState == C_ResList.STATE_RUNNING) {
			if(c_jewelSelBoxEVT != null) {
				for(int i=0; i<3;i++) {
					c_jewelSelBoxEVT[i].ShowEVENT(c_lib.getGameCanvas());
				}
			}
			if(c_hintBTNEVT != null) {
				for(int i=0; i<3;i++) {
					c_hintBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
				}
			}
			if(c_blinkEVT != null) {
				for(int i=0; i<15;i++) {
					c_blinkEVT[i].ShowEVENT(c_lib.getGameCanvas());
				}
			}
			if(c_jewelEffectEVT != null) {
				for(int i=0; i<10;i++) {
					c_jewelEffectEVT[i].ShowEVENT(c_lib.getGameCanvas());
				}
			}
		}
		if(c_GameBTNEVT != null) {
			for(int i=0; i<6;i++) {
				c_GameBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
		if(c_promptEVT != null) {
			for(int i=0; i<1;i++) {
				c_promptEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
	
	}


	/**
	 * Setting up and leaving a stage clear the same pools.
	 */
	public void InitEVENT()
	{
		CLREVT();
	}
	
	public void ExitEVENT()
	{
		CLREVT();
	}
	
	
	/**
	 * Game-button slots are cleared only in STATE_EXIT, so clears between stages keep the hint and
	 * pause buttons; the null checks allow calls before the pools exist.
	 */
	public void CLREVT()
	{
		if(c_jewelEVT != null)
		{
			for(int i=0; i<72;i++) {
				c_jewelEVT[i].EVTCLR();
			}
		}
		if(c_jewelSelBoxEVT != null) {
			for(int i=0; i<3;i++) {
				c_jewelSelBoxEVT[i].EVTCLR();
			}
		}
		if(c_jewelEffectEVT != null) {
			for(int i=0; i<10;i++) {
				c_jewelEffectEVT[i].EVTCLR();
			}
		}
		if(c_hintBTNEVT != null) {
			for(int i=0; i<3;i++) {
				c_hintBTNEVT[i].EVTCLR();
			}
		}
		if(C_GameData.g_GameState == C_ResList.STATE_EXIT) {
			if(c_GameBTNEVT != null) {
				for(int i=0; i<6;i++) {
					c_GameBTNEVT[i].EVTCLR();
				}
			}
		}
		if(c_promptEVT != null) {
			for(int i=0; i<1;i++) {
				c_promptEVT[i].EVTCLR();
			}
		}
		if(c_gameScoreEVT != null) {
			for(int i=0; i<16;i++) {
				c_gameScoreEVT[i].EVTCLR();
			}
		}
		if(c_blinkEVT != null) {
			for(int i=0; i<15;i++) {
				c_blinkEVT[i].EVTCLR();
			}
		}

	}



}
