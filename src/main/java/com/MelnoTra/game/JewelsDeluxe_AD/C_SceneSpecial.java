/*
 * Runs one jewel-board scene as a blocking frame loop. GameMain first resets the shared game data
 * and builds every logic and UI object. Each frame it then reads input, steps the pooled event
 * objects and runs a step chosen by C_GameData.g_GameState. After that it drains the message queue
 * and draws. Components report jewel clears, scores, timeouts and button presses as messages, and
 * MsgLoop turns them into effects, state changes and stage advances. m_Process is a sub-step
 * counter inside the NOCLR, PASS and FAIL states; MsgLoop sets it to 0 whenever it enters one of
 * them.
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

/**
 * Holds one instance of each logic object, the fixed-size pools they draw from, and the loop
 * state. GameInit rebuilds every object and pool, so each GameMain call starts from fresh objects.
 */
public class C_SceneSpecial {

	//**************************************************************************
	//*	GAME Component
	//**************************************************************************

	private C_Lib c_lib = null;

	//**************************************************************************
	//*	Logic Object
	//**************************************************************************

	private C_JewelMap c_jewelMap = null;
	private C_Jewel c_jewel = null;
	private C_JewelEffect c_jewelEffect = null;
	private C_JewelSelBox c_jewelSelBox = null; 
	
	private C_TimeBar c_timeBar = null;
	private C_HintBTN c_hintBTN = null;
	private C_GameInfo c_gameInfo = null;
	private C_JewelSpecial c_jewelSpecial = null;
	private C_GameBTN c_GameBTN = null;
	private C_Prompt c_prompt = null;
	private C_GameScore c_gameScore = null;
	private C_Blink c_blink = null;
	
	//**************************************************************************
	//*	EVENT Buffer	
	//**************************************************************************
	
	private C_Jewel c_jewelEVT[] = null;
	/**
	 * The pools are sized in InitEVTBuff (72, 3, 10, 3, 6, 1, 16, 15). ExecEVT, ExecRUN,
	 * ShowEVENT, CLREVT, ClearGameBTN and GetScreenStoneNum repeat those sizes as literals, so a
	 * size change must be made in all of them.
	 */
	private C_JewelEffect c_jewelEffectEVT[] = null;
	private C_JewelSelBox c_jewelSelBoxEVT[] = null;
	private C_HintBTN c_hintBTNEVT[] = null;
	private C_GameBTN c_GameBTNEVT[] = null;
	private C_Prompt c_promptEVT[] = null;
	private C_GameScore c_gameScoreEVT[] = null;
	private C_Blink c_blinkEVT[] = null;
	
	
	//**************************************************************************
	//*	MEMBER VAL Buffer	
	//**************************************************************************

	private int m_Process;
	/**
	 * Holds the last wParam of a MSG_STATE or MSG_BTNEXEC message; after the loop ends it selects
	 * the message GameMain sends.
	 */
	private int m_StateExec;
	/**
	 * Set true by GameMain and cleared only by the STATE_EXIT case.
	 */
	private boolean m_isRun;
	/**
	 * Counts the MSG_JEWELCLR messages handled in one MsgLoop pass. The running step reads it on
	 * the next frame, because the state switch runs before MsgLoop.
	 */
	private int m_JewelEffectNum = 0;
	
	//**************************************************************************
	//* METHOD
	//**************************************************************************
	
	public C_SceneSpecial(C_Lib clib){
		// Stores only the engine handle; every other field stays null until GameInit, and the pool
		// methods skip null pools.
		this.c_lib = clib;
	}

