// Stand-in for the game engine's message record (the real engine is not available).
package oms.GameEngine;

public class C_MSG {
	private final int hWnd, message, wParam, cursorX, cursorY;
	private final long time;

	public C_MSG(int hWnd, int message, int wParam, int cursorX, int cursorY, long time) {
		this.hWnd = hWnd;
		this.message = message;
		this.wParam = wParam;
		this.cursorX = cursorX;
		this.cursorY = cursorY;
		this.time = time;
	}

	public int GetMsgHWnd() { return hWnd; }
	public int GetMsgMessage() { return message; }
	public int GetwParam() { return wParam; }
	public int GetCursorX() { return cursorX; }
	public int GetCursorY() { return cursorY; }
	public long GetMsgTime() { return time; }
}
