/*
 * Drives up to seven menu buttons that share one array of event objects. On every EVTRUN call,
 * EVT.Ctrl picks the button's phase: slide in, wait, blink or slide out. InitMenuBTNOBJ must run
 * first so every slot points at the shared array. CreateMenuBTN then claims the first slot whose
 * EVT.Valid is false, sets its position, and gives it a type that picks its sprite table. While
 * waiting, an enabled button hit by a touch clears the selection on its valid siblings, marks
 * itself selected, plays a sound and posts MSG_BTNSEL. During the blink phase, a button posts
 * MSG_BTNMOVE once its animation reports its end.
 */
package com.MelnoTra.game.JewelsDeluxe_AD.ui;

import com.MelnoTra.game.JewelsDeluxe_AD.C_GameData;
import com.MelnoTra.game.JewelsDeluxe_AD.C_Media;
import com.MelnoTra.game.JewelsDeluxe_AD.C_ResList;
import com.MelnoTra.game.JewelsDeluxe_AD.R;

import oms.GameEngine.C_Lib;
import oms.GameEngine.GameEvent;

public class C_MenuBTN extends GameEvent {
    /* Macro declarations. */
    public static final int CTRL_MOVEIN     =   0;
    public static final int CTRL_WAIT       =   1;
    public static final int CTRL_BLINK      =   2;
    public static final int CTRL_MOVEOUT    =   3;
    // 菜单
    public static final int MENUBTN_MAX     =   0x07;
    /**
     * Positions are 16.16 fixed point (XVal >> 16 gives pixels), so 0x100000 moves a button 16
     * pixels per run.
     */
    public static final int MENUMOVESPEED   =   0x100000;
    /* SpriteTable declarations. */
    private static final int[] MenuBNT_A00={
        R.drawable.act_menubnt00,
        R.drawable.act_menubnt00,
        R.drawable.act_menubnt00,
        R.drawable.act_menubnt00,
    };
    private static final int[] MenuBNT_B00={
        R.drawable.act_menubnt09,
        R.drawable.act_menubnt0a,
        R.drawable.act_menubnt09,
        R.drawable.act_menubnt0a,
    };
    private static final int[] MenuBNT_C00={
        R.drawable.act_menubnt0b,
        R.drawable.act_menubnt0c,
        R.drawable.act_menubnt0b,
        R.drawable.act_menubnt0c,
    };
    private static final int[] MenuBNT_D00={
        R.drawable.act_menubnt11,
        R.drawable.act_menubnt12,
        R.drawable.act_menubnt11,
        R.drawable.act_menubnt12,
    };
    private static final int[] MenuBNT_E00={
        R.drawable.act_menubnt0d,
        R.drawable.act_menubnt0e,
        R.drawable.act_menubnt0d,
        R.drawable.act_menubnt0e,
    };
    private static final int[] MenuBNT_F00={
        R.drawable.act_menubnt0f,
        R.drawable.act_menubnt10,
        R.drawable.act_menubnt0f,
        R.drawable.act_menubnt10,
    };
    private static final int[] MenuNew00={
        R.drawable.act_menubnt13,
        R.drawable.act_menubnt14,
        R.drawable.act_menubnt13,
        R.drawable.act_menubnt14,
    };
    private static final int[] MenuContinue00={
        R.drawable.act_menubnt15,
        R.drawable.act_menubnt16,
        R.drawable.act_menubnt15,
        R.drawable.act_menubnt16,
    };
    private static final int[] MenuBack00={
        R.drawable.act_menubnt17,
        R.drawable.act_menubnt18,
        R.drawable.act_menubnt17,
        R.drawable.act_menubnt18,
    };
    private static final int[] MenuMore100={
        R.drawable.act_morebnt00,
        R.drawable.act_morebnt01,
        R.drawable.act_morebnt00,
        R.drawable.act_morebnt01,
    };
    private static final int[] MenuMore200={
        R.drawable.act_morebnt02,
        R.drawable.act_morebnt03,
        R.drawable.act_morebnt02,
        R.drawable.act_morebnt03,
    };
    /**
     * Each action table repeats the same frame list four times, so every action index shows the
     * same frames.
     */
    private static final int[][] MenuBNT_AACT={
        MenuBNT_A00, MenuBNT_A00, MenuBNT_A00, MenuBNT_A00,
    };
    private static final int[][] MenuBNT_BACT={
        MenuBNT_B00, MenuBNT_B00, MenuBNT_B00, MenuBNT_B00,
    };
    private static final int[][] MenuBNT_CACT={
        MenuBNT_C00, MenuBNT_C00, MenuBNT_C00, MenuBNT_C00,
    };
    private static final int[][] MenuBNT_DACT={
        MenuBNT_D00, MenuBNT_D00, MenuBNT_D00, MenuBNT_D00,
    };
    private static final int[][] MenuBNT_EACT={
        MenuBNT_E00, MenuBNT_E00, MenuBNT_E00, MenuBNT_E00,
    };
    private static final int[][] MenuBNT_FACT={
        MenuBNT_F00, MenuBNT_F00, MenuBNT_F00, MenuBNT_F00,
    };
    private static final int[][] MenuNewACT={
        MenuNew00, MenuNew00, MenuNew00, MenuNew00,
    };
    private static final int[][] MenuContinueACT={
        MenuContinue00, MenuContinue00, MenuContinue00, MenuContinue00,
    };
    private static final int[][] MenuBackACT={
        MenuBack00, MenuBack00, MenuBack00, MenuBack00,
    };
    private static final int[][] MenuMore1ACT={
        MenuMore100, MenuMore100, MenuMore100, MenuMore100,
    };
    private static final int[][] MenuMore2ACT={
        MenuMore200, MenuMore200, MenuMore200, MenuMore200,
    };
    /**
     * Assigned as EVT.EVTPtr in the constructor; four rows of eight values that differ only in the
     * last value of the third row.
     */
    public static final int[][] MenuBTNSpriteEVT = new int[][] {
        {
            0,  0,
            0,  0,
            0,
            0,
            4,  1,
        },
        {
            0,  0,
            0,  0,
            0,
            0,
            4,  1,
        },
        {
            0,  0,
            0,  0,
            0,
            0,
            4,  4,
        },
        {
            0,  0,
            0,  0,
            0,
            0,
            4,  1,
        },
    };
    /* Main declarations. */
    /* 宣告C_MenuBTNEVT */
    private C_MenuBTN[] c_menuBTNEVT = null;
    /* 宣告本物件的識別ID與BTN的型態 */
    private int m_EVTIdx = 0, m_EVTType = 0;
    /**
     * m_isBTNSeled is set by a touch, cleared on all valid siblings when another button is
     * touched, and read during the blink phase.
     */
    public boolean m_isBTNSeled = false, m_isBTNEnabled = false;
    private C_Lib c_lib;

