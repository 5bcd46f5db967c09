/*
 * Keeps the player's saved progress in static fields and moves it to and from the file Test0.ini
 * as one fixed-size byte record. LoadData reads the file into Buff and unpacks it, or writes
 * defaults when the file cannot be opened, and in both cases sets C_GameData.g_IsSave, which
 * UpdataData requires before it writes. The Record methods change only the in-memory fields;
 * nothing reaches the file until UpdataData or ResetData packs them back through SaveBuff.
 * SaveBuff and LoadBuff must visit fields in the same order, since the record has no tags or
 * lengths.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.DataAccess;

public class C_Save {
	
	 public static final int CLASSICSCORE = 1;
	 public static final int CLASSICSCORENUM = 11;
	 public static final int TASKSCORE =1;
	 public static final int TASKSCORENUM =11;
	 public static final int QUESTIONSCORE = 1;
	 public static final int QUESTIONSCORENUM =11;
	 public static final int SPECIALSCORE =1;
	 public static final int SPECIALSCORENUM =11;
	 public static final int CLASSICSTAGE =1;
	 public static final int TASKSTAGE =1;
	 public static final int QUESTIONSTAGE =1;
	 public static final int SPECIALSTAGE =1;
	 public static final int PUZZLESTAGE = 1;
	 public static final int SOUNDSTATUS = 1;
	 public static final int MUSICSTATUS = 1;
	 public static final int RATEFLAG =1;
	 public static final int FEATUREDFLAG =1;
	 /**
	  * Record size in bytes. SaveBuff fills the first 203: four banks of ten ints (160), nine ints
	  * (36), two booleans, one int and one boolean; the last 16 bytes are written with whatever
	  * Buff already holds.
	  */
	 public static final int USER_SIZE = 219;
	 							
	 /**
	  * Each bank has 11 slots but only the first 10 are saved; slot 10 takes a new score before
	  * sorting, and whatever sorts into it is not written out.
	  */
	 public static int[] g_ClassicScoreBank = new int[11];
	 public static int[] g_TaskScoreBank = new int[11];
	 public static int[] g_QuestionScoreBank = new int[11];
	 public static int[] g_SpecialScoreBank = new int[11];
	 public static int g_ClassicStage = 0;
	 public static int g_ClassicScore = 0;
	 public static int g_TaskStage = 0;
	 public static int g_TaskScore = 0;
	 public static int g_QuestionStage = 0;
	 public static int g_QuestionScore = 0;
	 public static int g_SpecialStage = 0;
	 public static int g_SpecialScore = 0;
	 public static int g_PuzzleStage = 0;
	 public static boolean g_SoundStatus = true;
	 public static boolean g_MusicStatus = true;
	 public static int g_RateFlag = 0;
	 public static boolean g_FeaturedFlag = false;
	 /**
	  * Shared packing buffer; BuffIdx is its read or write cursor, reset to 0 at the start of each
	  * SaveBuff and LoadBuff.
	  */
	 private static byte[] Buff = new byte[USER_SIZE]; 
	 private static int BuffIdx;
	 
	 public static void LoadData(){		 
		 DataAccess UserData = new DataAccess();
	     if (UserData.OpenInputFile(C_OPhoneApp.cLib.getMContext(), "Test0.ini"))
	     {
	         UserData.read(Buff);
	         // Runs before LoadBuff so fields past a short file's end unpack as 0 or false.
	         checkInputFileSize(UserData.inputFileLen);	
	         LoadBuff();	         
	         UserData.CloseInputFile();	         
	     }
	     else{
	    	 ResetData();
	     }
	     C_GameData.g_IsSave = true;
	 }
	 
	 /**
	  * Zero-fills Buff from the file's length up to USER_SIZE. A 198-byte file, for example, keeps
	  * banks, stages and sound and music settings but yields g_RateFlag 0 and g_FeaturedFlag
	  * false; a length of USER_SIZE or more leaves Buff as read.
	  */
	 public static void checkInputFileSize(int CurFileSize){
		 if(CurFileSize != USER_SIZE){
			 while(CurFileSize<USER_SIZE){
				 Buff[CurFileSize] = 0;
				 CurFileSize++;
			 }
		 }
	 }
	 
	 /**
	  * Copies the default bank tables from C_ResList into all 11 slots, zeros stages and scores,
	  * turns sound and music on and writes the record at once, whether or not g_IsSave is set.
	  */
	 public static void ResetData(){
		 for(int i = 0;i<11;i++){
			 g_ClassicScoreBank[i] = C_ResList.ClassicScoreBankTBL[i];
		 }
		 for(int i = 0;i<11;i++){
			 g_TaskScoreBank[i] = C_ResList.TaskScoreBankTBL[i];
		 }
		 for(int i = 0;i<11;i++){
			 g_QuestionScoreBank[i] = C_ResList.QuestionScoreBankTBL[i];
		 }
		 for(int i = 0;i<11;i++){
			 g_SpecialScoreBank[i] = C_ResList.SpecialScoreBankTBL[i];
		 }
		 g_ClassicStage = 0;
		 g_ClassicScore = 0;
		 g_TaskStage = 0;
		 g_TaskScore = 0;
		 g_QuestionStage = 0;
		 g_QuestionScore = 0;
		 g_SpecialStage = 0;
		 g_SpecialScore = 0;
		 g_PuzzleStage = 0;
		 g_SoundStatus = true;
		 g_MusicStatus = true;
		 g_RateFlag = 0;
		 g_FeaturedFlag = false;
		 SaveBuff();
		DataAccess UserData = new DataAccess();
		if (UserData.OpenOutFile(C_OPhoneApp.cLib.getMContext(), "Test0.ini")) {
			UserData.write(Buff);
			UserData.CloseOutputFile();
		}
	 }
	 
	 public static void UpdataData()
	 {
		 // Writes only after LoadData has set g_IsSave, so a call before loading writes nothing.
		 if(C_GameData.g_IsSave){
			 SaveBuff();
			 DataAccess UserData = new DataAccess();
			 if(UserData.OpenOutFile(C_OPhoneApp.cLib.getMContext(), "Test0.ini")){
		     UserData.write(Buff);
		     UserData.CloseOutputFile();
			 }
		 }
	 }
	 
	 /**
	  * Packs fields into Buff in the fixed order LoadBuff reads back; each bank loop stops at
	  * CLASSICSCORENUM - 1, which is 10 for all four banks since every NUM constant is 11.
	  */
	 private static void SaveBuff()
	 {
		 BuffIdx=0;
		 for(int i=0;i<C_Save.CLASSICSCORENUM-1;i++){
			 SaveInt(g_ClassicScoreBank[i]);
		 }
		 for(int i=0;i<C_Save.CLASSICSCORENUM-1;i++){
			 SaveInt(g_TaskScoreBank[i]);
		 }
		 for(int i=0;i<C_Save.CLASSICSCORENUM-1;i++){
			 SaveInt(g_QuestionScoreBank[i]);
		 }
		 for(int i=0;i<C_Save.CLASSICSCORENUM-1;i++){
			 SaveInt(g_SpecialScoreBank[i]);
		 }
		 SaveInt(g_ClassicStage);
		 SaveInt(g_ClassicScore);
		 SaveInt(g_TaskStage);
		 SaveInt(g_TaskScore);
		 SaveInt(g_QuestionStage);
		 SaveInt(g_QuestionScore);
		 SaveInt(g_SpecialStage);
		 SaveInt(g_SpecialScore);
		 SaveInt(g_PuzzleStage);
		 SaveBln(g_SoundStatus);
		 SaveBln(g_MusicStatus);
		 SaveInt(g_RateFlag);
		 SaveBln(g_FeaturedFlag);
	 }
	 
	 /**
	  * Stores the int little-endian, low byte first: 300 becomes 0x2C, 0x01, 0x00, 0x00.
	  */
	 private static void SaveInt(int Data)
	 {
		 byte TDataL,TDataH,TDataHH,TDataHHH;
		 
		 TDataL = (byte)(Data&0x00ff);
		 TDataH = (byte)((Data>>8)&0x00ff);
		 TDataHH = (byte)((Data>>16)&0x00ff);
		 TDataHHH = (byte)((Data>>24)&0x00ff);
		 Buff[BuffIdx++] = TDataL;
		 Buff[BuffIdx++] = TDataH;
		 Buff[BuffIdx++] = TDataHH;
		 Buff[BuffIdx++] = TDataHHH;
	 }
	 
	 /**
	  * One byte per flag, 1 for true and 0 for false.
	  */
	 private static void SaveBln(boolean Data)
	 {
		 if(Data){
			 Buff[BuffIdx++] = 1;
		 }else{
			 Buff[BuffIdx++] = 0;
		 }
	 }
	 
	/**
	 * Unpacks in SaveBuff's order and also pushes the loaded sound and music settings to the media
	 * manager so they take effect immediately.
	 */
	private static void LoadBuff()
	{
		BuffIdx=0;
		
		for(int i=0;i<10;i++){
			g_ClassicScoreBank[i] = LoadInt();
		}
		for(int i=0;i<10;i++){
			g_TaskScoreBank[i] = LoadInt();
		}
		for(int i=0;i<10;i++){
			g_QuestionScoreBank[i] = LoadInt();
		}
		for(int i=0;i<10;i++){
			g_SpecialScoreBank[i] = LoadInt();
		}
		g_ClassicStage = LoadInt();
		g_ClassicScore = LoadInt();
		g_TaskStage = LoadInt();
		g_TaskScore = LoadInt();
		g_QuestionStage = LoadInt();
		g_QuestionScore = LoadInt();
		g_SpecialStage = LoadInt();
		g_SpecialScore = LoadInt();
		g_PuzzleStage = LoadInt();
		g_SoundStatus = LoadBln();
		g_MusicStatus = LoadBln();
		C_OPhoneApp.cLib.getMediaManager().SetSoundEnable(g_SoundStatus);
		C_OPhoneApp.cLib.getMediaManager().SetMediaEnable(g_MusicStatus);
		g_RateFlag = LoadInt();
		g_FeaturedFlag = LoadBln();
	}
	  
	/**
	 * Rebuilds a little-endian int; masking each byte with 0xFF undoes Java's sign extension, so a
	 * byte 0xC8 adds 200 rather than -56, and 0x2C, 0x01, 0x00, 0x00 gives 300.
	 */
	private static int LoadInt()
	{
		int TDataL,TDataH,TDataHH,TDataHHH;
		
		TDataL = Buff[BuffIdx++]; 
		TDataH = Buff[BuffIdx++];
		TDataHH = Buff[BuffIdx++];
		TDataHHH = Buff[BuffIdx++];
		return (TDataL&0x00FF)|((TDataH&0x00FF)<<8)|((TDataHH&0x00FF)<<16)|((TDataHHH&0x00FF)<<24);
	}
	 
	/**
	 * Only a byte of exactly 1 reads as true; a zero-filled byte or any other value gives false.
	 */
	private static boolean LoadBln()
	 {
		 boolean Data;
		 if(Buff[BuffIdx++]==1){
			 Data = true;
		 }else{
			 Data = false;
		 }
		 return Data;
	 }
	
	 /**
	  * Changes memory only; UpdataData persists it.
	  */
	 public static void RecordSoundStatus(boolean SoundStatus)
	 {
		g_SoundStatus = SoundStatus;
	 }
	 
	 public static void RecordMusicStatus(boolean MusicStatus)
	 {
		g_MusicStatus = MusicStatus;
	 }
	 
     /**
      * Puts the new score in spare slot 10 and sorts all 11 slots descending with a swap sort, so
      * the lowest ends in slot 10, which SaveBuff leaves out. With saved scores 1000, 900, down to
      * 100 and a new 550, the 550 lands sixth and the 100 falls into slot 10.
      */
     public static void RecordClassicScoreBank(int gameScore)
     {  
     	int i,j,temp;
         g_ClassicScoreBank[C_Save.CLASSICSCORENUM-1] = gameScore;        
         // sort scores in descending order
         for(i = 0;i<C_Save.CLASSICSCORENUM;i++){
         	for(j = i;j<C_Save.CLASSICSCORENUM;j++){
         		if(g_ClassicScoreBank[i]<g_ClassicScoreBank[j]){
                    temp = g_ClassicScoreBank[i];
                    g_ClassicScoreBank[i] = g_ClassicScoreBank[j];
                    g_ClassicScoreBank[j] = temp;
         		}
         	}
         }
     }
     
     /**
      * Same insert-and-sort as the classic bank, applied to the task bank; the question and
      * special banks below work the same way.
      */
     public static void RecordTaskScoreBank(int gameScore)
     {
    	 int i,j,temp;
    	 g_TaskScoreBank[C_Save.TASKSCORENUM-1] = gameScore;
    	 for(i = 0;i<C_Save.TASKSCORENUM;i++){
          	for(j = i;j<C_Save.TASKSCORENUM;j++){
          		if(g_TaskScoreBank[i]<g_TaskScoreBank[j]){
                     temp = g_TaskScoreBank[i];
                     g_TaskScoreBank[i] = g_TaskScoreBank[j];
                     g_TaskScoreBank[j] = temp;
          		}
          	}
          }
     }
     
     public static void RecordQuestionScoreBank(int gameScore)
     {
    	 int i,j,temp;
    	 g_QuestionScoreBank[C_Save.QUESTIONSCORENUM-1] = gameScore;
    	 for(i = 0;i<C_Save.QUESTIONSCORENUM;i++){
          	for(j = i;j<C_Save.QUESTIONSCORENUM;j++){
          		if(g_QuestionScoreBank[i]<g_QuestionScoreBank[j]){
                     temp = g_QuestionScoreBank[i];
                     g_QuestionScoreBank[i] = g_QuestionScoreBank[j];
                     g_QuestionScoreBank[j] = temp;
          		}
          	}
          }
     }
     
     public static void RecordSpecialScoreBank(int gameScore)
     {
    	 int i,j,temp;
    	 g_SpecialScoreBank[C_Save.SPECIALSCORENUM-1] = gameScore;
    	 for(i = 0;i<C_Save.SPECIALSCORENUM;i++){
          	for(j = i;j<C_Save.SPECIALSCORENUM;j++){
          		if(g_SpecialScoreBank[i]<g_SpecialScoreBank[j]){
                     temp = g_SpecialScoreBank[i];
                     g_SpecialScoreBank[i] = g_SpecialScoreBank[j];
                     g_SpecialScoreBank[j] = temp;
          		}
          	}
          }
     }
     
     /**
      * Stores the mode's reached stage and score in memory only; UpdataData writes them.
      */
     public static void RecordClassicStage(int gameStage,int gameScore)
     {
    	 g_ClassicStage = gameStage;
    	 g_ClassicScore = gameScore;
     }
     
     public static void RecordTaskStage(int gameStage,int gameScore)
     {
    	 g_TaskStage = gameStage;
    	 g_TaskScore = gameScore;
     }
     
     public static void RecordQuestionStage(int gameStage,int gameScore)
     {
    	 g_QuestionStage = gameStage;
    	 g_QuestionScore = gameScore;
     }
     
     public static void RecordSpecialStage(int gameStage,int gameScore)
     {
    	 g_SpecialStage = gameStage;
    	 g_SpecialScore = gameScore;
     }
     
     public static void RecordPuzzleStage(int gameStage)
     {
    	 g_PuzzleStage = gameStage;
     }
     
     public static void RecordRateFlag(int Rate)
     {
    	 g_RateFlag = Rate;
     }
     
}
