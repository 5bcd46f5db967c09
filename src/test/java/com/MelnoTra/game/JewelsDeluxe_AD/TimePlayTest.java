package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Time mode played: clears fill the bar and a full bar passes the stage; an empty bar ends the game into the bank. */
public class TimePlayTest extends PlayBase {
	@Test
	public void clearsFillTheBarAndAFullBarPassesTheStage() {
		startMode(168, 7);
		playUntil(() -> C_GameData.g_GameStage == 1, MOST);
		assertTrue(C_GameData.g_GameSocre > 0);
		waitMode(7, 10);
	}

	@Test
	public void anEmptyBarEndsTheGameAndTheBankShowsTheScore() {
		toMenu();
		C_Save.g_ClassicStage = 5;
		C_Save.g_ClassicScore = 12340;
		tap(200, 168);
		toSubmenu();
		tap(200, 260);
		waitMode(7, 10);
		for (int i = 0; i < 2; i++)
			move(waitBoard(() -> false), MOST);
		// then no more play: the bar drains
		waitUntil(() -> C_GameData.g_GameState == 14 && drawn(R.drawable.act_prompt1a), 5000);
		waitMode(13, 10);
		int score = C_GameData.g_GameSocre;
		assertTrue(score > 12340);
		int rank = Arrays.stream(C_Save.g_ClassicScoreBank).boxed().toList().indexOf(score);
		assertTrue(rank >= 0 && rank < 10);
		int[] xs = new int[String.valueOf(score).length()];
		for (int i = 0; i < xs.length; i++)
			xs[i] = 240 - 12 * (xs.length - 1 - i);
		waitUntil(() -> number(C_ResList.BankNumTBL, 171 + 21 * rank, xs) == score, 200);
		assertEquals(-1, number(C_ResList.BankNumTBL, 171 + 21 * rank, xs[0] - 12));
	}
}
