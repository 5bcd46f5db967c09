/*
 * Holds the whole game's shared constants and data tables as public static final members with no
 * methods or instance state: screen coordinates, integer ids for menus, buttons, touch flags,
 * events, scene modes, states and messages, score threshold tables, arrays of drawable resource
 * ids, and stage layouts for two board modes. Other classes read these values directly, so an id
 * only has meaning inside its own group, and several groups reuse the same small numbers. Board
 * cell values follow the JEWEL constants here: 10 equals JEWEL_EMPTY, 9 equals JEWEL_STONE, 1 to 8
 * the plain types and 0x4001 to 0x4008 the T variants.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

//==============================================================
// 资源列表		(应该进一步细分,逻辑状态,资源状态),数据表,事件定义		
//==============================================================	
public class C_ResList {
	//- 常量定义..............................................
	//游戏信息
	public final static boolean		VERSION_Paid		  = true;
	/**
	 * VERSION_Free is the false counterpart of VERSION_Paid; the two exist only as named booleans
	 * to assign to GAMEISBUY, so a build flips between them by changing one word.
	 */
	public final static boolean		VERSION_Free		  = false;
	/**
	 * GAMEISBUY copies VERSION_Paid and is therefore true. Because it is a compile-time constant,
	 * Java inlines its value into every class that reads it, so after switching it to VERSION_Free
	 * every such class must be rebuilt, not only this one.
	 */
	public final static boolean		GAMEISBUY			  = VERSION_Paid;
	
	/**
	 * An image id taken from the R class of this same package (R is used without an import). As a
	 * static final field it is read once when this class initialises and stays fixed after that.
	 */
	public final static int			ISBUYACT 			  = R.drawable.act_rate00;
	/**
	 * ISBUYSHOW_X shares the x value 160 with BTN_HINT_X, BTN_MENU_X and BTN_RESUME_X, so all four
	 * items line up on x = 160. Moving one of them breaks that alignment unless the others move
	 * too.
	 */
	public final static int			ISBUYSHOW_X			  = 160;			//未购买 弹出 显示位置
	public final static int			ISBUYSHOW_Y			  = 280;			//未购买 弹出 显示位置
	/**
	 * The pause and quit buttons both use y = 480, with pause at x = 0 and quit at x = 320, so the
	 * pair frames the same row from opposite sides. The hint button at y = 456 sits 24 above that
	 * row.
	 */
	public final static int			BTN_PAUSE_X			  = 0;
	public final static int			BTN_PAUSE_Y			  = 480;
	
	/**
	 * The hint button shares x = 160 with the menu and resume buttons but sits at y = 456, below
	 * the menu button at 270 and the resume button at 220.
	 */
	public final static int			BTN_HINT_X			  = 160;
	public final static int			BTN_HINT_Y			  = 456;
	
	/**
	 * The menu button at (160, 270) lies 50 below the resume button at (160, 220) and 60 above the
	 * sound and music row at y = 330.
	 */
	public final static int			BTN_MENU_X			  = 160;
	public final static int			BTN_MENU_Y			  = 270;
	/**
	 * Sound (120) and music (200) share y = 330 and lie 40 either side of x = 160, the menu
	 * button's x. Changing one x without the other breaks that symmetry.
	 */
	public final static int			BTN_SOUND_X			  = 120;
	public final static int			BTN_SOUND_Y			  = 330;
	public final static int			BTN_MUSIC_X			  = 200;
	public final static int			BTN_MUSIC_Y			  = 330;
	
	/**
	 * The ad button position; its y of 90 is close to AD_H (48) plus SCROFFSET (48) = 96, but
	 * nothing here ties the values together, so each must be edited on its own.
	 */
	public final static int			BTN_AD_X			  = 80;			
	public final static int			BTN_AD_Y			  = 90;			
	public final static int			BTN_RESUME_X		  = 160;		
	public final static int			BTN_RESUME_Y		  = 220;		
	public final static int			BTN_QUIT_X			  = 320;		
	public final static int			BTN_QUIT_Y			  = 480;	
	
	/**
	 * MENU_ ids run 1 to 6 and then 10 to 14, with MENU_MORE2 (13) declared ahead of 11, 12 and
	 * 10. All eleven values differ, so none can stand in for another in a comparison. A new entry
	 * must avoid 7 to 9 only if the other 1 to 14 values are kept.
	 */
	public final static int			MENU_TIME		  	  = 1;		
	public final static int			MENU_TASK		  	  = 2;		
	public final static int			MENU_QUESTION		  = 3;	
	public final static int			MENU_SPECIAL		  = 4;	
	public final static int			MENU_PUZZLESEL		  = 5;	
	public final static int			MENU_MORE1		  	  = 6;		
	/**
	 * MENU_MORE2 is 13, out of order with its neighbours, yet it still clashes with no other MENU_
	 * value.
	 */
	public final static int			MENU_MORE2		  	  = 13;		
	public final static int			MENU_CONTINUE		  = 11;	
	public final static int			MENU_BACK			  = 12;	
	public final static int			MENU_NEW			  = 10;
	public final static int			MENU_EXIT			  = 14;
	
	/**
	 * The menu logo is at (150, 73) and the menu caption at (400, 168). CAPTION_X and CAPTION_Y at
	 * (120, 40) are a separate position with no link to the menu pair.
	 */
	public final static int			MENULOGO_X			  = 150;		
	public final static int			MENULOGO_Y			  = 73;		
	public final static int			MENU_CAPTION_X		  = 400;	
	public final static int			MENU_CAPTION_Y		  = 168;		
	public final static int			CAPTION_X			  = 120;	
	public final static int			CAPTION_Y			  = 40;	
	/**
	 * AD_H and SCROFFSET are both 48 but are separate constants, so changing one leaves the other
	 * at 48; code that relies on them matching must change both together.
	 */
	public final static int			AD_H				  = 48;		
	public final static int	 		SCROFFSET			  = 48;		
	/**
	 * QUES_W and QUES_H (7) differ from QUESTION_R and QUESTION_C (5), the pattern size of each
	 * question stage; the two pairs are independent values.
	 */
	public final static int			QUES_W				  = 7;		
	public final static int			QUES_H				  = 7;
	public final static int			PULL_AREA			  = 15;
	
	/**
	 * JEWEL_STONE (9) and JEWEL_EMPTY (10) sit just above the eight plain types 1 to 8. A cell
	 * value from 1 to 8 is therefore a plain jewel, 9 and above is not, and 0 is not a cell code
	 * here. Value 10 fills every unused cell in both stage tables, and 9 appears in many puzzle
	 * rows.
	 */
	public final static int			JEWEL_STONE			  = 9;
	public final static int			JEWEL_EMPTY			  = 10;
	/**
	 * These special codes count down from 14 to 12 as declared and continue upward from
	 * JEWEL_EMPTY, so they never collide with plain types or with 9 and 10. Value 12 (JEWELSPEC_B)
	 * occurs in several puzzle rows, for example in the row that starts 10, 10, 10, 10, 10, 4, 7.
	 */
	public final static int				JEWEBLITZ_H			  = 14;
	public final static int				JEWEBLITZ_V			  = 13;
	public final static int				JEWELSPEC_B			  = 12;
	
	/**
	 * The plain jewel types are consecutive from 1 (A) to 8 (H), so a type minus 1 gives a
	 * zero-based index from 0 to 7. Question patterns use only 1 to 5, and puzzle rows use values
	 * from 1 to 7.
	 */
	public final static int			JEWELTYPE_A			  = 1;		//宝石类型定义
	public final static int			JEWELTYPE_B			  = 2;
	public final static int			JEWELTYPE_C			  = 3;
	public final static int			JEWELTYPE_D			  = 4;
	public final static int			JEWELTYPE_E			  = 5;
	public final static int			JEWELTYPE_F			  = 6;
	public final static int			JEWELTYPE_G			  = 7;
	public final static int			JEWELTYPE_H			  = 8;
	
	/**
	 * Each T variant equals 0x4000 plus the matching plain type. For example JEWELTYPETD = 0x4004
	 * = 16388 = 0x4000 + JEWELTYPE_D (4). Bit 0x4000 is clear in every other cell code here (all
	 * are 14 or less), so testing that bit separates the T variants, and masking it off leaves the
	 * plain type. The puzzle table writes these values in decimal: 16385, 16388, 16389 and 16390.
	 */
	public final static int			JEWELTYPETA			  = 0x4001;		//宝石类型定义  
	public final static int			JEWELTYPETB			  = 0x4002;
	public final static int			JEWELTYPETC			  = 0x4003;
	public final static int			JEWELTYPETD			  = 0x4004;
	public final static int			JEWELTYPETE			  = 0x4005;
	public final static int			JEWELTYPETF			  = 0x4006;
	public final static int			JEWELTYPETG			  = 0x4007;
	public final static int			JEWELTYPETH			  = 0x4008;
	
	/**
	 * Per-mode stage caps named for the free build. None of them references GAMEISBUY, so
	 * switching builds does not change these numbers. The puzzle cap of 10 compares with the 69
	 * stages in ScenePuzzleStageTBL.
	 */
	public final static int			SPECIALMAXSTAGE_FREE		=4;
	public final static int			TASKMAXSTAGE_FREE			=6;			//免费版本 best可玩的stage的关数
	public final static int			CLASSICMAXSTAGE_FREE		=8;			//免费版本 best可玩的stage的关数
	public final static int			PUZZLEMAXSTAGE_FREE			=10;		//免费版本 best所有能玩的关数
	public final static int			QUESTMAXSTAGE_FREE			=4;			//免费版本 best所有能玩的关数
	
	/**
	 * 0x45 is 69, the number of stage rows in ScenePuzzleStageTBL before its one-element end row,
	 * so that table's length is 70. Adding or removing a puzzle stage without updating this value
	 * puts the two out of step.
	 */
	public final static int	PUZZLESTAGE_MAX		  = 0x45;  
	
																		
	public final static int			SPD_GAMEINFO		  = 2;	
	/**
	 * QUESTION_OFF_R, _C, _X and _Y are column indexes 1 to 4 into the sixth row of each question
	 * stage. For stage 2, whose row is {2, 0, 0, -7, 0, 3}, they read 0, 0, -7 and 0. Across the
	 * table, column 1 holds only 0 or -1, column 2 holds 0, -1 or 1, and columns 3 and 4 hold 0,
	 * -7 or 7.
	 */
	public final static int			QUESTION_OFF_R		  = 1;	
	public final static int			QUESTION_OFF_C		  = 2;
	public final static int			QUESTION_OFF_X		  = 3;
	public final static int			QUESTION_OFF_Y		  = 4;
	/**
	 * QUESTION_SUM is column 0 of the parameter row. Real stages hold 2, 3 or 5 there; for example
	 * stage 0 has 5 and stage 6 has 3. The end row holds STAGECOMPLETED (-15), the only negative
	 * value this column ever carries.
	 */
	public final static int			QUESTION_SUM		  = 0;
	/**
	 * QUESTION_R and QUESTION_C give the 5 by 5 pattern, rows 0 to 4 and columns 0 to 4 of each
	 * stage. Reading with these bounds never reaches the sixth row or the sixth parameter column.
	 */
	public final static int			QUESTION_R			  = 5;
	public final static int			QUESTION_C			  = 5;
	/**
	 * QUESTION_PARA (5) is the row index of the parameter row, directly after the pattern rows, so
	 * stage[QUESTION_PARA][QUESTION_SUM] reads the first parameter. Column 5 of that row has no
	 * named index here; across stages 0 to 33 it never decreases, going from 1 up to 13.
	 */
	public final static int			QUESTION_PARA		  = 5;
	
	/**
	 * The SPD_ values all lie between 2 and 7, and several share a value: SPD_SHIELD, SPD_SCORE,
	 * SPD_PAUSESCR and SPD_HELP are all 6. They are separate constants, so tuning one leaves the
	 * others unchanged.
	 */
	public final static int			SPD_JEWEL			  = 2;	
	public final static int			SPD_JEWELEFFECT		  = 3;		
	public final static int			SPD_SHIELD			  = 6;		
	public final static int			SPD_SELBOX			  = 3;		
	public final static int			SPD_BLINK			  = 5;		
	public final static int			SPD_TIMEBAR			  = 5;		
	public final static int			SPD_SCORE			  = 6;		
	public final static int			SPD_PAUSESCR		  = 6;		
	/**
	 * SPD_GAMESCORE, SPD_GameBNT, SPD_ISBUY, SPD_PROMPT, SPD_HINTBTN and SPD_TESTNUM all equal 7.
	 * A shared change has to touch each of them.
	 */
	public final static int			SPD_GAMESCORE		  = 7;		
	public final static int			SPD_GameBNT			  = 7;	
	public final static int			SPD_GameLOGO		  = 3;	
	public final static int			SPD_GAMEICON		  = 3;	
	public final static int			SPD_HELP			  = 6;	
	public final static int			SPD_ISBUY			  = 7;		
	public final static int			SPD_PROMPT			  = 7;		
	public final static int			SPD_HINTBTN			  = 7;		
	public final static int 			SPD_TESTNUM			  = 7;	
	
	/**
	 * 256/4 is integer division evaluated once as a constant and gives exactly 64; a divisor that
	 * does not divide 256 would silently truncate the result.
	 */
	public final static int			FadeOutDLY			  = 256/4;	
	
	/**
	 * Button ids span 20 to 45, each value used exactly once across this block and the next. The
	 * ALIGN_ values (50 to 52) and the BLINK_ values (60, 61) lie above that range, so none of
	 * them equals a button id.
	 */
	public final static int			BTN_BACK			  = 33;
	public final static int			BTN_QUIT			  = 34;
	public final static int			BTN_PUZZLE			  = 35;
	public final static int			BTN_ARROW_L			  = 36;
	public final static int			BTN_ARROW_R			  = 37;
	public final static int			BTN_PAID			  = 38;
	public final static int			BTN_RATENOW			  = 39;
	public final static int			BTN_MAYBELATER		  = 40;
	public final static int			BTN_NOSHOW			  = 41;
	public final static int			BTN_AD				  = 42;
	public final static int			BTN_MENU			  = 43;
	public final static int			BTN_NO				  = 44;
	public final static int			BTN_YES				  = 45;
	
	/**
	 * These ids fill 20 to 32 in reverse declaration order, with BTN_RETURN (27) placed out of
	 * sequence. Together with the block above they cover every value from 20 to 45 with no gaps or
	 * repeats.
	 */
	public final static int			BTN_OK				  = 28;			
	public final static int			BTN_CANCEL			  = 29;			
	public final static int			BTN_PAUSE			  = 30;			
	public final static int			BTN_HINT			  = 31;			
	public final static int			BTN_RESUME			  = 32;		
	public final static int			BTN_RETURN			  = 27;		
	public final static int			BTN_MUSIC			  = 21;		
	public final static int			BTN_MORE			  = 22;	
	public final static int			BTN_SHARE			  = 23;	
	public final static int			BTN_BANK			  = 24;		
	public final static int			BTN_RESETA			  = 25;			
	public final static int			BTN_RESETB			  = 26;			
	public final static int			BTN_SOUND			  = 20;		
	/**
	 * The alignment codes 50, 51 and 52 are consecutive, so ALIGN_MID sits between ALIGN_LEFT and
	 * ALIGN_RIGHT numerically as well as by name.
	 */
	public final static int			ALIGN_LEFT			  = 50;			
	public final static int			ALIGN_MID			  = 51;			
	public final static int			ALIGN_RIGHT			  = 52;		
	public final static int			BLINK_STAR			  = 60;
	public final static int			BLINK_SQUARE		  = 61;
	
	 /**
	  * Language ids; only these two values are defined, and GAMELANGUAGE picks one of them.
	  */
	 public final static int	VERSION_EN			  = 1;
	 public final static int	VERSION_CN			  = 2;
	   
	/**
	 * GAMELANGUAGE is fixed to VERSION_EN (1), so as with GAMEISBUY, changing it is a rebuild of
	 * every class that reads the constant.
	 */
	public final static int			GAMELANGUAGE		  = VERSION_EN;
	/**
	 * STAGECOMPLETED (-15), STAGEINVALID (-16) and Error (-1) are negative, while every cell code,
	 * stage parameter in column 0 and stage count here is zero or more. They therefore cannot be
	 * mistaken for real data. STAGECOMPLETED is also the end entry in both stage tables.
	 */
	public final static int		 	STAGECOMPLETED		  =-15;
	public final static int		 	STAGEINVALID		  =-16;
	
	//- 触摸状态..............................................
	public final static int		ISTOUCH				  = 2;
	/**
	 * The touch codes 2, 4, 8 and 16 are distinct powers of two, so any mix of them fits in one
	 * int combined with bitwise OR and can be tested with AND without overlap. Bit value 1 is
	 * unused.
	 */
	public final static int		TOUCHDOWN			  = 4;
	public final static int		TOUCHUP				  = 8;
	public final static int		TOUCHMOVE			  = 16;
	
	//- 游戏事件定义..........................................
	public final static int		EVT_MENUBTN			  = 1;
	/**
	 * Event ids 1 to 7, one per value. They overlap the MODE_, STATE_ and MSG_ numbers, so an
	 * event code is only meaningful where events are expected.
	 */
	public final static int		EVT_GAMEBTN			  = 2;
	public final static int		EVT_GAMEICON		  = 3;
	public final static int		EVT_BLINK			  = 4;			//- 光标
	public final static int		EVT_HINTBTN			  = 5;
	public final static int		EVT_PROMPT			  = 6;			//- 提示
	public final static int		EVT_PUZZLESEL_BTN	  = 7;
	
	//- 定义场景信息..........................................
	public final static int		MODE_INIT			  = 1;		
	/**
	 * Scene modes run 1 to 17 in steps of one. The same numbers appear in other groups; for
	 * example 5 is MODE_MENU, STATE_VIEW and MSG_PUZZLE, so a stored value must always be read
	 * together with its group.
	 */
	public final static int		MODE_LOGO			  = 2;		
	public final static int		MODE_LOADRES		  = 3;
	public final static int		MODE_INITAGAIN		  = 4;			
	public final static int		MODE_MENU			  = 5;			
	/**
	 * The game-play modes ENDLESS (6) to PICTURE (14) are consecutive, but QUESTION (15) and
	 * SPECIAL (16) come after PICTURE, so a range check from 6 to 10 covers only part of the play
	 * modes.
	 */
	public final static int		MODE_ENDLESS		  = 6;			
	public final static int		MODE_CLASSIC		  = 7;		
	public final static int		MODE_PUZZLESEL		  = 8;		
	public final static int		MODE_PUZZLE			  = 9;		
	public final static int		MODE_TASK			  = 10;			
	public final static int		MODE_HELP			  = 11;			
	public final static int		MODE_OPTION			  = 12;			
	public final static int		MODE_BANK			  = 13;		
	public final static int		MODE_PICTURE		  = 14;		
	public final static int		MODE_QUESTION		  = 15;		
	public final static int		MODE_SPECIAL		  = 16;		
	public final static int		MODE_EXIT			  = 17;		
	
	//- 状态定义..............................................
	public final static int		STATE_INIT			  = 1;
	/**
	 * State ids run 1 to 23 without gaps. A new state appended as 24 keeps all of them distinct.
	 */
	public final static int		STATE_LOADSOUND		  = 2;
	public final static int		STATE_LOADACT		  = 3;
	public final static int		STATE_LOGO			  = 4;
	public final static int		STATE_VIEW			  = 5;
	public final static int		STATE_UI			  = 6;
	public final static int		STATE_INITAGAIN		  = 7;
	public final static int		STATE_MAKE			  = 8;
	public final static int		STATE_RESET			  = 9;
	public final static int		STATE_RUNNING		  = 10;
	public final static int		STATE_PAUSE			  = 11;
	public final static int		STATE_NOCLR			  = 12;
	public final static int		STATE_PASS			  = 13;
	public final static int		STATE_FAIL			  = 14;
	public final static int		STATE_EXIT			  = 15;
	/**
	 * FADEIN (16) and FADEOUT (17) are adjacent, as are the three CONTINUE states 20 to 22.
	 */
	public final static int		STATE_FADEIN		  = 16;
	public final static int		STATE_FADEOUT		  = 17;
	public final static int		STATE_COMPLETE		  = 18;
	public final static int		STATE_PAID			  = 19;
	public final static int		STATE_CONTINUE_A	  = 20;
	public final static int		STATE_CONTINUE_B	  = 21;
	public final static int		STATE_CONTINUE_C	  = 22;
	public final static int		STATE_RATE			  = 23;
	
	//- 消息定义..............................................
	public final static int		MSG_MENU			  = 1;
	/**
	 * Scene messages 1 to 13 are not derived from the MODE_ numbers. MSG_MENU is 1 while MODE_MENU
	 * is 5, the offset of 4 holds up to MSG_PICTURE (10 against 14), and then it breaks: MSG_EXIT
	 * is 11 but MODE_EXIT is 17. Mapping between the two groups therefore needs explicit cases,
	 * not arithmetic.
	 */
	public final static int		MSG_ENDLESS			  = 2;
	public final static int		MSG_CLASSIC			  = 3;
	public final static int		MSG_PUZZLESEL		  = 4;
	public final static int		MSG_PUZZLE			  = 5;
	public final static int		MSG_TASK			  = 6;
	public final static int		MSG_HELP			  = 7;
	public final static int		MSG_OPTION			  = 8;
	public final static int		MSG_BANK			  = 9;
	public final static int		MSG_PICTURE			  = 10;
	public final static int		MSG_EXIT			  = 11;
	public final static int		MSG_QUESTION		  = 12;
	/**
	 * MSG_SPECAIL (13) is the message counterpart of MODE_SPECIAL (16); the two numbers differ.
	 */
	public final static int		MSG_SPECAIL			  = 13;
	/**
	 * Messages are grouped by tens: buttons in 20 to 24, board and score events in 30 to 35,
	 * results in 40 to 46, and state and blink messages at 50 and 51. A new message added inside
	 * its group's decade keeps the groups apart.
	 */
	public final static int		MSG_BTNSEL			  = 20;
	public final static int		MSG_BTNMOVE			  = 21;
	public final static int		MSG_BTNSTOP			  = 22;
	public final static int		MSG_BTNEXEC			  = 23;
	public final static int		MSG_BTNPUZZLE		  = 24;
	/**
	 * The board and score messages run 30 to 35 without gaps.
	 */
	public final static int		MSG_JEWELCLR		  = 30;
	public final static int		MSG_JEWELEFFECT		  = 31;
	public final static int		MSG_GAMESCORE		  = 32;
	public final static int		MSG_TIMEOFFSET		  = 33;
	public final static int		MSG_RETURN			  = 34;
	public final static int		MSG_TASKFINISH		  = 35;
	/**
	 * The result messages run 40 to 46 without gaps. MSG_PASS (40) is the lowest, and MSG_TIMEFULL
	 * (46) is the highest.
	 */
	public final static int		MSG_PASS			  = 40;
	public final static int		MSG_GAMEOVER		  = 41;
	public final static int		MSG_VICTORY			  = 42;
	public final static int		MSG_LEVEL			  = 43;
	public final static int		MSG_NOCLR			  = 44;
	public final static int		MSG_TIMEOVER		  = 45;
	public final static int		MSG_TIMEFULL		  = 46;
	/**
	 * MSG_STATE (50) and MSG_BLINKCLR (51) stand alone above the result group.
	 */
	public final static int		MSG_STATE			  = 50;
	public final static int		MSG_BLINKCLR		  = 51;
	
	/**
	 * Error is -1, which differs from every non-negative id and index in this class and from the
	 * two negative stage markers (-15, -16).
	 */
	public final static int		Error 				  = -1;	

	//如下的局部数据
	public final static int[]	ClassicScoreBankTBL   = { 
		90000,70000,50000,40000,30000,20000,10000,7000,6000,5000,0
	};
	
	/**
	 * Same layout as the Classic table above: eleven strictly descending entries ending in 0, but
	 * starting at 65000 instead of 90000. Because the last entry is 0, any non-negative score is
	 * at least one entry of every bank table.
	 */
	public final static int[]	TaskScoreBankTBL	  = { 
		65000,35000,25000,20000,15000,10000,5000,4000,3000,2500,0
	};
	
	/**
	 * Identical to TaskScoreBankTBL except for the first entry, 55000 instead of 65000; all eleven
	 * other positions from index 1 on hold the same values.
	 */
	public final static int[]	QuestionScoreBankTBL  = { 
		55000,35000,25000,20000,15000,10000,5000,4000,3000,2500,0
	};
	
	/**
	 * Matches the Task and Question tables from index 1 onward; only the first entry differs, at
	 * 45000, so the four tables share their lower ten thresholds (the Classic table excepted).
	 */
	public final static int[]	SpecialScoreBankTBL	  = { 
		45000,35000,25000,20000,15000,10000,5000,4000,3000,2500,0
	};

	//.............	........................................																	
	public final static int[] NumTBL = {
		R.drawable.act_num0a,R.drawable.act_num0b,R.drawable.act_num0c,R.drawable.act_num0d,R.drawable.act_num0e,
		R.drawable.act_num0f,R.drawable.act_num10,R.drawable.act_num11,R.drawable.act_num12,R.drawable.act_num13,
	};
	
	/**
	 * Ten image ids, indexes 0 to 9, in the order act_num14 to act_num1d. Like every array here,
	 * final fixes only the array reference; its elements can still be written.
	 */
	public final static int[] RoleNumTBL = {
		R.drawable.act_num14,R.drawable.act_num15,R.drawable.act_num16,R.drawable.act_num17,R.drawable.act_num18,
		R.drawable.act_num19,R.drawable.act_num1a,R.drawable.act_num1b,R.drawable.act_num1c,R.drawable.act_num1d,
	};	
	
	/**
	 * Ten prompt image ids, act_prompt01 to act_prompt0a, indexes 0 to 9, so index 0 maps to
	 * act_prompt01.
	 */
	public final static int[] LevelNumTBL = {
		R.drawable.act_prompt01,R.drawable.act_prompt02,R.drawable.act_prompt03,R.drawable.act_prompt04,R.drawable.act_prompt05,
		R.drawable.act_prompt06,R.drawable.act_prompt07,R.drawable.act_prompt08,R.drawable.act_prompt09,R.drawable.act_prompt0a,
	};	
	
	/**
	 * Holds the same ten ids in the same order as NumTBL, but as a separate array, so writing an
	 * element here does not change NumTBL.
	 */
	public final static int[] BankNumTBL = {
		R.drawable.act_num0a,R.drawable.act_num0b,R.drawable.act_num0c,R.drawable.act_num0d,R.drawable.act_num0e,
		R.drawable.act_num0f,R.drawable.act_num10,R.drawable.act_num11,R.drawable.act_num12,R.drawable.act_num13,
	};
	
	/**
	 * Another separate array with the ten ids of NumTBL in the same order; the same index gives
	 * the same image in NumTBL, BankNumTBL, ScorceNumTBL and TimeNumTBL.
	 */
	public final static int[] ScorceNumTBL = {
		R.drawable.act_num0a,R.drawable.act_num0b,R.drawable.act_num0c,R.drawable.act_num0d,R.drawable.act_num0e,
		R.drawable.act_num0f,R.drawable.act_num10,R.drawable.act_num11,R.drawable.act_num12,R.drawable.act_num13,
	};
	
	/**
	 * Same ten ids as NumTBL; any change to the image set has to be copied into all four matching
	 * arrays.
	 */
	public final static int[] TimeNumTBL = {
		R.drawable.act_num0a,R.drawable.act_num0b,R.drawable.act_num0c,R.drawable.act_num0d,R.drawable.act_num0e,
		R.drawable.act_num0f,R.drawable.act_num10,R.drawable.act_num11,R.drawable.act_num12,R.drawable.act_num13,
	};
	
	/**
	 * Unlike NumTBL, this array uses act_num00 to act_num09, a different set of ten images, still
	 * indexed 0 to 9.
	 */
	public final static int[] StageNumTBL = {
		R.drawable.act_num00,R.drawable.act_num01,R.drawable.act_num02,R.drawable.act_num03,R.drawable.act_num04,
		R.drawable.act_num05,R.drawable.act_num06,R.drawable.act_num07,R.drawable.act_num08,R.drawable.act_num09,
	};

	/**
	 * Only five entries, act_num55 to act_num59, so valid indexes are 0 to 4; index 5 or more
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public final static int[] MultipleTBL = {
		R.drawable.act_num55,R.drawable.act_num56,R.drawable.act_num57,R.drawable.act_num58,R.drawable.act_num59		
	};

	public final static int[] PuzzleNumTBL = {
	};
	
	// 每关: 5x5 图案 + 一行 6 个参数
	public final static int[][][] SceneQuestionStageTBL =	new int[][][]
		{
		// 0
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 3, 3, 3, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 5, 0, 0, 0, 0, 1 },
		            },	
		// 1
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 5, 0, 0, 0, 0, 2 },
		            }, 
		// 2
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 4, 10, 10 },
		            	new	int[]{ 10, 10, 4, 4, 10 },
		            	new	int[]{ 10, 10, 4, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, -7, 0, 3 },
		            },	
		// 3
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 2, 2, 2, 10 },
		            	new	int[]{ 10, 10, 2, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, -7, 3 },
		            }, 
		// 4
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 4, 10, 10 },
		            	new	int[]{ 10, 4, 4, 10, 10 },
		            	new	int[]{ 10, 10, 4, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 7, 0, 3 },
		            }, 
		// 5
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 5, 10, 10 },
		            	new	int[]{ 10, 5, 5, 5, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, -1, 0, 0, 7, 3 },
		            }, 
		// 6
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 2, 2, 2, 2 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 3, 0, 0, -7, 0, 4 },
		            }, 
		// 7
			new int[][]
		            {
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 3, 0, 0, 0, 7, 5 },
		            }, 
		// 8
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 3, 3, 10 },
		            	new	int[]{ 10, 10, 3, 10, 10 },
		            	new	int[]{ 10, 10, 3, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, -7, 0, 6 },
		            }, 
		// 9
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 2, 2, 2, 10 },
		            	new	int[]{ 10, 10, 10, 2, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 7, 6 },
		            }, 
		// 10
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 4, 10 },
		            	new	int[]{ 10, 10, 10, 4, 10 },
		            	new	int[]{ 10, 10, 4, 4, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, -7, 0, 6 },
		            }, 
		// 11
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 5, 10, 10, 10 },
		            	new	int[]{ 10, 5, 5, 5, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, -1, 0, 0, 7, 6 },
		            },
		// 12
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 3, 3, 10 },
		            	new	int[]{ 10, 10, 3, 3, 10 },
		            	new	int[]{ 10, 10, 3, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, -7, 0, 7 },
		            }, 
		// 13
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 2, 2, 2, 10 },
		            	new	int[]{ 10, 10, 2, 2, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 7, 7 },
		            }, 
		// 14
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 4, 10 },
		            	new	int[]{ 10, 10, 4, 4, 10 },
		            	new	int[]{ 10, 10, 4, 4, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, -7, 0, 7 },
		            }, 
		// 15
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 5, 5, 10, 10 },
		            	new	int[]{ 10, 5, 5, 5, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, -1, 0, 0, 7, 7 },
		            }, 
		// 16
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 5, 5, 5, 5, 5 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 0, 8 },
		            }, 
		// 17
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 3, 3, 3, 10 },
		            	new	int[]{ 10, 10, 3, 10, 10 },
		            	new	int[]{ 10, 10, 3, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, -1, 0, 0, 9 },
		            }, 
		// 18
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 2, 10 },
		            	new	int[]{ 10, 2, 2, 2, 10 },
		            	new	int[]{ 10, 10, 10, 2, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, -1, 0, 0, 0, 9 },
		            },
		// 19
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 4, 10, 10 },
		            	new	int[]{ 10, 10, 4, 10, 10 },
		            	new	int[]{ 10, 4, 4, 4, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 0, 9 },
		            },
		// 20
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 5, 10, 10, 10 },
		            	new	int[]{ 10, 5, 5, 5, 10 },
		            	new	int[]{ 10, 5, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 0, 9 },
		            },
		// 21
			new int[][]
		            {
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 10, 10, 1, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 0, 10 },
		            },
		// 22
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 3, 3, 3, 10 },
		            	new	int[]{ 10, 3, 10, 10, 10 },
		            	new	int[]{ 10, 3, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 0, 11 },
		            },
		// 23
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 2, 2, 2, 10 },
		            	new	int[]{ 10, 10, 10, 2, 10 },
		            	new	int[]{ 10, 10, 10, 2, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 0, 11 },
		            },
		// 24
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 4, 10 },
		            	new	int[]{ 10, 10, 10, 4, 10 },
		            	new	int[]{ 10, 4, 4, 4, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 0, 11 },
		            },
		// 25
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 5, 10, 10, 10 },
		            	new	int[]{ 10, 5, 10, 10, 10 },
		            	new	int[]{ 10, 5, 5, 5, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 0, 11 },
		            },
		// 26
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 3, 3, 10, 10 },
		            	new	int[]{ 10, 10, 3, 3, 3 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, -1, -1, -7, 7, 12 },
		            },
		// 27
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 2, 10 },
		            	new	int[]{ 10, 10, 2, 2, 10 },
		            	new	int[]{ 10, 10, 2, 10, 10 },
		            	new	int[]{ 10, 10, 2, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, -1, 1, -7, 7, 12 },
		            },
		// 28
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 3, 3, 3, 10 },
		            	new	int[]{ 10, 10, 10, 3, 3 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, -7, 7, 12 },
		            },
		// 29
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 5, 10 },
		            	new	int[]{ 10, 10, 10, 5, 10 },
		            	new	int[]{ 10, 10, 5, 5, 10 },
		            	new	int[]{ 10, 10, 5, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, -7, 7, 12 },
		            },
		// 30
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 3, 10, 3, 10 },
		            	new	int[]{ 10, 3, 3, 3, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, -1, 0, 0, 7, 13 },
		            },
		// 31
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 2, 2, 10 },
		            	new	int[]{ 10, 10, 2, 10, 10 },
		            	new	int[]{ 10, 10, 2, 2, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, -7, 0, 13 },
		            },
		// 32
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 4, 4, 4, 10 },
		            	new	int[]{ 10, 4, 10, 4, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, 0, 0, 7, 13 },
		            },
		// 33
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 5, 5, 10 },
		            	new	int[]{ 10, 10, 10, 5, 10 },
		            	new	int[]{ 10, 10, 5, 5, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 2, 0, -1, -7, 0, 13 },
		            },
		// 34 结束标记
			new int[][]
		            {
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ 10, 10, 10, 10, 10 },
		            	new	int[]{ STAGECOMPLETED, 0, 0, 0, 0, 0 },
		            },
		};
	
	
	
	/**
	 * Each puzzle stage is one flat int row of cell codes, and the table ends with a one-element
	 * row holding STAGECOMPLETED; 69 stage rows precede it, matching PUZZLESTAGE_MAX. Row lengths
	 * are not enforced here; the row that opens 5, 5, 7, 7, 5, 5 holds 64 values. Value 10 marks
	 * empty cells, 9 stone, 12 JEWELSPEC_B, and the five-digit values are the 0x4001 to 0x4006 T
	 * variants. Any reader checking a row's first element sees STAGECOMPLETED only in the final
	 * row, since every stage row starts with a value of 4 or more.
	 */
	public final static int[][]ScenePuzzleStageTBL = new int[][]	//是一个交错数组
	{
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 2, 7,
		10, 10, 10, 10, 10, 10, 7, 2, 10, 10, 10, 10, 10, 10, 2, 7, 10, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 1, 10, 10, 10, 10, 10, 10, 2, 1, 10, 10, 10, 10, 10, 10, 1, 2,
		10, 10, 10, 10, 10, 1, 2, 1, 2, 10, 10},
		{10, 3, 5, 3, 10, 10, 10, 10, 10, 5, 2, 5, 10, 10, 10, 10, 10, 2, 6, 2, 10, 10, 10, 10, 10, 6, 1, 6, 10,
		10, 10, 10, 10, 1, 4, 1, 10, 10, 10, 10, 10, 4, 5, 4, 10, 10, 10, 10, 10, 5, 7, 5, 10, 10, 10, 10, 10,
		7, 3, 7, 10, 10, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 1, 10, 10, 10, 10, 10, 10, 2, 2, 10, 10, 10, 10, 10, 10,
		5, 5, 10, 10, 10, 10, 10, 10, 6, 6, 10, 10, 10, 10, 10, 10, 3, 4, 10, 10, 10, 10, 10, 1, 4, 3, 2, 10,
		10, 10, 10, 5, 3, 4, 6, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 3, 10, 10, 10, 10, 10, 3, 3, 4, 10, 10, 10, 10, 10, 4, 4,
		5, 10, 10, 10, 10, 10, 6, 3, 5, 7, 10, 10, 10, 10, 1, 1, 4, 1, 5, 10, 10, 10, 6, 3, 5, 4, 2, 5, 5, 10,
		6, 3, 7, 4, 7, 2, 2},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 10, 10, 16390, 10, 10, 10, 10, 10, 10, 10, 7, 10, 10, 10, 10, 10, 10, 9, 9,
		7, 7, 10, 10, 10, 10, 9, 7, 6, 6, 7, 7},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 5,
		10, 5, 10, 10, 10, 10, 4, 6, 2, 7, 3, 5, 1, 10, 4, 6, 2, 7, 3, 5, 1, 10, 5, 1, 6, 2, 7, 3, 5, 10, 16388,
		6, 2, 7, 3, 5, 1, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 7, 10, 2, 4, 10, 10, 10, 10, 16389, 1, 5, 4, 10, 10, 10, 10, 1, 5, 4, 5, 10,
		10, 10, 10, 1, 7, 7, 4, 10, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 10, 10, 4, 2, 10, 10, 10, 10, 10, 10, 4, 2, 10, 10, 10, 10, 2, 4, 2, 1, 2,
		1, 10, 2, 4, 4, 3, 4, 3, 3, 1},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 6, 10, 10, 10, 10, 10, 10, 5, 4, 10, 10, 10, 10, 10, 10, 4, 5, 10, 10, 10, 10, 10, 6, 5, 4,
		10, 10, 10, 10, 4, 4, 6, 4, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 3, 10, 10, 10, 10, 10, 10, 1, 6, 1, 10, 10, 10, 10, 10, 6, 5,
		6, 10, 10, 10, 10, 10, 5, 1, 5, 10, 10, 10, 10, 10, 1, 6, 1, 10, 10, 10, 10, 10, 6, 1, 6, 10, 10, 10,
		10, 3, 3, 4, 3, 3, 10, 10, 4},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		3, 10, 10, 10, 10, 10, 10, 10, 3, 3, 10, 10, 10, 10, 10, 10, 5, 2, 10, 5, 10, 10, 10, 10, 5, 4, 5, 4, 2,
		4, 10, 5, 3, 5, 5, 2, 4, 2},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 10, 10, 10, 10, 2, 10, 10, 1,
		10, 10, 10, 10, 2, 10, 10, 5, 10, 10, 10, 10, 6, 10, 5, 1, 5, 6, 5, 6, 2, 6, 1, 5, 1, 5, 6, 2, 6, 2, 5,
		1, 5, 6, 5, 6, 2, 6},
		{10, 10, 10, 10, 10, 4, 7, 10, 10, 10, 10, 10, 10, 4, 1, 10, 10, 10, 10, 10, 10, 6, 1, 10, 5, 10, 10,
		12, 7, 1, 3, 10, 3, 10, 10, 12, 4, 1, 7, 10, 2, 10, 10, 12, 1, 2, 7, 10, 6, 10, 10, 12, 3, 7, 5, 3, 4,
		10, 10, 12, 3, 1, 4, 7},
		{10, 10, 10, 10, 10, 10, 10, 10, 3, 3, 9, 3, 1, 3, 1, 1, 6, 6, 9, 6, 2, 6, 2, 2, 3, 3, 5, 3, 1, 3, 1, 1,
		6, 6, 5, 6, 2, 6, 2, 2, 3, 3, 7, 3, 1, 3, 1, 1, 6, 6, 5, 6, 2, 6, 2, 2, 7, 7, 6, 7, 1, 7, 1, 1},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 6, 10, 4, 10, 10, 10, 10,
		10, 6, 4, 6, 10, 10, 10, 10, 3, 4, 5, 4, 10, 10, 10, 10, 3, 6, 5, 6, 10, 10, 10, 10, 4, 5, 4, 6, 10, 10,
		10, 10, 3, 3, 4, 3, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 7, 10, 10, 10, 10, 10, 10, 10, 7, 9, 10, 10, 10, 10, 10, 10, 6,
		9, 10, 10, 10, 10, 10, 10, 7, 6, 6, 10, 10, 10, 10, 10, 3, 5, 1, 4, 7, 10, 10, 9, 7, 3, 5, 1, 4, 10, 10,
		9, 7, 3, 5, 1, 4, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 4, 10, 10, 10, 10, 10, 10, 4, 5, 10, 10, 10, 10, 10, 6, 7, 6, 5, 10, 10, 10, 10, 4, 6, 7, 6, 4, 10,
		10, 10, 7, 6, 4, 6, 5, 4, 10},
		{10, 10, 9, 9, 9, 10, 10, 10, 10, 10, 6, 6, 2, 10, 10, 10, 10, 10, 6, 2, 6, 10, 10, 10, 10, 10, 2, 6, 2,
		10, 10, 10, 10, 10, 6, 2, 6, 10, 10, 10, 10, 10, 2, 6, 2, 10, 10, 10, 10, 10, 2, 6, 2, 10, 10, 10, 10,
		10, 9, 9, 9, 10, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 3, 10, 10, 10, 10, 10, 10, 5, 5, 10, 10, 10, 10, 10, 10, 5,
		9, 10, 10, 10, 10, 10, 10, 3, 1, 9, 4, 10, 10, 10, 5, 9, 1, 9, 4, 10, 10, 10, 5, 3, 3, 1, 3, 10, 10, 10,
		9, 5, 3, 9, 4, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		5, 10, 10, 5, 10, 10, 10, 5, 4, 2, 2, 4, 5, 10, 5, 4, 9, 3, 3, 9, 4, 5, 4, 9, 3, 2, 2, 3, 9, 4, 3, 3, 2,
		3, 3, 2, 3, 3},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 2, 10, 10, 4, 10, 3, 3, 10, 4, 10, 10, 2, 10, 2, 4, 2, 4, 10, 10, 2, 10, 4, 2, 4, 3, 4, 2, 3, 2, 2,
		4, 2, 3, 3, 4, 3, 3},
		{10, 10, 7, 7, 2, 10, 10, 10, 10, 10, 3, 2, 7, 10, 10, 10, 10, 10, 2, 4, 3, 10, 10, 10, 10, 10, 4, 3, 1,
		10, 10, 10, 10, 10, 4, 1, 4, 10, 10, 10, 10, 10, 1, 5, 4, 10, 10, 10, 10, 10, 5, 4, 7, 10, 10, 10, 10,
		10, 7, 7, 5, 10, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 4, 10, 10, 10, 10, 4, 10, 10, 5, 10, 10, 10, 10, 5, 10, 10, 5, 10,
		10, 10, 10, 1, 10, 10, 3, 10, 10, 10, 10, 5, 10, 1, 5, 1, 10, 10, 3, 5, 3, 4, 12, 4, 10, 10, 4, 12, 4,
		1, 3, 1, 1, 3, 3, 1, 3},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 4, 4, 10, 10, 10, 10, 10, 10, 7, 7, 10, 10, 10, 10, 7, 10,
		4, 4, 10, 7, 10, 10, 4, 10, 7, 7, 10, 4, 10, 10, 5, 1, 4, 4, 2, 3, 10, 10, 4, 5, 1, 3, 4, 2, 10, 10, 5,
		4, 4, 1, 3, 2, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 4, 10, 5, 10, 10, 10, 3, 10, 1, 1, 5, 10, 10, 10, 3, 10, 4, 5,
		1, 10, 10, 10, 1, 3, 1, 4, 1, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10, 1, 3, 1, 10, 10, 10, 10, 10, 3,
		1, 3, 10, 10, 10, 10, 10, 1, 3, 1, 10, 10, 10, 10, 10, 1, 3, 1, 10, 10, 10, 10, 10, 3, 1, 3, 10, 10, 10,
		10, 10, 3, 1, 3, 10, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 7, 9, 10, 10, 10, 9, 9, 9, 9, 7, 10, 10, 10, 9, 7, 9,
		7, 9, 10, 10, 10, 7, 9, 7, 9, 7, 10, 10, 10, 9, 7, 9, 7, 9, 10, 10, 10, 7, 9, 7, 9, 7, 10, 10, 10, 9, 7,
		9, 7, 9, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 4, 10, 10, 10, 10, 10, 10, 10, 3, 1, 10, 10, 10, 10, 10, 1, 1, 9, 10, 10, 10, 10, 10, 3, 1, 3, 10,
		10, 10, 10, 1, 1, 3, 1, 1, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		7, 10, 10, 10, 7, 10, 10, 10, 4, 7, 10, 7, 4, 10, 10, 10, 7, 4, 7, 4, 7, 10, 10, 10, 4, 7, 4, 7, 4, 10,
		10, 10, 7, 4, 7, 4, 7, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 10, 10, 4, 2, 5, 3, 4, 9, 9, 9, 4, 2, 5, 3, 4, 9, 16385, 1, 2, 5, 3, 4, 1,
		9, 9, 9, 16388, 2, 5, 3, 4},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 7, 10, 10, 10, 10, 7, 7, 4, 4, 10, 10, 10, 10, 4, 4, 7, 7, 10, 10, 10, 10, 7, 7, 4, 4, 10,
		10, 10, 10, 4, 4, 7, 4, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 2, 10, 2, 10, 10, 10, 10, 10, 1, 4, 1, 10, 10, 10, 1, 2, 4, 5, 4, 2, 1, 10, 1, 1, 5, 3, 5, 1, 1, 10,
		2, 4, 3, 1, 3, 4, 2},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		7, 10, 10, 10, 7, 10, 10, 10, 4, 10, 10, 10, 4, 10, 10, 10, 7, 4, 7, 4, 7, 10, 10, 10, 4, 7, 4, 7, 4,
		10, 10, 10, 7, 4, 7, 4, 7, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 5, 5, 10, 10,
		10, 10, 10, 10, 3, 2, 10, 10, 10, 10, 10, 10, 3, 1, 10, 10, 10, 10, 1, 3, 2, 5, 10, 10, 10, 1, 5, 2, 5,
		4, 10, 10, 4, 4, 1, 4, 4, 5},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		4, 10, 10, 10, 10, 3, 10, 10, 6, 10, 10, 10, 10, 1, 6, 6, 4, 10, 10, 10, 1, 6, 1, 1, 4, 10, 3, 1, 6, 6,
		7, 7, 6, 7, 1, 6, 6, 3},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 7, 10, 10, 10, 10, 10, 10, 10, 2,
		7, 2, 10, 10, 10, 10, 10, 7, 2, 1, 10, 10, 10, 10, 4, 3, 5, 1, 1, 5, 3, 4, 1, 4, 3, 5, 16389, 3, 4, 1,
		4, 3, 5, 1, 1, 5, 3, 4},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 5, 10, 5, 5, 10, 4, 10, 10, 4, 10,
		5, 5, 10, 5, 10, 10, 5, 10, 4, 4, 10, 4, 10, 10, 4, 10, 5, 5, 10, 5, 10, 10, 5, 10, 5, 5, 10, 5, 10, 4,
		4, 10, 4, 4, 10, 4, 4},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 5,
		10, 5, 5, 10, 5, 10, 5, 5, 10, 5, 4, 10, 4, 4, 4, 4, 10, 4, 5, 10, 5, 5, 5, 5, 10, 5, 4, 10, 4, 4, 4, 4,
		10, 4, 4, 10, 4, 4},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 4, 10, 10, 10, 10, 10,
		4, 4, 2, 4, 4, 10, 10, 4, 2, 2, 6, 2, 2, 4, 10, 2, 6, 6, 1, 6, 6, 2, 10, 6, 1, 1, 4, 1, 1, 6, 10, 1, 4,
		4, 6, 4, 4, 1},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 6, 10, 10, 10, 10, 10, 6, 6, 2, 6, 6, 10, 10, 6, 4, 2, 6, 2, 4,
		6, 10, 4, 2, 6, 4, 6, 2, 4},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 10, 10, 10, 10, 10,
		10, 1, 3, 1, 10, 10, 10, 10, 10, 3, 5, 3, 10, 10, 10, 10, 10, 5, 2, 5, 10, 10, 10, 10, 4, 2, 6, 2, 4,
		10, 10, 4, 2, 6, 4, 6, 2, 4},
		{10, 10, 10, 10, 2, 10, 10, 10, 10, 10, 10, 2, 4, 2, 10, 10, 10, 10, 10, 4, 2, 4, 10, 10, 10, 10, 10, 2,
		4, 2, 10, 10, 10, 10, 10, 4, 2, 4, 10, 10, 10, 10, 4, 2, 4, 2, 4, 10, 10, 4, 2, 4, 2, 4, 2, 4, 10, 2, 4,
		2, 4, 2, 4, 2},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 2, 10, 10, 10, 10, 10,
		2, 2, 6, 2, 2, 10, 10, 10, 6, 6, 4, 6, 6, 10, 10, 6, 4, 4, 7, 4, 4, 6, 10, 4, 7, 7, 2, 7, 7, 4, 10, 7,
		2, 2, 4, 2, 2, 7},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 10, 10, 10, 10, 10, 10, 10, 7, 1, 10, 10, 10, 10, 10, 10, 7,
		3, 6, 10, 10, 10, 6, 3, 5, 7, 3, 10, 10, 10, 2, 6, 7, 2, 7, 10, 10, 10, 6, 1, 2, 5, 6, 10, 10, 10, 4, 5,
		7, 7, 6, 10, 10, 10},
		{5, 7, 7, 5, 10, 10, 10, 10, 7, 5, 5, 7, 10, 10, 10, 10, 7, 5, 5, 7, 10, 10, 10, 10, 5, 7, 7, 5, 10, 10,
		10, 10, 7, 4, 4, 7, 10, 10, 10, 10, 4, 7, 7, 4, 10, 10, 10, 10, 4, 7, 7, 4, 10, 10, 10, 10, 7, 4, 4, 7,
		10, 10, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 6, 6, 10, 10, 10, 10, 10, 10, 7, 7, 10, 7, 10, 7,
		10, 10, 4, 1, 10, 7, 7, 6, 6, 10, 4, 1, 10, 5, 6, 4, 5, 10, 5, 3, 5, 7, 5, 16389, 3, 6, 3, 5, 3, 7, 7,
		4, 6, 6, 4, 1, 7},
		{10, 10, 10, 1, 7, 10, 7, 10, 10, 10, 10, 7, 5, 7, 7, 10, 10, 10, 10, 1, 7, 9, 5, 10, 10, 10, 10, 6, 1,
		9, 1, 10, 10, 5, 1, 9, 9, 9, 9, 10, 10, 5, 5, 6, 9, 9, 9, 10, 10, 3, 16385, 3, 1, 7, 1, 1, 10, 1, 6, 1,
		7, 1, 7, 7},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 6, 10, 3, 3, 10, 6, 10, 10, 6, 10,
		9, 6, 10, 9, 10, 10, 3, 10, 3, 3, 10, 3, 10, 10, 3, 16390, 3, 3, 16390, 3, 10, 10, 6, 9, 6, 6, 9, 6, 10,
		10, 6, 6, 3, 3, 6, 6, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 5, 1, 10, 10, 10, 10, 10, 5, 1,
		5, 10, 10, 10, 10, 10, 1, 5, 1, 5, 1, 2, 10, 10, 5, 1, 2, 1, 2, 7, 10, 10, 1, 2, 7, 2, 7, 2, 10, 10, 2,
		7, 2, 7, 2, 7, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 9, 7, 4, 7, 10, 10, 10, 10,
		7, 4, 7, 4, 10, 10, 10, 10, 9, 7, 4, 7, 10, 10, 7, 4, 7, 4, 7, 4, 10, 10, 4, 7, 4, 7, 4, 7, 10, 10, 7,
		4, 7, 4, 7, 4, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 6, 1, 2, 7, 2, 7, 2, 4, 5, 6, 1, 2, 7,
		2, 4, 1, 6, 1, 5, 1, 2, 1, 5, 4, 4, 5, 1, 2, 1, 5, 1, 2, 1, 4, 2, 7, 2, 1, 2, 5, 4, 2, 7, 2, 7, 2, 1, 2},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 9, 7, 5, 10, 10, 10, 10, 10, 7, 9,
		7, 10, 10, 10, 10, 10, 5, 7, 9, 10, 10, 10, 10, 10, 7, 5, 7, 9, 5, 5, 10, 10, 5, 7, 5, 7, 9, 7, 10, 10,
		7, 5, 7, 5, 7, 9, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 2, 7, 2, 2, 7, 2, 10, 10, 7, 2, 6,
		6, 2, 7, 10, 10, 2, 6, 4, 4, 6, 2, 10, 3, 2, 6, 4, 4, 6, 2, 3, 7, 3, 2, 6, 6, 2, 3, 7, 3, 2, 7, 2, 2, 7,
		2, 3},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		10, 10, 10, 10, 10, 10, 10, 5, 5, 7, 7, 5, 5, 10, 10, 5, 5, 7, 7, 5, 5, 10, 10, 7, 7, 5, 5, 7, 7, 10,
		10, 7, 7, 5, 5, 7, 7, 10},
		{10, 5, 5, 7, 7, 5, 5, 10, 10, 5, 5, 7, 7, 5, 5, 10, 10, 7, 7, 5, 5, 7, 7, 10, 10, 5, 7, 5, 7, 5, 7, 10,
		10, 7, 5, 7, 5, 7, 5, 10, 10, 7, 7, 5, 5, 7, 7, 10, 10, 5, 5, 7, 7, 5, 5, 10, 10, 5, 5, 7, 7, 5, 5, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
		7, 4, 7, 4, 10, 10, 10, 10, 4, 7, 4, 7, 10, 10, 10, 10, 7, 4, 7, 4, 10, 10, 10, 10, 4, 7, 4, 7, 10, 10,
		10, 10, 7, 4, 7, 4, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 7, 4,
		7, 4, 7, 4, 7, 10, 4, 7, 4, 7, 4, 7, 4, 10, 7, 4, 7, 4, 7, 4, 7, 10, 4, 7, 4, 7, 4, 7, 4, 10, 7, 4, 7,
		4, 7, 4, 7, 10},
		{5, 5, 7, 7, 5, 5, 7, 7, 7, 7, 5, 5, 7, 7, 5, 5, 5, 5, 7, 7, 5, 5, 7, 7, 7, 7, 5, 5, 7, 7, 5, 5, 5, 5,
		7, 7, 5, 5, 7, 7, 7, 7, 5, 5, 7, 7, 5, 5, 5, 5, 7, 7, 5, 5, 7, 7, 7, 7, 5, 5, 7, 7, 5, 5},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 16385, 10, 10, 10, 10, 10,
		10, 10, 4, 10, 10, 10, 10, 10, 10, 4, 6, 4, 10, 10, 10, 10, 4, 6, 4, 6, 4, 10, 10, 4, 6, 4, 6, 4, 6, 4,
		10, 6, 4, 1, 4, 1, 4, 6, 10},
		{10, 10, 10, 10, 10, 10, 6, 10, 10, 10, 10, 10, 10, 6, 1, 10, 10, 10, 10, 10, 6, 1, 1, 10, 10, 10, 10,
		6, 1, 1, 6, 10, 10, 10, 6, 1, 1, 6, 6, 10, 10, 6, 1, 1, 6, 6, 3, 10, 6, 1, 1, 6, 6, 3, 3, 10, 1, 1, 6,
		6, 3, 3, 7, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 10, 10, 10, 10, 10, 10, 10, 3,
		1, 10, 10, 10, 10, 10, 10, 1, 3, 1, 10, 10, 10, 10, 10, 6, 1, 3, 1, 10, 10, 10, 10, 3, 6, 1, 3, 1, 10,
		10, 10, 1, 3, 6, 1, 3, 1, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 5, 5, 10, 10, 10, 10, 3, 5,
		3, 2, 5, 3, 10, 10, 5, 5, 2, 2, 5, 5, 10, 4, 6, 2, 7, 7, 2, 6, 4, 4, 6, 2, 7, 7, 2, 6, 4, 6, 4, 7, 2, 2,
		7, 4, 6},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 4, 2, 10, 10, 10, 10, 10, 5, 2, 4, 5, 10, 10, 10, 10, 5, 2,
		4, 5, 10, 10, 10, 10, 3, 4, 2, 3, 10, 10, 10, 3, 2, 7, 7, 2, 3, 10, 10, 3, 2, 7, 7, 2, 3, 10, 10, 5, 7,
		2, 2, 7, 5, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 5, 3, 5, 3, 5, 10, 10, 10, 3, 5, 3, 5, 3, 10, 10, 10, 5, 3, 5, 3,
		5, 10, 10, 10, 3, 5, 3, 5, 3, 10, 10, 10, 5, 3, 9, 3, 5, 10, 10, 10, 3, 5, 3, 5, 5, 10, 10, 10, 5, 3, 5,
		5, 3, 10, 10},
		{10, 10, 10, 6, 10, 10, 10, 10, 10, 10, 10, 6, 1, 6, 10, 10, 10, 10, 6, 1, 6, 1, 10, 10, 10, 10, 1, 6,
		1, 6, 10, 10, 10, 10, 6, 1, 6, 1, 10, 10, 10, 10, 1, 6, 1, 6, 10, 10, 10, 10, 6, 1, 6, 1, 10, 10, 10,
		10, 1, 6, 1, 6, 10, 10},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 7, 10, 10, 10, 7, 5, 7, 10,
		5, 5, 10, 5, 5, 7, 5, 10, 7, 7, 10, 7, 7, 5, 7, 10, 5, 5, 10, 5, 5, 7, 5, 10, 7, 7, 10, 7, 7, 5, 5, 10,
		5, 7, 10, 7, 5},
		{4, 10, 10, 10, 10, 10, 10, 10, 6, 10, 10, 10, 10, 10, 10, 10, 4, 10, 10, 10, 10, 10, 10, 10, 6, 6, 4,
		10, 10, 10, 10, 10, 4, 4, 6, 10, 10, 10, 10, 10, 6, 6, 4, 4, 6, 4, 6, 4, 4, 4, 6, 6, 4, 6, 4, 6, 6, 4,
		6, 4, 6, 4, 6, 4},
		{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 2, 1, 10, 10, 10, 10, 7, 5, 1, 3, 9, 10, 10, 10, 5, 7,
		3, 2, 3, 10, 10, 10, 7, 5, 9, 3, 2, 10, 10, 3, 5, 7, 9, 2, 3, 1, 10, 7, 3, 5, 2, 3, 2, 1, 10, 3, 5, 7,
		3, 2, 1, 9},
		// 结束标记
		{STAGECOMPLETED}
	};
	
}