	public void GameInit(){
		m_Process = 0;
		// Stage and score restart at 0 unless the continue flag is set, in which case the saved
		// special-stage values are restored; the prize score is reset in both cases.
		C_GameData.g_GameStage = 0;
		C_GameData.g_GameSocre = 0;
		C_GameData.g_PriseSocre = 0;
		if(C_GameData.g_isContinue){
			C_GameData.g_GameStage = C_Save.g_SpecialStage;
			C_GameData.g_GameSocre = C_Save.g_SpecialScore;
		}
		
		C_Media.InitMedia();
		
		// The Init...OBJ calls below pass these objects and the pools from InitEVTBuff to one
		// another, so creation and pool allocation must come first.
		c_jewelMap = new C_JewelMap(c_lib);
		c_jewel = new C_Jewel();
		c_jewelEffect = new C_JewelEffect();
		c_jewelSelBox = new C_JewelSelBox();
		
		c_timeBar = new C_TimeBar(c_lib);
		c_hintBTN = new C_HintBTN(c_lib);
		c_gameInfo = new C_GameInfo(c_lib);
		c_jewelSpecial = new C_JewelSpecial(c_lib);
		c_GameBTN = new C_GameBTN(c_lib);
		c_prompt = new C_Prompt(c_lib);
		c_gameScore = new C_GameScore(c_lib);
		c_blink = new C_Blink(c_lib);
		
		InitEVTBuff();
		InitEVENT();
		c_jewelMap.InitJewelMapBuf();
		
		c_jewelMap.InitJewelMapOBJ(c_jewelEVT, c_jewel, c_jewelSelBoxEVT, c_jewelSelBox, c_jewelEffect);
		c_jewel.InitJewelOBJ(c_lib, c_jewelMap, c_jewelEVT, c_jewelSelBox, c_jewelEffect);
		c_jewelSelBox.InitJewelSelBoxOBJ(c_jewelMap, c_jewelEVT, c_jewelSelBoxEVT, c_jewelSelBox);
		c_jewelEffect.InitJewelEffectOBJ(c_jewelEVT, c_jewelEffectEVT);
		c_hintBTN.InitHintBTNOBJ(c_hintBTNEVT, c_jewelMap);
		c_gameInfo.InitGameInfoOBJ(c_jewelMap);
		c_GameBTN.InitGameBTNOBJ(c_GameBTNEVT);
		c_prompt.InitPromptBTNOBJ(c_promptEVT);
		c_gameScore.InitGameScoreOBJ(c_gameScoreEVT);
		c_blink.InitBlinkOBJ(c_blinkEVT, c_jewelEVT);
		
		c_jewelSpecial.InitJewelSpecialOBJ(c_jewelMap, c_blink);
		
		// Starts with the hint and pause buttons; BTN_RESUME later recreates them with the same
		// coordinates.
		c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, 240 + 216);
		c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);
		c_jewelSpecial.InitSpecial();
		
		c_timeBar.setTimebarCurTime(2);

		// Drawing, the title and help are deferred to the first frame, which runs the STATE_INIT
		// case.
		C_PUB.setGameState(C_ResList.STATE_INIT);		
	}

	/**
	 * Blocks until STATE_EXIT. Messages sent by ReadTouch and by the state step are handled in the
	 * same frame's MsgLoop. Messages sent later in the frame, by jewelSpecailMain or TimeBarMain,
	 * wait for the next frame.
	 */
	public void GameMain(){
		m_isRun = true;
		GameInit();
		while(m_isRun){
			ClearACT();
			ReadTouch();
			ExecEVENT();
			
			// The timebar state is set to 4 every frame, and only the STATE_RUNNING case replaces
			// it with 3.
			c_timeBar.setTimebarState(4);
			
			switch(C_GameData.g_GameState){
			// Runs once per scene: it loads the background, draws the pause screen and title,
			// opens the view and shows help, then moves to STATE_INITAGAIN.
			case C_ResList.STATE_INIT:
				c_lib.getGameCanvas().LoadText(R.drawable.scr_scenequestion, 0, 0);
				C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);
				C_PUB.showPauseSCR(c_lib);
				c_gameInfo.ShowTital();
				c_lib.ViewOpen(64);
				C_Help.HelpCard(C_Help.getHelpCardType());
				C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
				break;					
			// Start of every stage, reached from STATE_INIT and after MSG_PASS advances the stage.
			// It resets per-stage globals, pools and the map, sets the timebar speed from the
			// stage, saves stage and score, then waits in STATE_UI for a MSG_LEVEL state message.
			case C_ResList.STATE_INITAGAIN:
				C_GameData.g_isJewelShake = false;
				C_GameData.g_MakeJewelIdx = 0;
				C_GameData.g_CLRCount = 0;
				// Here CLREVT keeps the game buttons, since it clears them only in STATE_EXIT.
				InitEVENT();
				c_jewelMap.InitJewelMapBuf();
				c_jewelSpecial.InitSpecial();
				c_timeBar.setTimebarCurTime(2);
				c_timeBar.setTimebarSpeed(C_GameData.g_GameStage);	
				c_prompt.CreatePrompt(C_ResList.MSG_LEVEL, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
				C_Save.RecordSpecialStage(C_GameData.g_GameStage, C_GameData.g_GameSocre);
				C_PUB.setGameState(C_ResList.STATE_UI);
				break;
			// Per frame: create jewels, update the map, handle touches, apply last frame's clear
			// count to the timebar, run chkJewelNoClear, then recount the type-9 jewels.
			case C_ResList.STATE_RUNNING:
				c_timeBar.setTimebarState(3);
				c_jewel.CreateJewel();
				c_jewelMap.JewelMapMain();
				c_jewel.jewelTouchMain();
				c_timeBar.setTimeBar_RewAndPun(m_JewelEffectNum);
				c_jewel.chkJewelNoClear();
				GetScreenStoneNum();
				break;
			case C_ResList.STATE_PAUSE:
				C_PUB.showPauseSCR(c_lib);
				break;
			// Step 0 updates the map until a repeated MSG_NOCLR calls add_Process. Step 1 resets
			// the map buffer. Step 2 waits for clrAllJewelEVT_A to return true and then resumes
			// running.
			case C_ResList.STATE_NOCLR:
				c_lib.getGameCanvas().WriteSprite(R.drawable.act_sceneshield00, 160, 432, 6);
				switch(m_Process){
				case 0:
					c_jewelMap.JewelMapMain();
					break;
				case 1:
					c_jewelMap.InitJewelMapBuf();
					add_Process();
					break;
				case 2:
					if(c_jewel.clrAllJewelEVT_A()){
						C_PUB.setGameState(C_ResList.STATE_RUNNING);
					}
					break;
				}
				break;
			// Step 0 resets the map. Step 1 waits for clrAllJewelEVT_A, resets the map again and
			// shows the pass prompt. At step 2 nothing runs until MSG_PASS in MsgLoop advances the
			// stage.
			case C_ResList.STATE_PASS:
				c_lib.getGameCanvas().WriteSprite(R.drawable.act_sceneshield00, 160, 432, 6);
				switch(m_Process){
				case 0:
					c_jewelMap.InitJewelMapBuf();
					add_Process();
					break;
				case 1:
					if(c_jewel.clrAllJewelEVT_A()){	
						c_jewelMap.InitJewelMapBuf();			
						c_prompt.CreatePrompt(C_ResList.MSG_PASS, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
						add_Process();
					}
					break;					
				}
				break;
			// Step 0 updates the map once. Step 1 waits for clrAllJewelEVT_B and then shows the
			// game-over prompt. Step 2 resets the map, and from step 3 the state idles until
			// MSG_GAMEOVER fades out.
			case C_ResList.STATE_FAIL:
				switch(m_Process){
				case 0:
					c_jewelMap.JewelMapMain();
					add_Process();
					break;
				case 1:
					if(c_jewel.clrAllJewelEVT_B()){
						c_prompt.CreatePrompt(C_ResList.MSG_GAMEOVER, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
						add_Process();
					}
					break;					
				case 2:
					c_jewelMap.InitJewelMapBuf();					
					add_Process();
					break;
				}
				break;
			case C_ResList.STATE_EXIT:
				m_isRun = false;
				break;
			// FADEOUT lasts one frame; EXIT then ends the loop on the following frame.
			case C_ResList.STATE_FADEOUT:
				C_PUB.setGameState(C_ResList.STATE_EXIT);
				break;
			case C_ResList.STATE_PAID:
				{
					C_PUB.showPauseSCR(c_lib);
					c_lib.getGameCanvas().WriteSprite(R.drawable.act_rate00, 160, 280, 7);
				}
				
				break;
			}	
			
			MsgLoop();
					
			c_jewelSpecial.jewelSpecailMain();
			c_timeBar.TimeBarMain();
			c_gameInfo.showGameInfo();
			C_Media.MediaContrl();
			ShowEVENT();
			c_lib.WaitBLK();
		}
		// The loop can only end in STATE_EXIT, so CLREVT also clears the game buttons here.
		ExitEVENT();
		
		// The score is banked however the scene ended.
		C_Save.RecordSpecialScoreBank(C_GameData.g_GameSocre);
		
		// Codes 33, 34, 42 and 43 send MSG_MENU. Code 41 runs C_Featured.Main and then sends
		// MSG_BANK with the score. Any other value sends nothing.
		switch(m_StateExec){
		case 33:
		case 34:
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
			break;
		case 41:
			C_Featured.Main();
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BANK, C_GameData.g_GameSocre);
			break;
		case 42:
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
			break;
		case 43:
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
			break;
		}
		c_lib.ViewDark(64);
	}
	
	/**
	 * Recounts from zero on each call. It counts valid pooled jewels whose m_type is 9 across all
	 * 72 slots, so the result ranges from 0 to 72.
	 */
	public void GetScreenStoneNum(){
		C_GameData.g_SpecStone_CurNum = 0;
		if(c_jewelEVT != null){
			for(int i=0;i<72;i++){
				if(c_jewelEVT[i].EVT.Valid){
				if(c_jewelEVT[i].m_type == 9){
					C_GameData.g_SpecStone_CurNum++;
				}}
			}
		}
	}
	
	/**
	 * MSGCount is read once before the loop. After the loop, RemoveAllMsgQueue empties the queue.
	 */
	private void MsgLoop(){
		m_JewelEffectNum = 0;
		int MSGCount = c_lib.getMessageMgr().GetMessageQueueLength();	
		for(int i=0;i<MSGCount;i++){
			C_MSG Msg = c_lib.getMessageMgr().GetMessageQueue(i);
			switch(Msg.GetMsgMessage()){
			// Clears count toward the timebar reward only while running. The message-time field
			// carries a flag that is passed to CreateBlink.
			case C_ResList.MSG_JEWELCLR:
				if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
					int XVal = Msg.GetCursorX();
					int YVal = Msg.GetCursorY();
					int type = Msg.GetwParam();
					int Flag = (int) Msg.GetMsgTime(); 
					c_blink.CreateBlink(type, XVal, YVal, c_timeBar, Flag);
					m_JewelEffectNum++;
			    }
				break;
			// The cursor fields here are a column and a row, converted to screen positions through
			// the map; MSG_JEWELCLR passes its cursor values straight through.
			case C_ResList.MSG_JEWELEFFECT:
				{
					int type = Msg.GetwParam();
					int col = Msg.GetCursorX();
					int XVal = c_jewelMap.getJewelMapPos_X(col);
					int row = Msg.GetCursorY();
					int YVal = c_jewelMap.getJewelMapPos_Y(row);
					// The message-time field is reused as an index for CreateBlink_b.
					int Idx = (int) Msg.GetMsgTime();
					c_blink.CreateBlink_b(type, XVal, YVal, Idx);
				}				
				break;
			case C_ResList.MSG_GAMESCORE:
				{
					// low word: cleared jewel count, high word: clear combo count
					int Val = (int) Msg.GetMsgTime();
					int hWnd = Msg.GetMsgHWnd();
					int jeweltype = Msg.GetwParam();
					// For example, Val 0x00030005 gives jewelclrnum 5 and clrCount 3.
					int jewelclrnum = (Val & 0xFFFF);
					// Masking after the shift drops the sign bits, so even a negative Val yields a
					// value from 0 to 65535.
					int clrCount = (Val >> 16) & 0xFFFF;
					int col = Msg.GetCursorX();
					int row = Msg.GetCursorY();
					c_gameScore.CreateGameScore(hWnd, jeweltype, jewelclrnum, clrCount, c_jewelMap.getJewelMapPos_X(col), c_jewelMap.getJewelMapPos_Y(row));
				}
				break;
			// m_Process is reset so the PASS sub-steps start at 0.
			case C_ResList.MSG_TASKFINISH:
				C_PUB.setGameState(C_ResList.STATE_PASS);
				m_Process = 0;
				break;
			// m_Process is reset so the FAIL sub-steps start at 0.
			case C_ResList.MSG_TIMEOVER:
				C_PUB.setGameState(C_ResList.STATE_FAIL);
				m_Process = 0;
				break;
			case C_ResList.MSG_STATE:
				m_StateExec = Msg.GetwParam();
				switch(m_StateExec){
				case C_ResList.MSG_PASS:
					// The stage advances before STATE_INITAGAIN runs, so that step saves the new
					// stage and uses it for the timebar speed.
					add_GameStage();
					C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
					break;
				case C_ResList.MSG_GAMEOVER:
					C_PUB.setGameState(C_ResList.STATE_FADEOUT);
					break;
				case C_ResList.MSG_VICTORY:
					// Overwritten with 33 so that the exit switch takes the MSG_MENU branch.
					m_StateExec = 33;
					C_PUB.setGameState(C_ResList.STATE_FADEOUT);
					break;
				case C_ResList.MSG_LEVEL:
					C_PUB.setGameState(C_ResList.STATE_RUNNING);
					break;
				// The first MSG_NOCLR shows the prompt and enters STATE_NOCLR at step 0. A repeat
				// while already in that state only advances the sub-step.
				case C_ResList.MSG_NOCLR:
					if(C_GameData.g_GameState != C_ResList.STATE_NOCLR){
						c_prompt.CreatePrompt(C_ResList.MSG_NOCLR, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
						C_PUB.setGameState(C_ResList.STATE_NOCLR);
						m_Process = 0;						
					}else{
						add_Process();
					}
					break;
				}
				break;
			case C_ResList.MSG_BTNEXEC:
				// Button codes also overwrite m_StateExec, so the code of the last button pressed
				// reaches the exit switch.
				m_StateExec = Msg.GetwParam();
				switch(m_StateExec){
				case C_ResList.BTN_SOUND:
					C_PUB.setSoundStatus(c_lib);
					break;
				case C_ResList.BTN_MUSIC:
					C_PUB.setMusicStatus(c_lib);
					break;
				// Pause swaps the hint and pause buttons for resume, sound, music and menu.
				// BTN_RESUME swaps them back, and both sets fit in the six button slots.
				case C_ResList.BTN_PAUSE:
					if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
						ClearGameBTN(C_ResList.BTN_HINT);
						ClearGameBTN(C_ResList.BTN_PAUSE);
						c_GameBTN.CreateGameBTN(C_ResList.BTN_RESUME, C_ResList.BTN_RESUME_X, 240 - 20);
						c_GameBTN.CreateGameBTN(C_ResList.BTN_SOUND, C_ResList.BTN_SOUND_X, C_ResList.BTN_SOUND_Y);
						c_GameBTN.CreateGameBTN(C_ResList.BTN_MUSIC, C_ResList.BTN_MUSIC_X, C_ResList.BTN_MUSIC_Y);
						c_GameBTN.CreateGameBTN(C_ResList.BTN_MENU, C_ResList.BTN_MENU_X, 240 + 30);
						C_PUB.setGameState(C_ResList.STATE_PAUSE);
					}					
					break;
				// The hint is shown only if jewelMapCHKIsClr sets m_jewelIsClrFlag. It then passes
				// -5 to the timebar reward and draws arrows between the two cells held in the
				// map's m_clr fields.
				case C_ResList.BTN_HINT:
					if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
						c_jewelMap.jewelMapCHKIsClr();
						if(c_jewelMap.m_jewelIsClrFlag){
							c_timeBar.setTimeBar_RewAndPun(-5);
							c_hintBTN.CreateHintArrow(c_jewelMap.m_clr_r1, c_jewelMap.m_clr_c1, c_jewelMap.m_clr_r2, c_jewelMap.m_clr_c2);
						}
					}
					break;
				case C_ResList.BTN_RESUME:
					ClearGameBTN(C_ResList.BTN_RESUME);
					ClearGameBTN(C_ResList.BTN_SOUND);
					ClearGameBTN(C_ResList.BTN_MUSIC);
					ClearGameBTN(C_ResList.BTN_MENU);
					c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, 240 + 216);
					c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);
					C_PUB.setGameState(C_ResList.STATE_RUNNING);
					break;
				// Quit removes the pause-screen buttons without restoring the running ones,
				// because the scene is fading out.
				case C_ResList.BTN_QUIT:
					ClearGameBTN(C_ResList.BTN_RESUME);
					ClearGameBTN(C_ResList.BTN_SOUND);
					ClearGameBTN(C_ResList.BTN_MUSIC);
					ClearGameBTN(C_ResList.BTN_MENU);
					C_PUB.setGameState(C_ResList.STATE_FADEOUT);
					break;
				case C_ResList.BTN_PAID:
					C_PUB.Paid(c_lib);
					break;
				case C_ResList.BTN_MENU:
					C_PUB.setGameState(C_ResList.STATE_FADEOUT);
					break;
				}
				break;
			// A type-9 blink arriving at (278, 70), which is 240 + 30 + 8, counts down
			// m_Special_Sum. Any other blink delays the timebar instead.
			case C_ResList.MSG_BLINKCLR:
			{
				int type = Msg.GetwParam();
				int XVal = Msg.GetCursorX();
				int YVal = Msg.GetCursorY();
				if((XVal == 240 + 30 + 8) && (YVal == 70) && (type == 9)){
					c_jewelSpecial.setSpecailBlinkDelay();
					// The count never goes below zero, so once it is zero every further matching
					// blink repeats the stage-end branch.
					if(c_jewelSpecial.m_Special_Sum != 0){
						c_jewelSpecial.m_Special_Sum--;
					}
					if(c_jewelSpecial.m_Special_Sum == 0){
						m_Process = 0;
						// Indexed with g_GameStage + 1, so the table needs an entry after the
						// current stage. An entry of -15 selects the victory prompt and
						// STATE_COMPLETE; any other value gives a normal pass.
						if(C_JewelSpecial.Special_NumTBL[(C_GameData.g_GameStage + 1)] == -15){
							c_prompt.CreatePrompt(C_ResList.MSG_VICTORY, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
							C_PUB.setGameState(C_ResList.STATE_COMPLETE);
						}else{
							C_PUB.setGameState(C_ResList.STATE_PASS);
						}
					}
				}else{
					c_timeBar.setTimeBarBlinkDelay();
				}
			}
				break;
			}
		}
		c_lib.getMessageMgr().RemoveAllMsgQueue();
	}
	
	/**
	 * Input is refreshed every frame. In running and paused states the back key is sent as a
	 * MSG_BTNEXEC message, so it follows the on-screen button path in this frame's MsgLoop.
	 */
	private void ReadTouch(){
		c_lib.getInput().ReadTouch();	
		c_lib.getInput().ReadKeyBoard();
		C_PUB.ReadTouchDown(c_lib);
		switch(C_GameData.g_GameState){
		case C_ResList.STATE_PAUSE:
		case C_ResList.STATE_RUNNING:
			// back key toggles pause / resume
			if(c_lib.getInput().CHKUpKey(4)){
				if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
					c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_PAUSE);
				}else{
					c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_RESUME);
				}
				C_Media.PlaySound(C_Media.FIX_BTNSEL);
			}
			break;
		}
	}
	
	//**************************************************************************
	//*	SYSTEM RESET
	//**************************************************************************
	
	public void ClearACT(){
		// Called at the top of every frame, before any drawing.
		c_lib.getGameCanvas().ClearACT();
	}
		
	//**************************************************************************
	//*	CUSTOM METHOD
	//**************************************************************************
	
	private void ClearGameBTN(int BTNType){
		if(c_GameBTNEVT != null){
	    	for(int i=0;i<6;i++){
	    		if(c_GameBTNEVT[i].m_BTNType == BTNType){
	    		    c_GameBTNEVT[i].EVTCLR();	
	    		}
	    	}
    	}
	}	
	
	private void add_GameStage(){
		C_GameData.g_GameStage++;
	}
	
	private void add_Process(){
		// Only moves the sub-step forward; resets are done by assigning m_Process = 0 directly.
		m_Process++;
	}
	
	//**************************************************************************
	//*	EVENT METHOD
	//**************************************************************************
	
    private void InitEVTBuff(){
    	// 72 slots (8 × 9). ExecRUN reaches jewels through the 8 × 8 map index, while the other
    	// loops walk all 72 slots.
    	c_jewelEVT = new C_Jewel[8 * 9];
    	for(int i=0;i<(8 * 9);i++){
    		c_jewelEVT[i] = new C_Jewel();
    	}
    	c_jewelSelBoxEVT = new C_JewelSelBox[2 + 1];
    	for(int i=0;i<(2 + 1);i++){
    		c_jewelSelBoxEVT[i] = new C_JewelSelBox();
    	}
    	c_jewelEffectEVT = new C_JewelEffect[2 * 5];
    	for(int i=0;i<(2 * 5);i++){
    		c_jewelEffectEVT[i] = new C_JewelEffect();
    	}
    	c_hintBTNEVT = new C_HintBTN[2 + 1];
    	for(int i=0;i<(2 + 1);i++){
    		c_hintBTNEVT[i] = new C_HintBTN(c_lib);
    	}
    	c_GameBTNEVT = new C_GameBTN[6];
    	for(int i=0;i<6;i++){
    		c_GameBTNEVT[i] = new C_GameBTN(c_lib);
    	}
    	c_promptEVT = new C_Prompt[1];
    	for(int i=0;i<1;i++){
    		c_promptEVT[i] = new C_Prompt(c_lib);
    	}
    	c_gameScoreEVT = new C_GameScore[16];
    	for(int i=0;i<16;i++){
    		c_gameScoreEVT[i] = new C_GameScore(c_lib);
    	}
    	c_blinkEVT = new C_Blink[16 - 1];
    	for(int i=0;i<(16 - 1);i++){
    		c_blinkEVT[i] = new C_Blink(c_lib);
    	}
    }
    
    /**
     * Every pool's ExecEVT runs before any pool's ExecRUN.
     */
    private void ExecEVENT(){
    	ExecEVT();
    	ExecRUN();
    }
    
    /**
     * Jewels freeze while paused and effects step only while running. Selection boxes, hints,
     * buttons, prompt, scores and blinks step in every state.
     */
    private void ExecEVT(){
		if(c_jewelEVT != null){
			 if(C_GameData.g_GameState != C_ResList.STATE_PAUSE){
		    	for(int i=0;i<8 * 9;i++){
		    		c_jewelEVT[i].ExecEVT(c_lib.getGameCanvas());
		    	}
			 }
    	}
		if(c_jewelSelBoxEVT != null){
	    	for(int i=0;i<(2 + 1);i++){
	    		c_jewelSelBoxEVT[i].ExecEVT(c_lib.getGameCanvas());
	    	}
    	}
		if(c_jewelEffectEVT != null){
			if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
		    	for(int i=0;i<(2 * 5);i++){
		    		c_jewelEffectEVT[i].ExecEVT(c_lib.getGameCanvas());
		    	}
			}
    	}
		if(c_hintBTNEVT != null){
	    	for(int i=0;i<(2 + 1);i++){
	    		c_hintBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
	    	}
    	}
		if(c_GameBTNEVT != null){
	    	for(int i=0;i<6;i++){
	    		c_GameBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
	    	}
    	}
		if(c_promptEVT != null){
	    	for(int i=0;i<1;i++){
	    		c_promptEVT[i].ExecEVT(c_lib.getGameCanvas());
	    	}
    	}
		if(c_gameScoreEVT != null){
	    	for(int i=0;i<16;i++){
	    		c_gameScoreEVT[i].ExecEVT(c_lib.getGameCanvas());
	    	}
    	}
		if(c_blinkEVT != null){
	    	for(int i=0;i<(16 - 1);i++){
	    		c_blinkEVT[i].ExecEVT(c_lib.getGameCanvas());
	    	}
    	}
    }
    
    /**
     * r = 0 maps to map row 7 and r = 7 to row 0. Cells whose flag 0 is set are skipped, and the
     * map supplies the pool slot for each cell.
     */
    private void ExecRUN(){
		if(c_jewelEVT != null){
			if(C_GameData.g_GameState != C_ResList.STATE_PAUSE){
				// run jewels from the bottom row upwards
				for(int r=0;r<8;r++){
					for(int c=0;c<8;c++){
						if(c_jewelMap.jewelMapIsFlag((8 - r - 1), c, 0) == false){
							int JewelIdx = c_jewelMap.getJewelMapIdx((8 - r - 1), c);
							c_jewelEVT[JewelIdx].ExecRUN(c_lib.getGameCanvas());
						}
					}
				}
			}
    	}
		// Selection boxes, effects, hints, scores and blinks run only while running; the buttons
		// and prompt below run in every state.
		if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
			if(c_jewelSelBoxEVT != null){
		    	for(int i=0;i<(2 + 1);i++){
		    		c_jewelSelBoxEVT[i].ExecRUN(c_lib.getGameCanvas());
		    	}
	    	}
			if(c_jewelEffectEVT != null){
		    	for(int i=0;i<(2 * 5);i++){
		    		c_jewelEffectEVT[i].ExecRUN(c_lib.getGameCanvas());
		    	}
	    	}
			if(c_hintBTNEVT != null){
		    	for(int i=0;i<(2 + 1);i++){
		    		c_hintBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
		    	}
	    	}
			if(c_gameScoreEVT != null){
		    	for(int i=0;i<16;i++){
		    		c_gameScoreEVT[i].ExecRUN(c_lib.getGameCanvas());
		    	}
	    	}
			if(c_blinkEVT != null){
		    	for(int i=0;i<(16 - 1);i++){
		    		c_blinkEVT[i].ExecRUN(c_lib.getGameCanvas());
		    	}
	    	}
		}
		if(c_GameBTNEVT != null){
	    	for(int i=0;i<6;i++){
	    		c_GameBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
	    	}
    	}
		if(c_promptEVT != null){
	    	for(int i=0;i<1;i++){
	    		c_promptEVT[i].ExecRUN(c_lib.getGameCanvas());
	    	}
    	}
    }
    
    /**
     * Jewels draw only in running, no-clear, pass and fail states, and the overlays only while
     * running. Buttons and the prompt draw in every state and last of all.
     */
    private void ShowEVENT(){        
		if(c_jewelEVT != null){
			if((C_GameData.g_GameState == C_ResList.STATE_RUNNING) || (C_GameData.g_GameState == C_ResList.STATE_NOCLR) || (C_GameData.g_GameState == C_ResList.STATE_PASS) || (C_GameData.g_GameState == C_ResList.STATE_FAIL)){
		    	for(int i=0;i<8 * 9;i++){
		    		c_jewelEVT[i].ShowEVENT(c_lib.getGameCanvas());
		    	}
			}
    	}
		if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
			if(c_jewelSelBoxEVT != null){
		    	for(int i=0;i<(2 + 1);i++){
		    		c_jewelSelBoxEVT[i].ShowEVENT(c_lib.getGameCanvas());
		    	}
	    	}
			if(c_hintBTNEVT != null){
		    	for(int i=0;i<(2 + 1);i++){
		    		c_hintBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
		    	}
	    	}
			if(c_blinkEVT != null){
		    	for(int i=0;i<(16 - 1);i++){
		    		c_blinkEVT[i].ShowEVENT(c_lib.getGameCanvas());
		    	}
	    	}
			if(c_jewelEffectEVT != null){
		    	for(int i=0;i<(2 * 5);i++){
		    		c_jewelEffectEVT[i].ShowEVENT(c_lib.getGameCanvas());
		    	}
	    	}
		}
		if(c_GameBTNEVT != null){
	    	for(int i=0;i<6;i++){
	    		c_GameBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
	    	}
    	}
		if(c_promptEVT != null){
	    	for(int i=0;i<1;i++){
	    		c_promptEVT[i].ShowEVENT(c_lib.getGameCanvas());
	    	}
    	}
    }

    /**
     * Same as ExitEVENT; what CLREVT clears depends on the current game state.
     */
    public void InitEVENT(){
		CLREVT();
    }
    
    public void ExitEVENT(){
		CLREVT();
    }

	/**
	 * Resets every slot of each allocated pool and skips pools that are still null; only the
	 * game-button pool depends on the state.
	 */
	public void CLREVT(){
		if(c_jewelEVT != null){
	    	for(int i=0;i<8 * 9;i++){
	    		c_jewelEVT[i].EVTCLR();
	    	}
    	}
		if(c_jewelSelBoxEVT != null){
	    	for(int i=0;i<(2 + 1);i++){
	    		c_jewelSelBoxEVT[i].EVTCLR();
	    	}
    	}
		if(c_jewelEffectEVT != null){
	    	for(int i=0;i<(2 * 5);i++){
	    		c_jewelEffectEVT[i].EVTCLR();
	    	}
    	}
		if(c_hintBTNEVT != null){
	    	for(int i=0;i<(2 + 1);i++){
	    		c_hintBTNEVT[i].EVTCLR();
	    	}
    	}
		// game buttons are only cleared when the scene ends
		if(C_GameData.g_GameState == C_ResList.STATE_EXIT){
			if(c_GameBTNEVT != null){
		    	for(int i=0;i<6;i++){
		    		c_GameBTNEVT[i].EVTCLR();
		    	}
	    	}
		}
		if(c_promptEVT != null){
	    	for(int i=0;i<1;i++){
	    		c_promptEVT[i].EVTCLR();
	    	}
    	}
		if(c_gameScoreEVT != null){
	    	for(int i=0;i<16;i++){
	    		c_gameScoreEVT[i].EVTCLR();
	    	}
    	}
		if(c_blinkEVT != null){
	    	for(int i=0;i<(16 - 1);i++){
	    		c_blinkEVT[i].EVTCLR();
	    	}
    	}
	}

}
