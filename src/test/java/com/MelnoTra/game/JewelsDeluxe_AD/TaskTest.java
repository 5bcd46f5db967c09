package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.GameEngine.C_Lib;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
	/** Stage 0 needs 3 of each of the seven kinds; message 35 comes once the last count has risen to it, only in play. */
	@Test
	public void taskPassesWhenEveryKindReachesItsCount() {
		C_Lib lib = Rig.app();
		C_JewelTask task = new C_JewelTask(lib);
		task.InitJewelTask(0);
		for (int kind = 1; kind <= 7; kind++)
			for (int n = kind == 7 ? 1 : 0; n < 3; n++) task.jewelTask_AddScore(kind, 1);
		for (int i = 0; i < 60; i++) task.jewelTaskMain(10);
		assertTrue(Rig.take(lib).isEmpty());
		task.jewelTask_AddScore(7, 1);
		for (int i = 0; i < 20; i++) task.jewelTaskMain(11);
		assertTrue(Rig.take(lib).isEmpty());
		for (int i = 0; i < 3; i++) task.jewelTaskMain(10);
		assertTrue(Rig.take(lib).isEmpty());
		task.jewelTaskMain(10);
		assertEquals(35, Rig.take(lib).get(0).GetMsgMessage());
	}
}
