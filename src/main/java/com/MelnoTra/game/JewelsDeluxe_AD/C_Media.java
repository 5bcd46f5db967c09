/*
 * Maps sound effects to engine sound IDs and playback channels and plays them. Values such as
 * FIX_FALL index the parallel tables SoundResIDTBL, SoundPlayMode and SoundPlayChannel. The *_F
 * values are bit flags that game code ORs into m_FIXControl through SetMediaCrl during a frame;
 * MediaContrl plays each flagged effect once and clears them all. Initialize and StopAllSound walk
 * SoundResIDTBL up to its 0xffff end marker.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

public class C_Media {
	
	public static final int FIX_SELECT = 0x08;
	public static final int FIX_NOTE00 = 0x00;
	public static final int FIX_NOTE01 = 0x01;
	public static final int FIX_NOTE02 = 0x02;
	public static final int FIX_NOTE03 = 0x03;
	public static final int FIX_NOTE04 = 0x04;
	public static final int FIX_NOTE05 = 0x05;
	public static final int FIX_BTNSEL = 0x06;
	/**
	 * 0x15 (21) equals the number of real sound IDs before the 0xffff marker.
	 */
	public static final int FIX_MAX      = 0x15;
	public static final int FIX_SHAKE = 0x09;
	public static final int FIX_FALL  = 0x07;
	public static final int FIX_EXPLODEA = 0x0a;
	public static final int FIX_EXPLODEB = 0x0b;
	public static final int FIX_TRANS = 0x0c;
	public static final int FIX_SPEICALA = 0x0d;
	public static final int FIX_SPEICALB = 0x0e;
	public static final int FIX_WIN = 0x0f;
	public static final int FIX_LOSE = 0x10;
	public static final int FIX_LEVEL = 0x11;
	public static final int FIX_NOCLR = 0x12;
	public static final int FIX_PRISE = 0x13;	
	public static final int FIX_ELECTRIC = 0x14;
	public static final int FIX_SELECT_F = 0x08;
	public static final int FIX_BTNSEL_F = 0x02;
	public static final int FIX_NOTE_F = 0x01;
	public static final int FIX_SHAKE_F = 0x10;
	public static final int FIX_FALL_F = 0x04;
	public static final int FIX_EXPLODEA_F = 0x20;

	public static final int BGM_MUSICCHANNEL = 0;
	/**
	 * Flags collected since the last MediaContrl call; reset to 0 there and in InitMedia.
	 */
	public static int m_FIXControl = 0;
	public static final int[] SoundResIDTBL =
	{
		R.raw.fix_note00,
		R.raw.fix_note01,
		R.raw.fix_note02,
		R.raw.fix_note03,
		R.raw.fix_note04,
		R.raw.fix_note05,
		R.raw.fix_btn00,
		R.raw.fix_fall,
		R.raw.fix_select,
		R.raw.fix_shake,
		R.raw.fix_explodea,
		R.raw.fix_explodeb,
		R.raw.fix_trans,
		R.raw.fix_speicala,
		R.raw.fix_speicalb,
		R.raw.fix_win,
		R.raw.fix_lose,
		R.raw.fix_level,
		R.raw.fix_noclr,
		R.raw.fix_prise,
		R.raw.fix_electric,
		0xffff

	};
	public final static boolean[] SoundPlayMode = {
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true,
		true
	};
	
	/**
	 * Several effects share a channel, e.g. fall (7), select (8) and shake (9) all use channel 7.
	 */
	public static final int[] SoundPlayChannel = {
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		7,
		7,
		8,
		9,
		9,
		10,
		11,
		11,
		12,
		12,
		12,
		12,
		13,
		14,
		0,
		0,
		0,
		};
	
	
	public static void Initialize()
	{		
		int i= 0;
		// Stops at the 0xffff sentinel, so the table must end with it.
		while(SoundResIDTBL[i] != 0xffff)
		{
			C_OPhoneApp.cLib.getMediaManager().addSound(SoundResIDTBL[i++]);
		}
	}
	
	public static void InitMedia()	
	{
		m_FIXControl = 0;
	}
	
	public static void StopAllSound()
	{
		int i= 0;
		while(SoundResIDTBL[i] != 0xffff)
		{
			C_OPhoneApp.cLib.getMediaManager().soundStop(SoundResIDTBL[i++]);
		}
	}
	
    public static void PlaySound(int SoundIdx)
    {
    	// SoundPlayMode is true for every index, so each effect in range plays.
    	if(SoundPlayMode[SoundIdx])
    	{
    		C_OPhoneApp.cLib.getMediaManager().CH_SoundPlay(SoundPlayChannel[SoundIdx], SoundResIDTBL[SoundIdx]);
    	}	
    }
    
    public static void SetMediaCrl(int fix_Flag)
    {
    	// Flags accumulate, so several requests in one frame still play each effect once.
    	m_FIXControl = m_FIXControl | fix_Flag;
    }
    
    public static void MediaContrl()
    {
    	if((m_FIXControl & FIX_EXPLODEA_F) == FIX_EXPLODEA_F)
    	{
    		PlaySound(FIX_EXPLODEA);
    		// An explosion clears the note flag, so no note sound plays in the same call.
    		m_FIXControl &= ~ FIX_NOTE_F;
    	}if((m_FIXControl & FIX_NOTE_F) == FIX_NOTE_F)
    	{
    		// Picks note 00, 01 or 02 from g_CLRCount, e.g. a count of 4 plays note 01.
    		PlaySound(FIX_NOTE00 + ((C_GameData.g_CLRCount)%3));
    	}
    	if((m_FIXControl & FIX_BTNSEL_F) == FIX_BTNSEL_F)
    	{
    		PlaySound(FIX_BTNSEL);
    	}
    	if((m_FIXControl & FIX_FALL_F) == FIX_FALL_F)
    	{
    		PlaySound(FIX_FALL);
    	}
    	// All flags are cleared here, so flags set after this call wait for the next one.
    	m_FIXControl = 0;
    	
    	if(C_GameData.g_GameState == C_ResList.STATE_RUNNING )
    	{
    		if(C_GameData.g_isJewelShake)
    		{
    			// While running with jewels shaking, the shake effect plays on every 12th frame
    			// count.
    			if(C_OPhoneApp.cLib.nVBLCount%12 == 0)
        		{
            		PlaySound(FIX_SHAKE);
        		}
    		}
    	}
    }
}
