/*
 * Stand-in for the ad service's request. No ad service is reachable here: see AdView.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /** The code a load fails with when no ad could be had. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
