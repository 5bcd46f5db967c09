/*
 * Connects the Android host to the game by creating the single C_Lib held in the static cLib,
 * which other classes read directly, and the C_LostTreasure game object. Lifecycle, key and touch
 * callbacks are forwarded to these two objects. The game loop runs on its own thread, started on
 * the first onResume. onPause and onDestory save data, and onDestory also waits for that thread.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import oms.GameEngine.C_Lib;

public class  C_OPhoneApp
{
    public static  C_Lib cLib;
    private C_LostTreasure   c_LostTreasure;
    private C_GameThread cGameThread;
    public C_Lib getCLib()
    {
    	return cLib;
    }
	
    public C_OPhoneApp(Context iContext)
    {
    	cLib = new C_Lib(iContext, 3, 2048, 256);
    	c_LostTreasure = new C_LostTreasure(cLib);
    	cLib.setFrameReflashTime(30);
    	cLib.getMediaManager().Init(30, 2);
    	cLib.getMediaManager().SetSoundStopEn(true);
    	cLib.getGameCanvas().SetMaxLogicLayer(10);
    	cGameThread = null;
    }
    
    public void onPause()
    {
    	C_Save.UpdataData();
    	cLib.onPause();
    }
    
    public void onResume()
    {    
        // The first resume loads saved data and then starts the game thread. On later resumes that
        // thread is waiting for cLib.onResume below.
        if(cGameThread == null)
        {
        	C_Save.LoadData();
        	cGameThread = new C_GameThread(cLib, c_LostTreasure);
        	cGameThread.start();    	    
        }
        
        cLib.onResume();
        C_GameData.g_IsMorePause = false;
    }
    public void onDestory()
    {
    	C_Save.UpdataData();
    	cLib.getMediaManager().release();

    	// join blocks until GameMain returns; if interrupted, the interrupt status is set again
    	// and the loop retries.
    	boolean retry = true;
        while (retry) 
        {
            try 
            {
            	cGameThread.join();
            	retry = false;
            } catch (InterruptedException e) 
            {
        	    Thread.currentThread().interrupt();            	
            }
        }
        // Cleared so a later onResume loads data and starts a fresh game thread.
        cGameThread = null;    	
    }
    
    private class C_GameThread extends Thread {
    	C_LostTreasure c_LostTreasure;
    	public C_GameThread(C_Lib clib, C_LostTreasure cLostTreasure) {    		    		
    		c_LostTreasure = cLostTreasure;
    	}
    	
    	@Override
    	public void run() 
    	{
    		// Returns only after MODE_EXIT, and the process then ends.
    		c_LostTreasure.GameMain();
            System.exit(0);
    	}
    }
    
    	public boolean onKeyDown(int keyCode, KeyEvent event) 
    	{
            return c_LostTreasure.onKeyDown(keyCode);
    	}
    	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent msg) 
    	{
    		// Repeated key events are consumed without reaching the game.
    		return true;
    	}

    	public boolean onKeyUp(int keyCode, KeyEvent msg) 
    	{
            return c_LostTreasure.onKeyUp(keyCode);
    	}
    	
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Touch coordinates are truncated to whole pixels before forwarding.
		return c_LostTreasure.onTouchEvent(event, (int)event.getX(),(int)event.getY());
	}	
    	
}
