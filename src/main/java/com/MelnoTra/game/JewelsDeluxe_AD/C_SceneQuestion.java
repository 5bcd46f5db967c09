/*
 * Runs one play session of the question mode as a blocking per-frame loop that stops once the
 * state reaches STATE_EXIT. GameInit resets or restores stage and score, allocates fixed pools of
 * event objects and hands them to the board, jewel, question and UI helpers. Each frame clears the
 * action layer, reads input, executes and runs the pools, and advances a state machine keyed on
 * C_GameData.g_GameState. It then drains the message queue in MsgLoop, updates the time bar, info
 * and question panels, draws and waits for the frame. Messages read in MsgLoop drive most state
 * changes, stage increments and score popups, and the last wParam seen decides where control goes
 * after the loop.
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

public class C_SceneQuestion {

	
	private C_Lib c_lib = null;	
	
	private C_JewelMap c_jewelMap = null;
	private C_Jewel c_jewel = null;
	private C_JewelEffect c_jewelEffect = null;
	private C_JewelSelBox c_jewelSelBox = null;	
	private C_TimeBar c_timeBar = null;	
	private C_HintBTN c_hintBTN = null;	
	private C_GameInfo c_gameInfo = null;
	private C_JewelQuestion c_jewelQuestion = null;
	private C_GameBTN c_GameBTN = null;
	private C_Prompt c_prompt = null;	
	private C_GameScore c_gameScore = null;
	private C_Blink c_blink = null;
	/**
	 * Pools sized in InitEVTBuff (72, 3, 10, 3, 6, 1, 16 and 15 slots); every loop in this class
	 * hardcodes the same counts, so resizing a pool means changing each of those loops as well.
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
	 * Sub-step counter for the NOCLR, PASS and FAIL states; MsgLoop resets it to 0 on entering
	 * them and add_Process advances it.
	 */
	private int m_Process;
	/**
	 * Holds the wParam of the last MSG_BTNEXEC or MSG_STATE message; button codes and state codes
	 * share it, so after the loop the most recent one picks the exit route.
	 */
	private int m_StateExec;
	/**
	 * Cleared only by the STATE_EXIT case, which ends GameMain's loop.
	 */
	private boolean m_isRun;
	
	public C_SceneQuestion(C_Lib clib){
		this.c_lib = clib;		
		
	}
	/**
	 * InitEVTBuff must run before InitEVENT and the Init*OBJ calls, because those take the pool
	 * arrays; CLREVT skips null arrays, so clearing earlier would do nothing.
	 */
	public void GameInit(){
		
		m_Process = 0;
		C_GameData.g_GameStage = 0;
		C_GameData.g_GameSocre = 0;
		C_GameData.g_PriseSocre = 0;
		// A continued game restores stage and score from C_Save, while g_PriseSocre stays 0.
		if(C_GameData.g_isContinue){
			C_GameData.g_GameStage = C_Save.g_QuestionStage;
			C_GameData.g_GameSocre = C_Save.g_QuestionScore;
		
		}
		C_Media.InitMedia();
		c_jewelMap = new C_JewelMap(this.c_lib);
		c_jewel = new C_Jewel();
		c_jewelEffect = new C_JewelEffect();
		c_jewelSelBox = new C_JewelSelBox();
		c_timeBar = new C_TimeBar(this.c_lib);
		c_hintBTN = new C_HintBTN(this.c_lib);
		c_gameInfo = new C_GameInfo(this.c_lib);
		c_jewelQuestion = new C_JewelQuestion(this.c_lib);
		c_GameBTN = new C_GameBTN(this.c_lib);
		c_prompt = new C_Prompt(this.c_lib);
		c_gameScore = new C_GameScore(this.c_lib);
		c_blink = new C_Blink(this.c_lib);
		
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
		c_jewelQuestion.InitQuestionOBJ(c_jewelMap, c_blink);
		// Hint and pause buttons survive the later InitEVENT in STATE_INITAGAIN, because CLREVT
		// clears game buttons only when the state is STATE_EXIT.
		c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, C_ResList.BTN_HINT_Y);
		c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);
		c_jewelQuestion.InitQuestion();
		c_timeBar.setTimebarCurTime(2);
		C_PUB.setGameState(C_ResList.STATE_INIT);
		
	}
	/**
	 * Frame order matters: state handling precedes MsgLoop, so state changes made by messages take
	 * effect on the next frame's switch.
	 */
	public void GameMain() {	 
		m_isRun = true;
		GameInit();
		
		
		while(m_isRun){
			
			ClearACT();
			ReadTouch();
			ExecEVENT();			
			// Set to 4 every frame and overridden with 3 only in STATE_RUNNING, before TimeBarMain
			// reads it later in the frame.
			c_timeBar.setTimebarState(4);
			switch(C_GameData.g_GameState){
				// Handled once: loads the background, shows help, then moves to STATE_INITAGAIN.
				case C_ResList.STATE_INIT:		
					c_lib.getGameCanvas().LoadText(R.drawable.scr_scenequestion, 0, 0);					
					C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);					
					C_PUB.showPauseSCR(c_lib);
					c_lib.ViewOpen(64);
					C_Help.HelpCard(C_Help.getHelpCardType());
					C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
					break;					
				// Entered at start and after each passed stage; MSG_PASS increments the stage
				// first, so the time bar speed and the saved progress use the new stage. Leaves
				// for STATE_RUNNING only when MSG_LEVEL arrives.
				case C_ResList.STATE_INITAGAIN:
					C_GameData.g_isJewelShake = false;
					C_GameData.g_MakeJewelIdx = 0;		
					C_GameData.g_CLRCount = 0;
					InitEVENT();					
					c_jewelMap.InitJewelMapBuf();					
					c_jewelQuestion.InitQuestion();
					c_timeBar.setTimebarCurTime(2);
					c_timeBar.setTimebarSpeed(C_GameData.g_GameStage);
					c_prompt.CreatePrompt(C_ResList.MSG_LEVEL, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
					C_Save.RecordQuestionStage(C_GameData.g_GameStage, C_GameData.g_GameSocre);					
					C_PUB.setGameState(C_ResList.STATE_UI);
					break;
				case C_ResList.STATE_RUNNING:
					c_timeBar.setTimebarState(3);
					c_jewel.CreateJewel();					
					c_jewelMap.JewelMapMain();					
					c_jewel.jewelTouchMain();				
					// m_JewelEffectNum was counted in the previous frame's MsgLoop, so the time
					// reward reflects last frame's MSG_JEWELCLR messages.
					c_timeBar.setTimeBar_RewAndPun(m_JewelEffectNum);								
					c_jewel.chkJewelNoClear();					
					break;	
				case C_ResList.STATE_PAUSE:
					C_PUB.showPauseSCR(c_lib);
					break;					
				// Step 0 keeps updating the map until a second MSG_NOCLR advances the step; step 1
				// resets the map buffer; step 2 waits for clrAllJewelEVT_A and returns to running
				// without resetting m_Process, which the next NOCLR entry does.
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
				// Step 0 clears the map; step 1 waits for the jewels to clear, then shows the pass
				// prompt. Step 2 has no case, so the state only moves on when MSG_STATE with
				// MSG_PASS is read.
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
				// Step 0 gives the map one update; step 1 waits for clrAllJewelEVT_B and shows the
				// game-over prompt; step 2 resets the map. Step 3 idles until MSG_GAMEOVER leads
				// to STATE_FADEOUT.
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
				// The rest of this frame still runs (messages, panels, drawing) before the loop
				// test stops it.
				case C_ResList.STATE_EXIT:
					m_isRun = false;
					break;	
				case C_ResList.STATE_FADEOUT:
					C_PUB.setGameState(C_ResList.STATE_EXIT);
					break;
				// No transition here; this state persists until some other path sets a new state.
				case C_ResList.STATE_PAID:
					C_PUB.showPauseSCR(c_lib);
					c_lib.getGameCanvas().WriteSprite(R.drawable.act_rate00, 160, 280, 7);
					break;
			}
			MsgLoop();
			c_timeBar.TimeBarMain();
			c_gameInfo.showGameInfo();		
			c_jewelQuestion.JewelQuestionMain(C_GameData.g_GameState);
			C_Media.MediaContrl();
			ShowEVENT();		
			c_lib.WaitBLK();
		}
		// ExitEVENT clears the game-button pool only while the state is still STATE_EXIT.
		ExitEVENT();
		C_Save.RecordQuestionScoreBank(C_GameData.g_GameSocre);
		// 33 is the value the MSG_VICTORY branch stores, giving a return to the menu; 41 sends
		// MSG_BANK carrying the final score. Values not listed send no message, though ViewDark
		// still runs.
		switch(m_StateExec){
			case 33:
				c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
				break;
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
	 * Count of jewel-clear messages in the current MsgLoop pass; it is reset at the start of each
	 * pass.
	 */
	private int m_JewelEffectNum = 0;
	/**
	 * Reads every queued message by index and then empties the queue, so each message is handled
	 * in exactly one frame, including those posted by ReadTouch earlier in the same frame.
	 */
	private void MsgLoop(){		
		m_JewelEffectNum = 0;
		int MSGCount = c_lib.getMessageMgr().GetMessageQueueLength();	
		for(int i=0; i<MSGCount; i++){
			C_MSG Msg = c_lib.getMessageMgr().GetMessageQueue(i);
			switch (Msg.GetMsgMessage()){
				case C_ResList.MSG_BTNEXEC:					
					m_StateExec = Msg.GetwParam();
					switch(m_StateExec){	
						
						case C_ResList.BTN_SOUND:
							C_PUB.setSoundStatus(c_lib);
							break;
						case C_ResList.BTN_MUSIC:
							C_PUB.setMusicStatus(c_lib);
							break;
							
						// Pause is accepted only while running; it swaps hint and pause for
						// resume, sound, music and menu, which fit within the six-slot button
						// pool.
						case C_ResList.BTN_PAUSE:
							if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
								ClearGameBTN(C_ResList.BTN_HINT);
								ClearGameBTN(C_ResList.BTN_PAUSE);
								c_GameBTN.CreateGameBTN(C_ResList.BTN_RESUME, C_ResList.BTN_RESUME_X, C_ResList.BTN_RESUME_Y);
								c_GameBTN.CreateGameBTN(C_ResList.BTN_SOUND, C_ResList.BTN_SOUND_X, C_ResList.BTN_SOUND_Y);
								c_GameBTN.CreateGameBTN(C_ResList.BTN_MUSIC, C_ResList.BTN_MUSIC_X, C_ResList.BTN_MUSIC_Y);
								c_GameBTN.CreateGameBTN(C_ResList.BTN_MENU, C_ResList.BTN_MENU_X, C_ResList.BTN_MENU_Y);
								C_PUB.setGameState(C_ResList.STATE_PAUSE);
							}
							break;
						// A hint costs 5 time units, passed as a negative reward, and is granted
						// only when jewelMapCHKIsClr reports a clearable pair, whose two cells
						// place the arrow.
						case C_ResList.BTN_HINT:
							if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
								c_jewelMap.jewelMapCHKIsClr();
								if(c_jewelMap.m_jewelIsClrFlag){
									c_timeBar.setTimeBar_RewAndPun(-5);
									c_hintBTN.CreateHintArrow(
											c_jewelMap.m_clr_r1, 
											c_jewelMap.m_clr_c1, 
											c_jewelMap.m_clr_r2, 
											c_jewelMap.m_clr_c2
											);
								}
							}							
							break;
						// Unlike pause, resume has no state check and always restores the running
						// buttons and state.
						case C_ResList.BTN_RESUME:
							ClearGameBTN(C_ResList.BTN_RESUME);
							ClearGameBTN(C_ResList.BTN_SOUND);
							ClearGameBTN(C_ResList.BTN_MUSIC);
							ClearGameBTN(C_ResList.BTN_MENU);
							c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, C_ResList.BTN_HINT_Y);
							c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);
							C_PUB.setGameState(C_ResList.STATE_RUNNING);
							break;
						case C_ResList.BTN_PAID:
							C_PUB.Paid(c_lib);
							break;
						case C_ResList.BTN_QUIT:
							ClearGameBTN(C_ResList.BTN_RESUME);
							ClearGameBTN(C_ResList.BTN_SOUND);
							ClearGameBTN(C_ResList.BTN_MUSIC);
							ClearGameBTN(C_ResList.BTN_MENU);
							C_PUB.setGameState(C_ResList.STATE_FADEOUT);
							break;
						case C_ResList.BTN_MENU:
							C_PUB.setGameState(C_ResList.STATE_FADEOUT);
							break;					
					}
					
					break;
				case C_ResList.MSG_STATE:
					m_StateExec = Msg.GetwParam();
					
					switch(m_StateExec){					
						// The stage is incremented before the state change, so STATE_INITAGAIN
						// builds the next stage.
						case C_ResList.MSG_PASS:
							add_GameStage();
							C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
							break;
						case C_ResList.MSG_GAMEOVER:
							C_PUB.setGameState(C_ResList.STATE_FADEOUT);
							break;
						case C_ResList.MSG_VICTORY:
							// Overwrites the state code so the exit switch takes the case 33 route
							// to the menu.
							m_StateExec = 33;
							C_PUB.setGameState(C_ResList.STATE_FADEOUT);							
							break;							
						case C_ResList.MSG_LEVEL:
							C_PUB.setGameState(C_ResList.STATE_RUNNING);
							break;
						// The first MSG_NOCLR enters the state with a prompt and step 0; a repeat
						// while already in it advances the step, e.g. 0 to 1, which triggers the
						// map reset.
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
				case C_ResList.MSG_TASKFINISH:
					C_PUB.setGameState(C_ResList.STATE_PASS);
					m_Process = 0;
					break;
				case C_ResList.MSG_TIMEOVER:					
					C_PUB.setGameState(C_ResList.STATE_FAIL);
					m_Process = 0;
					break;	
				case C_ResList.MSG_BLINKCLR:
					int XVal = Msg.GetCursorX();
					int YVal = Msg.GetCursorY();
					// A blink at exactly (278, 70) goes to the question panel; any other position
					// goes to the time bar.
					if(XVal == 278 && YVal == 70){
						c_jewelQuestion.setQuestionBlinkDelay();
						// When no question items remain, the next stage's table entry
						// [g_GameStage+1][5][0] decides the outcome: -15 ends with a victory
						// prompt, anything else passes. At stage 3 it reads row 4, so the table
						// needs a row beyond the last playable stage.
						if(c_jewelQuestion.m_Question_Sum == 0){
							int Question_Sum = C_ResList.SceneQuestionStageTBL[C_GameData.g_GameStage+1][5][0];
							if(Question_Sum == -15){
								c_prompt.CreatePrompt(C_ResList.MSG_VICTORY, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
								C_PUB.setGameState(C_ResList.STATE_COMPLETE);
							}else{
								C_PUB.setGameState(C_ResList.STATE_PASS);
								m_Process = 0;
							}							
						}
					}else{
						c_timeBar.setTimeBarBlinkDelay();	
					}			
					break;								
				case C_ResList.MSG_JEWELEFFECT:
					int type = Msg.GetwParam();					
					int col = Msg.GetCursorX();
					int row = Msg.GetCursorY();
					// Cursor X carries the column and Y the row, so the arguments are swapped into
					// row, col order here.
					c_jewelQuestion.JewelQuestionIsSame(type, row, col);
					break;
				case C_ResList.MSG_GAMESCORE:
					int Val = (int)Msg.GetMsgTime();
					int hWnd = Msg.GetMsgHWnd();
					int jeweltype = Msg.GetwParam();
					// low 16 bits: cleared jewel count, high 16 bits: clear combo count
					int jewelclrnum = Val&0x0FFFF;
					int clrCount = (Val>>16)&0x0FFFF;
					col = Msg.GetCursorX();
					row = Msg.GetCursorY();
					// Grid column and row are turned into screen coordinates by the map before the
					// popup is created.
					c_gameScore.CreateGameScore(
							hWnd, 
							jeweltype,
							jewelclrnum,
							clrCount, 
							c_jewelMap.getJewelMapPos_X(col), 
							c_jewelMap.getJewelMapPos_Y(row));					
					break;
				case C_ResList.MSG_JEWELCLR:
					// Clears count toward the time reward only while running.
					if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
						int XValue = Msg.GetCursorX();
						int YValue = Msg.GetCursorY();
						int kind = Msg.GetwParam();
						int Flag = (int)Msg.GetMsgTime();
						c_blink.CreateBlink(kind, XValue, YValue, c_timeBar, Flag);
						m_JewelEffectNum++;
					}
					break;
					
			}
		}
		c_lib.getMessageMgr().RemoveAllMsgQueue();
	}

	/**
	 * Key 4 toggles pause and resume by posting the same MSG_BTNEXEC the on-screen buttons use,
	 * which MsgLoop handles later in this frame.
	 */
	private void ReadTouch(){
		c_lib.getInput().ReadTouch();
		c_lib.getInput().ReadKeyBoard();	
		 C_PUB.ReadTouchDown(c_lib);
		switch(C_GameData.g_GameState){		
			case C_ResList.STATE_RUNNING:
			case C_ResList.STATE_PAUSE:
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

	public void ClearACT(){		
		c_lib.getGameCanvas().ClearACT();	
	}
	

	/**
	 * Clears every pooled button of the given type, not just the first match.
	 */
	private void ClearGameBTN(int BTNType) {
		if (c_GameBTNEVT != null) {
			for (int i = 0; i < 6; i++) {
				if (c_GameBTNEVT[i].m_BTNType == BTNType) {
					c_GameBTNEVT[i].EVTCLR();
				}
			}
		}
	}

	private void add_GameStage(){
		C_GameData.g_GameStage ++;		
	}
	private void add_Process(){
		m_Process ++;
	}
	
	private void InitEVTBuff(){
		c_jewelEVT = new C_Jewel[72];
		for(int i=0; i<72; i++){
			c_jewelEVT[i] = new C_Jewel();
		}
		
		c_jewelSelBoxEVT = new C_JewelSelBox[3];
		for(int i=0; i<3; i++){
			c_jewelSelBoxEVT[i] = new C_JewelSelBox();
		}
		
		c_jewelEffectEVT = new C_JewelEffect[10];
		for(int i=0; i<10; i++){
			c_jewelEffectEVT[i] = new C_JewelEffect();
		}
		
		c_hintBTNEVT = new C_HintBTN[3];
		for(int i=0; i<3; i++){
			c_hintBTNEVT[i] = new C_HintBTN(c_lib);
		}
		
		c_GameBTNEVT = new C_GameBTN[6];
		for(int i=0; i<6; i++){
			c_GameBTNEVT[i] = new C_GameBTN(c_lib);
		}
		
		c_promptEVT = new C_Prompt[1];
		for(int i=0; i<1; i++){
			c_promptEVT[i] = new C_Prompt(c_lib);
		}
		
		c_gameScoreEVT = new C_GameScore[16];
		for(int i=0; i<16; i++){
			c_gameScoreEVT[i] = new C_GameScore(c_lib);
		}
		
		c_blinkEVT = new C_Blink[15];
		for(int i=0; i<15; i++){
			c_blinkEVT[i] = new C_Blink(c_lib);
		}
	}
	/**
	 * EVTTouch is empty, so each frame ExecEVT on all pools is followed directly by ExecRUN.
	 */
	private void ExecEVENT(){		
		ExecEVT();		
		EVTTouch();
		ExecRUN();	
	}	
	
	
	private void EVTTouch(){
		
	}
	/**
	 * Jewels are frozen during pause and effects execute only while running; the other pools
	 * execute in every state.
	 */
	private void ExecEVT(){
		
		if(c_jewelEVT != null){
			if(C_GameData.g_GameState == C_ResList.STATE_PAUSE){
				
			}else{
				for(int i=0 ;i<72;i++){
					c_jewelEVT[i].ExecEVT(c_lib.getGameCanvas());
				}
			}					
		}
		
		if(c_jewelSelBoxEVT != null){
			for(int i=0 ;i<3;i++){
				c_jewelSelBoxEVT[i].ExecEVT(c_lib.getGameCanvas());				
			}		
		}
		
		if(c_jewelEffectEVT != null){
			if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
				for(int i=0 ;i<10;i++){
					c_jewelEffectEVT[i].ExecEVT(c_lib.getGameCanvas());
				}
			}	
			
		}
		
		if(c_hintBTNEVT != null){
			for(int i=0 ;i<3;i++){
				c_hintBTNEVT[i].ExecEVT(c_lib.getGameCanvas());				
			}	
		}
				
		if(c_GameBTNEVT != null){
			for(int i=0 ;i<6;i++){
				c_GameBTNEVT[i].ExecEVT(c_lib.getGameCanvas());				
			}
		}
		
		if(c_promptEVT != null){
			for(int i=0 ;i<1;i++){
				c_promptEVT[i].ExecEVT(c_lib.getGameCanvas());				
			}
		}		
		
		if(c_gameScoreEVT != null){
			for(int i=0 ;i<16;i++){
				c_gameScoreEVT[i].ExecEVT(c_lib.getGameCanvas());				
			}
		}
		
		if(c_blinkEVT != null){
			for(int i=0 ;i<15;i++){
				c_blinkEVT[i].ExecEVT(c_lib.getGameCanvas());				
			}
		}	
	}
	
	/**
	 * Jewels run in map order, bottom row first (row 0 maps to map row 7), skipping cells flagged
	 * by jewelMapIsFlag(...,0); pool slots not referenced by any map cell do not run here.
	 */
	private void ExecRUN(){		
		
		if(c_jewelEVT != null){	
			if(C_GameData.g_GameState == C_ResList.STATE_PAUSE){
				
			}else{
				// run the jewels from the bottom row upwards
				for(int row = 0; row < 8; row++){
					for(int col = 0; col < 8; col++){
						if(!c_jewelMap.jewelMapIsFlag(
								(8-row)-1, 							
								col, 
								0)){
							int i = c_jewelMap.getJewelMapIdx(
									(8-row)-1, 							
									col);
							c_jewelEVT[i].ExecRUN(c_lib.getGameCanvas());
						}
					}
				}	
			}					
		}
		// Selection boxes, effects, hints, score popups and blinks run only while running, while
		// buttons and the prompt run in every state so menus and prompts keep working.
		if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
			if(c_jewelSelBoxEVT != null){
				for(int i=0 ;i<3;i++){
					c_jewelSelBoxEVT[i].ExecRUN(c_lib.getGameCanvas());
				}			
			}
			
			if(c_jewelEffectEVT != null){
				for(int i=0 ;i<10;i++){						
					c_jewelEffectEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
					
			if(c_hintBTNEVT != null){
				for(int i=0 ;i<3;i++){
					c_hintBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
				}			
			}	
			

					
			if(c_gameScoreEVT != null){
				for(int i=0 ;i<16;i++){
					c_gameScoreEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
					
			if(c_blinkEVT != null){
				for(int i=0 ;i<15;i++){
					c_blinkEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
		}
				
		if(c_GameBTNEVT != null){
			for(int i=0 ;i<6;i++){
				c_GameBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}
		
		if(c_promptEVT != null){
			for(int i=0 ;i<1;i++){
				c_promptEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}	
	
	
	
	}
	
	/**
	 * Jewels are drawn only in the running, no-clear, pass and fail states; boxes, hints, blinks
	 * and effects only while running; buttons and the prompt always.
	 */
	private void ShowEVENT(){
		
		if(c_jewelEVT != null){			
			if(C_GameData.g_GameState == C_ResList.STATE_RUNNING||
			   C_GameData.g_GameState == C_ResList.STATE_NOCLR||
			   C_GameData.g_GameState == C_ResList.STATE_PASS ||
			   C_GameData.g_GameState == C_ResList.STATE_FAIL){
				for(int i=0 ;i<72;i++){
					c_jewelEVT[i].ShowEVENT(c_lib.getGameCanvas());
				}
			}					
		}
		if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
			if(c_jewelSelBoxEVT != null){
				for(int i=0 ;i<3;i++){
					c_jewelSelBoxEVT[i].ShowEVENT(c_lib.getGameCanvas());
				}			
			}
			
			if(c_hintBTNEVT != null){
				for(int i=0 ;i<3;i++){
					c_hintBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());	
				}
			}
					
			if(c_blinkEVT != null){
				for(int i=0 ;i<15;i++){
					c_blinkEVT[i].ShowEVENT(c_lib.getGameCanvas());	
				}
			}
					
			if(c_jewelEffectEVT != null){
				for(int i=0 ;i<10;i++){					
					c_jewelEffectEVT[i].ShowEVENT(c_lib.getGameCanvas());	
				}		
			}
		}
		
		if(c_GameBTNEVT != null){
			for(int i=0 ;i<6;i++){
				c_GameBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}		
		}
		
		if(c_promptEVT != null){
			for(int i=0 ;i<1;i++){
				c_promptEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}	
		}
		
	}
	
	/**
	 * Both InitEVENT and ExitEVENT reduce to CLREVT, which skips any pool that is still null.
	 */
	public void InitEVENT(){
		CLREVT();
	}
	
	public void ExitEVENT(){
		CLREVT();
	}
	
	public void CLREVT(){		
		if(c_jewelEVT != null){
			for(int i=0 ;i<72;i++){
				c_jewelEVT[i].EVTCLR();
			}			
		}
		
		if(c_jewelSelBoxEVT != null){
			for(int i=0 ;i<3;i++){
				c_jewelSelBoxEVT[i].EVTCLR();
			}			
		}		
		
		if(c_jewelEffectEVT != null){
			for(int i=0 ;i<10;i++){
				c_jewelEffectEVT[i].EVTCLR();
			}
		}
		
		if(c_hintBTNEVT != null){
			for(int i=0 ;i<3;i++){
				c_hintBTNEVT[i].EVTCLR();
			}		
		}
		
		// Game buttons are kept across stage restarts and cleared only on exit, which preserves
		// hint and pause.
		if(C_GameData.g_GameState == C_ResList.STATE_EXIT){
			if(c_GameBTNEVT != null){
				for(int i=0 ;i<6;i++){
					c_GameBTNEVT[i].EVTCLR();
				}		
			}
		}
		
		if(c_promptEVT != null){
			for(int i=0 ;i<1;i++){
				c_promptEVT[i].EVTCLR();
			}	
		}
		
		if(c_gameScoreEVT != null){
			for(int i=0 ;i<16;i++){
				c_gameScoreEVT[i].EVTCLR();			
			}	
		}
		
		if(c_blinkEVT != null){
			for(int i=0 ;i<15;i++){
				c_blinkEVT[i].EVTCLR();			
			}	
		}
	}	
}
