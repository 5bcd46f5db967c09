/*
 * Checks that C_Save.LoadData handles a save file cut short and a missing one. The first test
 * writes a full file through UpdataData, keeps only its first 160 bytes and reloads. The second
 * deletes the file and checks that defaults are both loaded and written.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveFileTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** A file cut after the banks loads them, and its missing tail reads as zero, not as what was last saved. */
	@Test
	public void shortFileLoadsWithZeroedTail() throws Exception {
		// Creates a fresh C_OPhoneApp so cLib and its media manager exist for the load.
		Rig.app();
		C_GameData.g_IsSave = true;
		for (int i = 0; i < 10; i++) C_Save.g_ClassicScoreBank[i] = 900 - i;
		C_Save.g_ClassicStage = 5;
		C_Save.g_PuzzleStage = 7;
		C_Save.g_SoundStatus = true;
		C_Save.g_RateFlag = 2;
		C_Save.UpdataData();
		File file = context.getFileStreamPath("Test0.ini");
		byte[] whole = Files.readAllBytes(file.toPath());
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Keeps only the first 160 bytes of the saved file.
			out.write(whole, 0, 160);
		}
		// Zeroing this entry means the 900 read back below can only come from the file.
		C_Save.g_ClassicScoreBank[0] = 0;
		C_Save.LoadData();
		assertEquals(900, C_Save.g_ClassicScoreBank[0]);
		assertEquals(891, C_Save.g_ClassicScoreBank[9]);
		// Stages, rate flag and sound were set to nonzero or true before saving, so zero and false
		// here show the missing tail reads as zero.
		assertEquals(0, C_Save.g_ClassicStage);
		assertEquals(0, C_Save.g_PuzzleStage);
		assertEquals(0, C_Save.g_RateFlag);
		assertFalse(C_Save.g_SoundStatus);
		assertFalse(C_OPhoneApp.cLib.getMediaManager().GetSoundStatus());
	}

	/** Without a file the defaults are taken and written at once. */
	@Test
	public void missingFileGivesDefaultsAndWritesThem() {
		Rig.app();
		File file = context.getFileStreamPath("Test0.ini");
		file.delete();
		// Values unlike the defaults are set first so the asserts show the defaults replaced them.
		C_Save.g_ClassicStage = 5;
		C_Save.g_SoundStatus = false;
		C_Save.g_TaskScoreBank[0] = 1;
		// g_IsSave starts false, and its being true after the load shows the defaults were
		// written.
		C_GameData.g_IsSave = false;
		C_Save.LoadData();
		assertEquals(0, C_Save.g_ClassicStage);
		assertTrue(C_Save.g_SoundStatus);
		assertArrayEquals(Arrays.copyOf(C_ResList.TaskScoreBankTBL, 10), Arrays.copyOf(C_Save.g_TaskScoreBank, 10));
		assertTrue(C_GameData.g_IsSave);
		assertEquals(C_Save.USER_SIZE, file.length());
	}
}
