// Stand-in for the ad library's AdRequest (the real library is not available).
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
