// Stand-in for the game engine's file access (the real engine is not available).
// Reads and writes one of the app's private files.
package oms.GameEngine;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataAccess {
	public int inputFileLen;
	private FileInputStream in;
	private FileOutputStream out;

	/** False when the file is missing. */
	public boolean OpenInputFile(Context context, String name) {
		try {
			in = context.openFileInput(name);
		} catch (FileNotFoundException e) {
			return false;
		}
		inputFileLen = (int) context.getFileStreamPath(name).length();
		return true;
	}

	/** Reads up to buf.length bytes; returns how many were read. */
	public int read(byte[] buf) {
		int n = 0, r;
		try {
			while (n < buf.length && (r = in.read(buf, n, buf.length - n)) > 0)
				n += r;
		} catch (IOException e) {
			// a read error ends the read
		}
		return n;
	}

	public void CloseInputFile() {
		try {
			in.close();
		} catch (IOException e) {
			// nothing to do
		}
	}

	public boolean OpenOutFile(Context context, String name) {
		try {
			out = context.openFileOutput(name, Context.MODE_PRIVATE);
			return true;
		} catch (FileNotFoundException e) {
			return false;
		}
	}

	/** False when the write failed. */
	public boolean write(byte[] buf) {
		try {
			out.write(buf);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void CloseOutputFile() {
		try {
			out.close();
		} catch (IOException e) {
			// nothing to do
		}
	}
}
