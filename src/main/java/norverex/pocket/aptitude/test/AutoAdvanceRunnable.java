package norverex.pocket.aptitude.test;

class AutoAdvanceRunnable implements Runnable {
    final OnlineTestActivity activity;

    AutoAdvanceRunnable(OnlineTestActivity activity) {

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
