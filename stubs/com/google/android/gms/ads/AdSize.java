/*
 * Stand-in for the ad service's banner sizes. No ad service is reachable here: see AdView.
 */
package com.google.android.gms.ads;

public final class AdSize {

    /** The banner that spans the screen's width. */
    public static final AdSize SMART_BANNER = new AdSize();

    /**
     * Holds no width or height here.
     */
    private AdSize() {
    }
}
