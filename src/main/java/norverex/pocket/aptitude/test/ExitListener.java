/*
 * Dialog button handler that first calls MainActivity.clearCache with the activity as its argument
 * and then finishes that activity.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        activity.clearCache(activity);
        activity.finish();
    }
}
