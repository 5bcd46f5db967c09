package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_GameBTN;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_MenuBTN;
import com.MelnoTra.game.JewelsDeluxe_AD.ui.C_Prompt;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;
import oms.GameEngine.GameEvent;

@RunWith(RobolectricTestRunner.class)
public class EventTimingTest {
	private C_Lib lib;

	@Before
	public void setUp() {
		lib = Rig.app();
		lib.getGameCanvas().LoadACT(0, R.raw.opeapp);
		C_GameData.g_TouchFlag = 0;
		C_GameData.g_GameState = 10;
	}

	/** One frame as the scenes run it: input, ExecEVT on every event, then ExecRUN; returns the messages sent. */
	private List<C_MSG> frame(GameEvent[] pool) {
		lib.getInput().ReadTouch();
		C_PUB.ReadTouchDown(lib);
		for (GameEvent e : pool) e.ExecEVT(lib.getGameCanvas());
		for (GameEvent e : pool) e.ExecRUN(lib.getGameCanvas());
		return Rig.take(lib);
	}

	/** The no-move prompt reports (50, 44) in the frame its row ends; the game-over prompt only after it lets its row run. */
	@Test
	public void promptSendsWhenItsRowEnds() {
		C_Prompt[] pool = { new C_Prompt(lib) };
		pool[0].InitPromptBTNOBJ(pool);
		pool[0].CreatePrompt(44, -80, 0);
		int[] noClr = C_Prompt.PromptSpriteEVT[1];
		for (int f = 1; f < noClr[6] * noClr[7]; f++) assertTrue(frame(pool).isEmpty());
		List<C_MSG> sent = frame(pool);
		assertEquals(50, sent.get(0).GetMsgMessage());
		assertEquals(44, sent.get(0).GetwParam());
		assertFalse(pool[0].EVT.Valid);

		pool[0].CreatePrompt(41, -80, 0);
		int held = 0, free = 0;
		for (sent = frame(pool); sent.isEmpty(); sent = frame(pool)) {
			if ((pool[0].EVT.Status & 0x80) != 0) held++; else free++;
		}
		int[] over = C_Prompt.PromptSpriteEVT[3];
		assertEquals(41, sent.get(0).GetwParam());
		assertTrue(held > 60);
		// the row's first frame ran before the prompt first held itself
		assertEquals(over[6] * over[7] - 1, free);
	}

	/** A pressed button reports (23, type) when its press row ends, not at the touch; an untouched one never does. */
	@Test
	public void gameButtonSendsWhenItsPressRowEnds() {
		C_GameBTN[] pool = new C_GameBTN[C_GameBTN.GAMEBTN_MAX];
		for (int i = 0; i < pool.length; i++) pool[i] = new C_GameBTN(lib);
		pool[0].InitGameBTNOBJ(pool);
		pool[0].CreateGameBTN(30, 160, 300);
		pool[0].CreateGameBTN(31, 160, 100);
		frame(pool);
		lib.getInput().SetTouchDown(160, 300);
		assertTrue(frame(pool).isEmpty());
		int[] press = C_GameBTN.GameBTNSpriteEVT[1];
		for (int f = 1; f < press[6] * press[7]; f++) assertTrue(frame(pool).isEmpty());
		List<C_MSG> sent = frame(pool);
		assertEquals(1, sent.size());
		assertEquals(23, sent.get(0).GetMsgMessage());
		assertEquals(30, sent.get(0).GetwParam());
		for (int f = 0; f < 50; f++) assertTrue(frame(pool).isEmpty());
	}

	/** After a pick every menu button blinks: the picked one reports (21, slot) when its row ends, the others never end. */
	@Test
	public void unselectedMenuButtonNeverEnds() {
		C_MenuBTN[] pool = new C_MenuBTN[C_MenuBTN.MENUBTN_MAX];
		for (int i = 0; i < pool.length; i++) pool[i] = new C_MenuBTN(lib);
		pool[0].InitMenuBTNOBJ(pool);
		pool[0].CreateMenuBTN(1, 400, 100, true);
		pool[0].CreateMenuBTN(2, 400, 200, true);
		for (int f = 0; f < 20; f++) frame(pool);
		lib.getInput().SetTouchDown(200, 200);
		List<C_MSG> sent = frame(pool);
		assertEquals(20, sent.get(0).GetMsgMessage());
		assertEquals(2, sent.get(0).GetwParam());
		for (C_MenuBTN b : pool) b.SetEVTCtrl(C_MenuBTN.CTRL_BLINK, 0);	// as C_SceneMenu.setBTNSel
		int[] blink = C_MenuBTN.MenuBTNSpriteEVT[C_MenuBTN.CTRL_BLINK];
		for (int f = 1; f < blink[6] * blink[7]; f++) assertTrue(frame(pool).isEmpty());
		sent = frame(pool);
		assertEquals(1, sent.size());
		assertEquals(21, sent.get(0).GetMsgMessage());
		assertEquals(1, sent.get(0).GetwParam());
		for (int f = 0; f < 200; f++)
			for (C_MSG m : frame(pool)) assertEquals(1, m.GetwParam());
	}
}
