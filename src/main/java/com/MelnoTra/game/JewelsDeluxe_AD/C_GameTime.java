/*
 * Keeps a game clock that TimeMain advances and draws on each call. setTimeState switches it among
 * init, running, stop, over and reset. It advances only while C_GameData.g_GameState equals
 * C_ResList.STATE_RUNNING and the clock is neither stopped nor over. After 59 whole seconds it
 * pins its fields and switches itself to over.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.C_Lib;

public class C_GameTime{
	
	public static final int STATE_INIT = 1;
	public static final int STATE_RUNNING = 2;
	public static final int STATE_STOP = 3;
	public static final int STATE_OVER = 4;
	public static final int STATE_RESET = 5;

	private static final int TIMEMIN_MAX = 60;
	private static final int TIMESEC_MAX = 60;

	/**
	 * These place the display at (245, 90), with 14 pixels between digits.
	 */
	private static final int TimeShow_X = 320-75; // time顯示座標
	private static final int TimeShow_Y = 152-62; // time顯示座標
	private static final int TimeShow_S = 14; // time顯示距離
	
	private C_Lib c_lib = null;
	/**
	 * Holds one of the STATE_ constants; the constructor starts it at STATE_INIT without zeroing
	 * the start time.
	 */
	private int m_TimeState = 0; // 1:初始 2:執行中 3:暫停 4:結束 5:重置
	
	private int m_TimeMin = 0;
	private int m_TimeSec = 0;
	private int m_TimeMil = 0;
	private long m_StartTime = 0;//記錄起始時間
	
	public C_GameTime(C_Lib clib){
		c_lib = clib;
		m_TimeState = STATE_INIT;
	}
	
	// 設定狀態
	public void setTimeState(int TimeState){ 
		// INIT and RESET clear the fields and restart the start time; the other states only record
		// the new value.
		m_TimeState = TimeState;
		switch(m_TimeState){
		case STATE_INIT: // 初始
			m_TimeMin = 0;
			m_TimeSec = 0;
			m_TimeMil = 0;
			m_StartTime = System.currentTimeMillis();
			break;
		case STATE_RUNNING: // 執行
			break;
		case STATE_STOP: // 暫停
			break;
		case STATE_OVER: // 結束
			break;
		case STATE_RESET: // 重置
			m_TimeMin = 0;
			m_TimeSec = 0;
			m_TimeMil = 0;
			m_StartTime = System.currentTimeMillis();
			break;
		}
	}
	
	// 定時呼叫
	public void TimeMain(){
		// Runs before drawing, so each frame shows the values computed in that frame.
		TimeRun();
		TimeShow();
	}
	
	// 顯示
	private void TimeShow(){
		// Draws seconds as two digits, then, 14 pixels further on, the hundreds and tens of the
		// milliseconds; for example, 47 s and 437 ms show as 47 and 43, with % 10 keeping each
		// index between 0 and 9.
		c_lib.getGameCanvas().WriteSprite(C_ResList.TimeNumTBL[(m_TimeSec / 10) % 10],  TimeShow_X, TimeShow_Y, 7);
		c_lib.getGameCanvas().WriteSprite(C_ResList.TimeNumTBL[m_TimeSec % 10], TimeShow_X + TimeShow_S, TimeShow_Y, 7);

		c_lib.getGameCanvas().WriteSprite(C_ResList.TimeNumTBL[(m_TimeMil / 100) % 10], TimeShow_X + (TimeShow_S * 2) + 14, TimeShow_Y, 7);
		c_lib.getGameCanvas().WriteSprite(C_ResList.TimeNumTBL[(m_TimeMil / 10) % 10], TimeShow_X + (TimeShow_S * 3) + 14, TimeShow_Y, 7);
	}
	
	// 執行
	private void TimeRun(){
		// Whole seconds since the start time.
		long CurTime = (System.currentTimeMillis()-m_StartTime)/1000;
		// A stopped clock keeps its reading, so its start moves on with the time; an over clock
		// stays as it ended.
		if(m_TimeState == STATE_STOP)
			m_StartTime = System.currentTimeMillis() - ((m_TimeMin*TIMESEC_MAX + m_TimeSec)*1000L + m_TimeMil);
		
		if(C_GameData.g_GameState == C_ResList.STATE_RUNNING && m_TimeState != STATE_STOP && m_TimeState != STATE_OVER){ // 檢查遊戲是否進入runing狀態
			// 設定時間
			m_TimeMin = (int)CurTime/TIMEMIN_MAX;
			// While running, the start time shifts only in STOP, so when the clock is not
			// advancing for another reason its readings freeze but the elapsed time keeps growing.
			m_TimeSec = (int)CurTime-m_TimeMin*TIMESEC_MAX; 
			
			// The sub-second part comes from the full elapsed milliseconds, not from CurTime.
			m_TimeMil = (int)(System.currentTimeMillis()-m_StartTime) % 1000; // 毫秒
			// Once 59 whole seconds have passed, the fields are pinned at their maximum and the
			// state becomes OVER, which stops any further advance.
			if(CurTime>=(TIMESEC_MAX-1)){ // 1 min 重設
				m_TimeMin = TIMEMIN_MAX-1;
				m_TimeSec = TIMESEC_MAX-1;
				m_TimeMil = 999; // 毫秒重設
				setTimeState(STATE_OVER);
			}
		}
	}
}
