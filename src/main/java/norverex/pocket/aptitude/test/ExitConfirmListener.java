/*
 * On a dialog button click, calls scheduleInterstitial on the activity and then finishes it, so
 * the scheduling runs while the activity is still open.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final PracticesActivity activity;

    ExitConfirmListener(PracticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.scheduleInterstitial();
        this.activity.finish();
    }
}
