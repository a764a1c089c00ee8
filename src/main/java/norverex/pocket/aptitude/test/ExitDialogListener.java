/*
 * Dialog button handler that calls the activity's scheduleInterstitial first and only then
 * finishes the activity, in the same order as the exit confirmation.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final PracticesActivity activity;

    ExitDialogListener(PracticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.scheduleInterstitial();
        this.activity.finish();
    }
}
