/*
 * Static helpers shared by the game loop: they place, show and hide the ad view for each game mode
 * and state, open market pages, draw digit and pause sprites, toggle sound and music, and turn raw
 * touch input into flags. All state lives in C_GameData fields, so these calls read and write the
 * same globals other classes use. Buttons form a small state machine. BTNFun is called every frame
 * for each button, ExecBTN starts a 16-frame flash countdown when one is pressed, and BTNFun
 * returns true once, on the frame that countdown ends, after copying the button id into g_ExecBTN.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import oms.GameEngine.C_Lib;

public class C_PUB {
	/**
	 * Frame period of a button's flash cycle in BTNFun, and also the most digits ShowNum draws.
	 */
	public static final int BTNCNT1 = 8;
	public static final int BTNCNT2 = 4;
	public static final int BTNDLY = 16;
	/**
	 * Sprite ids indexed by decimal digit 0 to 9; ShowNum picks an entry with value % 10.
	 */
	private static final int ShowNum[] = {R.drawable.act_num0a, R.drawable.act_num0b, R.drawable.act_num0c,
		R.drawable.act_num0d, R.drawable.act_num0e, R.drawable.act_num0f, 
		R.drawable.act_num10, R.drawable.act_num11, R.drawable.act_num12,
		R.drawable.act_num13};
	
	public static void setGameMode(int mGameMode){
		C_GameData.g_GameMode = mGameMode;
	}
	
	/**
	 * Stores the state, then chooses the ad alignment from the current game mode and state, and
	 * finally shows the ad unless the small-screen branch returned first.
	 */
	public static void setGameState(int mGameState){
		C_GameData.g_GameState = mGameState;
		switch(C_GameData.g_GameMode){
		case C_ResList.MODE_CLASSIC:
		case C_ResList.MODE_PUZZLE:
		case C_ResList.MODE_TASK:
		case C_ResList.MODE_QUESTION:
		case C_ResList.MODE_SPECIAL:
			if(C_GameData.g_GameState==C_ResList.STATE_RUNNING
					||C_GameData.g_GameState==C_ResList.STATE_RESET){
				// On screens under 480 pixels tall the ad is hidden during play and OpenAdmob is
				// skipped. Taller screens pin it to the top through a direct call, which unlike
				// setAdAlign is issued even when the alignment is already top.
				if(C_GameData.g_scrHeight<480){
					CloseAdmob();
					return;
				}
				LostTreasure_Lite.SetAdViewLayout(RelativeLayout.ALIGN_PARENT_TOP);
			}else{
				setAdAlign(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			break;
		case C_ResList.MODE_BANK:
			setAdAlign(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		default:
			setAdAlign(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		}
		OpenAdmob();
	}
	
	/**
	 * Vertical offset that centres a 480-pixel-tall layout: an 800-pixel screen gives 160, and a
	 * screen under 480 gives a negative value.
	 */
	public static int ScreenAdjustPos(){
		return (C_GameData.g_scrHeight-480)/2;
	}
	
	/**
	 * Relays the layout only when the alignment actually changes.
	 */
	private static void setAdAlign(int align){
		if(LostTreasure_Lite.getAdAlign()!=align){
			LostTreasure_Lite.SetAdViewLayout(align);
		}
	}
		
	public static void calGameStage(int addNum){
		C_GameData.g_GameStage+=addNum;
	}
	
	/**
	 * Returns a value from 0 to Ran - 1 drawn from the shared generator in C_GameData.
	 */
	public static int Random(int Ran){
		return C_GameData.m_random.nextInt(Ran)%Ran;
	}
	
	/**
	 * Shows the ad view; nothing happens when the engine has no activity.
	 */
	public static void OpenAdmob(){
		LostTreasure_Lite activity = (LostTreasure_Lite)C_OPhoneApp.cLib.GetActivity();
		if(activity!=null)
			activity.setAdVisibility(true);
	}
	
	public static void CloseAdmob(){
		LostTreasure_Lite activity = (LostTreasure_Lite)C_OPhoneApp.cLib.GetActivity();
		if(activity!=null)
			activity.setAdVisibility(false);
	}
	
	/**
	 * Opens a market details page through an ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK so it
	 * starts in its own task; Rate and Paid do the same for other pages.
	 */
	public static void AD(){
    	Uri uri = Uri.parse("market://details?id=com.MelnoTra.game.PumpkinsVsMonster_AD");
    	Intent it = new Intent(Intent.ACTION_VIEW,uri);
    	it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	C_OPhoneApp.cLib.GetActivity().startActivity(it);
	}

	public static void More(C_Lib cLib){
		// The flag is set before clickMoreGames, so the spin below holds the calling thread until
		// another thread clears g_IsMorePause; this method never clears it.
		C_GameData.g_IsMorePause = true;
		final LostTreasure_Lite activity = (LostTreasure_Lite)cLib.GetActivity();
		activity.clickMoreGames();		
		// wait until the pause flag is cleared elsewhere
		while(C_GameData.g_IsMorePause){

		}		
		return;
	}
		
	/**
	 * Clamps a y coordinate away from the ad only while g_isAD is set: with the ad on top, y is
	 * raised to at least 73; at the bottom, y is capped at height - 73, so an 800-pixel screen
	 * caps at 727.
	 */
	public static int adjustPos(int YVal){
		if(C_GameData.g_isAD){
			if(LostTreasure_Lite.getAdAlign()==RelativeLayout.ALIGN_PARENT_TOP){
				if(YVal<73)
					YVal = 73;
			}else{
				int adButtonCoor = C_GameData.g_scrHeight-48-25;
				if(YVal>adButtonCoor)
					YVal = adButtonCoor;
			}
		}
		return YVal;
	}
	
	public static void Rate(C_Lib cLib){
    	Uri uri = Uri.parse("market://details?id=com.MelnoTra.game.JewelsDeluxe_AD");
    	Intent it = new Intent(Intent.ACTION_VIEW,uri);
    	it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	cLib.GetActivity().startActivity(it);
	}
	public static void Paid(C_Lib cLib){		
		Uri uri = Uri.parse("market://details?id=com.WuZla.game.LostTreasure_Paid");		
		Intent it = new Intent(Intent.ACTION_VIEW,uri);
    	it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	cLib.GetActivity().startActivity(it);
	}
	public static void showPauseSCR(C_Lib cLib){
		// Draws at most once per frame: if the frame counter has not moved since the last call,
		// nothing is drawn.
		if(C_GameData.g_PreVBLCount==cLib.getVBLCount())
			return;
		C_GameData.g_PreVBLCount = cLib.getVBLCount();
		int YVal=0;
		// Tiles 36 sprites 16 pixels apart down column x = 160 on layer 6, from y = -48 to y =
		// 512.
		for(int i=0;i<36;i++){
			cLib.getGameCanvas().WriteSprite(R.drawable.act_gamebnta00, 160, YVal-48, 6);
			YVal+=16;
		}
	}
	
	/**
	 * Draws the absolute value right-aligned at x, one digit per step of s leftward, lowest digit
	 * first; 305 puts 5 at x, 0 at x - s and 3 at x - 2s. At most BTNCNT1 digits are drawn, and no
	 * sign.
	 */
	public static void ShowNum(long number,int x,int y,int s,C_Lib cLib){
		long Value;
        int Num;
        
        Value = Math.abs(number);
        for(int i=0;i<BTNCNT1;i++){
        	// Stopping only from i >= 1 makes zero still draw a single 0 digit.
        	if(Value==0&&i>=1){
        		break;
        	}
        	Num = (int)(Value%10);
        	Value/=10;
        	cLib.getGameCanvas().WriteSprite(ShowNum[Num], x-i*s, y, 7);
        }	
		
	}
	
	/**
	 * Toggles sound from the media manager's current state and records the new value in C_Save
	 * memory only. When turning on, sound is enabled before the click plays so it is heard; when
	 * turning off, the click plays before sound is disabled.
	 */
	public static void setSoundStatus(C_Lib cLib){
		C_GameData.g_SoundStatus = cLib.getMediaManager().GetSoundStatus();
		if(!C_GameData.g_SoundStatus){
			C_Save.RecordSoundStatus(true);
			cLib.getMediaManager().SetSoundEnable(true);
			C_Media.PlaySound(C_Media.FIX_BTNSEL);
		}
		else{
			C_Save.RecordSoundStatus(false);
			C_Media.PlaySound(C_Media.FIX_BTNSEL);
			cLib.getMediaManager().SetSoundEnable(false);
		}
	}
	
	/**
	 * Same toggle for music; turning it on in menu mode also starts the menu track looping on
	 * channel 0 unless that channel is already playing, and turning it off stops channel 0 first.
	 */
	public static void setMusicStatus(C_Lib cLib){
		C_GameData.g_MusicStatus = cLib.getMediaManager().GetMediaStatus();
		if(!C_GameData.g_MusicStatus){
			C_Save.RecordMusicStatus(true);
			cLib.getMediaManager().SetMediaEnable(true);
			C_Media.PlaySound(C_Media.FIX_BTNSEL);
			if(C_GameData.g_GameMode==C_ResList.MODE_MENU){
				if(!cLib.getMediaManager().CH_MediaIsPlaying(0))
					cLib.getMediaManager().CH_MediaPlay(0, R.raw.bgm_music, true);
			}
			
		}
		else{
			C_Media.PlaySound(C_Media.FIX_BTNSEL);
			cLib.getMediaManager().CH_MediaStop(0);
			C_Save.RecordMusicStatus(false);
			cLib.getMediaManager().SetMediaEnable(false);
		}
	}
	
	// touch flags: 2 = touching, 4 = down, 0x10 = move, 8 = up
	public static void ClearTouchDown(){	
		// Clears the one-frame down, move and up bits but leaves bit 2, so a finger still held
		// stays marked as touching.
		C_GameData.g_TouchFlag&=~4;
		C_GameData.g_TouchFlag&=~0x10;
		C_GameData.g_TouchFlag&=~8;
	}
	
	/**
	 * Rebuilds the one-frame bits from this frame's input. Down, move and up are checked in that
	 * order, so when several occur the last one's coordinates stay in g_Touch_X and g_Touch_Y, and
	 * an up clears the touching bit even if a down set it.
	 */
	public static void ReadTouchDown(C_Lib cLib){
		C_GameData.g_TouchFlag&=~4;
		C_GameData.g_TouchFlag&=~0x10;
		C_GameData.g_TouchFlag&=~8;

		if(cLib.getInput().CHKTouchDown()){
			C_GameData.g_TouchFlag|=2;
			C_GameData.g_TouchFlag|=4;
			C_GameData.g_Touch_X = cLib.getInput().GetTouchDownX();
			C_GameData.g_Touch_Y = cLib.getInput().GetTouchDownY();			
		}
		if(cLib.getInput().CHKTouchMove()){
			C_GameData.g_TouchFlag|=2;
			C_GameData.g_TouchFlag|=0x10;
			C_GameData.g_Touch_X = cLib.getInput().GetTouchMoveX();
			C_GameData.g_Touch_Y = cLib.getInput().GetTouchMoveY();			
		}
		if(cLib.getInput().CHKTouchUp()){
			C_GameData.g_TouchFlag&=~2;
			C_GameData.g_TouchFlag|=8;
			C_GameData.g_Touch_X = cLib.getInput().GetTouchUpX();
			C_GameData.g_Touch_Y = cLib.getInput().GetTouchUpY();
		}
	}
	
	/**
	 * Reads the press from the input object directly, not from g_TouchFlag, and tests it against
	 * sprite Act drawn at XVal, YVal; false when no press happened this frame.
	 */
	public static boolean chkTouchDown(int Act,int XVal,int YVal){
		int Touch_X;
        int Touch_Y;
         
        if(C_OPhoneApp.cLib.getInput().CHKTouchDown()){
        	Touch_X = C_OPhoneApp.cLib.getInput().GetTouchDownX();
        	Touch_Y = C_OPhoneApp.cLib.getInput().GetTouchDownY();        	
        	if(C_OPhoneApp.cLib.getGameCanvas().CHKACTTouch(Touch_X, Touch_Y, 2, 2, 2, 2, Act, XVal, YVal)){
        			return true;
        	}
        }
        return false;
	}
	
	public static void InitBTN(){
		// Idle state of the button machine: no owner, no countdown, no pending id.
		C_GameData.g_BTNFlag = -1;
		C_GameData.g_BTNRuntime = 0;
		C_GameData.g_ExecBTN = -1;
	}
	
	public static boolean BTNFun(int Flag,int Act,int FlashAct,int X,int Y,int SPD){
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(Act, X, Y, SPD);
		// Touch is tested when no countdown runs or another button owns it; in the latter case
		// ExecBTN drops the press because g_BTNRuntime is non-zero.
		if((C_GameData.g_BTNFlag!=-1&&C_GameData.g_BTNFlag!=Flag)||C_GameData.g_BTNRuntime==0){        
            if(chkTouchDown(Act,X,Y)==true){
            	ExecBTN(Flag);
            }
        }else{
        	// With the counter running 16 down to 1, the overlay shows when it is 15, 14, 13, 7, 6
        	// or 5, giving two flashes.
        	if((C_GameData.g_BTNRuntime%C_PUB.BTNCNT1)>C_PUB.BTNCNT2){
        		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(FlashAct, X, Y, SPD);
        	}
            C_GameData.g_BTNRuntime--;
            // The pressed id moves to g_ExecBTN and the owner is cleared, so true is returned once
            // per press.
            if(C_GameData.g_BTNRuntime==0){
            	C_GameData.g_ExecBTN = C_GameData.g_BTNFlag;
            	C_GameData.g_BTNFlag = -1;
            	return true;
            }
        }
		return false;
	}
	
	public static void ExecBTN(int Flag){
		// Starts a countdown only when none is running, so a second press during a flash is
		// ignored.
		if(C_GameData.g_BTNRuntime==0){
    		C_GameData.g_BTNFlag = Flag;
    		C_Media.PlaySound(C_Media.FIX_BTNSEL);
    		C_GameData.g_BTNRuntime = C_PUB.BTNDLY;
    	}
	}
}
