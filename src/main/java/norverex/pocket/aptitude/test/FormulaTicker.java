package norverex.pocket.aptitude.test;

/**
 * Shows the interstitial only once it has loaded, and otherwise does nothing.
 */
class FormulaTicker implements Runnable {

    final FormulaActivity activity;

    FormulaTicker(FormulaActivity formulaActivity) {
        activity = formulaActivity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
