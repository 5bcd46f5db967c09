/*
 * Runs a countdown time bar whose value is kept in 16.16 fixed point, where the integer part is a
 * pixel offset from the bar's left end. On each call, TimeBarMain first lets the state machine
 * drain or refill the target value. It then moves the displayed value toward that target by at
 * most four pixels, updates the shared jewel-shake flag from the settled value, and draws the bar,
 * flame, blink and explosion sprites. Callers pick a drain rate with setTimebarSpeed, queue
 * bonuses or penalties with setTimeBar_RewAndPun, and steer the machine through setTimebarState.
 * Reaching zero sends a time-over message and starts the explosion.
 */
package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_GameData;
import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;
import com.MelnoTra.game.JewelsDeluxe_AD.R;

import oms.GameEngine.C_Lib;

//    Is Time Bar Class
public class C_TimeBar {

    /**
     * Supplies the message manager, the canvas and the frame counter nVBLCount; it must be
     * non-null because every TimeBarMain call uses it.
     */
    private C_Lib          c_lib               = null;
    /********************   Variable   ****************************************/
    //    Correction Value
    private static final int TIMEBAR_X        = 160;
    /**
     * Shared by every bar, flame and blink sprite; the explosion is drawn ten pixels above it.
     */
    private static final int TIMEBAR_Y        = 128;
    //    Time Count Value
    public static final int MAXTIME           = (203) << 16;
    public static final int MINTIME           = 0;

    // Time Setting
    public static final int TIME_INIT         = 1;
    public static final int TIME_RESET        = 2;
    public static final int TIME_MIN          = 3;
    public static final int TIME_MAX          = 4;

    // State
    public static final int STATE_INIT        = 1;
    public static final int STATE_MOVE        = 2;
    public static final int STATE_RUN         = 3;
    public static final int STATE_PAUSH       = 4;
    public static final int STATE_STOP        = 5;
    public static final int STATE_PASS        = 6;
    public static final int STATE_OVER        = 7;

    /**
     * Base drain per running frame is 2304/65536, about 0.035 pixels, so half a bar lasts about
     * 2887 frames at this rate.
     */
    private static final int TIMEBAR_SPEED         = 0x0900;       //Normal
    /**
     * While false, the target stops draining, but queued rewards and penalties are still applied.
     */
    public        boolean    m_TimeBarMoveFlag     = false;
    /**
     * These are per-stage additions to TIMEBAR_SPEED; for example, classic stage 5 drains 2304 +
     * 5*756 = 6084 units a frame, about 0.093 pixels.
     */
    private static final int TIMEBAR_CLAS_SPEED_Adc = 189*4;   //Class
    private static final int TIMEBAR_SPEC_SPEED_Adc = 119*4;   //Special Case
    private static final int TIMEBAR_TASK_SPEED_Adc = 126*4;   //First Six Stage Task
    private static final int TIMEBAR_QUES_SPEED_Adc = 70 *4;   //Question
    /**
     * Target change for each unit of m_RewardTime is 1.5 pixels, spent one unit per running frame.
     */
    private static final int TIMEBAR_SPEED_PRISE   = 0x18000;                 //UP / DOWN Speed
    /**
     * Largest step per frame the displayed value takes toward the target: 4 pixels.
     */
    private static final int TIMEBAR_SPEED_Tar     = 0x40000;      //Current To Target Step
    /**
     * Six flame frames listed twice so the table holds 12 entries for ShowTimeBarBlaze's modulo;
     * this set shows while the bar is rising.
     */
    private static final int[] Blaze_A ={R.drawable.act_blazea00,
                                  R.drawable.act_blazea01,
                                  R.drawable.act_blazea02,
                                  R.drawable.act_blazea03,
                                  R.drawable.act_blazea04,
                                  R.drawable.act_blazea05,
                                  R.drawable.act_blazea00,
                                  R.drawable.act_blazea01,
                                  R.drawable.act_blazea02,
                                  R.drawable.act_blazea03,
                                  R.drawable.act_blazea04,
                                  R.drawable.act_blazea05
                                    };
    /**
     * Idle flame set with the same layout as Blaze_A, shown once the rise delay has run out.
     */
    private static final int[] Blaze_B ={R.drawable.act_blazeb00,
                                  R.drawable.act_blazeb01,
                                  R.drawable.act_blazeb02,
                                  R.drawable.act_blazeb03,
                                  R.drawable.act_blazeb04,
                                  R.drawable.act_blazeb05,
                                  R.drawable.act_blazeb00,
                                  R.drawable.act_blazeb01,
                                  R.drawable.act_blazeb02,
                                  R.drawable.act_blazeb03,
                                  R.drawable.act_blazeb04,
                                  R.drawable.act_blazeb05
                                    };
    /**
     * Explosion frames, advanced by ShowTimeBarDetonate up to index 14; entries from index 9 on
     * are all the same image.
     */
    public static final int[] TimeBarDetonateTBL ={R.drawable.act_timebareff00,
                                          R.drawable.act_timebareff01,
                                          R.drawable.act_timebareff02,
                                          R.drawable.act_timebareff04,
                                          R.drawable.act_timebareff06,
                                          R.drawable.act_timebareff08,
                                          R.drawable.act_timebareff0a,
                                          R.drawable.act_timebareff0c,
                                          R.drawable.act_timebareff0e,
                                          R.drawable.act_timebareff0f,
                                          R.drawable.act_timebareff0f,
                                          R.drawable.act_timebareff0f,
                                          R.drawable.act_timebareff0f,
                                          R.drawable.act_timebareff0f,
                                          R.drawable.act_timebareff0f,
                                          R.drawable.act_timebareff0f
                                    };

