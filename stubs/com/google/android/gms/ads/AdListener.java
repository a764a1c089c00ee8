/*
 * Stand-in for the ad service's banner listener. No ad service is reachable here: see AdView.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
