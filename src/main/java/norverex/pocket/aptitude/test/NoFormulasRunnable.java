/*
 * Shows a short toast saying no formulas are available. As a Runnable it can be handed from
 * background code to the main thread, which is where toasts are shown.
 */
package norverex.pocket.aptitude.test;

import android.widget.Toast;

class NoFormulasRunnable implements Runnable {
    final FormulaActivity activity;

    NoFormulasRunnable(FormulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity,
                "Sorry! No formulas available!",
                Toast.LENGTH_SHORT)
                .show();
    }
}