    //   How many need to add or sub time value
    private int  m_RewardTime;

    //   Delay Count
    private int  m_BlinkDelay;

    //  Time Bar Moving State
    private int  m_TimeBarState;

    //    Fixed Point
    private int  m_TimeSpeed;
    //  Real Time Count Value
    private int  m_CurTime;
    /**
     * Logical remaining time; the rules act on it directly, while m_CurTime, the drawn value,
     * chases it.
     */
    private int  m_TarTime;

    /**
     * Frames left to keep showing the rising flame after the bar stops rising.
     */
    private int  m_BlazeDelay;

    /**
     * Set when time runs out; only TIME_INIT or TIME_RESET clears it.
     */
    private boolean m_isDetonate;
    /**
     * Current index into TimeBarDetonateTBL.
     */
    private int     m_DetonateFRM;

    /********************   Function   ****************************************/

    //    Constructor
    public C_TimeBar(C_Lib clib) {

        c_lib= clib;
        // Starting in STATE_INIT makes every frame reapply the reset values until the caller
        // switches states.
        m_TimeBarState = STATE_INIT;
        m_TimeBarMoveFlag = true;
        m_TimeSpeed  = TIMEBAR_SPEED;
    }

    //    Time Bar Main Control
    public void TimeBarMain() {

        //    Main Function Call
        TimeBarMainCtrl();
        // Order matters: the target is updated before the display chases it, and the shake check
        // needs the post-chase values.
        TimeBarCurTOTar();
        setJewelShake();
        TimeBarMainShow();
    }


    //    When time is low (under a fifth of max), it will shake jewel
    private void setJewelShake() {
        // The shake flag only changes once the display has caught up, and not while paused or over,
        // which clear it. The 0.2 product is a double, so the threshold is about 40.6 pixels.
        if (m_CurTime==m_TarTime && m_TimeBarState!=STATE_PAUSH && m_TimeBarState!=STATE_OVER)
            if (m_CurTime<MAXTIME*0.2) C_GameData.g_isJewelShake = true;
            else C_GameData.g_isJewelShake = false;
    }

    //  Renew Time Bar Current Value By Bonus or Penalty
    public void setTimeBar_RewAndPun(int Value) {
        // Accumulates, so a bonus and a penalty given in the same frame cancel; +10 raises the
        // target 15 pixels over ten running frames.
        m_RewardTime += Value;
    }

    //  Time Bar Blinking Effect
    public void setTimeBarBlinkDelay() {

        // Only one frame: ShowTimeBarBlink draws the overlay once and counts back to zero.
        m_BlinkDelay = 1;
    }

