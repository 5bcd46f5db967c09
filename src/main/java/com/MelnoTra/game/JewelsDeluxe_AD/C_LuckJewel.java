/*
 * Picks and draws the stage's lucky jewel, stored globally in C_GameData.g_LuckJewel, where 0
 * means none and 1 or more selects an entry of LuckJewelACTTBL.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import java.util.Random;

import oms.GameEngine.C_Lib;

public class C_LuckJewel {
	
	public static final Random m_random            = new Random();
	
	public static final int[] LuckJewelACTTBL = {
		R.drawable.act_jewel00,
		R.drawable.act_jewel04,
		R.drawable.act_jewel08,
		R.drawable.act_jewel0c,
		R.drawable.act_jewel10,
		R.drawable.act_jewel14,
		R.drawable.act_jewel18
	};

	private C_Lib c_lib = null;	
	
	public C_LuckJewel(C_Lib clib)
	{
		c_lib = clib;		
	}
	
	public void LuckJewelMain()
	{
		LuckJewelShow();
	}
	
	private void LuckJewelShow()	
	{			
		switch (C_GameData.g_GameState)
		{
		// Nothing is drawn during these start-up states.
		case C_ResList.STATE_INIT:
		case C_ResList.STATE_INITAGAIN:   
		case C_ResList.STATE_FADEIN:   
			break;
		default:
			if (C_GameData.g_LuckJewel != 0)
			{
				// Draws entry g_LuckJewel - 1 at (267,74).
				c_lib.getGameCanvas().WriteSprite(LuckJewelACTTBL[C_GameData.g_LuckJewel - 1], 267, 74, 2);
			}
			break;
		}		
	   	   
	}
	
	public void makeLuckJewel()
	{						
		// nextInt(7) gives 0..6 and %5 folds 5 and 6 onto 0 and 1, so the result is 1..5. Values 1
		// and 2 have odds of 2/7 each, and 3, 4 and 5 have 1/7 each; table entries 6 and 7 are
		// never picked here.
		C_GameData.g_LuckJewel = m_random.nextInt( 7 ) % 5 + 1;
    }
}
