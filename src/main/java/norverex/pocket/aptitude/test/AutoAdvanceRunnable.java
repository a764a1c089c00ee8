package norverex.pocket.aptitude.test;

class AutoAdvanceRunnable implements Runnable {
    final OnlineTestActivity activity;

    AutoAdvanceRunnable(OnlineTestActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        // interstitialAd.b() is called only when interstitialAd.a() returns true.
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.b();
        }
    }
}