    //  Set The Time Count Speed By Game Mode And Level
    public void setTimebarSpeed(int StageNum) {

        // Speeds grow linearly with StageNum; an unmatched mode gets zero, so the bar does not
        // drain on its own.
        switch(C_GameData.g_GameMode) {

            case C_ResList.MODE_CLASSIC:
                m_TimeSpeed = TIMEBAR_SPEED + StageNum*TIMEBAR_CLAS_SPEED_Adc;
                break;
            case C_ResList.MODE_TASK:
                m_TimeSpeed =  TIMEBAR_SPEED + StageNum*TIMEBAR_TASK_SPEED_Adc;
                break;
            case C_ResList.MODE_SPECIAL:
                m_TimeSpeed =  TIMEBAR_SPEED + StageNum*TIMEBAR_SPEC_SPEED_Adc;
                break;
            case C_ResList.MODE_QUESTION:
                m_TimeSpeed = TIMEBAR_SPEED + StageNum*TIMEBAR_QUES_SPEED_Adc;
                break;
            default:
                m_TimeSpeed = 0;
                break;
        }
    }

    //  Renew Time Count Current Value
    public void setTimebarCurTime(int timeState) {

        switch(timeState) {

            // The target starts at half a bar while the display starts at zero, so the bar visibly
            // fills: 101.5 pixels at 4 per frame settles in 26 running frames.
            case TIME_INIT:
            case TIME_RESET:
                C_GameData.g_isJewelShake = false;
                m_TarTime   = MAXTIME/2;
                m_CurTime   = 0;
                m_RewardTime= 0;
                m_BlazeDelay= 0;
                m_isDetonate=false;
                m_DetonateFRM=0;
                break;
            // MIN and MAX set only the time values; blaze, explosion and shake state keep their
            // old values.
            case TIME_MIN:
                m_TarTime   = MINTIME;
                m_CurTime   = 0;
                m_RewardTime= 0;
                break;
            case TIME_MAX:
                m_TarTime   = MAXTIME;
                m_CurTime   = 0;
                m_RewardTime= 0;
                break;
        }
    }

    //  Time Bar State Setting
    public void setTimebarState(int timeState) {
        // Takes effect on the next TimeBarMain call; the value is not checked against the known
        // states.
        m_TimeBarState = timeState;
    }

