// Stand-in for the ad library's AdView (the real library is not available).
// A grey "Ad" banner placeholder; there is no ad server, so every request fails with NO_FILL.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.GRAY);
		setHeight(size.height);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
	}
}
