/*
 * Holds the game's shared global state as public static fields that other classes read and write
 * directly, with no accessors or locking. These include the sound and ad flags, the current mode,
 * stage, state and score, touch and button tracking, and jewel counters. For example, C_GameTime
 * reads g_GameState, and C_Help reads g_GameMode and g_GameStage. Values persist for the process
 * lifetime unless code resets them.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import java.util.Random;

public class C_GameData {
	/**
	 * One shared generator for every caller that draws random numbers.
	 */
	public static final Random m_random = new Random();
	public static boolean g_isLoadRes = false;
	public static boolean g_SoundStatus = true;
	public static boolean g_MusicStatus = true;
	public static boolean g_isContinue = false;
	public static boolean g_isGameFree = true; // 活動免費使用
	public static boolean g_hdFlag = false; // 要請HD版
	
	public static boolean g_adFlag = false; // 是否去廣告
	public static boolean g_isAD = false; // 還未去廣告
	public static boolean g_IsSave = false;
	
	/**
	 * Volatile, so a write from one thread is seen by another without further locking.
	 */
	public static volatile boolean g_IsMorePause = false; // 遊戲中more game暫停旗標
	

	// Game
	public static int g_GameMode   = 0; // 遊戲模式
	public static int g_GameStage  = 0; // 遊戲階段
	public static int g_GameState  = 0; // 遊戲狀態
	public static int g_PreGameMode = 0;
	public static int g_GameSocre	= 0;
	public static int g_PriseSocre  = 0; // 計分
	public static int g_CLRCount	= 0; // 計算消寶石的個數

	public static int g_PreBTNSel  = 0; // 前一個BTN
	public static int g_PreVBLCount = 0; // 震動歸0
	public static int g_scrWidth  = 0;
	public static int g_scrHeight = 0;

	// Button
	public static int g_Touch_X    = 0;
	public static int g_Touch_Y    = 0;
	public static int g_Touch_R	   = 0;
	public static int g_Touch_C    = 0;
	public static int g_BTNRuntime = 0; // 按鈕重複按住時間
	public static int g_BTNFlag = 0; // 按鈕旗標
	public static int g_ExecBTN = 0; // 按鈕執行BTN
	public static boolean g_isInput = true; // 是否可以輸入
	public static int g_TouchFlag  = 0; // touch狀態

	// Jewel
	public static boolean g_isJewelShake = false; // 寶石是否晃動中
	public static int g_LuckJewel = 0; // 幸運寶石
	public static int g_MakeJewelIdx = 0; // 還未產生得寶石產生個數
	public static int g_SpecStone_CurNum = 0; //目前特殊寶石個數

	public static int g_SpecStone_MAXNum = 0; //最大特殊寶石個數

	// more game
	public static boolean g_isRate = false; // 是否rate
}
