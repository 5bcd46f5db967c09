/*
 * Tracks a per-stage collection goal for seven jewel types, where each type must reach the same
 * target count, shown as an icon and a two-digit counter. Callers add matched jewels with
 * jewelTask_AddScore, which raises a target value. On each running frame jewelTaskMain steps the
 * shown count toward that target, checks whether all seven types have reached the goal and sends
 * MSG_TASKFINISH if so, then draws the panel. InitJewelTask must run before a stage to set the
 * goal and zero the counters.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.C_Lib;

public class C_JewelTask {
	private static final int JEWELTYPE_A = 0;
	private static final int JEWELTYPE_B = 1;
	private static final int JEWELTYPE_C = 2;
	private static final int JEWELTYPE_D = 3;
	private static final int JEWELTYPE_E = 4;
	private static final int JEWELTYPE_F = 5;
	private static final int JEWELTYPE_G = 6;
	private static final int JEWELTYPE_H = 7;
	private static final int JEWELTYPE__MAX = 7;
	private static final int JEWEL_EMPTY = 0;
	public static final int TaskShow_X =    94;
	public static final int TaskShow_Y =    106;
	public static final int TaskShow_S =    30;                 
	/**
	 * Each row is one jewel type: the icon while short of the goal, the icon once it is reached,
	 * counter x, counter y and the blink overlay. x steps by 30 from 94, so rows sit at 94, 124,
	 * ... 274, all at y 106.
	 */
	public static final int[][] jewelTypeTBL = {
		{R.drawable.act_jewel20, R.drawable.act_jewel27, (TaskShow_X)        , TaskShow_Y,R.drawable.act_jewel2e},
		{R.drawable.act_jewel21, R.drawable.act_jewel28, (TaskShow_X+TaskShow_S)      , TaskShow_Y,R.drawable.act_jewel2f},
		{R.drawable.act_jewel22, R.drawable.act_jewel29, (TaskShow_X+TaskShow_S*2)    , TaskShow_Y,R.drawable.act_jewel30},
		{R.drawable.act_jewel23, R.drawable.act_jewel2a, (TaskShow_X+TaskShow_S*3)    , TaskShow_Y,R.drawable.act_jewel31},
		{R.drawable.act_jewel24, R.drawable.act_jewel2b, (TaskShow_X+TaskShow_S*4)    , TaskShow_Y,R.drawable.act_jewel32},
		{R.drawable.act_jewel25, R.drawable.act_jewel2c, (TaskShow_X+TaskShow_S*5)    , TaskShow_Y,R.drawable.act_jewel33},
		{R.drawable.act_jewel26, R.drawable.act_jewel2d, (TaskShow_X+TaskShow_S*6)    , TaskShow_Y,R.drawable.act_jewel34}
  	};
	
	
	private C_Lib c_lib = null;
	private int m_CurJewelType;
	private int m_MaxJewelTask;
	// Task counters are kept in 16.16 fixed point
	private int[] JewelTask_Cur = null;
	/**
	 * Target that JewelTask_Cur climbs toward, in the same 16.16 form, with whole jewels added in
	 * the upper 16 bits.
	 */
	private int[] JewelTask_Tar = null;
	/**
	 * Number of jewelTaskShow calls that still draw the blink overlay for each type; counted down
	 * there.
	 */
	private int[] JewelTask_Blink = null;
	
	public C_JewelTask(C_Lib clib) {
		c_lib = clib;
		JewelTask_Cur = new int[JEWELTYPE__MAX+1];
		JewelTask_Tar = new int[JEWELTYPE__MAX+1];
		JewelTask_Blink = new int[JEWELTYPE__MAX+1];
	}
	
	public void InitJewelTask(int StageNum)
	{
		m_CurJewelType = JEWELTYPE_A; 
		// The goal for every type grows with the stage, e.g. stage 2 asks for 5 of each.
		m_MaxJewelTask = StageNum + 3;
		
		for(int i =0;i<JEWELTYPE__MAX;i++)
		{
			JewelTask_Cur[i] =0;
			JewelTask_Tar[i] =0;
			JewelTask_Blink[i] =0;
		}
	}
	
	public void jewelTask_AddScore(int JewelType,int JewelNum)
	{
		m_CurJewelType = jewelTYPE_Change(JewelType);     		
		// Adds whole jewels in the upper 16 bits, e.g. 3 jewels add 196608; the shown count
		// catches up over later frames in CalCurTask.
		JewelTask_Tar[m_CurJewelType] = JewelTask_Tar[m_CurJewelType] + (JewelNum<<16);
	}
	
	public void setjewelTaskBlink(int JewelType)
	{
		// A value of 1 makes the overlay appear on exactly one later jewelTaskShow call.
		JewelTask_Blink[jewelTYPE_Change(JewelType)] =1;
	}

	public void jewelTaskMain(int GameState)
	{
		// Counters advance and completion is checked only while running; the panel is drawn in
		// every state.
		if (GameState==C_ResList.STATE_RUNNING)
		{
			CalCurTask();
			chkjewelTask();
		}
		jewelTaskShow();
	}
	
	private void chkjewelTask()
	{
		boolean result=true;		
		for(int i=0;i<JEWELTYPE__MAX;i++)
		{
			int num = JewelTask_Cur[i]>>16;
			if (num<m_MaxJewelTask) result = false;		
		}
		// MSG_TASKFINISH is sent on every running frame for as long as all seven counts are at or
		// above the goal.
		if (result==true)		
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_TASKFINISH, 0);		
	}
	
	private void CalCurTask()
	{
		for(int i =0;i<JEWELTYPE__MAX;i++)
		{
			if (JewelTask_Cur[i] < JewelTask_Tar[i])
				JewelTask_Cur[i] += 1<<14;
		}
	}
	
	public void jewelTaskShow()
	{
		for (int i =0;i<JEWELTYPE__MAX;i++)
		{
			// Uses icon column 0 while short of the goal and column 1 once it is reached, placed 4
			// px right of and 16 px above the counter.
			if( (JewelTask_Cur[i]>>16)<m_MaxJewelTask)
				c_lib.getGameCanvas().WriteSprite(jewelTypeTBL[i][0], jewelTypeTBL[i][2] + 4, jewelTypeTBL[i][3]-16, 2);
			else
				c_lib.getGameCanvas().WriteSprite(jewelTypeTBL[i][1], jewelTypeTBL[i][2] + 4, jewelTypeTBL[i][3]-16, 2);				
		}
		// The goal is drawn as tens then units digit, e.g. 12 draws 1 then 2.
		c_lib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[m_MaxJewelTask/10 % 10], 291, 67, 2);
		c_lib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[m_MaxJewelTask % 10],    299, 67, 2);
		for (int i =0;i<JEWELTYPE__MAX;i++)
		{
			// Only the integer part is shown, and counts above 99 show only their last two digits.
			int Num = JewelTask_Cur[i]>>16;
			c_lib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[Num/10 %  10], jewelTypeTBL[i][2], jewelTypeTBL[i][3]-1, 2);
			c_lib.getGameCanvas().WriteSprite(C_ResList.RoleNumTBL[Num % 10],    jewelTypeTBL[i][2]+8, jewelTypeTBL[i][3]-1, 2);	
		}
		
		for (int i =0;i<JEWELTYPE__MAX;i++)
		{
			if (JewelTask_Blink[i] !=0)
			{
				JewelTask_Blink[i]--;
				c_lib.getGameCanvas().WriteSprite(jewelTypeTBL[i][4], jewelTypeTBL[i][2] + 4, jewelTypeTBL[i][3]-16, 2);
			}
		}
	}
	
	public static int jewelTYPE_Change(int JewelType)
	{
		// Engine jewel values 2..8 map to indices 1..7; any other value, including 1, yields 0,
		// the first type.
		int i = JEWEL_EMPTY;		
		switch(JewelType)
		{
			case 2:i = JEWELTYPE_B;break;
			case 3:i = JEWELTYPE_C;break;
			case 4:i = JEWELTYPE_D;break;
			case 5:i = JEWELTYPE_E;break;
			case 6:i = JEWELTYPE_F;break;
			case 7:i = JEWELTYPE_G;break;
			case 8:i = JEWELTYPE_H;break;
		}
		return i;		
	}

}
