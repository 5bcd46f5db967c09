/*
 * Runs the puzzle-selection screen as a frame loop: GameMain steps a state machine held in
 * C_GameData.g_GameState, building the buttons on the INIT frame, fading in, then scrolling while
 * RUNNING until EXIT. 69 puzzle buttons sit on 320-pixel pages in a 3-by-4 grid. C_TouchScroll
 * supplies drag and fling values, PuzzleSelBTNMoveCtrl turns them into a per-frame shift in
 * m_Pull_x, and SetPuzzleSelBTNMove applies it with wraparound. Button presses arrive as queued
 * messages that MsgLoop reads each frame, and the chosen result is sent on after the loop ends.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import android.view.KeyEvent;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameBTN;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_PuzzleSelBTN;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

public class C_ScenePuzzleSel {
	private C_Lib c_lib = null;

	private C_PuzzleSelBTN c_PuzzleSelBTN = null;
	private C_TouchScroll c_touchScrolll = null;
	private C_GameBTN c_GameBTN = null;

	private C_GameBTN[] c_GameBTNEVT = null;
	private C_PuzzleSelBTN[] c_PuzzleSelBTNEVT = null;

	/**
	 * Spacing and origin are in screen pixels, so the three columns of a page sit at x = 70, 160
	 * and 250.
	 */
	private final static int S_Y = 78;// 基本上下間距
	private final static int S_X = 90;// 基本左右間距
	private final static int FIRST_BTN_X = 70;// 頭第1個座標X
	private final static int FIRST_BTN_Y = 135;// 頭第一個座標Y
	/**
	 * m_Pull_x is this frame's horizontal shift in pixels, and m_Screen_Sum is the page count that
	 * sets the wrap length.
	 */
	private int m_Pull_x, m_Screen_Sum;
	private int m_BTNType;
	/**
	 * m_XVal_x sums every applied shift, so its remainder mod 320 is the position within the
	 * current page.
	 */
	private int m_XVal_x;

	private boolean m_isRun;
	private int m_StageSel;
	private final static int SCORELLSPEED_MIN = 30;
	private final static int SCORELLSPEED_MAX = 50;

	public C_ScenePuzzleSel(C_Lib clib) {
		c_lib = clib;
		// Setting INIT here and again in GameMain makes the first frame build the buttons.
		C_GameData.g_GameState = C_ResList.STATE_INIT;
	}

	private void GameInit() {
		m_XVal_x = 0;
		C_GameData.g_PreBTNSel = 0;
		m_Screen_Sum = 6;
		c_PuzzleSelBTN = new C_PuzzleSelBTN(c_lib);
		c_touchScrolll = new C_TouchScroll(c_lib);

		c_GameBTN = new C_GameBTN(c_lib);

		// 69 buttons fill 6 pages: 5 full pages of 12 plus 9 on the last.
		c_PuzzleSelBTNEVT = new C_PuzzleSelBTN[69];
		for (int i = 0; i < 69; i++)
			c_PuzzleSelBTNEVT[i] = new C_PuzzleSelBTN(c_lib);

		c_GameBTNEVT = new C_GameBTN[6];
		for (int i = 0; i < 6; i++)
			c_GameBTNEVT[i] = new C_GameBTN(c_lib);

		c_PuzzleSelBTN.InitPuzzleSelBTNOBJ(c_PuzzleSelBTNEVT, c_touchScrolll);
		c_GameBTN.InitGameBTNOBJ(c_GameBTNEVT);

		int x = FIRST_BTN_X;
		int y = FIRST_BTN_Y;
		int Count = 0;
		while ( Count != 69 ) {
			c_PuzzleSelBTN.CreatePuzzleSelBTN(C_ResList.BTN_PUZZLE, x, y);
			Count++;
			y += S_Y;
			// Every 4 buttons a column ends and y returns to the top. Every 12 buttons a page ends
			// and x jumps to the next page, e.g. after button 12, x = 1*320 + 70 = 390. Otherwise
			// x moves one column right.
			if (Count % 4 == 0) {
				y = FIRST_BTN_Y;

				if (Count % 12 == 0)
					x = (Count / 12) * 320 + FIRST_BTN_X;
				else
					x += S_X;
			}
		}
	}

	public void GameMain() {
		m_isRun = true;
		C_GameData.g_GameState = C_ResList.STATE_INIT;
		while ( m_isRun ) {
			ClearACT();
			ReadTouch();
			switch ( C_GameData.g_GameState ) {
			case C_ResList.STATE_INIT:
				c_lib.getGameCanvas().LoadText(R.drawable.scr_scene00, 0, 0);
				GameInit();
				C_GameData.g_GameState = C_ResList.STATE_FADEIN;
				break;
			case C_ResList.STATE_FADEIN:
				c_lib.ViewOpen(64);
				C_GameData.g_GameState = C_ResList.STATE_RUNNING;
				break;
			case C_ResList.STATE_RUNNING:
				c_touchScrolll.touchScrollMain();
				PuzzleSelBTNMoveCtrl();
				SetPuzzleSelBTNMove();

				break;
			case C_ResList.STATE_PAID:
				c_lib.getGameCanvas().WriteSprite(R.drawable.act_rate00, 160,
						280, 7);
				break;
			case C_ResList.STATE_EXIT:
				m_isRun = false;
				ExitEVENT();
				break;
			}
			// Events run after the state step, so buttons created by GameInit are executed and
			// drawn in that same frame. MsgLoop follows, so messages posted earlier in the frame,
			// such as the back key from ReadTouch, are handled before drawing.
			ExecEVENT();
			MsgLoop(); // 讀取訊息佇列
			ShowEVENT();
			c_lib.WaitBLK(); // 交換螢幕緩衝區
		}
		c_lib.ViewDark(64);
		// A puzzle pick leaves m_BTNType equal to MSG_BTNPUZZLE, so it falls to the default
		// branch, which sends the chosen stage.
		switch ( m_BTNType ) {
		case C_ResList.BTN_RETURN:
		case C_ResList.BTN_MENU:
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_MENU, 0);
			break;
		default:
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_PUZZLE, m_StageSel);
			break;
		}

	}

	private void MsgLoop() {
		int MSGCount = c_lib.getMessageMgr().GetMessageQueueLength();
		C_MSG Msg;
		for ( int i = 0; i < MSGCount; i++ ) {
			Msg = c_lib.getMessageMgr().GetMessageQueue(i);
			switch ( Msg.GetMsgMessage() ) {
			case C_ResList.MSG_BTNEXEC:
				m_BTNType = Msg.GetwParam();
				switch ( m_BTNType ) {
				case C_ResList.BTN_RETURN:
					C_PUB.setGameState(C_ResList.STATE_EXIT);
					break;
				case C_ResList.BTN_MENU:
					// Menu is mapped to return, and both take the same exit path in GameMain.
					m_BTNType = C_ResList.BTN_RETURN;
					C_PUB.setGameState(C_ResList.STATE_EXIT);
					break;
				case C_ResList.BTN_PAID:
					C_PUB.Paid(c_lib);
					break;
				default:
					break;
				}
				break;
			case C_ResList.MSG_BTNPUZZLE:
				m_BTNType = Msg.GetMsgMessage();
				m_StageSel = Msg.GetwParam();
				C_PUB.setGameState(C_ResList.STATE_EXIT);
				break;
			default:
				break;
			}
		}
		// The queue is emptied after reading, so each message is acted on in one frame only.
		c_lib.getMessageMgr().RemoveAllMsgQueue();
	}

	private void ReadTouch() {
		c_lib.getInput().ReadTouch();
		c_lib.getInput().ReadKeyBoard();
		C_PUB.ReadTouchDown(c_lib);
		// The back key acts like the return button by posting the same message.
		if ( c_lib.getInput().CHKUpKey(KeyEvent.KEYCODE_BACK) ) {
			C_Media.PlaySound(C_Media.FIX_BTNSEL);
			c_lib.getMessageMgr().SendMessage(0, C_ResList.MSG_BTNEXEC, C_ResList.BTN_RETURN); // 發放離開畫面離開消息
		}
	}

	private void ClearACT() {
		c_lib.getGameCanvas().ClearACT();
	}

	private void SetPuzzleSelBTNMove() {
		// Buttons move only while off a page edge or after a drag longer than 15, so a page at
		// rest stays still.
		if ( m_XVal_x % 320 != 0
				|| Math.abs(c_touchScrolll.m_ScrollLength_X) > 15 ) {
			// Positions are 16.16 fixed point, hence the << 16. FullSize is 6*320 = 1920 pixels,
			// the length of the ring the buttons wrap around.
			int i, FullSize = (m_Screen_Sum - 0) * 320 << 16;
			for ( i = 0; i < 69; i++ ) {
				// A positive shift moves buttons left. Below, a button past 1600 pixels moves back
				// 1920 and one below -1280 moves forward 1920, e.g. 1650 becomes -270.
				c_PuzzleSelBTNEVT[i].EVT.XVal -= m_Pull_x << 16;

				// 對齊判斷
				if ( c_PuzzleSelBTNEVT[i].EVT.XVal > (FullSize - (320 << 16)) )
					c_PuzzleSelBTNEVT[i].EVT.XVal -= FullSize;
				if ( c_PuzzleSelBTNEVT[i].EVT.XVal < -((FullSize) - (320 << 16) * 2) )
					c_PuzzleSelBTNEVT[i].EVT.XVal += FullSize;
			}
			m_XVal_x += m_Pull_x;
		}
	}

	private void PuzzleSelBTNMoveCtrl() {
		int XVal = 0;
		m_Pull_x = c_touchScrolll.m_Pull_X;
		c_touchScrolll.setScrollPowerEnabled(false);
		// 放開觸控後的效果
		if ( !c_touchScrolll.m_isTouchDown ) {
			// XVal is the offset inside the current page, 0..319. Java's % keeps the sign of a
			// negative m_XVal_x, so 320 is added back, and a page edge stays 0.
			if ( m_XVal_x >= 0 )
				XVal = m_XVal_x % 320; // 正數使用
			else
				XVal = ((m_XVal_x % 320) + 320) % 320; // 負數使用
			// During a fling, the speed is half the power clamped to 30..50, e.g. power -80 gives
			// 40. If that speed would cross a page edge, the shift is cut to land exactly on the
			// edge and the fling stops, e.g. offset 25 moving back gives -25.
			if ( c_touchScrolll.m_ScrollPower_X != 0 ) {
				m_Pull_x = Math.abs(c_touchScrolll.m_ScrollPower_X >> 1); // 震盪數減速調整
				if ( m_Pull_x < SCORELLSPEED_MIN )
					m_Pull_x = SCORELLSPEED_MIN; // 最低震盪數
				if ( m_Pull_x > SCORELLSPEED_MAX )
					m_Pull_x = SCORELLSPEED_MAX; // 最高震盪數
				if ( c_touchScrolll.m_ScrollPower_X > 0 ) {
					if ( (XVal + m_Pull_x) >= 320 ) {
						m_Pull_x = 320 - XVal; // 調整誤差
						c_touchScrolll.m_ScrollPower_X = 0;
					}
					c_touchScrolll.ScrollPower_sub();
				} else {
					if ( XVal <= m_Pull_x ) {
						m_Pull_x = -XVal; // 調整誤差
						c_touchScrolll.m_ScrollPower_X = 0;
					} else
						m_Pull_x = -m_Pull_x;
					c_touchScrolll.ScrollPower_add();
				}
			} else {
				// With no fling, the page snaps to the nearer edge at up to 30 pixels a frame:
				// offset 300 moves +20 to reach 320, and offset 100 moves -30.
				if ( XVal != 0 ) {
					if ( XVal > 160 ) {
						if ( (XVal + SCORELLSPEED_MIN) < 320 ) {
							m_Pull_x = SCORELLSPEED_MIN; // 正數速度
						} else
							m_Pull_x = 320 - XVal;
					} else {
						if ( XVal <= 160 ) {
							if ( (XVal - SCORELLSPEED_MIN) < 0 ) {
								m_Pull_x = -XVal;
							} else
								m_Pull_x = -SCORELLSPEED_MIN; // 負數速度
						}
					}
				}
			}
		}
	}

	private void ExecEVENT() {
		ExecEVT();
		EVTTouch();
		ExecRUN();
	}

	private void EVTTouch() {

	}

	private void ExecEVT() {
		int i;
		// Puzzle buttons run only while RUNNING, and the null check covers frames before GameInit.
		if ( c_PuzzleSelBTNEVT != null
				&& C_GameData.g_GameState == C_ResList.STATE_RUNNING )
			for ( i = 0; i < 69; i++ ) {
				c_PuzzleSelBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
			}

		if ( c_GameBTNEVT != null )
			for ( i = 0; i < 6; i++ ) {
				c_GameBTNEVT[i].ExecEVT(c_lib.getGameCanvas());
			}
	}

	private void ExecRUN() {
		int i;
		if ( c_PuzzleSelBTNEVT != null
				&& C_GameData.g_GameState == C_ResList.STATE_RUNNING )
			for ( i = 0; i < 69; i++ ) {
				c_PuzzleSelBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
			}

		if ( c_GameBTNEVT != null ) {
			for ( i = 0; i < 6; i++ ) {
				c_GameBTNEVT[i].ExecRUN(c_lib.getGameCanvas());
			}
		}
	}

	private void ShowEVENT() {
		int i;
		if ( c_PuzzleSelBTNEVT != null
				&& C_GameData.g_GameState == C_ResList.STATE_RUNNING ) {
			for ( i = 0; i < 69; i++ ) {
				c_PuzzleSelBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}

		if ( c_GameBTNEVT != null ) {
			for ( i = 0; i < 6; i++ ) {
				c_GameBTNEVT[i].ShowEVENT(c_lib.getGameCanvas());
			}
		}
	}

	/**
	 * Clears every button event, and is called when the EXIT state ends the loop.
	 */
	public void ExitEVENT() {
		int i;
		if ( c_PuzzleSelBTNEVT != null ) {
			for ( i = 0; i < 69; i++ ) {
				c_PuzzleSelBTNEVT[i].EVTCLR();
			}
		}

		if ( c_GameBTNEVT != null )
			for ( i = 0; i < 6; i++ ) {
				c_GameBTNEVT[i].EVTCLR();
			}
	}
}
