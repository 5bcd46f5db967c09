// Stand-in for the game engine's canvas (the real engine is not available).
// Collects one frame: a background picture, sprites by drawable id and layer, and the fade level.
package oms.GameEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCanvas {
	/** One finished frame. Sprites are {id, x, y, layer}, in the order written. */
	public static class Frame {
		public final int background, x, y, brightness;
		public final List<int[]> sprites;

		Frame(int background, int x, int y, int brightness, List<int[]> sprites) {
			this.background = background;
			this.x = x;
			this.y = y;
			this.brightness = brightness;
			this.sprites = sprites;
		}
	}

	private final Context context;
	private final List<int[]> sprites = new ArrayList<>();
	private final Map<Integer, int[]> sizes = new HashMap<>();
	private final Map<Integer, Bitmap> bitmaps = new HashMap<>();
	private int background, bgX, bgY, maxLayer = 10;
	int brightness = 256;
	private volatile Frame lastFrame;

	GameCanvas(Context context) {
		this.context = context;
		finishFrame();
	}

	/** Hands this frame over (C_Lib.WaitBLK); the sprite list goes on until ClearACT. */
	void finishFrame() {
		lastFrame = new Frame(background, bgX, bgY, brightness, Collections.unmodifiableList(new ArrayList<>(sprites)));
	}

	/** The frame handed over last; GameView draws it. */
	public Frame getLastFrame() {
		return lastFrame;
	}

	/** Draws drawable id centred on (x, y) this frame; higher layers on top. */
	public void WriteSprite(int id, int x, int y, int layer) {
		if (id == 0)
			return;
		layer = Math.max(0, Math.min(maxLayer - 1, layer));
		sprites.add(new int[] { id, x, y, layer });
	}

	public void ClearACT() {
		sprites.clear();
	}

	public void SetMaxLogicLayer(int n) {
		maxLayer = n;
	}

	/** The background picture, top-left at (x, y). */
	public void LoadText(int id, int x, int y) {
		background = id;
		bgX = x;
		bgY = y;
	}

	public void SetTextYVal(int idx, int y) {
		bgY = y;
	}

	/** One fade-out step; true once dark. */
	public boolean ViewDark(int n) {
		brightness = Math.max(0, brightness - n);
		return brightness == 0;
	}

	/** Reads the sprite table: one line per drawable, "name width height". */
	public boolean LoadACT(int idx, int rawId) {
		String pkg = context.getPackageName();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(rawId)))) {
			String line;
			while ((line = in.readLine()) != null) {
				String[] p = line.trim().split("\\s+");
				if (p.length < 3)
					continue;
				int id = context.getResources().getIdentifier(p[0], "drawable", pkg);
				if (id != 0)
					sizes.put(id, new int[] { Integer.parseInt(p[1]), Integer.parseInt(p[2]) });
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public synchronized void FreeAllACT() {
		bitmaps.clear();
	}

	/** The drawable's picture, decoded once. */
	synchronized Bitmap getBitmap(int id) {
		Bitmap b = bitmaps.get(id);
		if (b == null) {
			b = BitmapFactory.decodeResource(context.getResources(), id);
			bitmaps.put(id, b);
		}
		return b;
	}

	/** True when the box (tx-l .. tx+r, ty-t .. ty+b) overlaps drawable id centred on (x, y). */
	public boolean CHKACTTouch(int tx, int ty, int l, int t, int r, int b, int id, int x, int y) {
		int[] size = sizes.get(id);
		if (id == 0 || size == null)
			return false;
		int left = x - size[0] / 2, top = y - size[1] / 2;
		return tx - l < left + size[0] && tx + r >= left && ty - t < top + size[1] && ty + b >= top;
	}
}
