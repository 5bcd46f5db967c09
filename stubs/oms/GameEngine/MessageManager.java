// Stand-in for the game engine's message queue (the real engine is not available).
package oms.GameEngine;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {
	private final List<C_MSG> queue = new ArrayList<>();
	private int readCount;

	public void SendMessage(int hWnd, int msg, int wParam) {
		SendMessage(hWnd, msg, wParam, 0, 0, 0);
	}

	public synchronized void SendMessage(int hWnd, int msg, int wParam, int cursorX, int cursorY, long time) {
		queue.add(new C_MSG(hWnd, msg, wParam, cursorX, cursorY, time));
	}

	public synchronized int GetMessageQueueLength() {
		readCount = queue.size();
		return readCount;
	}

	public synchronized C_MSG GetMessageQueue(int i) {
		return queue.get(i);
	}

	/** Removes the messages counted by the last GetMessageQueueLength; those sent since then wait for the next pass. */
	public synchronized void RemoveAllMsgQueue() {
		queue.subList(0, Math.min(readCount, queue.size())).clear();
		readCount = 0;
	}
}
