/*
 * Runs the loading screen as a frame loop of states. It shows the logo and opens the view,
 * registers one sound per frame, and loads sprite data until LoadACT reports success. It then
 * darkens the view, clears g_isLoadRes and returns. Every pass clears sprites first and ends with
 * WaitBLK.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.C_Lib;

public class C_LoadRes {

	private int m_SoundIdx;
	
	private boolean m_isRun;
	
	private C_Lib c_lib = null;
	
	public C_LoadRes(C_Lib clib)
	{
		c_lib =clib;
	}
	
	private void GameInit()
	{
		m_SoundIdx =0;			
	}
	
	public void GameMain()
	{
		m_isRun = true;
		C_GameData.g_GameState = C_ResList.STATE_INIT;
		while (m_isRun)
		{
			ClearACT();

			switch (C_GameData.g_GameState)
			{
			case C_ResList.STATE_INIT:
				GameInit();
				C_GameData.g_GameState = C_ResList.STATE_VIEW;
				break;
			case C_ResList.STATE_LOADSOUND:
				// 21 is the count of real IDs in C_Media.SoundResIDTBL before its 0xffff end
				// marker, so entries 0..20 are loaded.
				if (m_SoundIdx < 21)
				{
					c_lib.getMediaManager().addSound(C_Media.SoundResIDTBL[m_SoundIdx]);
					m_SoundIdx++;
				}
				else
				{
					C_PUB.setGameState(C_ResList.STATE_LOADACT);					
				}			
				break;
			case C_ResList.STATE_LOADACT:
				if (c_lib.getGameCanvas().LoadACT(0, R.raw.opeapp))
				{
					C_PUB.setGameState(C_ResList.STATE_EXIT);						
				}
				break ;
			case C_ResList.STATE_VIEW:
				c_lib.getGameCanvas().LoadText(R.drawable.scr_logo, 0, 0);
				C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);
				c_lib.ViewOpen(64);
				C_PUB.setGameState(C_ResList.STATE_LOADSOUND);						
				break ;				
			case C_ResList.STATE_EXIT:	
				c_lib.ViewDark(64);
				C_GameData.g_isLoadRes =false;
				m_isRun = false;
				break;
			default:
				break;
			}
			c_lib.WaitBLK();
		}			
	}
		
	public void ClearACT()
	{
		c_lib.getGameCanvas().ClearACT();
	}


}
