/*
 * Runs the puzzle-mode scene as a frame loop: GameMain builds the board objects and fixed-size
 * event pools, then each frame reads input, steps and draws the pooled jewels, selection boxes,
 * effects, buttons and prompt, and advances a state machine held in C_GameData.g_GameState. Button
 * presses and prompt results arrive as queued messages that MsgLoop turns into state changes after
 * the state switch has run, so most transitions show in the next frame's switch. A stage ends when
 * no jewel slot is still valid; the next playable stage is then looked up in
 * C_ResList.ScenePuzzleStageTBL and recorded through C_Save. The loop ends only in STATE_EXIT,
 * after which the last handled message parameter picks which message is sent on.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameBTN;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameInfo;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_Prompt;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_ScenePuzzle {
	private C_Lib c_lib=null;
	private C_JewelMap c_jewelMap=null;
	private C_Jewel c_jewel=null;
	private C_JewelEffect c_jewelEffect=null;
	private C_JewelSelBox c_jewelSelBox=null;
	private C_GameInfo c_GameInfo=null;
	private C_GameBTN c_GameBTN=null;
	private C_Prompt c_prompt=null;
	
	/**
	 * Pools shared with the map, jewel, selection-box, effect, button and prompt objects;
	 * InitEVTBuff sizes them to 72, 10, 3, 6 and 1 entries, and every loop below hard-codes those
	 * counts, so resizing one means changing each of those loops.
	 */
	private C_Jewel c_jewelEVT[]=null;
	private C_JewelEffect c_jewelEffectEVT[]=null;
	private C_JewelSelBox c_jewelSelBoxEVT[]=null;
	private C_GameBTN c_GameBTNEVT[]=null;
	private C_Prompt c_promptEVT[]=null;
	
	private boolean m_isRun;
	/**
	 * While false, MsgLoop returns at once, neither handling nor clearing queued messages; it is
	 * set false when quitting or leaving for the menu starts the fade, and back to true by
	 * GameInit.
	 */
	private boolean m_isMsgRun;
	/**
	 * Sub-step of STATE_PASS: CHKGamePass zeroes it, step 0 picks the next stage, then add_Process
	 * moves it to 1 so the pick runs once per pass.
	 */
	private int m_Process;
	
	/**
	 * wParam of the last MSG_BTNEXEC or MSG_STATE message handled; after the loop ends it chooses
	 * which message, if any, is sent on.
	 */
	private int m_StateExec;
	
	public C_ScenePuzzle(C_Lib clib) {
		c_lib=clib;
	}
	
	/**
	 * Order matters: InitEVTBuff must create the pools before the Init...OBJ calls hand them to
	 * the board objects, and buttons can only be created after InitGameBTNOBJ has been given its
	 * pool.
	 */
	private void GameInit(){
		m_isMsgRun=true;
		m_StateExec=0;
		// Continuing resumes at the saved puzzle stage; otherwise play starts at the stage picked
		// on the select screen, which message 5 stored.
		if(C_GameData.g_isContinue){
			C_GameData.g_GameStage=C_Save.g_PuzzleStage;
		}
		c_jewelMap=new C_JewelMap(c_lib);
		c_jewel=new C_Jewel();
		c_jewelEffect=new C_JewelEffect();
		c_jewelSelBox=new C_JewelSelBox();
		c_GameInfo=new C_GameInfo(c_lib);
		c_GameBTN=new C_GameBTN(c_lib);
		c_prompt=new C_Prompt(c_lib);
		
		InitEVTBuff();
		InitEVENT();
		
		c_jewelMap.InitJewelMapBuf();
		c_jewelMap.InitJewelMapOBJ(c_jewelEVT, c_jewel, c_jewelSelBoxEVT, c_jewelSelBox, c_jewelEffect);
		c_jewel.InitJewelOBJ(c_lib,c_jewelMap, c_jewelEVT, c_jewelSelBox, c_jewelEffect);
		c_jewelSelBox.InitJewelSelBoxOBJ(c_jewelMap, c_jewelEVT, c_jewelSelBoxEVT, c_jewelSelBox);
		c_jewelEffect.InitJewelEffectOBJ(c_jewelEVT, c_jewelEffectEVT);
		c_GameInfo.InitGameInfoOBJ(c_jewelMap);
		c_GameBTN.InitGameBTNOBJ(c_GameBTNEVT);
		c_prompt.InitPromptBTNOBJ(c_promptEVT);
		
		c_GameBTN.CreateGameBTN(C_ResList.BTN_RESETA, 160,456);
		c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X,C_ResList.BTN_PAUSE_Y);
		
		// Starting in STATE_INIT makes the first frame load the background and show the level
		// prompt.
		C_PUB.setGameState(C_ResList.STATE_INIT);
	}
	
	public void GameMain(){
		m_isRun=true;
		GameInit();
		/** 主程式迴圈 **/
		while(m_isRun){
			// Input is read before the state switch, so messages queued by ReadTouch are handled
			// by MsgLoop later in this same frame.
			ClearACT();
			
			/** 讀取按鍵資訊 **/
			ReadTouch();
			
			/** 執行事件 **/
			ExecEVENT();
			
			/** 遊戲程式流程 **/
			switch(C_GameData.g_GameState){
				case C_ResList.STATE_INIT:{
					c_lib.getGameCanvas().LoadText(R.drawable.scr_scenepuzzle, 0, 0);
					C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);
					C_PUB.showPauseSCR(c_lib);
					c_lib.ViewOpen(64);
					
					C_Help.HelpCard(C_Help.getHelpCardType());
					
					// The scene then waits in STATE_UI, which this switch does not handle, until
					// MsgLoop handles a MSG_STATE message carrying MSG_LEVEL and moves to
					// STATE_MAKE, which builds the board.
					c_prompt.CreatePrompt(C_ResList.MSG_LEVEL,C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
					
					C_PUB.setGameState(C_ResList.STATE_UI);
				}
				break;
				// No break: STATE_MAKE clears the pools and records the stage, then falls into the
				// STATE_RESET steps to build the board; a reset from the button skips the clearing
				// and recording.
				case C_ResList.STATE_MAKE:{
					InitEVENT();
					C_Save.RecordPuzzleStage(C_GameData.g_GameStage);
				}
				case C_ResList.STATE_RESET:{
					C_GameData.g_isJewelShake=false;
					C_GameData.g_CLRCount=0;
					// Clears only the jewel and effect pools before the board is rebuilt for the
					// current stage; selection boxes, buttons and prompt are left untouched.
					JewelEVTCLR();
					c_jewelMap.InitJewelMapBuf();
					c_jewel.MakeJewel_Puzzle(C_GameData.g_GameStage);
					C_PUB.setGameState(C_ResList.STATE_RUNNING);
				}
				break;
				case C_ResList.STATE_RUNNING:
					// A stage is won when CHKGamePass finds no valid jewel slot after this frame's
					// map and touch updates.
					c_jewelMap.JewelMapMain();
					c_jewel.jewelTouchMain();
					CHKGamePass();
					break;
				case C_ResList.STATE_PAUSE:
					C_PUB.showPauseSCR(c_lib);					
					break;
				case C_ResList.STATE_PASS:{
					switch(m_Process){
						// Example: after stage 3 the stage becomes 4; if row 4 starts with -16 it
						// moves on to 5 and, if row 5 is an ordinary row, the pass prompt is shown
						// for stage 5. If row 4 instead starts with -15, the stage drops back to
						// 3, the victory prompt is shown and the state becomes STATE_COMPLETE.
						case 0:{
							C_GameData.g_GameStage++;
							/** 跳過 -16 標記的關卡, 遇到 -15 表示已無下一關 **/
							while(true){
								// This break leaves only the while loop, so add_Process still runs
								// after the victory branch.
								if(C_ResList.ScenePuzzleStageTBL[C_GameData.g_GameStage][0]==-15){
									C_GameData.g_GameStage--;
									c_prompt.CreatePrompt(C_ResList.MSG_VICTORY,C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
									C_PUB.setGameState(C_ResList.STATE_COMPLETE);
									break;
								}
								if(C_ResList.ScenePuzzleStageTBL[C_GameData.g_GameStage][0]==-16){
									C_GameData.g_GameStage++;
								}else{
									c_prompt.CreatePrompt(C_ResList.MSG_PASS,C_Prompt.MAKEPROMPT_X, C_Prompt.MAKEPROMPT_Y);
									break;
								}
							}
							// With m_Process at 1 the default branch does nothing, leaving the
							// scene in STATE_PASS until MsgLoop handles MSG_PASS and moves to
							// STATE_MAKE with the new stage.
							add_Process();
						}
						break;
						default:
							break;
					}
					break;
				}
				case C_ResList.STATE_FADEOUT:{
					// ViewDark is called every frame until it returns true; the next frame's
					// switch then ends the loop through STATE_EXIT.
					if(c_lib.getGameCanvas().ViewDark(64)){
						C_PUB.setGameState(C_ResList.STATE_EXIT);
					}
				}
				break;
				case C_ResList.STATE_PAID:
				{
					C_PUB.showPauseSCR(c_lib);
					c_lib.getGameCanvas().WriteSprite(R.drawable.act_rate00, 160, 280, 7);
				}
				break;
				case C_ResList.STATE_EXIT:
					m_isRun=false;
					break;
				default:
					break;		
			}
			// Runs after the state switch, so state changes made by messages take effect in the
			// next frame's switch.
			MsgLoop();
			
			c_GameInfo.showGameInfo();
			
			/** 遊戲音效控制 **/
			C_Media.MediaContrl();
			
			/** 顯示事件 **/
			ShowEVENT();
			
			/*** 顯示緩衝  ***/
			c_lib.WaitBLK();
			
			// Checked after WaitBLK, so the pause message it queues is handled by the next frame's
			// MsgLoop, where BTN_PAUSE is ignored unless the state is STATE_RUNNING.
			if(c_lib.getInput().CHKUpKey(6)){
				c_lib.getMessageMgr().SendMessage(0,C_ResList.MSG_BTNEXEC, C_ResList.BTN_PAUSE);
			}
		}
		ExitEVENT();
		// Records the stage again on exit, so a stage advanced to in STATE_PASS but not yet built
		// is recorded as well.
		C_Save.RecordPuzzleStage(C_GameData.g_GameStage);
		// Routes on the last handled message parameter rather than on how the loop ended; values
		// not listed send nothing.
		switch(m_StateExec){
			case 33:
				c_lib.getMessageMgr().SendMessage(0,C_ResList.MSG_PUZZLESEL, 0);
				break;
			case 34:
				c_lib.getMessageMgr().SendMessage(0,C_ResList.MSG_MENU, 0);
				break;
			case 42:
			case 43:
				c_lib.getMessageMgr().SendMessage(0,C_ResList.MSG_MENU, 0);
				break;
		}
	}
	
	/**
	 * The queue length is read once, each queued message is handled in order, then the whole queue
	 * is removed, so any message not matched here is discarded and a later message can override
	 * the state set by an earlier one.
	 */
	private void MsgLoop(){
		if(!m_isMsgRun)return;
		int MSGCount=c_lib.getMessageMgr().GetMessageQueueLength();
		for(int i=0;i<MSGCount;i++){
			C_MSG Msg=c_lib.getMessageMgr().GetMessageQueue(i);
			switch(Msg.GetMsgMessage()){
				case C_ResList.MSG_BTNEXEC:{
					m_StateExec=Msg.GetwParam();
					switch(m_StateExec){
						// Pause swaps the play buttons for the pause-menu buttons; it acts only
						// while running, so a repeated pause message does nothing.
						case C_ResList.BTN_PAUSE:
							if(C_GameData.g_GameState==C_ResList.STATE_RUNNING){
								ClearGameBTN(C_ResList.BTN_RESETA);
								ClearGameBTN(C_ResList.BTN_PAUSE);
								c_GameBTN.CreateGameBTN(C_ResList.BTN_RESUME, C_ResList.BTN_RESUME_X,C_ResList.BTN_RESUME_Y);
								c_GameBTN.CreateGameBTN(C_ResList.BTN_SOUND, C_ResList.BTN_SOUND_X,C_ResList.BTN_SOUND_Y);
								c_GameBTN.CreateGameBTN(C_ResList.BTN_MUSIC, C_ResList.BTN_MUSIC_X,C_ResList.BTN_MUSIC_Y);
								c_GameBTN.CreateGameBTN(C_ResList.BTN_MENU, C_ResList.BTN_MENU_X,C_ResList.BTN_MENU_Y);
								
								
								C_PUB.setGameState(C_ResList.STATE_PAUSE);
							}
							break;
						// Resume restores the two play buttons without checking the current state
						// first.
						case C_ResList.BTN_RESUME:
							ClearGameBTN(C_ResList.BTN_RESUME);
							ClearGameBTN(C_ResList.BTN_SOUND);
							ClearGameBTN(C_ResList.BTN_MUSIC);
							ClearGameBTN(C_ResList.BTN_MENU);
							c_GameBTN.CreateGameBTN(C_ResList.BTN_RESETA, 160,456);
							c_GameBTN.CreateGameBTN(C_ResList.BTN_PAUSE, C_ResList.BTN_PAUSE_X,C_ResList.BTN_PAUSE_Y);
							
							C_PUB.setGameState(C_ResList.STATE_RUNNING);
							break;
						case C_ResList.BTN_RESETA:
							if(C_GameData.g_GameState==C_ResList.STATE_RUNNING){
								C_PUB.setGameState(C_ResList.STATE_RESET);
							}
							break;
						case C_ResList.BTN_SOUND:
							C_PUB.setSoundStatus(c_lib);
							break;
						case C_ResList.BTN_MUSIC:
							C_PUB.setMusicStatus(c_lib);
							break;
						case C_ResList.BTN_QUIT:
							m_isMsgRun=false;
							ClearGameBTN(C_ResList.BTN_RESUME);
							ClearGameBTN(C_ResList.BTN_BACK);
							ClearGameBTN(C_ResList.BTN_MENU);
							C_PUB.setGameState(C_ResList.STATE_FADEOUT);
							break;
						case C_ResList.BTN_PAID:
							C_PUB.Paid(c_lib);
							break;
						case C_ResList.BTN_MENU:
							m_isMsgRun=false;
							C_PUB.setGameState(C_ResList.STATE_FADEOUT);
							break;
					}
					break;
				}
				case C_ResList.MSG_STATE:{
					m_StateExec=Msg.GetwParam();
					switch(m_StateExec){
						// Both the pass and level prompts lead to STATE_MAKE, which builds
						// g_GameStage as set in STATE_PASS or GameInit.
						case C_ResList.MSG_PASS:
							C_Featured.Main();
							C_PUB.setGameState(C_ResList.STATE_MAKE);
							break;
						case C_ResList.MSG_LEVEL:
							C_PUB.setGameState(C_ResList.STATE_MAKE);
							break;
						case C_ResList.MSG_VICTORY:
							C_PUB.setGameState(C_ResList.STATE_FADEOUT);
							break;
					}
					break;
				}
			}
		}
		c_lib.getMessageMgr().RemoveAllMsgQueue();
	}
	
	/**
	 * Key 4 toggles pause only while running or paused, by queueing the same button message a
	 * touch would, which MsgLoop handles later this frame.
	 */
	private void ReadTouch(){
		c_lib.getInput().ReadTouch();
		c_lib.getInput().ReadKeyBoard();
		
		/** 觸碰特效 **/
		C_PUB.ReadTouchDown(c_lib);
		
		switch(C_GameData.g_GameState){
			case C_ResList.STATE_RUNNING:
			case C_ResList.STATE_PAUSE:{
				if(c_lib.getInput().CHKUpKey(4)){
					if(C_GameData.g_GameState==C_ResList.STATE_RUNNING){
						c_lib.getMessageMgr().SendMessage(0,C_ResList.MSG_BTNEXEC, C_ResList.BTN_PAUSE);
					}else{
						c_lib.getMessageMgr().SendMessage(0,C_ResList.MSG_BTNEXEC, C_ResList.BTN_RESUME);
					}
					C_Media.PlaySound(C_Media.FIX_BTNSEL);
				}
			}
			break;
		}
	}

	private void add_Process(){
		m_Process++;
	}
	/**
	 * Any valid entry among the 72 jewel slots means play continues; if none is valid, or the pool
	 * is null, the state becomes STATE_PASS and m_Process restarts at 0.
	 */
	private void CHKGamePass(){
		if(c_jewelEVT!=null){
			for(int i=0;i<72;i++){
				if(c_jewelEVT[i].EVT.Valid){
					return;
				}
			}
		}
		C_PUB.setGameState(C_ResList.STATE_PASS);
		m_Process=0;
	}

	private void ClearACT(){
		c_lib.getGameCanvas().ClearACT();
	}
	/**
	 * Clears every pool slot of the given type, so duplicates are all removed; does nothing when
	 * no slot matches or the pool is null.
	 */
	private void ClearGameBTN(int BTNType){
		if(c_GameBTNEVT==null)return;
		for(int i=0;i<6;i++){
			if(c_GameBTNEVT[i].m_BTNType==BTNType){
				c_GameBTNEVT[i].EVTCLR();
			}
		}
	}
	/**
	 * Each slot gets its own instance up front; this class creates the pools only here, once per
	 * GameMain call, and later reuses slots through EVTCLR.
	 */
	private void InitEVTBuff(){
		c_jewelEVT=new C_Jewel[72];
		for(int i=0;i<72;i++){
			c_jewelEVT[i]=new C_Jewel();
		}
		c_jewelSelBoxEVT=new C_JewelSelBox[3];
		for(int i=0;i<3;i++){
			c_jewelSelBoxEVT[i]=new C_JewelSelBox();
		}
		c_jewelEffectEVT=new C_JewelEffect[10];
		for(int i=0;i<10;i++){
			c_jewelEffectEVT[i]=new C_JewelEffect();
		}
		c_GameBTNEVT=new C_GameBTN[6];
		for(int i=0;i<6;i++){
			c_GameBTNEVT[i]=new C_GameBTN(c_lib);
		}
		c_promptEVT=new C_Prompt[1];
		for(int i=0;i<1;i++){
			c_promptEVT[i]=new C_Prompt(c_lib);
		}
	}
	
 //============== Event ================
	
	/** 執行事件 **/
	private void ExecEVENT(){
		/** 執行事件 **/
		ExecEVT();
		
		/** 執行事件動作 **/
		ExecRUN();
	}
	
	/** 執行事件 **/
	private void ExecEVT(){
		// Jewels and effects only step while running, so pausing freezes them; selection boxes,
		// buttons and prompt keep stepping in every state.
		if(c_jewelEVT!=null&&C_GameData.g_GameState==C_ResList.STATE_RUNNING){
			for(int i=0;i<72;i++){
				c_jewelEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_jewelSelBoxEVT!=null){
			for(int i=0;i<3;i++){
				c_jewelSelBoxEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_jewelEffectEVT!=null&&C_GameData.g_GameState==C_ResList.STATE_RUNNING){
			for(int i=0;i<10;i++){
				c_jewelEffectEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_GameBTNEVT!=null){
			for(int i=0;i<6;i++){
				c_GameBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
		if(c_promptEVT!=null){
			for(int i=0;i<1;i++){
				c_promptEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
		}
	}

	/** 執行事件動作 **/
	private void ExecRUN(){		
		if(c_jewelEVT!=null&&C_GameData.g_GameState==C_ResList.STATE_RUNNING){
			/** 由最下排往上執行 **/
			for(int i=0;i<8;i++){
				for(int j=0;j<8;j++){
					if(!c_jewelMap.jewelMapIsFlag(8-i-1, j, 0)){
						int index=c_jewelMap.getJewelMapIdx(8-i-1, j);
						c_jewelEVT[index].ExecRUN(c_lib.getGameCanvas());
					}
				}
			}
		}
		if(C_GameData.g_GameState==C_ResList.STATE_RUNNING){
			if(c_jewelSelBoxEVT!=null){
				for(int i=0;i<3;i++){
					c_jewelSelBoxEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
			if(c_jewelEffectEVT!=null){
				for(int i=0;i<10;i++){
					c_jewelEffectEVT[i].ExecRUN(c_lib.getGameCanvas());
				}
			}
		}
		if(c_GameBTNEVT!=null){
			for(int i=0;i<6;i++){
				c_GameBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}
		if(c_promptEVT!=null){
			for(int i=0;i<1;i++){
				c_promptEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}
	}
	
	/** 顯示事件 **/
	private void ShowEVENT(){
		// Jewels, selection boxes and effects are drawn only while running and not in any other
		// state; buttons and prompt draw in every state.
		if(c_jewelEVT!=null&&C_GameData.g_GameState==C_ResList.STATE_RUNNING){
			for(int i=0;i<72;i++){
				c_jewelEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
		if(C_GameData.g_GameState==C_ResList.STATE_RUNNING){
			if(c_jewelSelBoxEVT!=null){
				for(int i=0;i<3;i++){
					c_jewelSelBoxEVT[i].ShowEVENT(c_lib.getGameCanvas());
				}
			}
			if(c_jewelEffectEVT!=null){
				for(int i=0;i<10;i++){
					c_jewelEffectEVT[i].ShowEVENT(c_lib.getGameCanvas());
				}
			}
		}
		if(c_GameBTNEVT!=null){
			for(int i=0;i<6;i++){
				c_GameBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
		if(c_promptEVT!=null){
			for(int i=0;i<1;i++){
				c_promptEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
	}
	
	/** 初始化事件功能 **/
	public void InitEVENT(){
		CLREVT();
	}
	
	/** 釋放事件功能 **/
	public void ExitEVENT(){
		CLREVT();
	}
	
	/** 清除事件功能 **/
	public void CLREVT(){
		if(c_jewelEVT!=null){
			for(int i=0;i<72;i++){
				c_jewelEVT[i].EVTCLR();
			}
		}
		if(c_jewelSelBoxEVT!=null){
			for(int i=0;i<3;i++){
				c_jewelSelBoxEVT[i].EVTCLR();
			}
		}
		if(c_jewelEffectEVT!=null){
			for(int i=0;i<10;i++){
				c_jewelEffectEVT[i].EVTCLR();
			}
		}
		if(C_GameData.g_GameState==C_ResList.STATE_EXIT){
			if(c_GameBTNEVT!=null){
				for(int i=0;i<6;i++){
					c_GameBTNEVT[i].EVTCLR();
				}
			}
		}
		if(c_promptEVT!=null){
			for(int i=0;i<1;i++){
				c_promptEVT[i].EVTCLR();
			}
		}
	}
	
	/** 清除所有Jewel物件事件功能 **/
	private void JewelEVTCLR(){
		for(int i=0;i<72;i++){
			c_jewelEVT[i].EVTCLR();
		}
		for(int i=0;i<10;i++){
			c_jewelEffectEVT[i].EVTCLR();
		}
	}
}