    /**
     * Every instance starts with the single-image action table and bit 0x80 set in Status;
     * CreateMenuBTN later replaces ACTPtr according to the type.
     */
    public C_MenuBTN(C_Lib clib) {
        c_lib = clib;
        /* 設定其動作與EVTs */
        EVT.ACTPtr = MenuBNT_AACT;
        EVT.EVTPtr = MenuBTNSpriteEVT;
        EVT.Status |= 0x80;
    }

    /* 本類別物件的初始化 */
    public void InitMenuBTNOBJ(C_MenuBTN[] MenuBTNEVT) {
        // The array must be at least MENUBTN_MAX long with non-null elements, or the loop throws;
        // afterwards all instances share this one array, so any of them can create buttons or
        // clear siblings.
        c_menuBTNEVT = MenuBTNEVT;
        for(int i = 0; i < MENUBTN_MAX; i++) {
            c_menuBTNEVT[i].c_menuBTNEVT = MenuBTNEVT;
        }
    }

    @Override
    public void EVTRUN() {
        // Ctrl values outside 0 to 3 do nothing on this run.
        switch(EVT.Ctrl) {
            case CTRL_MOVEIN:
                MenuBTNExe00();
                break;
            case CTRL_WAIT:
                MenuBTNExe01();
                break;
            case CTRL_BLINK:
                MenuBTNExe02();
                break;
            case CTRL_MOVEOUT:
                MenuBTNExe03();
                break;
        }
    }

    private void MenuBTNExe00() {
        // Starting from an X of 400 pixels, for example, X drops by 16 per run and reaches 208
        // after 12 runs. On the 13th run it hits 192, which is clamped to 200 and switches the
        // button to CTRL_WAIT.
        EVT.XVal -= MENUMOVESPEED;
        if (EVT.XVal <= 200<<16) {
            EVT.XVal = 200<<16;
            SetEVTCtrl(CTRL_WAIT, 0);
        }
    }

