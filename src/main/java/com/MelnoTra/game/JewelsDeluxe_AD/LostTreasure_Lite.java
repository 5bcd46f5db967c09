/*
 * Hosts the game in a full-screen activity, sizing the canvas from the display and overlaying a
 * banner ad on a RelativeLayout. Lifecycle, key and touch events are forwarded to C_OPhoneApp and
 * the GameView. Ad visibility, ad alignment and the jump to the more-games screen are posted as
 * handler messages rather than done directly. mClickMoreGames blocks input from the moment that
 * screen is requested until onResume re-adds the banner.
 */
package com.MelnoTra.game.JewelsDeluxe_AD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.MoreGames.API.MoreGames;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import oms.GameEngine.GameView;

public class LostTreasure_Lite extends Activity implements AdListener {
	private static final String Tag = "LostTreasure";

	public RelativeLayout activityLayout;	

	private GameView cView=null;
    private C_OPhoneApp cOPhoneApp=null;
    
    
    private String AdMobID= "YOUR_ADMOB_PUBLISHER_ID";
    public static AdView adView;

    private boolean adViewStatus = true;
    /**
     * Static alignment, read when the banner is re-added after the more-games screen and when
     * AdViewHandler rebuilds its layout.
     */
    private static int mLayoutMode = RelativeLayout.ALIGN_PARENT_TOP;
    
    private boolean mClickMoreGames = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 不顯示title
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  // 全螢幕，隱藏status!

		cOPhoneApp =new C_OPhoneApp(this);
		
		DisplayMetrics dm = new DisplayMetrics() ;
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int scrWidth, scrHeight;
		// Orders the dimensions as portrait, so an 800x480 landscape display still gives width 480
		// and height 800.
		if (dm.widthPixels < dm.heightPixels) {
            scrWidth = dm.widthPixels;
            scrHeight = dm.heightPixels;
        } else {
            scrWidth  = dm.heightPixels;
            scrHeight = dm.widthPixels;
        }
		
		C_GameData.g_scrWidth = scrWidth;
		C_GameData.g_scrHeight = scrHeight;
		
		// A 320x480 screen stays on the unscaled path. A 480x800 screen is HD and is scaled 1.5
		// and about 1.67 against the 320x480 base.
		if((scrWidth > 320) || (scrHeight > 576))
			C_GameData.g_hdFlag = true;
		else
			C_GameData.g_hdFlag = false;
		
		if (C_GameData.g_hdFlag)
			cOPhoneApp.getCLib().SetCanvasScale(scrWidth/320f, scrHeight/480f);
		else
			cOPhoneApp.getCLib().SetReflashSize(scrWidth, scrHeight,dm.scaledDensity);
		
		// Only screens no taller than 480 set g_adFlag.
		if(scrHeight > 480)
			C_GameData.g_adFlag = false;
		else
			C_GameData.g_adFlag = true;
		
		cOPhoneApp.getCLib().SetActivity(this);
				
		activityLayout = new RelativeLayout(this);
		
		this.setContentView(activityLayout);
		
		cView = new GameView(this);	
		cView.SetDraw(cOPhoneApp.getCLib());
        activityLayout.addView(cView);

        adView = new AdView(this, AdSize.BANNER, AdMobID);
        AdRequest request = new AdRequest();

        // The listener is set before loading, so the receive callback reaches onReceiveAd.
        adView.setAdListener(this);
        adView.loadAd(request);
        
