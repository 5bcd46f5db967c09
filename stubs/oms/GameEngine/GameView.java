// Stand-in for the game engine's view (the real engine is not available).
// Draws the last finished frame of C_Lib, scaled from 320 x 480 to the screen.
package oms.GameEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GameView extends View {
	private C_Lib lib;
	private final Paint fade = new Paint();

	public GameView(Context context) {
		super(context);
		fade.setColor(Color.BLACK);
	}

	/** Draws this lib's frames; WaitBLK asks for a redraw each frame. */
	public void SetDraw(C_Lib lib) {
		this.lib = lib;
		lib.setView(this);
	}

	public void onPause() {
	}

	public void onResume() {
		postInvalidate();
	}

	public void onDestory() {
		if (lib != null)
			lib.setView(null);
	}

	@Override
	protected void onDraw(Canvas c) {
		if (lib == null)
			return;
		GameCanvas gc = lib.getGameCanvas();
		GameCanvas.Frame f = gc.getLastFrame();
		c.drawColor(Color.BLACK);
		c.save();
		c.scale(lib.scaleX, lib.scaleY);
		if (f.background != 0) {
			Bitmap b = gc.getBitmap(f.background);
			if (b != null)
				c.drawBitmap(b, f.x, f.y, null);
		}
		List<int[]> sprites = new ArrayList<>(f.sprites);
		sprites.sort(Comparator.comparingInt(s -> s[3]));
		for (int[] s : sprites) {
			Bitmap b = gc.getBitmap(s[0]);
			if (b != null)
				c.drawBitmap(b, s[1] - b.getWidth() / 2f, s[2] - b.getHeight() / 2f, null);
		}
		c.restore();
		if (f.brightness < 256) {
			fade.setAlpha(255 * (256 - f.brightness) / 256);
			c.drawRect(0, 0, getWidth(), getHeight(), fade);
		}
	}
}
