/*
 * Shows a one-time featured panel once at least 15 minutes have passed since Init. Main is meant
 * to be polled; when the panel shows, it blocks in its own input loop until the player leaves it.
 * The panel does not appear if C_Save.g_FeaturedFlag is set or it has already shown since the last
 * Init. The download button sets that saved flag and calls C_PUB.AD, so the panel never shows
 * again while the flag stays true.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

public class C_Featured {
	/**
	 * Milliseconds in one minute, used to turn the elapsed time into whole minutes.
	 */
	private static final int MM =60000; 
	private static final int FEATURED_X = 40;
	private static final int FEATURED_Y = 180;
	private static final int CLOSEBTN_BEGX = 162;
	private static final int CLOSEBTN_BEGY = 120;
	private static final int CLOSEBTN_ENDX = 229;
	private static final int CLOSEBTN_ENDY = 161;
	private static final int DOWNBTN_BEGX = 7;
	private static final int DOWNBTN_BEGY = 120;
	private static final int DOWNBTN_ENDX = 144;
	private static final int DOWNBTN_ENDY = 161;
	
	/**
	 * Set by Init; Main measures elapsed minutes from here, so Init must run before Main.
	 */
	private static long m_StartTime = 0;
	private static boolean IsFeatured = false; // 狀態
	
	/**
	 * Restarts the 15-minute count and allows the panel to show once more.
	 */
	public static void Init(){
		m_StartTime = System.currentTimeMillis(); 
		IsFeatured = false;
	}
	
	/**
	 * Integer division truncates: 899999 ms gives 14 minutes and shows nothing, while 900000 ms
	 * gives 15 and shows the panel.
	 */
	public static void Main(){
		long currentSysTime = System.currentTimeMillis();
		// 如果開始時間與目前系統時間 相差15分鐘以上且推薦購買旗標為false 且還沒顯示過 則顯示
		if(((currentSysTime-m_StartTime)/MM)>=15 && C_Save.g_FeaturedFlag==false && IsFeatured==false){ 
 			// Set before the blocking loop so later calls return at once, however the panel is
 			// dismissed.
 			IsFeatured = true;
			showPauseSCR();		
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_featured00, FEATURED_X, FEATURED_Y,6);
			// Each pass reads input, handles at most one exit, and otherwise waits one frame.
			while (true) {
				C_OPhoneApp.cLib.getInput().ReadTouch();
				C_OPhoneApp.cLib.getInput().ReadKeyBoard();
				
				if (C_OPhoneApp.cLib.getInput().CHKTouchDown() == true) {
					int Touch_X = C_OPhoneApp.cLib.getInput().GetTouchDownX();
					int Touch_Y = C_OPhoneApp.cLib.getInput().GetTouchDownY();

					// Bounds are strict and relative to the panel. Download spans x 48–183 and y
					// 301–340; close spans x 203–268 and y 301–340.
					if (Touch_X > FEATURED_X+DOWNBTN_BEGX && Touch_X < FEATURED_X+DOWNBTN_ENDX
							&& Touch_Y > FEATURED_Y+DOWNBTN_BEGY && Touch_Y < FEATURED_Y+DOWNBTN_ENDY) {
						// Persisting this flag stops the panel for good, not just for this Init
						// cycle.
						C_Save.g_FeaturedFlag = true;
						C_PUB.AD();
						break;
					}
					else if((Touch_X > FEATURED_X+CLOSEBTN_BEGX && Touch_X < FEATURED_X+CLOSEBTN_ENDX
							&& Touch_Y > FEATURED_Y+CLOSEBTN_BEGY && Touch_Y < FEATURED_Y+CLOSEBTN_ENDY)){		
						break;
					}

				}
				// Key 4 released also closes it, touched or not.
				if (C_OPhoneApp.cLib.getInput().CHKUpKey(4)==true)
					break;
				C_OPhoneApp.cLib.WaitBLK();
		 	}
		}
	}
	
	 /**
	  * Writes 36 copies of one sprite at x 160, stepping y by 16 from -48 to 512, as a backdrop
	  * behind the panel.
	  */
	 public static void showPauseSCR(){ 
	        int YVal = 0;
			for (int i=0; i<36; i++) {
				C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_gamebnta00, 160, YVal-48, 6);
				YVal += 16;			
			}
	 }
}
