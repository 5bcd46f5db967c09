/*
 * Shows a mode-specific help card over the play area and waits for the player to dismiss it.
 * getHelpCardType picks the card from the current mode, but only at stage 0; otherwise it returns
 * -1. HelpCard takes that value, skips on -1, and otherwise draws the card and blocks in its own
 * input loop until any touch or the release of key 4, then plays the button sound. showCard writes
 * a background and then mode-specific sprites at fixed offsets from the box position.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

public class C_Help {
	public static final int HELP_CLASSIC = 1; // 經典
	public static final int HELP_TASKMODE= 2; // 任務
	public static final int HELP_QUESTION = 3; // 消寶
	public static final int HELP_CHALLENGE = 4; // 挑戰
	public static final int HELP_PUZZLE = 5; // 益智
	
	/**
	 * Centre of the card; the content rows below are offset from HELPBOX_Y-20, which is 184.
	 */
	private static final int HELPBOX_X = 160; // 視窗x
	private static final int HELPBOX_Y = 204; // 視窗y
	/**
	 * Blocks the caller until dismissal, so it must not be called from code that has to keep
	 * animating.
	 */
	public static void HelpCard(int HelpCardType){
		// -1 is the value getHelpCardType returns when no card applies.
		if(HelpCardType==-1) return;  
		
		showCard(HelpCardType);
		
		// 等待
		while (true) {
			// Input is read before it is checked, so each pass sees fresh touch and key state.
			C_OPhoneApp.cLib.getInput().ReadTouch();
			C_OPhoneApp.cLib.getInput().ReadKeyBoard();
			if(C_OPhoneApp.cLib.getInput().CHKTouchDown() == true||
			   C_OPhoneApp.cLib.getInput().CHKUpKey(4) == true){ 
				break;
			}	
			C_OPhoneApp.cLib.WaitBLK();
		}
		// Played only after dismissal, once per card shown.
		C_Media.PlaySound(C_Media.FIX_BTNSEL);
	}
	
	// 取得說明卡型態
	public static int getHelpCardType(){
		// -1 is the default, so an unknown mode or any stage other than 0 yields no card.
		int CardType = -1;
		// Only stage 0 gets a card; for example, MODE_TASK at stage 0 gives HELP_TASKMODE, while
		// at stage 1 it gives -1.
		if(C_GameData.g_GameStage==0){
			switch(C_GameData.g_GameMode){
			case C_ResList.MODE_CLASSIC:
				CardType = HELP_CLASSIC;
				break;
			case C_ResList.MODE_SPECIAL:
				CardType = HELP_CHALLENGE;
				break;
			case C_ResList.MODE_TASK:
				CardType = HELP_TASKMODE; 
				break;
			case C_ResList.MODE_QUESTION:
				CardType = HELP_QUESTION;	
				break;
			case C_ResList.MODE_PUZZLE:
				CardType = HELP_PUZZLE;	
				break;
			}
		}
		return CardType;
	}
	
	// 顯示卡片	
	private static void showCard(int CardType){
		
		// background
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help00, HELPBOX_X, HELPBOX_Y, 6);
		
		// 產生Card
		switch(CardType){
		// A type not listed draws only the background.
		case HELP_CLASSIC: // 經典
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help02, HELPBOX_X, (HELPBOX_Y-20)+64, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help01, HELPBOX_X, (HELPBOX_Y-20)+122, 6);
			break;
		case HELP_TASKMODE: // 任務
			// The title sprite sits at y 184+77=261; three sample groups follow at base x 100.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help05, HELPBOX_X, (HELPBOX_Y-20)+77, 6);
			
			// First group at x 100: a frame at y 314, a jewel 4 pixels higher, and two entries of
			// RoleNumTBL 8 pixels apart at y 324.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help04, (HELPBOX_X-60), (HELPBOX_Y-20)+130, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel20, (HELPBOX_X-60)+2, (HELPBOX_Y-20)+126, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[0],(HELPBOX_X-60)-2, (HELPBOX_Y-20)+140, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[8],(HELPBOX_X-60)+6, (HELPBOX_Y-20)+140, 6);			
			
			// The second group is shifted 29–32 pixels right of the first and uses act_jewel22.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help04, (HELPBOX_X-60)+29, (HELPBOX_Y-20)+130, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel22, (HELPBOX_X-60)+32, (HELPBOX_Y-20)+126, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[0],(HELPBOX_X-60)+28, (HELPBOX_Y-20)+140, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[8],(HELPBOX_X-60)+36, (HELPBOX_Y-20)+140, 6);	
	
			// The third group sits about 60 pixels right of the first and uses act_jewel21.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help04, (HELPBOX_X-60)+60, (HELPBOX_Y-20)+130, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel21, (HELPBOX_X-60)+62, (HELPBOX_Y-20)+126, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[0],(HELPBOX_X-60)+58, (HELPBOX_Y-20)+140, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[8],(HELPBOX_X-60)+66, (HELPBOX_Y-20)+140, 6);
			
			// Drawn to the right at x 210, y 308.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help03, (HELPBOX_X-60)+110, (HELPBOX_Y-20)+124, 6);
			break;
		case HELP_QUESTION: // 消寶
			// Title at y 247, then a 3x3 jewel grid with columns at x 90, 115 and 140 and rows at
			// y 287, 312 and 337.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help07, HELPBOX_X, (HELPBOX_Y-20)+63, 6);
			// The grid frame is centred at x 116, y 314.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help09, (HELPBOX_X-48)+4, (HELPBOX_Y-20)+130, 6);
			
			// Top row of the grid, y 287.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0f, (HELPBOX_X-48)-22, (HELPBOX_Y-20)+103, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)+3, (HELPBOX_Y-20)+103, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0f, (HELPBOX_X-48)+28, (HELPBOX_Y-20)+103, 6);
			
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0b, (HELPBOX_X-48)-22, (HELPBOX_Y-20)+128, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0b, (HELPBOX_X-48)+3, (HELPBOX_Y-20)+128, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0b, (HELPBOX_X-48)+28, (HELPBOX_Y-20)+128, 6);
			
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)-22, (HELPBOX_Y-20)+153, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0f, (HELPBOX_X-48)+3, (HELPBOX_Y-20)+153, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel13, (HELPBOX_X-48)+28, (HELPBOX_Y-20)+153, 6);
			
			// Written after the grid at the centre cell's position, (115, 312).
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help0b, (HELPBOX_X-48)+3, (HELPBOX_Y-20)+128, 6);
			
			// The right side shows act_help06 at (205, 309) with three act_jewel22 sprites inside
			// it at x 192, 206 and 220.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help06, (HELPBOX_X-48)+93, (HELPBOX_Y-20)+125, 6);

			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel22, (HELPBOX_X-48)+80, (HELPBOX_Y-20)+128, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel22, (HELPBOX_X-48)+94, (HELPBOX_Y-20)+128, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel22, (HELPBOX_X-48)+108, (HELPBOX_Y-20)+128, 6);
			break;
		case HELP_CHALLENGE: // 挑戰			
			// This uses the same grid layout as the question card, with a different title and
			// jewel set.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help08, HELPBOX_X, (HELPBOX_Y-20)+64, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help09, (HELPBOX_X-48)+4, (HELPBOX_Y-20)+130, 6);
			
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel1f, (HELPBOX_X-48)-22, (HELPBOX_Y-20)+103, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)+3, (HELPBOX_Y-20)+103, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0f, (HELPBOX_X-48)+28, (HELPBOX_Y-20)+103, 6);
			
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)-22, (HELPBOX_Y-20)+128, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0f, (HELPBOX_X-48)+3, (HELPBOX_Y-20)+128, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel13, (HELPBOX_X-48)+28, (HELPBOX_Y-20)+128, 6);
			
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0b, (HELPBOX_X-48)-22, (HELPBOX_Y-20)+153, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel1f, (HELPBOX_X-48)+3, (HELPBOX_Y-20)+153, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel0f, (HELPBOX_X-48)+28, (HELPBOX_Y-20)+153, 6);
			
			// Written after the grid at the bottom-centre cell, (115, 337), unlike the question
			// card's centre-cell overlay.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help0c, (HELPBOX_X-48)+3, (HELPBOX_Y-20)+153, 6);
			
			// On the right, a single act_jewel47 sits at (207, 312) inside act_help06.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help06, (HELPBOX_X-48)+93, (HELPBOX_Y-20)+125, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel47, (HELPBOX_X-48)+95, (HELPBOX_Y-20)+128, 6);			
			break;
		case HELP_PUZZLE: // 益智	
			// Two 2x3 jewel blocks follow, the first with columns at x 98 and 123, the second at x
			// 192 and 217, both on rows y 287, 312 and 337.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help0a, HELPBOX_X, (HELPBOX_Y-20)+63, 6);
			// This frame is at x 112, not 116 as on the other cards.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help09, (HELPBOX_X-48), (HELPBOX_Y-20)+130, 6);
			
			// 第一塊
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)-14, (HELPBOX_Y-20)+103, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel1b, (HELPBOX_X-48)+11, (HELPBOX_Y-20)+103, 6);
			
			// In the first block each row swaps the two jewel sprites from the row above.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel1b, (HELPBOX_X-48)-14, (HELPBOX_Y-20)+128, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)+11, (HELPBOX_Y-20)+128, 6);
			
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)-14, (HELPBOX_Y-20)+153, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel1b, (HELPBOX_X-48)+11, (HELPBOX_Y-20)+153, 6);
			
			// Frame for the second block, at (208, 314).
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_help09, (HELPBOX_X-48)+96, (HELPBOX_Y-20)+130, 6);

			// 第二塊
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)+80, (HELPBOX_Y-20)+103, 6);
			// The second block repeats the same pair on every row.
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel1b, (HELPBOX_X-48)+105, (HELPBOX_Y-20)+103, 6);
			
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)+80, (HELPBOX_Y-20)+128, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel1b, (HELPBOX_X-48)+105, (HELPBOX_Y-20)+128, 6);
			
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel07, (HELPBOX_X-48)+80, (HELPBOX_Y-20)+153, 6);
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_jewel1b, (HELPBOX_X-48)+105, (HELPBOX_Y-20)+153, 6);
			break;
		}				
	}
}
