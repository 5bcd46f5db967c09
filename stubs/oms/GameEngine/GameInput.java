// Stand-in for the game engine's input (the real engine is not available).
// Touches and keys come in on the UI thread; the game thread latches them once a frame.
package oms.GameEngine;

import java.util.HashSet;
import java.util.Set;

public class GameInput {
	private final C_Lib lib;
	private boolean isDownIn, isMoveIn, isUpIn, isDown, isMove, isUp;
	private final int[] downIn = new int[2], moveIn = new int[2], upIn = new int[2];
	private final int[] down = new int[2], move = new int[2], up = new int[2];
	private final Set<Integer> keysUpIn = new HashSet<>();
	private final Set<Integer> keysUp = new HashSet<>();

	GameInput(C_Lib lib) {
		this.lib = lib;
	}

	/** Screen pixels come in; game coordinates are kept. */
	public synchronized void SetTouchDown(int x, int y) {
		isDownIn = true;
		downIn[0] = (int) (x / lib.scaleX);
		downIn[1] = (int) (y / lib.scaleY);
	}

	public synchronized void SetTouchMove(int x, int y) {
		isMoveIn = true;
		moveIn[0] = (int) (x / lib.scaleX);
		moveIn[1] = (int) (y / lib.scaleY);
	}

	public synchronized void SetTouchUp(int x, int y) {
		isUpIn = true;
		upIn[0] = (int) (x / lib.scaleX);
		upIn[1] = (int) (y / lib.scaleY);
	}

	/** Latches the touches that came since the last call. */
	public synchronized void ReadTouch() {
		isDown = latch(isDownIn, downIn, down);
		isMove = latch(isMoveIn, moveIn, move);
		isUp = latch(isUpIn, upIn, up);
		isDownIn = isMoveIn = isUpIn = false;
	}

	/** A new point replaces the latched one; without one the last point stays. */
	private static boolean latch(boolean came, int[] in, int[] out) {
		if (came) {
			out[0] = in[0];
			out[1] = in[1];
		}
		return came;
	}

	public synchronized boolean CHKTouchDown() { return isDown; }
	public synchronized boolean CHKTouchMove() { return isMove; }
	public synchronized boolean CHKTouchUp() { return isUp; }
	public synchronized int GetTouchDownX() { return down[0]; }
	public synchronized int GetTouchDownY() { return down[1]; }
	public synchronized int GetTouchMoveX() { return move[0]; }
	public synchronized int GetTouchMoveY() { return move[1]; }
	public synchronized int GetTouchUpX() { return up[0]; }
	public synchronized int GetTouchUpY() { return up[1]; }

	/** Only releases are read by the game (CHKUpKey). */
	public synchronized void onKeyDown(int code) {
	}

	public synchronized void onKeyUp(int code) {
		keysUpIn.add(code);
	}

	/** Latches the key releases that came since the last call. */
	public synchronized void ReadKeyBoard() {
		keysUp.clear();
		keysUp.addAll(keysUpIn);
		keysUpIn.clear();
	}

	public synchronized boolean CHKUpKey(int code) {
		return keysUp.contains(code);
	}
}