    //  How to count time
    private void TimeBarMainCtrl() {
        switch(m_TimeBarState) {
            case STATE_INIT:
                // Reapplied every frame, so nothing drains while in this state.
                setTimebarCurTime(TIME_INIT);
                break;
            case STATE_MOVE:
                break;
            case STATE_RUN:
                //    in runner game
                if(C_GameData.g_GameState==C_ResList.STATE_RUNNING){
                    if(m_RewardTime>0){
                        m_TarTime += TIMEBAR_SPEED_PRISE;
                        m_RewardTime--;
                    }
                    if(m_RewardTime<0){
                        m_TarTime -= TIMEBAR_SPEED_PRISE;
                        m_RewardTime++;
                    }
                    if (m_TimeBarMoveFlag)
                    {
                        m_TarTime -= m_TimeSpeed;
                    }
                    // The target is clamped, and the full message is sent again on every running
                    // frame the target stays at the top.
                    if(m_TarTime>=MAXTIME) {
                        m_TarTime=MAXTIME;
                        c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_TIMEFULL, 0);
                    }
                    // Switching to STATE_OVER means this branch runs only once, so the time-over
                    // message goes out a single time.
                    if(m_TarTime<=MINTIME) //    Time is Over
                    {   m_TarTime=MINTIME;
                        C_GameData.g_isJewelShake = false;
                        m_TimeBarState = STATE_OVER;
                        m_isDetonate=true;
                        c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_TIMEOVER, 0);
                    }
                }
                break;
            case STATE_PAUSH:
                C_GameData.g_isJewelShake = false;
                break;
            case STATE_STOP:
                // Pins the target at full each frame; TimeBarCurTOTar still animates the display
                // up to it while running.
                m_TarTime = MAXTIME;
                break;
        }
    }

    //  Make Current Value Equals Target Value
    private void TimeBarCurTOTar() {
        // Outside the running game state the display freezes where it was last drawn.
        if(C_GameData.g_GameState!=C_ResList.STATE_RUNNING) return;
        if(m_CurTime==m_TarTime) return;
        if(m_CurTime>m_TarTime) {    //Down
            // Snaps to the target when the next step would reach or pass it, so the values end
            // exactly equal, which setJewelShake relies on.
            if((m_CurTime-TIMEBAR_SPEED_Tar)>m_TarTime) m_CurTime -= TIMEBAR_SPEED_Tar;
            else m_CurTime = m_TarTime;
        }
        else {                 //UP
            if((m_CurTime+TIMEBAR_SPEED_Tar)<m_TarTime) m_CurTime += TIMEBAR_SPEED_Tar;
            else 	m_CurTime = m_TarTime;
        }
    }

    public int getTimeBarCurX() {
        // Whole-pixel display value plus 64, the same x the flame is drawn at; a value of 100
        // pixels gives 164.
        return (m_CurTime>>16) + 72 - 8;
    }

    public int getTimeBarCurY(){
        return TIMEBAR_Y;
    }

    //  Show Main
    private void TimeBarMainShow() {
        //    Show Time Bar
        ShowTimeBar();
        //    Show Blaze and Clear
        ShowTimeBarBlaze();
        //  Whne Eat Time Item,it will blink
        ShowTimeBarBlink();
        ShowTimeBarDetonate();
    }


    //  Show Time Bar
    private  void ShowTimeBar() {
        // Dropping the 16 fraction bits gives a whole-pixel offset.
        int CurTime = (m_CurTime>>16);
        c_lib.getGameCanvas().WriteSprite(R.drawable.act_timebar02, TIMEBAR_X,TIMEBAR_Y, 4);	//	Left
        c_lib.getGameCanvas().WriteSprite(R.drawable.act_timebar01, CurTime+TIMEBAR_X, TIMEBAR_Y, C_ResList.SPD_TIMEBAR);	//	Center
        c_lib.getGameCanvas().WriteSprite(R.drawable.act_timebar00, TIMEBAR_X, TIMEBAR_Y, C_ResList.SPD_TIMEBAR);	//	Right
    }

    // Show Time Bar Burning
    private void ShowTimeBarBlaze() {
        if(C_GameData.g_GameState==C_ResList.STATE_RUNNING) {
            int CurTime = (m_CurTime>>16);
            //  Animation frame, 12 frames
            int FRM = c_lib.nVBLCount / 4 % (Blaze_A.length);
            // A rise or a pending bonus keeps reloading the delay, so the rising flame lingers 30
            // frames after the last rise.
            if(m_CurTime<m_TarTime || m_RewardTime>0) m_BlazeDelay=30;
            if(m_BlazeDelay==0) {
                c_lib.getGameCanvas().WriteSprite(Blaze_B[FRM], CurTime+64, TIMEBAR_Y, C_ResList.SPD_TIMEBAR);
            } else {
                m_BlazeDelay--;
                c_lib.getGameCanvas().WriteSprite(Blaze_A[FRM], CurTime+64, TIMEBAR_Y, C_ResList.SPD_TIMEBAR);
            }
        }
    }

    // Show Time Bar Blink
    private void ShowTimeBarBlink() {
        if(m_BlinkDelay==0) return;
        m_BlinkDelay--;
        c_lib.getGameCanvas().WriteSprite(R.drawable.act_timebar04, TIMEBAR_X, TIMEBAR_Y, 4);
    }

    private void ShowTimeBarDetonate()
    {
        if(m_isDetonate)
        {
            // Advances one frame every fourth count and holds at index 14, the second-to-last
            // entry.
            if((c_lib.nVBLCount&3)==0){
                if(m_DetonateFRM<TimeBarDetonateTBL.length-2)
                    m_DetonateFRM++;
            }

            // From index 11 on, act_timebareff0f is drawn first at the same position as the table
            // frame.
            if(m_DetonateFRM>=TimeBarDetonateTBL.length-5){
                c_lib.getGameCanvas().WriteSprite(R.drawable.act_timebareff0f, 30,TIMEBAR_Y-10, 6);
            }
            c_lib.getGameCanvas().WriteSprite(TimeBarDetonateTBL[m_DetonateFRM], 30,TIMEBAR_Y-10, 6);
        }
    }
}
