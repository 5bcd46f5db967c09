/*
 * Builds the board objects without a game thread and steps them one frame at a time by hand. lay
 * places jewels into the shared event array and the map, frame runs input, each jewel's event and
 * run step, the map and the touch logic, then moves the queued messages into msgs. Tests read
 * results through of, at and the map's fields.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MSG;

/** The board objects built as C_SceneClassic.GameInit builds them, stepped in its state-10 order. */
class Rig {
	final C_Lib lib = app();
	final C_JewelMap map = new C_JewelMap(lib);
	final C_Jewel jewel = new C_Jewel();
	/**
	 * Holds 72 event slots; lay fills them from index 0 in the order it meets non-empty cells.
	 */
	final C_Jewel[] evt = new C_Jewel[72];
	/**
	 * Collects every message since construction; it is never cleared, so of sees all frames so
	 * far.
	 */
	final List<C_MSG> msgs = new ArrayList<>();
	/**
	 * Stays false unless a test sets it, so cleared cells are not refilled.
	 */
	boolean refill;

	Rig() {
		C_JewelSelBox selBox = new C_JewelSelBox();
		C_JewelEffect effect = new C_JewelEffect();
		C_JewelSelBox[] boxes = new C_JewelSelBox[3];
		C_JewelEffect[] effects = new C_JewelEffect[10];
		for (int i = 0; i < 72; i++) evt[i] = new C_Jewel();
		for (int i = 0; i < 3; i++) boxes[i] = new C_JewelSelBox();
		for (int i = 0; i < 10; i++) effects[i] = new C_JewelEffect();
		map.InitJewelMapBuf();
		map.InitJewelMapOBJ(evt, jewel, boxes, selBox, effect);
		jewel.InitJewelOBJ(lib, map, evt, selBox, effect);
		selBox.InitJewelSelBoxOBJ(map, evt, boxes, selBox);
		effect.InitJewelEffectOBJ(evt, effects);
		C_GameData.g_GameMode = C_ResList.MODE_PUZZLE;
		C_GameData.g_GameState = 10;
		C_GameData.g_CLRCount = 0;
		C_GameData.g_TouchFlag = 0;
		C_GameData.g_isJewelShake = false;
	}

	/** A new C_OPhoneApp (sets C_OPhoneApp.cLib; no game thread) with fast frames. */
	static C_Lib app() {
		new C_OPhoneApp(RuntimeEnvironment.getApplication());
		C_OPhoneApp.cLib.setFrameReflashTime(1);
		return C_OPhoneApp.cLib;
	}

	/** Takes every message now in the queue. */
	static List<C_MSG> take(C_Lib lib) {
		List<C_MSG> out = new ArrayList<>();
		// The queue length is read once before reading, and then the whole queue is cleared.
		int n = lib.getMessageMgr().GetMessageQueueLength();
		for (int i = 0; i < n; i++) out.add(lib.getMessageMgr().GetMessageQueue(i));
		lib.getMessageMgr().RemoveAllMsgQueue();
		return out;
	}

	/** Bottom rows of the board, one char a cell: 1-7 kinds, S stone, B special B, . empty. */
	void lay(String... rows) {
		int i = 0;
		for (int k = 0; k < rows.length; k++) {
			// Rows are counted from the bottom: with 5 strings, the first string is row 3 and the
			// last row 7.
			int r = 8 - rows.length + k;
			for (int c = 0; c < 8; c++) {
				char ch = rows[k].charAt(c);
				if (ch == '.') continue;
				evt[i].MakeEVENT(map.getJewelMapPos_X(c), map.getJewelMapPos_Y(r), C_Jewel.CTRL_IDLE);
				// A digit character gives its number as the kind, so '3' becomes 3.
				evt[i].m_type = ch == 'S' ? C_ResList.JEWEL_STONE : ch == 'B' ? C_ResList.JEWELSPEC_B : ch - '0';
				evt[i].setJewelCell(r, c);
				map.setJewelMapIdx(r, c, i++);
			}
		}
	}

	C_Jewel at(int r, int c) {
		return evt[map.getJewelMapIdx(r, c)];
	}

	void frame() {
		lib.getInput().ReadTouch();
		C_PUB.ReadTouchDown(lib);
		for (C_Jewel j : evt) j.ExecEVT(lib.getGameCanvas());
		// Runs rows from 7 up to 0, the bottom row first, skipping empty cells.
		for (int r = 7; r >= 0; r--)
			for (int c = 0; c < 8; c++)
				if (!map.jewelMapIsFlag(r, c, C_JewelMap.MAP_EMPTY)) at(r, c).ExecRUN(lib.getGameCanvas());
		if (refill) jewel.CreateJewel();
		map.JewelMapMain();
		jewel.jewelTouchMain();
		jewel.chkJewelNoClear();
		msgs.addAll(take(lib));
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** A tap on one jewel, then on its neighbour: the player's swap. */
	void swap(int r1, int c1, int r2, int c2) {
		// Each tap gets its own frame so the first selects the jewel and the second picks its
		// neighbour.
		lib.getInput().SetTouchDown(map.getJewelMapPos_X(c1), map.getJewelMapPos_Y(r1));
		frame();
		lib.getInput().SetTouchDown(map.getJewelMapPos_X(c2), map.getJewelMapPos_Y(r2));
		frame();
	}

	List<C_MSG> of(int msg) {
		List<C_MSG> out = new ArrayList<>();
		for (C_MSG m : msgs) if (m.GetMsgMessage() == msg) out.add(m);
		return out;
	}
}
