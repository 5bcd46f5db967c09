// Stand-in for the ad library's Ad (the real library is not available): what the listener is told about.
package com.google.ads;

public interface Ad {
}
