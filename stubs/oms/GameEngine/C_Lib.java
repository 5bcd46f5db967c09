// Stand-in for the game engine's main object (the real engine is not available).
// Holds the canvas, input, media and message objects and paces the frames in WaitBLK.
package oms.GameEngine;

import android.app.Activity;
import android.content.Context;

public class C_Lib {
	public int nVBLCount;

	private final Context context;
	private final GameCanvas canvas;
	private final GameInput input;
	private final MediaManager media;
	private final MessageManager messages = new MessageManager();
	private Activity activity;
	private volatile GameView view;
	private int frameTime;
	private long lastBLK;
	private boolean paused;
	float scaleX = 1, scaleY = 1;

	/** The three sizes of the real engine are not needed here. */
	public C_Lib(Context context, int a, int b, int c) {
		this.context = context;
		canvas = new GameCanvas(context);
		input = new GameInput(this);
		media = new MediaManager(context);
	}

	public GameCanvas getGameCanvas() { return canvas; }
	public GameInput getInput() { return input; }
	public MediaManager getMediaManager() { return media; }
	public MessageManager getMessageMgr() { return messages; }
	public Context getMContext() { return context; }
	public void SetActivity(Activity activity) { this.activity = activity; }
	public Activity GetActivity() { return activity; }
	public int getVBLCount() { return nVBLCount; }
	public void setFrameReflashTime(int ms) { frameTime = ms; }

	void setView(GameView view) { this.view = view; }

	/** Game coordinates (320 x 480) times this scale are screen pixels. */
	public void SetCanvasScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public void SetReflashSize(int w, int h, float density) {
		SetCanvasScale(w / 320f, h / 480f);
	}

	/** Ends a frame: hands it to the view, waits out the frame time, then waits while paused. */
	public void WaitBLK() {
		canvas.finishFrame();
		GameView v = view;
		if (v != null)
			v.postInvalidate();
		try {
			long wait = lastBLK + frameTime - now();
			if (wait > 0)
				Thread.sleep(wait);
			lastBLK = now();
			synchronized (this) {
				while (paused)
					wait();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		nVBLCount++;
	}

	private static long now() {
		return System.nanoTime() / 1000000;
	}

	/** Fades in from dark, n steps of 256 per frame. */
	public void ViewOpen(int n) {
		canvas.brightness = 0;
		while (canvas.brightness < 256) {
			canvas.brightness = Math.min(256, canvas.brightness + n);
			WaitBLK();
		}
	}

	/** Fades out to dark, n steps of 256 per frame. */
	public void ViewDark(int n) {
		boolean dark;
		do {
			dark = canvas.ViewDark(n);
			WaitBLK();
		} while (!dark);
	}

	public void ClearACT() {
		canvas.ClearACT();
	}

	public synchronized void onPause() {
		paused = true;
	}

	public synchronized void onResume() {
		paused = false;
		notifyAll();
	}
}
