/*
 * Shows one banner at a time (level number, not cleared, pass, game over or victory) as a pooled
 * GameEvent. InitPromptBTNOBJ hands the shared slot array to every element. CreatePrompt then
 * fills a free slot, and SetPromptType picks its Ctrl value, start position and sound. Each frame
 * EVTRUN routes on EVT.Ctrl to one PromptExe step, which walks the banner through numbered
 * m_Process stages using 16.16 fixed-point coordinates. When a banner ends, PromptCLR posts
 * MSG_STATE with the prompt type and frees the slot.
 */
package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_GameData;
import com.MelnoTra.game.JewelsDeluxe_AD.C_Media;
import com.MelnoTra.game.JewelsDeluxe_AD.C_PUB;
import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;
import com.MelnoTra.game.JewelsDeluxe_AD.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_Prompt extends GameEvent{
	private C_Lib c_lib		= null;
	/**
	 * Every element holds this same array after InitPromptBTNOBJ, so CreatePrompt works when
	 * called on any of them.
	 */
	private C_Prompt[] c_PromptEVT	= null;		//Member
	public static final int MAKEPROMPT_X				= -80;								//初期化X座標
	/**
	 * 16.16 fixed point: 270 << 16 = 17694720, so the banner rests at pixel row 270.
	 */
	public static final int MAKEPROMPT_Y				= 17694720;						//初期化Y座標
	
	public static final int PROMPT_MAX				=1;
	/**
	 * 32 pixels per frame in 16.16 fixed point (32 << 16).
	 */
	private static final int PROMPTSPEED			= 2097152;		//プロンプトの移動速度
	
	/**
	 * The type value given to CreatePrompt; PromptCLR sends it back in MSG_STATE so the receiver
	 * knows which banner ended.
	 */
	private int m_EVTType = 0;										//EVTの種類
	/**
	 * Stage index inside the current PromptExe routine; CreatePrompt resets it to 0.
	 */
	private int m_Process = 0;										//EVTの動作種類
	private int m_DlyTime = 0;										//EVTの動作時間
	private int m_CurFRM = 0;										//EVTのFRM
	/**
	 * Pixel position of the victory effect, re-chosen at random each time the sprite animation
	 * ends.
	 */
	private int m_CurX = 0;
	private int m_CurY = 0;
	
	private static final int CTRL_LEVEL			= 0;		//レベル
	private static final int CTRL_NOCLR			= 1;		//ノンクリア
	private static final int CTRL_PASS			= 2;		//パ`ス
	private static final int CTRL_GAMEOVER	= 3;		//ゲ`ムオ`バ`
	private static final int CTRL_VICTORY		= 4;		//ビクトリ`
	
	public C_Prompt(C_Lib lib) {
		c_lib = lib;

		EVT.ACTPtr = Prompt_PROMPTACT;
		EVT.EVTPtr = PromptSpriteEVT;
		EVT.Status |= 0b10000000;
	}
	
	/**
	 * Must run before CreatePrompt, which reads c_PromptEVT; the array needs at least PROMPT_MAX
	 * entries.
	 */
	public void InitPromptBTNOBJ(C_Prompt [] Prompt) {
		c_PromptEVT = Prompt;
		for(int i = 0;i < PROMPT_MAX; i++) {
			c_PromptEVT[i].c_PromptEVT = Prompt;
		}
	}
	
	public void EVTRUN() {
		// A Ctrl value outside 0 to 4 matches no case, and the event does nothing that frame.
		switch(EVT.Ctrl) {
		case CTRL_LEVEL:PromptExe00();break;
		case CTRL_NOCLR:PromptExe01();break;
		case CTRL_PASS:PromptExe02();break;
		case CTRL_GAMEOVER:PromptExe03();break;
		case CTRL_VICTORY:PromptExe04();break;
		}
	}
	
	private void PromptExe00() {
		// Outside classic mode the row is forced to 270 every frame, overriding the 240 start from
		// SetPromptType.
		if(C_GameData.g_GameMode != C_ResList.MODE_CLASSIC) {
			EVT.YVal = MAKEPROMPT_Y;
		}
		// Pixels are read before the switch moves the event, so the digits drawn below lag one
		// step behind.
		int XVal = EVT.XVal >> 16;
		int YVal = EVT.YVal >> 16;

		switch(m_Process) {
			case 0:
				// Slides right 32 px a frame; from -80 it passes 160 on the 8th frame (-80 + 8*32
				// = 176) and is clamped to 160.
				EVT.XVal += PROMPTSPEED;
				if(EVT.XVal >= 10485760) {
					EVT.XVal = 10485760;
					m_Process++;m_DlyTime = 0;
				}
				break;
			case 1:
				if(C_GameData.g_GameMode == C_ResList.MODE_CLASSIC) {
					// Changes image every 6 frames and cycles through the 8 entries of
					// LUCKYEFFTBL.
					int FRM = (c_lib.nVBLCount / 6) % 8;
					c_lib.getGameCanvas().WriteSprite(LUCKYEFFTBL[FRM], 160, YVal + 50, C_ResList.SPD_PROMPT);
					c_lib.getGameCanvas().WriteSprite(R.drawable.act_lucky08, 160, YVal + 85, C_ResList.SPD_PROMPT);
					// m_CurFRM stops at 4, the last column of a LuckJewelACTTBL row.
					if(c_lib.nVBLCount % 6 == 0 && m_CurFRM < 4) {
						m_CurFRM ++;
					}
					// g_LuckJewel counts from 1 here and must be 1 to 7 to pick one of the seven
					// rows.
					c_lib.getGameCanvas().WriteSprite(LuckJewelACTTBL[C_GameData.g_LuckJewel - 1][m_CurFRM], 158, YVal + 50, C_ResList.SPD_PROMPT);
				}
				// Holds for 71 frames, since the pre-incremented count must exceed 70.
				if(++m_DlyTime > 70) {m_Process++;}
				break;
			case 2:
				EVT.XVal -= PROMPTSPEED;
				// Slides back left and is removed once X falls below -32 pixels.
				if(EVT.XVal < -2097152) {PromptCLR();}
				break;
		}
		// Only the last two digits are drawn; stage 11 gives num 12, drawn as 1 then 2, while num
		// 100 would show 00.
		int num = C_GameData.g_GameStage+1;
		// Mirrored around 320: with the event at X 160 the digits sit at 210 and 235, and while it
		// enters from -80 they come in from 400.
		XVal = 320-XVal;
		c_lib.getGameCanvas().WriteSprite(C_ResList.LevelNumTBL[(num / 10) % 10],XVal + 50, YVal, C_ResList.SPD_PROMPT);							//レベルを表示
		c_lib.getGameCanvas().WriteSprite(C_ResList.LevelNumTBL[num % 10],XVal + 50 + 25, YVal, C_ResList.SPD_PROMPT);							//レベルを表示
	}
	
	private void PromptExe01() {
		// Not cleared and pass banners stay in place and end once CHKEVTACTEnd reports true.
		if (CHKEVTACTEnd()) {PromptCLR();}
	}
	
	private void PromptExe02() {
		if (CHKEVTACTEnd()) {PromptCLR();}
	}
	
	private void PromptExe03() {
		switch(m_Process) {
			case 0:
				// Bit 7 of Status stays set while the banner rises and holds, and is cleared only
				// in stage 2.
				EVT.Status |= 0b10000000;
				// Rises 32 px a frame from row 480; on the 7th frame it reaches 256, passes 270
				// and is clamped there.
				EVT.YVal -= PROMPTSPEED;
				if(EVT.YVal <= MAKEPROMPT_Y){
					EVT.YVal = MAKEPROMPT_Y;
					m_Process++;m_DlyTime = 0;
				}
				break;
			case 1:
				EVT.Status |= 0b10000000;
				if(++m_DlyTime > 60) {m_Process++;}
				break;
			case 2:
				EVT.Status &= ~0b10000000;
				if (CHKEVTACTEnd()) {PromptCLR();}
				break;
		}
	}
	
	private void PromptExe04() {
		switch(m_Process) {
			case 0:
				EVT.Status |= 0b10000000;
				EVT.YVal -= PROMPTSPEED;
				if(EVT.YVal <= MAKEPROMPT_Y){
					EVT.YVal = MAKEPROMPT_Y;
					m_Process++;m_DlyTime = 0;
				}
				break;
			case 1:
				EVT.Status &= ~0b10000000;
				if (++m_DlyTime > 180) {PromptCLR();}
				c_lib.getGameCanvas().WriteSprite(VICTORYEFFTBL[EVT.CurFRM], m_CurX, m_CurY, C_ResList.SPD_PROMPT);
				break;
		}
		// Checked in every stage: each time it is true, an explosion plays and the effect moves to
		// X = Random(288) + 16, Y = Random(288) + 144.
		if (CHKEVTACTEnd()) {
			C_Media.PlaySound(C_Media.FIX_EXPLODEA);
			m_CurX = C_PUB.Random(18*16)+16;
			m_CurY = C_PUB.Random(18*16)+9*16;
		}
	}
	
	private void PromptCLR() {
		// The message goes out before EVTCLR frees the slot.
		c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_STATE, m_EVTType);
		EVTCLR();		//EVT削除
	}

	private static final int[] Prompt_level00={
		R.drawable.act_prompt00,
	};

	private static final int[] Prompt_noclr00={
		R.drawable.act_prompt0b,
		R.drawable.act_prompt0c,
		R.drawable.act_prompt0d,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0e,
		R.drawable.act_prompt0f,
		R.drawable.act_prompt10,
	};

	private static final int[] Prompt_pass00 = {
		R.drawable.act_prompt11,
		R.drawable.act_prompt12,
		R.drawable.act_prompt13,
		R.drawable.act_prompt14,
		R.drawable.act_prompt15,
		R.drawable.act_prompt16,
		R.drawable.act_prompt17,
		R.drawable.act_prompt17,
		R.drawable.act_prompt17,
		R.drawable.act_prompt17,
		R.drawable.act_prompt17,
		R.drawable.act_prompt17,
		R.drawable.act_prompt17,
		R.drawable.act_prompt17,
		R.drawable.act_prompt17,
		R.drawable.act_prompt16,
		R.drawable.act_prompt18,
		R.drawable.act_prompt19,
	};

	private static final int[] Prompt_GameOver00 = {
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
		R.drawable.act_prompt1a,
	};

	private static final int[] Prompt_Victory00={
		R.drawable.act_prompt22,
		R.drawable.act_prompt22,
		R.drawable.act_prompt22,
		R.drawable.act_prompt22,
		R.drawable.act_prompt22,
		R.drawable.act_prompt22,
		R.drawable.act_prompt22,
		R.drawable.act_prompt22,
	};

	private static final int[][] Prompt_PROMPTACT = {
		Prompt_level00,
		Prompt_noclr00,
		Prompt_pass00,
		Prompt_GameOver00,
		Prompt_Victory00,
	};
	/**
	 * Rows follow the order of Prompt_PROMPTACT; in rows 0, 1, 2 and 4 the last value equals that
	 * image table's length (1, 23, 18, 8).
	 */
	public static final int[][] PromptSpriteEVT ={
         {0, 0, 0, 0, 0, 0, 64, 1,},
         {0, 0, 0, 0, 0, 0, 3, 23,},
         {0, 0, 0, 0, 0, 0, 4, 18,},
         {0, 0, 0, 0, 0, 0, 3, 16,},
         {0, 0, 0, 0, 0, 0, 4, 8,},
	};
	
	public static final int[] LUCKYEFFTBL = {
		R.drawable.act_lucky00,R.drawable.act_lucky02,
		R.drawable.act_lucky04,R.drawable.act_lucky06,
		R.drawable.act_lucky00,R.drawable.act_lucky02,
		R.drawable.act_lucky04,R.drawable.act_lucky06,
	};
	
	/**
	 * One row per luck jewel, picked by g_LuckJewel - 1, five frames each, ending on the same
	 * image as column 2.
	 */
	public static final int[][] LuckJewelACTTBL = {
		{
			R.drawable.act_jewel03,R.drawable.act_jewel02,
			R.drawable.act_jewel01,R.drawable.act_jewel00,R.drawable.act_jewel01,
		},
		{
			R.drawable.act_jewel07,R.drawable.act_jewel06,
			R.drawable.act_jewel05,R.drawable.act_jewel04,R.drawable.act_jewel05,
		},
		{
			R.drawable.act_jewel0b,R.drawable.act_jewel0a,
			R.drawable.act_jewel09,R.drawable.act_jewel08,R.drawable.act_jewel09,
		},
		{
			R.drawable.act_jewel0f,R.drawable.act_jewel0e,
			R.drawable.act_jewel0d,R.drawable.act_jewel0c,R.drawable.act_jewel0d,
		},
		{
			R.drawable.act_jewel13,R.drawable.act_jewel12,
			R.drawable.act_jewel11,R.drawable.act_jewel10,R.drawable.act_jewel11,
		},
		{
			R.drawable.act_jewel17,R.drawable.act_jewel16,
			R.drawable.act_jewel15,R.drawable.act_jewel14,R.drawable.act_jewel15,
		},
		{
			R.drawable.act_jewel1b,R.drawable.act_jewel1a,
			R.drawable.act_jewel19,R.drawable.act_jewel18,R.drawable.act_jewel19,
		},
	};

	public static final int[] VICTORYEFFTBL = {
			R.drawable.act_prompt23,
			R.drawable.act_prompt24,
			R.drawable.act_prompt25,
			R.drawable.act_prompt27,
			R.drawable.act_prompt29,
			0,
			0,
			0,
	};

	/**
	 * Takes the first slot whose EVT is not valid; with PROMPT_MAX at 1, a request made while a
	 * banner is showing is dropped.
	 */
	public void CreatePrompt(int PromptType,int XVal,int YVal) {
		for(int i = 0;i < PROMPT_MAX; i++) {
			if (c_PromptEVT[i].EVT.Valid){continue;}
			c_PromptEVT[i].MakeEVENT(XVal, YVal,0);
			c_PromptEVT[i].EVT.Flag  = C_ResList.EVT_PROMPT;
			c_PromptEVT[i].EVT.Attrib = C_ResList.SPD_PROMPT;
			c_PromptEVT[i].EVT.Status |= 0b0010000000000000;
			c_PromptEVT[i].m_EVTType = PromptType;
			// Slots are reused, so without these resets a new banner would resume the old stage
			// and counters.
			c_PromptEVT[i].m_Process = 0;
			c_PromptEVT[i].m_DlyTime = 0;
			c_PromptEVT[i].m_CurFRM = 0;
			// The XVal and YVal given to MakeEVENT are replaced for all five known types; only an
			// unmatched type keeps them.
			SetPromptType(i,PromptType);
			break;
		}
	}
	
	private void SetPromptType(int Idx,int PromptType) {
		// Start points in pixels: level (-80, 240) slides in; not cleared and pass appear at (160,
		// 270); game over (162, 480) and victory (160, 480) start low and rise to 270.
		switch (PromptType) {
		case C_ResList.MSG_LEVEL://レベル
			c_PromptEVT[Idx].SetEVTCtrl(CTRL_LEVEL, 0);
			c_PromptEVT[Idx].EVT.XVal = -5242880;
			c_PromptEVT[Idx].EVT.YVal = 15728640;
			C_Media.PlaySound(C_Media.FIX_LEVEL);
			break;
		case C_ResList.MSG_NOCLR://ノンクリア
			c_PromptEVT[Idx].SetEVTCtrl(CTRL_NOCLR, 0);
			c_PromptEVT[Idx].EVT.XVal = 10485760;
			c_PromptEVT[Idx].EVT.YVal = MAKEPROMPT_Y;
			C_Media.PlaySound(C_Media.FIX_NOCLR);
			break;
		case C_ResList.MSG_PASS://パ`ス
			c_PromptEVT[Idx].SetEVTCtrl(CTRL_PASS, 0);c_PromptEVT[Idx].EVT.XVal = 10485760;
			c_PromptEVT[Idx].EVT.YVal = MAKEPROMPT_Y;
			C_Media.PlaySound(C_Media.FIX_WIN);
			break;
		case C_ResList.MSG_GAMEOVER://ゲ`ムオ`バ`
			c_PromptEVT[Idx].SetEVTCtrl(CTRL_GAMEOVER, 0);
			c_PromptEVT[Idx].EVT.XVal = 10616832;
			c_PromptEVT[Idx].EVT.YVal = 31457280;
			C_Media.PlaySound(C_Media.FIX_LOSE);
			break;
		case C_ResList.MSG_VICTORY://ビクトリ`
			c_PromptEVT[Idx].SetEVTCtrl(CTRL_VICTORY, 0);
			c_PromptEVT[Idx].EVT.XVal = 10485760;
			c_PromptEVT[Idx].EVT.YVal = 31457280;
			C_Media.PlaySound(C_Media.FIX_WIN);
			break;
		}
	}
}
