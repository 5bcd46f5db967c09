/*
 * Shows the company logo screen: it loads the image, opens the view with 64, waits 61 frames, then
 * darkens with 64 and returns.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.C_Lib;

public class C_CompanyLogo {
	private C_Lib cLib = null;
    
    public C_CompanyLogo(C_Lib clib) {
    	cLib = clib;
    }
    
	public void MainLoop() {
		int RunTime = 0;
		
		cLib.getGameCanvas().LoadText(R.drawable.scr_logo, 0, 0);
		C_OPhoneApp.cLib.getGameCanvas().SetTextYVal(0, -48);

		cLib.ViewOpen(64);

		while (true) {
			cLib.ClearACT();
			if (RunTime > 60) break;
			RunTime++;
			cLib.WaitBLK();
		}

		cLib.ViewDark(64);

		return;
	}
}
