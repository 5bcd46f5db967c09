package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.function.IntConsumer;

import org.junit.Test;

public class ScoreBankTest {
	/** Each of the four banks keeps the ten best scores, best first: a low score stays out, a high one pushes the lowest out. */
	@Test
	public void banksKeepTheTenBest() {
		int[][] banks = { C_Save.g_ClassicScoreBank, C_Save.g_TaskScoreBank, C_Save.g_QuestionScoreBank, C_Save.g_SpecialScoreBank };
		IntConsumer[] record = { C_Save::RecordClassicScoreBank, C_Save::RecordTaskScoreBank,
				C_Save::RecordQuestionScoreBank, C_Save::RecordSpecialScoreBank };
		for (int b = 0; b < 4; b++) {
			for (int i = 0; i < 10; i++) banks[b][i] = 1000 - 100 * i;
			record[b].accept(50);
			record[b].accept(950);
			record[b].accept(2000);
			record[b].accept(100);
			assertArrayEquals(new int[] { 2000, 1000, 950, 900, 800, 700, 600, 500, 400, 300 }, Arrays.copyOf(banks[b], 10));
		}
	}
}
