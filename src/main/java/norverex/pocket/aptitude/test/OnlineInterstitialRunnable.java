/*
 * Runnable for OnlineTestActivity that reads interstitialAd when it runs, so a later post sees the
 * ad's current load state.
 */
package norverex.pocket.aptitude.test;

class OnlineInterstitialRunnable implements Runnable {
    final OnlineTestActivity activity;

    OnlineInterstitialRunnable(OnlineTestActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        // The interstitial is shown only once it has loaded.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
