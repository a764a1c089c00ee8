/*
 * Dialog click handler for MainActivity's exit prompt: it dismisses the dialog, calls the
 * activity's clearCache with the activity itself, and then finishes the activity.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;

class HomeExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    HomeExitConfirmListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        // Dismisses before finishing, so the dialog window is not left on a finished activity.
        dialog.dismiss();
        activity.clearCache(activity);
        activity.finish();
    }
}
