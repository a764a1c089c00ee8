/*
 * Runnable that reads FormulaActivity's interstitialAd field when it runs, not when it is created,
 * so it sees whatever ad the activity holds at that moment.
 */
package norverex.pocket.aptitude.test;

/**
 * Shows the interstitial only once it has loaded, and otherwise does nothing.
 */
class FormulaInterstitialRunnable implements Runnable {

    final FormulaActivity activity;

    FormulaInterstitialRunnable(FormulaActivity formulaActivity) {
        activity = formulaActivity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
