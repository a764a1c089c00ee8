/*
 * Shows the practice screen's interstitial ad when run, but only once it has finished loading;
 * PracticesActivity posts it to the UI thread.
 */
package norverex.pocket.aptitude.test;

class InterstitialRunnable implements Runnable {

    final PracticesActivity activity;

    InterstitialRunnable(PracticesActivity practicesactivity) {
        activity = practicesactivity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