	       // 嘗試廣告條 
        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);              
	    
        	// The banner starts at the top, and mLayoutMode is reset to match because it is static
        	// and may hold another alignment from an earlier instance.
        	adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	    	mLayoutMode = RelativeLayout.ALIGN_PARENT_TOP;
        
        activityLayout.addView(adView, adLayoutParams);
	}
	
	/**
	 * Sets or clears the full-screen flag on the live window attributes; onResume calls it with
	 * true each time the activity returns.
	 */
	public void FullScreen(boolean isFulls)
	{
	    WindowManager.LayoutParams attrs = getWindow().getAttributes();
	    if (isFulls) 
	        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    else
	        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().setAttributes(attrs);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);   // Gets the whole screen space
	}
	
    @Override
    protected void onPause() {
        cOPhoneApp.onPause();
        cView.onPause();
        super.onPause();
    }
    @Override
    protected void onResume() {
    	FullScreen(true);
    	// Runs before the game resumes, so the banner is back and stale touches are cleared before
    	// the game reads input.
    	resumeMoreGames();
    	
    	cOPhoneApp.onResume();
    	cView.onResume();
    	super.onResume();
    }
    @Override
    protected void onDestroy() {
        cOPhoneApp.onDestory();
        cView.onDestory();
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the more-games screen is being opened, keys are consumed and not passed to the
		// game.
		if(mClickMoreGames == true)
			return true;

		// Key codes of 92 and above are reported as unhandled, leaving them to the system.
		if (keyCode >= 92)
    		return false;
        return cOPhoneApp.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event){

    	if (keyCode >= 92)
    		return false;
    	return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (keyCode >= 92)
    		return false;
    	return cOPhoneApp.onKeyUp(keyCode, event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if(mClickMoreGames == true)
			return true;
		else {
		   cOPhoneApp.onTouchEvent(event);
		   // Returns false even after forwarding, so the activity reports the event as unhandled.
		   return false;
		}
    }

    
    public void resumeMoreGames(){
    	
    	// Acts only once after clickMoreGames. It clears the flag, puts back the banner that
    	// moreGames removed using the stored alignment, and drains pending touch and key input.
    	if(mClickMoreGames == true){
    		mClickMoreGames = false;
    		
    		RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);              
          adLayoutParams.addRule(mLayoutMode, RelativeLayout.TRUE);
          
          activityLayout.addView(adView, adLayoutParams);

          C_PUB.ClearTouchDown();
          cOPhoneApp.getCLib().getInput().ReadTouch();
          cOPhoneApp.getCLib().getInput().ReadKeyBoard();
     
      	}
    	
    	
    }
    
    /**
     * Bound to the looper of the thread constructing the activity, so moreGames runs there even
     * when clickMoreGames is called from elsewhere.
     */
    private Handler mMoreGames = new Handler() {
		public void handleMessage(Message msg) {
			moreGames();
		}  	
	 };
    
    public void clickMoreGames(){
    	mClickMoreGames = true;
    	
   	    // The handler does not read the bundle values; only the arrival of the message matters.
   	    Message msg = mMoreGames.obtainMessage();
   	    Bundle b = new Bundle();
	    b.putString("text", "VISIBLE");

	    b.putInt("viz", View.VISIBLE);

	    msg.setData(b);

	    mMoreGames.sendMessage(msg);
	    
    }
    
    private void moreGames()
   {
       // The banner is detached before leaving, and resumeMoreGames adds it back.
       activityLayout.removeView(adView);
       Intent intent = new Intent(this,MoreGames.class);
       startActivity(intent);
   }

	public void onDismissScreen(Ad ad) {
	}

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode arg1) {
	}

	public void onLeaveApplication(Ad ad) {
	}

	public void onPresentScreen(Ad ad) {
	}

	public void onReceiveAd(Ad ad) {
		// g_isAD becomes true after the first ad loads; nothing here clears it.
		C_GameData.g_isAD = true;

	}
	
	/**
	 * Stores the wanted state and then lets mHandler apply it, so the view change happens on
	 * mHandler's thread.
	 */
	public void setAdVisibility(boolean status) {
  		adViewStatus = status;
  	  	Message msg = mHandler.obtainMessage();
  	    Bundle b = new Bundle();

  	    b.putString("text", "VISIBLE");

  	    b.putInt("viz", View.VISIBLE);

  	    msg.setData(b);

  	    mHandler.sendMessage(msg);
  	}
    
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (adViewStatus == true) {
				adView.setVisibility(View.VISIBLE);
			} else {
				// GONE also frees the banner's space in the layout, unlike INVISIBLE.
				adView.setVisibility(View.GONE);
			}
		}  	
	 };
	 
	 
	/**
	 * Static, so it is created when the class loads and is bound to that thread's looper.
	 */
	private static Handler mAdHandler = new Handler() {
      public void handleMessage(Message msg) {
    	  AdViewHandler();
      }  	
	 };

	 /**
	  * Each branch sets one edge rule and clears the other with 0. Any other mLayoutMode value
	  * leaves neither rule set.
	  */
	 public static void AdViewHandler() {
			RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (mLayoutMode == RelativeLayout.ALIGN_PARENT_TOP) {
				adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			} else if (mLayoutMode == RelativeLayout.ALIGN_PARENT_BOTTOM) {
				adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			} 
			
			adView.setLayoutParams(adLayoutParams);
			adView.invalidate();
		}
	 /**
	  * Records the alignment at once so getAdAlign reflects it, while the layout change itself
	  * waits for mAdHandler.
	  */
	 public static void SetAdViewLayout(int align) {
			mLayoutMode = align;
			Message msg = mAdHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("text", "VISIBLE");
			b.putInt("viz", View.VISIBLE);
			msg.setData(b);
			mAdHandler.sendMessage(msg);
		}

		public static int getAdAlign() {
			return mLayoutMode;
		}
    
}
