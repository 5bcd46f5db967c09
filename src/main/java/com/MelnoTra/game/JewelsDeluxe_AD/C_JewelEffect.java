/*
 * Provides animated effect sprites that follow jewels. A fixed pool of JEWELEFFECT_MAX entries is
 * linked to the jewel array through InitJewelEffectOBJ. CreateJewelEffect starts the first free
 * entry at a jewel's position and records that jewel as the parent. Each frame, EVTRUN with Ctrl 0
 * copies the parent's position onto the effect. It removes the effect when the parent turns into
 * type 9 to 14, reaches Ctrl 3, or is no longer valid.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.GameEvent;

public class C_JewelEffect extends GameEvent {
	/**
	 * Index into c_jewelEVT of the jewel this effect follows.
	 */
	public int m_Parent; // 父物件
	public static final int JEWELEFFECT_MAX = 10;
	
	/**
	 * Both arrays are shared by every pool entry once InitJewelEffectOBJ has run.
	 */
	private C_Jewel[] c_jewelEVT = null;
	private C_JewelEffect[] c_jewelEffectEVT = null;	
	
	// 資源
	private static final int[] JewelEffect00={R.drawable.act_effecta00, R.drawable.act_effecta01, R.drawable.act_effecta02, R.drawable.act_effecta03, 
												 R.drawable.act_effecta04, R.drawable.act_effecta05, R.drawable.act_effecta06, R.drawable.act_effecta07, 
												 R.drawable.act_effecta08, R.drawable.act_effecta09, R.drawable.act_effecta0a, R.drawable.act_effecta0b };
	
	/**
	 * A single action holding the twelve effect frames.
	 */
	private static final int[][] JewelEffectACT = { JewelEffect00 };

	// EVENTCTRL
	// Sprite模式
	public static final int[][] JewelEffectSpriteEVT = {
		{ //0								
			  0, 0, 0, 0, 0, 0, 4, 11,	
		},
	};
	
	public C_JewelEffect(){
        EVT.ACTPtr = JewelEffectACT;
        EVT.EVTPtr = JewelEffectSpriteEVT;        
        EVT.Status |= 0x2000;
	}
	
	// 初始化Object
	public void InitJewelEffectOBJ(C_Jewel[] jewelEVT, C_JewelEffect[] jewelEffectEVT){
		// Must run before any effect is created or run, on an array of at least JEWELEFFECT_MAX
		// entries, because each entry gets its own references.
		c_jewelEVT = jewelEVT;
		c_jewelEffectEVT = jewelEffectEVT;
		
		for(int i=0; i<JEWELEFFECT_MAX; i++){
			c_jewelEffectEVT[i].c_jewelEffectEVT = jewelEffectEVT;
			c_jewelEffectEVT[i].c_jewelEVT = jewelEVT;
		}
	}
	
	@Override
	public void EVTRUN() {
		// Only Ctrl 0 has an action; other values do nothing.
		switch (EVT.Ctrl) {
			case 0: JewelEffectExe00();	break; // 動作	
		}
	}
	
	/***************************************************************************
	 * 
	 * JewelEffectExe00 特效產生動作
	 * 
	 **************************************************************************/
	private void JewelEffectExe00(){
		// Raw fields are copied unshifted, so the effect sits exactly on its parent every frame.
		EVT.XVal = c_jewelEVT[m_Parent].EVT.XVal;
		EVT.YVal = c_jewelEVT[m_Parent].EVT.YVal;

		// 父寶石為特殊消除型態時清除特效
		switch (c_jewelEVT[m_Parent].m_type) {
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				EVTCLR();
				break;
		}
		
		//判斷是否被消除 (被消除掉)
		if(c_jewelEVT[m_Parent].EVT.Ctrl==3){
			// All three checks still run after a clear, so one frame can call EVTCLR more than
			// once.
			EVTCLR();	
		}
		
		// 判斷寶石是否存在
		if(!c_jewelEVT[m_Parent].EVT.Valid){
			EVTCLR();	
		}
	}
	
	/***************************************************************************
	 * 
	 * CreateJewelEffect 產生特效指定
	 * 
	 **************************************************************************/
	public void CreateJewelEffect(int JewelIdx){
		// With no free slot among the JEWELEFFECT_MAX entries, no effect is created and nothing is
		// reported.
		int XVal, YVal;
		
		// Shifting right by 16 takes the whole-number part, e.g. 0x00500000 >> 16 = 80, which
		// MakeEVENT is given.
		XVal = c_jewelEVT[JewelIdx].EVT.XVal >> 16;
		YVal = c_jewelEVT[JewelIdx].EVT.YVal >> 16;
		
		// 找尋空的特效加入場景
		for (int i = 0; i < JEWELEFFECT_MAX; i++) {
			// The first invalid entry is reused, so freed slots are filled in index order.
			if (c_jewelEffectEVT[i].EVT.Valid) {
				continue;
			} else {
				c_jewelEffectEVT[i].MakeEVENT(XVal, YVal, 0);
				c_jewelEffectEVT[i].EVT.Attrib = 3; 
				// The parent is set right after MakeEVENT, before the entry's first EVTRUN reads
				// it.
				c_jewelEffectEVT[i].m_Parent = JewelIdx; 
				c_jewelEffectEVT[i].EVT.Status |= 0x2000;
				break;
			}
		}
	}
}
