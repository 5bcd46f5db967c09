/*
 * Runs one play session of a jewel-matching scene as a frame loop. GameMain calls GameInit to
 * build the object pools and helpers. Each frame it then reads input, advances the pooled objects,
 * steps the current game state, drains the message queue, updates the HUD and media, draws, and
 * waits. Game state lives in C_GameData and changes through C_PUB.setGameState, mostly from
 * messages handled in MsgLoop. The multi-frame no-clear, pass and fail states step through
 * m_Process, and on exit the last value left in m_StateExec picks which message is sent onward.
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

public class C_SceneTask {
	
	/**
	 * Sub-step counter for the STATE_NOCLR, STATE_PASS and STATE_FAIL branches. A message resets
	 * it to 0 when one of those states is entered, and add_Process advances it.
	 */
	private int m_Process;
	/**
	 * Holds the wParam of the latest MSG_BTNEXEC or MSG_STATE message. After the loop ends it
	 * chooses the outgoing message, so a button press handled late overwrites an earlier state
	 * value.
	 */
	private int m_StateExec;
	/**
	 * Loop flag for GameMain; only the STATE_EXIT case clears it.
	 */
	private boolean m_isRun;

	private C_Lib           c_lib            = null;
	private C_JewelMap      c_jewelMap       = null;
	private C_Jewel 	    c_jewel			 = null;
	private C_JewelEffect   c_jewelEffect    = null;
	private C_JewelSelBox 	c_jewelSelBox 	 = null;
	private C_TimeBar       c_timeBar		 = null;
	private C_HintBTN       c_hintBTN        = null;
	private C_GameInfo      c_gameInfo       = null;
	private C_JewelTask     c_jewelTask      = null;
    private C_GameBTN    	c_GameBTN     	 = null;
    private C_Prompt   		c_prompt  		 = null;
	private C_GameScore 	c_gameScore		 = null;
	private C_Blink 		c_blink		 	 = null;
	
	/**
	 * Fixed-size object pools built by InitEVTBuff. Their lengths (72, 3, 10, 3, 6, 1, 16, 15) are
	 * repeated as literal loop bounds in every Exec, Show and clear method, so changing a size
	 * means changing those bounds too.
	 */
	private C_Jewel[]        c_jewelEVT       = null;
	private C_JewelEffect[]  c_jewelEffectEVT = null;
	private C_JewelSelBox[]  c_jewelSelBoxEVT = null;
	private C_HintBTN[]      c_hintBTNEVT     = null;
	private C_GameBTN[]      c_GameBTNEVT     = null;
	private C_Prompt[]       c_promptEVT      = null;
	private C_GameScore[]    c_gameScoreEVT   = null;
	private C_Blink[]        c_blinkEVT       = null; 
	
	
	/**
	 * Number of MSG_JEWELCLR messages handled in the most recent MsgLoop. MsgLoop runs after the
	 * state switch, so STATE_RUNNING feeds the previous frame's count to the time bar.
	 */
	private int  m_JewelEffectNum    = 0;


	
	/**
	 * Only stores the engine handle; GameInit creates all game objects later.
	 */
	public C_SceneTask(C_Lib clib){
		
		this.c_lib = clib;
		
	}
	
	
	/**
	 * Resets stage and scores, or restores stage and score from C_Save when continuing, then
	 * builds every component against the same engine handle.
	 */
	public void GameInit(){
		
		this.m_Process = 0;
		C_GameData.g_GameStage = 0;
		C_GameData.g_GameSocre = 0;
		C_GameData.g_PriseSocre = 0;
		
		if(C_GameData.g_isContinue){
			C_GameData.g_GameStage = C_Save.g_TaskStage;
			C_GameData.g_GameSocre = C_Save.g_TaskScore;
		}
		
		C_Media.InitMedia();
		
		this.c_jewelMap      = new  C_JewelMap(this.c_lib);
		this.c_jewel         = new  C_Jewel();
		this.c_jewelEffect   = new  C_JewelEffect();
		this.c_jewelSelBox   = new  C_JewelSelBox();
		this.c_timeBar       = new  C_TimeBar(this.c_lib);
		this.c_hintBTN       = new  C_HintBTN(this.c_lib);
		this.c_gameInfo      = new  C_GameInfo(this.c_lib);
		this.c_jewelTask     = new  C_JewelTask(this.c_lib);
		this.c_GameBTN       = new  C_GameBTN(this.c_lib);
		this.c_prompt        = new  C_Prompt(this.c_lib);
		this.c_gameScore     = new  C_GameScore(this.c_lib);
		this.c_blink         = new  C_Blink(this.c_lib);
        // The pools must exist before the Init*OBJ calls below, which receive the pool arrays; any
        // call made before this point would get null references.
        this.InitEVTBuff();
        
		
		// Returns every pool slot to the cleared state. The game buttons are cleared too only if
		// the current state is still STATE_EXIT.
		this.InitEVENT();

		this.c_jewelMap.InitJewelMapBuf();
		this.c_jewelMap.InitJewelMapOBJ(this.c_jewelEVT, this.c_jewel, this.c_jewelSelBoxEVT, this.c_jewelSelBox, this.c_jewelEffect);
		this.c_jewel.InitJewelOBJ(this.c_lib, this.c_jewelMap, this.c_jewelEVT, this.c_jewelSelBox, this.c_jewelEffect);
		this.c_jewelSelBox.InitJewelSelBoxOBJ(c_jewelMap, c_jewelEVT, c_jewelSelBoxEVT, c_jewelSelBox);
		this.c_jewelEffect.InitJewelEffectOBJ(this.c_jewelEVT, this.c_jewelEffectEVT);
		this.c_hintBTN.InitHintBTNOBJ(this.c_hintBTNEVT, this.c_jewelMap);
		this.c_gameInfo.InitGameInfoOBJ(this.c_jewelMap);
		this.c_GameBTN.InitGameBTNOBJ(this.c_GameBTNEVT);
		this.c_prompt.InitPromptBTNOBJ(this.c_promptEVT);
		this.c_blink.InitBlinkOBJ(this.c_blinkEVT, this.c_jewelEVT);
		this.c_gameScore.InitGameScoreOBJ(this.c_gameScoreEVT);
		
		
		// The in-play button pair. The pause and resume handlers in MsgLoop swap these for the
		// pause-menu set and back again.
		this.c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, C_ResList.BTN_HINT_Y);
		this.c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);
		
		this.c_jewelTask.InitJewelTask(C_GameData.g_GameStage);
		this.c_timeBar.setTimebarCurTime(2);
		
		// Leaving the state at STATE_INIT makes the first frame of GameMain run the one-time
		// screen setup.
		C_PUB.setGameState(C_ResList.STATE_INIT);
	}
	
	/**
	 * Runs the frame loop until STATE_EXIT, then banks the score and hands control on by message.
	 * The per-frame order is fixed: input and object updates first, then the state step, then
	 * messages. A message queued this frame, such as a key press from ReadTouch, is handled by
	 * MsgLoop in the same frame, but the state it sets is only stepped on the next frame.
	 */
	public void GameMain(){
		
		
		this.m_isRun = true;
        
		this.GameInit();
	 
	    while(this.m_isRun){
	    	
			this.ClearACT();
			
			this.ReadTouch();
			
			this.ExecEVENT();
			
			
			// Default time bar state for every frame; only STATE_RUNNING overrides it with 3.
			this.c_timeBar.setTimebarState(4);
			
			
			switch(C_GameData.g_GameState){
			
			// One-time setup: loads the background, shows the pause screen, opens the view and
			// shows the help card, then hands off to STATE_INITAGAIN.
			case C_ResList.STATE_INIT:
				
				  this.c_lib.getGameCanvas().LoadText(R.drawable.scr_scenetask,0,0);
				  C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);
				  C_PUB.showPauseSCR(this.c_lib);
				  this.c_lib.ViewOpen(64);
				  C_Help.HelpCard(C_Help.getHelpCardType());
				  C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
				 
				break;
			
			// Per-stage reset, also reached after a passed stage through MSG_PASS. It clears
			// per-stage flags and pools, rebuilds the map and task for the current stage, sets the
			// time bar speed by stage and records progress. STATE_UI has no case here, so the
			// switch idles until a message such as MSG_LEVEL moves the game to STATE_RUNNING.
			case C_ResList.STATE_INITAGAIN:
				
			    C_GameData.g_isJewelShake = false;
			    C_GameData.g_MakeJewelIdx = 0;
                C_GameData.g_CLRCount     = 0;
                
                this.InitEVENT();
                this.c_jewelMap.InitJewelMapBuf();
                this.c_jewelTask.InitJewelTask(C_GameData.g_GameStage);
                this.c_timeBar.setTimebarCurTime(2);
                this.c_timeBar.setTimebarSpeed(C_GameData.g_GameStage);
                this.c_prompt.CreatePrompt(43, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
                C_Save.RecordTaskStage(C_GameData.g_GameStage,C_GameData.g_GameSocre);
                C_PUB.setGameState(C_ResList.STATE_UI);
                
				break;
			
			// Normal play. m_JewelEffectNum here is the previous frame's clear count, because
			// MsgLoop resets and refills it after this switch.
			case C_ResList.STATE_RUNNING:
			
				this.c_timeBar.setTimebarState(3);
			  	this.c_jewel.CreateJewel();
			  	this.c_jewelMap.JewelMapMain();
			    this.c_jewel.jewelTouchMain();	
			    this.c_timeBar.setTimeBar_RewAndPun(this.m_JewelEffectNum);
			    this.c_jewel.chkJewelNoClear();
			    
				break;
			
			// Jewel and effect updates are already skipped in ExecEVENT while paused; only the
			// pause screen is drawn here.
			case C_ResList.STATE_PAUSE:
				
				C_PUB.showPauseSCR(this.c_lib);
				
				break;
			
			// No move available. Step 0 keeps running the map until a second MSG_NOCLR advances
			// m_Process; step 1 rebuilds the map buffer; step 2 waits until clrAllJewelEVT_A
			// reports true, then play resumes. m_Process is not reset on leaving, but the next
			// entry through MSG_NOCLR resets it.
			case C_ResList.STATE_NOCLR:
				
				this.c_lib.getGameCanvas().WriteSprite(R.drawable.act_sceneshield00, 160, 432, 6);
				switch(this.m_Process){
				case 0:
					
					this.c_jewelMap.JewelMapMain();
					
					break;
				case 1:
					this.c_jewelMap.InitJewelMapBuf();
					this.add_Process();
					break;
				case 2:
					if(this.c_jewel.clrAllJewelEVT_A()){
						C_PUB.setGameState(C_ResList.STATE_RUNNING);
					}
					break;
				}
				
				break;
			
			// Stage passed. Step 0 clears the map buffer, and step 1 waits for the jewels to clear
			// and then shows prompt 40. From step 2 no case matches, so the state changes only
			// through MsgLoop.
			case C_ResList.STATE_PASS:
				
				this.c_lib.getGameCanvas().WriteSprite(R.drawable.act_sceneshield00, 160, 432, 6);
				switch(this.m_Process){
				
				case 0:
					this.c_jewelMap.InitJewelMapBuf();
					this.add_Process();
					break;
				case 1:
					if(this.c_jewel.clrAllJewelEVT_A()){
						this.c_jewelMap.InitJewelMapBuf();
						this.c_prompt.CreatePrompt(40, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
						this.add_Process();
					}
					break;
				
				}
				
				break;
				
			// Time over. Step 0 runs the map once, step 1 waits on clrAllJewelEVT_B and then shows
			// prompt 41, and step 2 clears the map buffer. From step 3 on nothing happens here
			// until a message changes the state.
			case C_ResList.STATE_FAIL:
				
				switch(this.m_Process){
				case 0:
					this.c_jewelMap.JewelMapMain();
					this.add_Process();
					break;
				case 1:
					if(this.c_jewel.clrAllJewelEVT_B()){
						this.c_prompt.CreatePrompt(41, C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
						this.add_Process();
					}
					break;
				case 2:
					this.c_jewelMap.InitJewelMapBuf();
					this.add_Process();
					break;
				}
				
				break;
				
			// Stops the loop, but the rest of this frame (messages, HUD, drawing) still runs.
			case C_ResList.STATE_EXIT:	
				
				this.m_isRun = false;
				break;
				
			// Lasts exactly one frame before STATE_EXIT.
			case C_ResList.STATE_FADEOUT:
				
			     C_PUB.setGameState(C_ResList.STATE_EXIT);
		    	break;
			
			case C_ResList.STATE_PAID:
				
				C_PUB.showPauseSCR(this.c_lib);
		    	this.c_lib.getGameCanvas().WriteSprite(R.drawable.act_rate00, 160, 280, 7);
				
				break;
			
			}
			
			this.MsgLoop();
			
			this.c_timeBar.TimeBarMain();
			
			this.c_gameInfo.showGameInfo();
			
			this.c_jewelTask.jewelTaskMain(C_GameData.g_GameState);
			
			C_Media.MediaContrl();
			
			this.ShowEVENT();
			
			this.c_lib.WaitBLK();
			
			
	    }
        
	    // Clears the pools, which includes the game buttons while the state is still STATE_EXIT,
	    // then banks the session score.
	    this.ExitEVENT();
        C_Save.RecordTaskScoreBank(C_GameData.g_GameSocre);
        
        // Values 33, 34 and 43 return to the menu. 41 runs C_Featured.Main and sends MSG_BANK with
        // the score. Any other value sends nothing before ViewDark.
        switch(this.m_StateExec){
        
        case 33:
        	this.c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
        	break;
        	
        case 34:
        	this.c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
        	break;
        	
        case 41:
        	C_Featured.Main();
        	this.c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BANK, C_GameData.g_GameSocre);
        	break;
            
        case 43:
          	this.c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
        	break;
        } 
       
		this.c_lib.ViewDark(64);
		
	}

	/**
	 * Handles the messages queued so far, in order, then calls RemoveAllMsgQueue. The queue length
	 * is read once before the loop starts.
	 */
	private void MsgLoop(){
		
		this.m_JewelEffectNum = 0;
		
		C_MSG Msg = null;
		int MSGCount = this.c_lib.getMessageMgr().GetMessageQueueLength();
		for(int i=0 ; i<MSGCount ; i++){
			
			Msg = this.c_lib.getMessageMgr().GetMessageQueue(i);
		    
			switch(Msg.GetMsgMessage()){
			
			case C_ResList.MSG_BTNEXEC:
				
				this.m_StateExec = Msg.GetwParam();
				
				switch(this.m_StateExec){
				
				case C_ResList.BTN_SOUND : C_PUB.setSoundStatus(this.c_lib);
					break;
				case C_ResList.BTN_MUSIC : C_PUB.setMusicStatus(this.c_lib);
					break;
				// Acts only while running, so a pause press received while already paused does
				// nothing.
				case C_ResList.BTN_PAUSE:
					if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
						
					   this.ClearGameBTN(C_ResList.BTN_HINT);
					   this.ClearGameBTN(C_ResList.BTN_PAUSE);
					   this.c_GameBTN.CreateGameBTN(C_ResList.BTN_RESUME, C_ResList.BTN_RESUME_X, C_ResList.BTN_RESUME_Y);
					   this.c_GameBTN.CreateGameBTN(C_ResList.BTN_SOUND, C_ResList.BTN_SOUND_X, C_ResList.BTN_SOUND_Y);
					   this.c_GameBTN.CreateGameBTN(C_ResList.BTN_MUSIC, C_ResList.BTN_MUSIC_X, C_ResList.BTN_MUSIC_Y);
					   this.c_GameBTN.CreateGameBTN(C_ResList.BTN_MENU, C_ResList.BTN_MENU_X, C_ResList.BTN_MENU_Y);
					   C_PUB.setGameState(C_ResList.STATE_PAUSE);
					}
					break;
					
				// The hint costs 5 on the time bar through setTimeBar_RewAndPun(-5). That cost is
				// charged only when jewelMapCHKIsClr finds a clearable pair, and the arrow is
				// drawn between its two cells.
				case C_ResList.BTN_HINT:
					if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
						
						this.c_jewelMap.jewelMapCHKIsClr();
						if(this.c_jewelMap.m_jewelIsClrFlag){
			              this.c_timeBar.setTimeBar_RewAndPun(-5);
			              this.c_hintBTN.CreateHintArrow(this.c_jewelMap.m_clr_r1, this.c_jewelMap.m_clr_c1, 
			              		                         this.c_jewelMap.m_clr_r2, this.c_jewelMap.m_clr_c2);
						}	
		             
					}
					break;
					
				// Unlike pause, this is not gated on state; it restores the in-play buttons and
				// sets STATE_RUNNING.
				case C_ResList.BTN_RESUME:
					
					this.ClearGameBTN(C_ResList.BTN_RESUME);
					this.ClearGameBTN(C_ResList.BTN_SOUND);
					this.ClearGameBTN(C_ResList.BTN_MUSIC);
					this.ClearGameBTN(C_ResList.BTN_MENU);
					this.c_GameBTN.CreateGameBTN(C_ResList.BTN_HINT, C_ResList.BTN_HINT_X, C_ResList.BTN_HINT_Y);
					this.c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X, C_ResList.BTN_PAUSE_Y);
					C_PUB.setGameState(C_ResList.STATE_RUNNING);
					
				break;
				
				// Unlike BTN_MENU, quit also clears the four pause-menu buttons before fading out.
				case C_ResList.BTN_QUIT :
					this.ClearGameBTN(C_ResList.BTN_RESUME);
					this.ClearGameBTN(C_ResList.BTN_SOUND);
					this.ClearGameBTN(C_ResList.BTN_MUSIC);
					this.ClearGameBTN(C_ResList.BTN_MENU);
					C_PUB.setGameState(C_ResList.STATE_FADEOUT);
					break;
					
				case C_ResList.BTN_MENU:
					C_PUB.setGameState(C_ResList.STATE_FADEOUT);
					break;
					
				case C_ResList.BTN_PAID:
					C_PUB.Paid(this.c_lib);
					break;
				}
				
				break;
			// Each cleared jewel during play spawns a blink at the cursor position tied to the
			// time bar, counts toward m_JewelEffectNum and adds one to the task score for that
			// jewel type.
			case C_ResList.MSG_JEWELCLR:
				
				if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
					
				  int XVal = Msg.GetCursorX();
				  int YVal = Msg.GetCursorY();
				  int type = Msg.GetwParam();
				  this.c_blink.CreateBlink(type, XVal, YVal, this.c_timeBar, 0);
				  this.m_JewelEffectNum++;
				  this.c_jewelTask.jewelTask_AddScore(type, 1);
				}
				
				break;
				
			case C_ResList.MSG_GAMESCORE:
				
				// message time packs the cleared jewel count (low 16 bits) and the clear count (high 16 bits)
				int Val = (int)Msg.GetMsgTime();
				int hWnd = Msg.GetMsgHWnd();
				int jeweltype = Msg.GetwParam();
				int jewelclrnum = Val & 0xffff;
				int clrCount = (Val >> 16) & 0xffff;
				// Cursor X and Y carry the map column and row, which are turned into screen
				// coordinates for the score popup.
				int col = Msg.GetCursorX();
				int row = Msg.GetCursorY();
		
				
				this.c_gameScore.CreateGameScore(hWnd ,jeweltype, jewelclrnum, 
						clrCount, this.c_jewelMap.getJewelMapPos_X(col), this.c_jewelMap.getJewelMapPos_Y(row));
		
				break;
				
			case C_ResList.MSG_BLINKCLR:
				
				int JewelType = Msg.GetwParam();
				this.c_jewelTask.setjewelTaskBlink(JewelType);
				
				break;
				
			// Task finish and time over both reset m_Process to 0 so that their state branch
			// begins at step 0.
			case C_ResList.MSG_TASKFINISH:
				
				C_PUB.setGameState(C_ResList.STATE_PASS);
				this.m_Process = 0;
				
				break;
				
			case C_ResList.MSG_TIMEOVER:
				
				C_PUB.setGameState(C_ResList.STATE_FAIL);
				this.m_Process = 0;
				
				break;
				
			case C_ResList.MSG_STATE:
				
				// Shares m_StateExec with button messages; the sub-switch below reads the same
				// value.
				this.m_StateExec = Msg.GetwParam();
				
				switch(this.m_StateExec){
				// Advances the stage first, so that STATE_INITAGAIN rebuilds the task and time bar
				// for the new stage number.
				case C_ResList.MSG_PASS    : this.add_GameStage();
		                     C_PUB.setGameState(C_ResList.STATE_INITAGAIN);
				             break;
				
			    case C_ResList.MSG_GAMEOVER :
			    	         C_PUB.setGameState(C_ResList.STATE_FADEOUT);
				             break;
		    
				case C_ResList.MSG_LEVEL   : C_PUB.setGameState(C_ResList.STATE_RUNNING);
		                    break;
		                						           
		        // The first MSG_NOCLR enters STATE_NOCLR at step 0 with a prompt; each further one
		        // while still in that state advances m_Process.
		        case C_ResList.MSG_NOCLR   : if(C_GameData.g_GameState != C_ResList.STATE_NOCLR){
			    	             this.c_prompt.CreatePrompt(C_ResList.MSG_NOCLR, C_Prompt.MAKEPROMPT_X, 
			    		         C_Prompt.MAKEPROMPT_Y);
			    	             C_PUB.setGameState(C_ResList.STATE_NOCLR);
			    	             this.m_Process = 0;
			    	        } else {
			    	       	     this.add_Process();
			    	        }
			                break;
			   
				}
				
				break;
			}
		}
	    this.c_lib.getMessageMgr().RemoveAllMsgQueue();
	}
	
	/**
	 * Polls touch and keys. During play or pause, releasing key 4 becomes a pause or resume button
	 * message, so the key takes the same MsgLoop path as the on-screen buttons.
	 */
	private void ReadTouch(){
		
		this.c_lib.getInput().ReadTouch();
		
		this.c_lib.getInput().ReadKeyBoard();
		C_PUB.ReadTouchDown(this.c_lib);
		switch(C_GameData.g_GameState){
		case C_ResList.STATE_RUNNING:
		case C_ResList.STATE_PAUSE:
			
			if(this.c_lib.getInput().CHKUpKey(4)){
				
				if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
				  this.c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_PAUSE);
				} else {
				  this.c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_RESUME);
				}
				C_Media.PlaySound(C_Media.FIX_BTNSEL);
			}
			
			break;
		}
	}
	
	public void ClearACT(){
		
		this.c_lib.getGameCanvas().ClearACT();
	}
	
	/**
	 * Clears every one of the 6 button slots whose type matches, so duplicate buttons of one type
	 * are all removed. If nothing matches, the pool is left unchanged.
	 */
	private void ClearGameBTN(int BTNType){
		
		if(this.c_GameBTNEVT != null){
			for(int i=0 ; i<6 ; i++){
				if(this.c_GameBTNEVT[i].m_BTNType == BTNType){
				  this.c_GameBTNEVT[i].EVTCLR();
				}
			}
		}
	}
	
	private void add_GameStage(){
		
		C_GameData.g_GameStage++;
		
	}
	
	private void add_Process(){
		this.m_Process++;
	}
	
	/**
	 * Allocates each pool on every GameInit and fills every slot, so later loops call slot methods
	 * without checking elements for null.
	 */
	private void InitEVTBuff(){
		
		 this.c_jewelEVT = new C_Jewel[72];
		  for(int i=0 ; i<72 ; i++){
			  this.c_jewelEVT[i] = new C_Jewel();
		  }
		 
		  this.c_jewelSelBoxEVT = new C_JewelSelBox[3];
		  for(int i=0 ; i<3 ; i++){
			  this.c_jewelSelBoxEVT[i] = new C_JewelSelBox();
		  }
		  
		  this.c_jewelEffectEVT = new C_JewelEffect[10];
		  for(int i=0 ; i<10 ; i++){
			  this.c_jewelEffectEVT[i] = new C_JewelEffect();
		  }
		  
		  this.c_hintBTNEVT = new C_HintBTN[3];
		  for(int i=0 ; i<3 ; i++){
			  this.c_hintBTNEVT[i] = new C_HintBTN(this.c_lib);
		  }
		  
		  this.c_GameBTNEVT = new C_GameBTN[6];
		  for(int i=0 ; i<6 ; i++){
			  this.c_GameBTNEVT[i] = new C_GameBTN(this.c_lib);
		  }
		  
		  this.c_promptEVT = new C_Prompt[1];
		  for(int i=0 ; i<1 ; i++){
			  this.c_promptEVT[i] = new C_Prompt(this.c_lib);
		  }
		  
		  this.c_gameScoreEVT = new C_GameScore[16];
		  for(int i=0 ; i<16 ; i++){
			  this.c_gameScoreEVT[i] = new C_GameScore(this.c_lib);
		  }
		  
          this.c_blinkEVT = new C_Blink[15];
		  for(int i=0 ; i<15 ; i++){
			  this.c_blinkEVT[i] = new C_Blink(this.c_lib);
		  }
		}
		
		/**
		 * Per-frame update in two passes: every pool's ExecEVT first, then ExecRUN.
		 */
		private void ExecEVENT(){
			
			this.ExecEVT();
			
			this.ExecRUN();
		}

		/**
		 * Jewels are frozen while paused and effects run only during play. Selection boxes, hints,
		 * buttons, prompt, scores and blinks update in every state.
		 */
		private void ExecEVT(){
			
			if(this.c_jewelEVT != null && C_GameData.g_GameState != C_ResList.STATE_PAUSE){
				for(int i=0 ; i<72 ; i++){
					this.c_jewelEVT[i].ExecEVT(this.c_lib.getGameCanvas());
				}
			}
			
			if(this.c_jewelSelBoxEVT != null){
				for(int i=0 ; i<3 ; i++){
					this.c_jewelSelBoxEVT[i].ExecEVT(this.c_lib.getGameCanvas());
				}
			}
			
			if(this.c_jewelEffectEVT != null && C_GameData.g_GameState == C_ResList.STATE_RUNNING){
				for(int i=0 ; i<10 ; i++){
					this.c_jewelEffectEVT[i].ExecEVT(this.c_lib.getGameCanvas());
				}
			}
			
			if(this.c_hintBTNEVT != null){
				for(int i=0 ; i<3 ; i++){
					this.c_hintBTNEVT[i].ExecEVT(this.c_lib.getGameCanvas());
				}
			}
			
	        if(this.c_GameBTNEVT != null){
	        	for(int i=0 ; i<6 ; i++){
					this.c_GameBTNEVT[i].ExecEVT(this.c_lib.getGameCanvas());
				}
	        }
	        
	        if(this.c_promptEVT != null){
	        	for(int i=0 ; i<1 ; i++){
	        		this.c_promptEVT[i].ExecEVT(this.c_lib.getGameCanvas());
				}
	        }
	        
	        if(this.c_gameScoreEVT != null){
	        	for(int i=0 ; i<16 ; i++){
	        		this.c_gameScoreEVT[i].ExecEVT(this.c_lib.getGameCanvas());
				}
	        }
	        
	        if(this.c_blinkEVT != null){
	        	for(int i=0 ; i<15 ; i++){
	        		this.c_blinkEVT[i].ExecEVT(this.c_lib.getGameCanvas());
				}
	        }
			
		}
		
		private void ExecRUN(){
			
			if(this.c_jewelEVT != null && C_GameData.g_GameState != C_ResList.STATE_PAUSE){
				// walk the 8x8 map from the bottom row up, skipping empty cells
				for(int row=0 ; row<8 ; row++){
					for(int col=0; col<8 ; col++){
						// Example: loop row 0 reads map row 7 and loop row 7 reads map row 0. The
						// pool slot comes from getJewelMapIdx, not from the row and column.
						if(!this.c_jewelMap.jewelMapIsFlag(8 - row -1, col, 0)){
						 int i = this.c_jewelMap.getJewelMapIdx(8 - row -1, col);
					     this.c_jewelEVT[i].ExecRUN(this.c_lib.getGameCanvas());
						}
					}
				}
			}
			
            // The other pools advance only during play. The buttons and prompt below run in every
            // state, so the pause menu and prompts stay responsive.
            if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
				
				if(this.c_jewelSelBoxEVT != null){
					for(int i=0 ; i<3 ; i++){
						this.c_jewelSelBoxEVT[i].ExecRUN(this.c_lib.getGameCanvas());
					}
				}
				
				if(this.c_jewelEffectEVT != null){
					for(int i=0 ; i<10 ; i++){
						this.c_jewelEffectEVT[i].ExecRUN(this.c_lib.getGameCanvas());
					}
				}
				
				if(this.c_hintBTNEVT != null){
					for(int i=0 ; i<3 ; i++){
						this.c_hintBTNEVT[i].ExecRUN(this.c_lib.getGameCanvas());
					}
				}
				
				if(this.c_gameScoreEVT != null){
		        	for(int i=0 ; i<16 ; i++){
		        		this.c_gameScoreEVT[i].ExecRUN(this.c_lib.getGameCanvas());
					}
		        }
				
				if(this.c_blinkEVT != null){
		        	for(int i=0 ; i<15 ; i++){
		        		this.c_blinkEVT[i].ExecRUN(this.c_lib.getGameCanvas());
					}
		        }
			}
			
			
	        if(this.c_GameBTNEVT != null){
	        	for(int i=0 ; i<6 ; i++){
		            this.c_GameBTNEVT[i].ExecRUN(this.c_lib.getGameCanvas());
				}
	        }
	        
	        if(this.c_promptEVT != null){
	        	for(int i=0 ; i<1 ; i++){
	        		this.c_promptEVT[i].ExecRUN(this.c_lib.getGameCanvas());
				}
	        }
	        
			
		}
		
		/**
		 * Draws jewels in the running, no-clear, pass and fail states, and play-only overlays only
		 * while running. Buttons and prompt are drawn in every state.
		 */
		private void ShowEVENT(){
			
			if(this.c_jewelEVT != null){
				if(C_GameData.g_GameState == C_ResList.STATE_RUNNING
				|| C_GameData.g_GameState == C_ResList.STATE_NOCLR
				|| C_GameData.g_GameState == C_ResList.STATE_PASS
				|| C_GameData.g_GameState == C_ResList.STATE_FAIL){
				  for(int i=0 ; i<72 ; i++){
					this.c_jewelEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
				}
			  }
			}
			
			if(C_GameData.g_GameState == C_ResList.STATE_RUNNING){
				
				if(this.c_jewelSelBoxEVT != null){
					for(int i=0 ; i<3 ; i++){
						this.c_jewelSelBoxEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
					}
				}
				
				if(this.c_hintBTNEVT != null){
					for(int i=0 ; i<3 ; i++){
						this.c_hintBTNEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
					}
				}
				
				if(this.c_blinkEVT != null){
		        	for(int i=0 ; i<15 ; i++){
		        		this.c_blinkEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
					}
		        }
				
				if(this.c_jewelEffectEVT != null){
					for(int i=0 ; i<10 ; i++){
						this.c_jewelEffectEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
					}
				}
				
			}
			
	        if(this.c_GameBTNEVT != null){
	        	for(int i=0 ; i<6 ; i++){
		            this.c_GameBTNEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
				}
	        }
	        
	        if(this.c_promptEVT != null){
	        	for(int i=0 ; i<1 ; i++){
	        		this.c_promptEVT[i].ShowEVENT(this.c_lib.getGameCanvas());
				}
	        }
	        
		}
		
		/**
		 * Entry and exit both use CLREVT; the only difference is the game state at the time of the
		 * call.
		 */
		public void InitEVENT(){this.CLREVT();}
		public void ExitEVENT(){this.CLREVT();}
		
		/**
		 * Clears all pools, but clears the game buttons only in STATE_EXIT. Because of this, the
		 * per-stage InitEVENT in STATE_INITAGAIN keeps the hint and pause buttons.
		 */
		public void CLREVT(){

			if(this.c_jewelEVT != null){
				for(int i=0 ; i<72 ; i++){
					this.c_jewelEVT[i].EVTCLR();
				}
			}
			
			if(this.c_jewelSelBoxEVT != null){
				for(int i=0 ; i<3 ; i++){
					this.c_jewelSelBoxEVT[i].EVTCLR();
				}
			}
			
			if(this.c_jewelEffectEVT != null){
				for(int i=0 ; i<10 ; i++){
					this.c_jewelEffectEVT[i].EVTCLR();
				}
			}
			
			if(this.c_hintBTNEVT != null){
				for(int i=0 ; i<3 ; i++){
					this.c_hintBTNEVT[i].EVTCLR();
				}
			}
			
	        if(C_GameData.g_GameState == C_ResList.STATE_EXIT){
	        	if(this.c_GameBTNEVT != null){
	        		for(int i=0 ; i<6 ; i++){
					  this.c_GameBTNEVT[i].EVTCLR();
	        		}
				}
	        }
	        
	        if(this.c_promptEVT != null){
	        	for(int i=0 ; i<1 ; i++){
	    		   this.c_promptEVT[i].EVTCLR();
	        	}
	        }
	        
	        if(this.c_gameScoreEVT != null){
	        	for(int i=0 ; i<16 ; i++){
	        		this.c_gameScoreEVT[i].EVTCLR();
				}
	        }
	        
	        if(this.c_blinkEVT != null){
	        	for(int i=0 ; i<15 ; i++){
	        		this.c_blinkEVT[i].EVTCLR();
				}
	        }
	        
			
		}
	
      }
