// Stand-in for the game engine's event base class (the real engine is not available).
// One animated object: a row of pictures per control value, stepped once a frame by ExecEVT.
package oms.GameEngine;

public class GameEvent {
	public static class C_EVT {
		public boolean Valid;
		public int Ctrl, XVal, YVal, DispY, ACTIdx, CurFRM, Status, Flag, Attrib;
		public int[][] ACTPtr, EVTPtr;
		int FrameCount;
		boolean ActEnd;
	}

	public final C_EVT EVT = new C_EVT();

	public void MakeEVENT(int x, int y, int ctrl) {
		EVT.Valid = true;
		EVT.XVal = x << 16;
		EVT.YVal = y << 16;
		EVT.DispY = y;
		EVT.Ctrl = ctrl;
		EVT.CurFRM = 0;
		EVT.FrameCount = 0;
		EVT.ActEnd = false;
		EVT.ACTIdx = 0;
	}

	public void EVTCLR() {
		EVT.Valid = false;
	}

	public void SetEVTCtrl(int ctrl, int frame) {
		EVT.Ctrl = ctrl;
		EVT.CurFRM = frame;
		EVT.FrameCount = 0;
		EVT.ActEnd = false;
		EVT.Status &= ~0x80;
	}

	/** Shows the current picture, then counts this frame; after EVTPtr[Ctrl][6] frames the next
	 * picture comes, wrapping after EVTPtr[Ctrl][7] pictures. Status bit 0x80 holds the picture. */
	public void ExecEVT(GameCanvas canvas) {
		if (!EVT.Valid)
			return;
		EVT.ActEnd = false;
		if (EVT.ACTPtr == null || EVT.EVTPtr == null) {
			EVT.ACTIdx = 0;
			return;
		}
		int[] row = EVT.ACTPtr[EVT.Ctrl];
		int[] evt = EVT.EVTPtr[EVT.Ctrl];
		EVT.ACTIdx = row[EVT.CurFRM];
		if ((EVT.Status & 0x80) != 0)
			return;
		if (++EVT.FrameCount >= evt[6]) {
			EVT.FrameCount = 0;
			if (++EVT.CurFRM >= evt[7]) {
				EVT.CurFRM = 0;
				EVT.ActEnd = true;
			}
		}
	}

	public boolean CHKEVTACTEnd() {
		return EVT.ActEnd;
	}

	public void ExecRUN(GameCanvas canvas) {
		if (EVT.Valid)
			EVTRUN();
	}

	public void EVTRUN() {
	}

	public void ShowEVENT(GameCanvas canvas) {
		if (EVT.Valid && EVT.ACTIdx != 0)
			canvas.WriteSprite(EVT.ACTIdx, EVT.XVal >> 16, EVT.YVal >> 16, EVT.Attrib);
	}
}
