package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.GameEngine.C_MSG;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
	/**
	 * Stage 2 asks twice for a column of three 4s with a bump on the right. Of four groups cleared
	 * together only that one counts: not its mirror, not a straight column, not the shape in 5s.
	 */
	@Test
	public void onlyTheKindAndShapeOfThePatternCount() {
		Rig g = new Rig();
		C_GameData.g_GameMode = C_ResList.MODE_QUESTION;
		C_GameData.g_GameStage = 2;
		C_JewelQuestion q = new C_JewelQuestion(g.lib);
		q.InitQuestionOBJ(g.map, null);
		q.InitQuestion();
		assertEquals(2, q.m_Question_Sum);
		g.lay(".......4",
		      ".......4",
		      "4...4.54",
		      "44.44.55",
		      "41324.51");
		g.frame();
		List<C_MSG> groups = g.of(C_ResList.MSG_JEWELEFFECT);
		assertEquals(4, groups.size());
		// as C_SceneQuestion.MsgLoop does with message 31, in the frame of the clear
		for (C_MSG m : groups) q.JewelQuestionIsSame(m.GetwParam(), m.GetCursorY(), m.GetCursorX());
		assertEquals(1, q.m_Question_Sum);
		List<C_MSG> blinks = new ArrayList<>();
		for (C_MSG m : Rig.take(g.lib)) if (m.GetMsgMessage() == C_ResList.MSG_JEWELCLR && m.GetMsgTime() == 1) blinks.add(m);
		assertEquals(1, blinks.size());
		assertEquals(4, blinks.get(0).GetwParam());
		assertEquals(g.map.getJewelMapPos_X(0), blinks.get(0).GetCursorX());
	}
}