    private void MenuBTNExe01() {
        // A false m_isBTNEnabled makes the button ignore touches; only buttons created with Flag
        // true respond.
        if (!m_isBTNEnabled) {
            return;
        } else {
            // Converts the fixed-point position to whole pixels for the hit test against the image
            // of the current action.
            int XVal = EVT.XVal >> 16;
            int YVal = EVT.YVal >> 16;
            if ((C_GameData.g_TouchFlag & C_ResList.ISTOUCH) == C_ResList.ISTOUCH) {
                if (c_lib.getGameCanvas().CHKACTTouch(C_GameData.g_Touch_X, C_GameData.g_Touch_Y, 2, 2, 2, 2, EVT.ACTIdx, XVal, YVal) == true) {
                    // Clearing the siblings before setting this flag leaves this button as the
                    // only valid one selected.
                    clrBTNBlink();
                    m_isBTNSeled = true;
                    C_Media.PlaySound(C_Media.FIX_BTNSEL);
                    // MSG_BTNSEL carries the button type, not its slot index.
                    c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNSEL, m_EVTType);
                }
            }
        }
    }

    private void MenuBTNExe02() {
        // A button that is not selected gets bit 0x80 set in Status again on every run; the
        // selected one leaves Status untouched.
        if (m_isBTNSeled == false) {
            EVT.Status |= 0x80;
        }
        // MSG_BTNMOVE carries the slot index, so the receiver can tell which of the seven slots
        // finished its animation.
        if (CHKEVTACTEnd()) {
            c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNMOVE, m_EVTIdx);
        }
    }

    private void MenuBTNExe03() {
        // Slides right by 16 pixels per run until X reaches 640 or more, then calls EVTCLR. From
        // 200 this takes 28 runs, since 27 runs give 632 and 28 runs give 648.
        EVT.XVal += MENUMOVESPEED;
        if (EVT.XVal >= 640<<16) {
            EVTCLR();
        }
    }

    private void clrBTNBlink() {
        for(int i = 0; i < MENUBTN_MAX; i++) {
            // Invalid slots are skipped; CreateMenuBTN resets their flag when it reuses them.
            if (c_menuBTNEVT[i].EVT.Valid == true) {
                c_menuBTNEVT[i].m_isBTNSeled = false;
            }
        }
    }

    /* 設定菜單按鈕型態_id=1-6和10-14功能不同；id=0暫無特別作用 */
    private void SetMenuBTNType(int Idx, int Type) {
        // A type with no matching case leaves ACTPtr unchanged, which may be the table from the
        // constructor or from the slot's previous use.
        switch (Type) {
            case C_ResList.MENU_TIME:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuBNT_BACT;
                break;
            case C_ResList.MENU_TASK:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuBNT_CACT;
                break;
            case C_ResList.MENU_QUESTION:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuBNT_EACT;
                break;
            case C_ResList.MENU_SPECIAL:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuBNT_FACT;
                break;
            case C_ResList.MENU_PUZZLESEL:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuBNT_DACT;
                break;
            case C_ResList.MENU_MORE1:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuMore1ACT;
                break;
            case C_ResList.MENU_NEW:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuNewACT;
                break;
            case C_ResList.MENU_CONTINUE:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuContinueACT;
                break;
            case C_ResList.MENU_BACK:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuBackACT;
                break;
            case C_ResList.MENU_MORE2:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuMore2ACT;
                break;
            case C_ResList.MENU_EXIT:
                c_menuBTNEVT[Idx].EVT.ACTPtr = MenuBNT_AACT;
                break;
        }
    }

    /* 創建Menu的按鈕；其Touch_ID將與其位置的idx一致 */
    public void CreateMenuBTN(int Type, int XVal, int YVal, boolean Flag) {
        // May be called on any instance after InitMenuBTNOBJ; when all seven slots are valid, the
        // call returns without creating anything.
        for(int i = 0; i < MENUBTN_MAX; i++) {
            if (c_menuBTNEVT[i].EVT.Valid == false) {
                /* 設定其起始位置 */
                c_menuBTNEVT[i].MakeEVENT(XVal, YVal, 0);
                /* 設定其動作與EVTs */
                c_menuBTNEVT[i].EVT.Flag = C_ResList.EVT_MENUBTN;
                c_menuBTNEVT[i].EVT.Attrib = 4;
                // These bits are ORed in, so any bits already set in Status stay set.
                c_menuBTNEVT[i].EVT.Status |= 0x2080;
                /* 設定其methodes Variables */
                c_menuBTNEVT[i].m_isBTNSeled = false;
                // The slot index becomes the button's id, the same value later sent in
                // MSG_BTNMOVE.
                c_menuBTNEVT[i].m_EVTIdx = i;
                c_menuBTNEVT[i].m_EVTType = Type;
                c_menuBTNEVT[i].m_isBTNEnabled = Flag;
                SetMenuBTNType(i, Type);
                return;
            }
        }
    }
}
