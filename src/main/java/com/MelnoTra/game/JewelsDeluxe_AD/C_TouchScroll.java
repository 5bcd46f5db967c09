/*
 * Turns horizontal touch drags into a per-frame scroll offset, followed by a fling that decays
 * after release. touchScrollMain runs once per frame. CHKinputTouch reads the input and sets
 * m_Pull_X, ReleaseScrollPower replaces it with the fling while no finger is down, and
 * setScrollSit adds it to m_XVal. Callers read m_Pull_X after that call.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import oms.GameEngine.C_Lib;

public class C_TouchScroll {
	private C_Lib c_lib=null;

	public boolean m_isTouch;
	public boolean m_isTouchDown;
	public boolean m_isScrollPower;
	
	public int m_Pull_X;

	private int m_XVal;
	
	private int m_CurTouch_X;
	private int m_PreTouch_X;
	
	
	public int m_ScrollPower_X;
	
	public int m_ScrollLength_X;
	public int m_ScrollTime;

	public C_TouchScroll(C_Lib clib) {
		c_lib = clib;
		
		m_isTouch = true;
		m_isTouchDown = false;
		
		m_isScrollPower =true ;
		
		m_XVal = 0;
		
		m_CurTouch_X = 0;
		m_PreTouch_X = 0;
		
		
		m_ScrollPower_X = 0;
		
		m_ScrollLength_X = 0;
		m_ScrollTime = 0;
	}
	

	
	public void touchScrollMain() {
		if(m_isTouch){
			m_Pull_X =0;
		
		
			// Order matters: the fling step must see this frame's touch-down flag, so a new touch
			// stops a fling in the same frame.
			CHKinputTouch();
			ReleaseScrollPower();
			
			setScrollSit();
		}
	}
	
	
	public boolean getScrollTouchEnabled(){
		return m_isTouch;
	}
	
	
	public void setScrollTouchEnabled(boolean flag){
		m_isTouch = flag;
	}
	
	
	public void setScrollPowerEnabled(boolean flag){
		m_isScrollPower = flag;
	}
	
	
	public void setScrollPullEnabled(boolean flag){
		if(flag == false)
			m_Pull_X = 0;
	}
	
		
	
	
	public void CHKinputTouch(){
		if(c_lib.getInput().CHKTouchDown()){
			m_isTouchDown = true;
			
			m_CurTouch_X = c_lib.getInput().GetTouchDownX();
			
			m_PreTouch_X = m_CurTouch_X;
			m_ScrollPower_X = m_CurTouch_X;
			m_ScrollLength_X = 0;
			m_ScrollTime = 1;
		}
		if(c_lib.getInput().CHKTouchMove()){
			m_isTouchDown = true;

			m_CurTouch_X = c_lib.getInput().GetTouchMoveX();
			
			// Positive when the finger moves left, e.g. from 150 to 140 gives 10.
			m_Pull_X = m_PreTouch_X - m_CurTouch_X;
			
			m_PreTouch_X = m_CurTouch_X;

		}
		if(m_isTouchDown){
			m_ScrollTime += 1;
			m_ScrollLength_X += m_Pull_X;
		}
		
		if(c_lib.getInput().CHKTouchUp()){
			m_isTouchDown = false;
			// m_ScrollPower_X held the touch-down X until here and becomes average pixels per
			// frame, e.g. down at 200 and up at 100 with m_ScrollTime 10 gives 10.
			int XVal= c_lib.getInput().GetTouchUpX();
			
			// fling speed: distance travelled divided by the frames the touch lasted
			m_ScrollPower_X = (m_ScrollPower_X - XVal)/m_ScrollTime;
			
		}
	
	}
	
	
	private void ReleaseScrollPower(){
		if(m_isTouchDown == false && m_isScrollPower == true
				&& m_ScrollPower_X != 0){
			
			if(m_ScrollPower_X > 0){
				// Each frame pulls half the power, and the power steps one toward zero, so a power
				// of 10 pulls 5, 4, 4, 3 and so on.
				m_Pull_X = m_ScrollPower_X >> 1;
				ScrollPower_sub();
			}
			else{
				// The arithmetic shift rounds toward negative infinity, so a power of -1 still
				// pulls -1 until it reaches zero.
				m_Pull_X =m_ScrollPower_X >> 1;
				ScrollPower_add();
			}
				
		}
	}
	
	private void setScrollSit(){
		m_XVal += m_Pull_X;
	}
	
	public void ScrollPower_add(){
		if(m_ScrollPower_X !=0)
			m_ScrollPower_X ++;
	}
	
	public void ScrollPower_sub(){
		if(m_ScrollPower_X !=0)
			m_ScrollPower_X --;
	}
}
