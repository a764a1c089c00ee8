/*
 * Dialog click handler that ignores the button index and closes the owning activity, calling
 * finishWithDelay first and then finish.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;

class ConfirmFinishListener implements DialogInterface.OnClickListener {
    final OnlineTestActivity activity;

    ConfirmFinishListener(OnlineTestActivity onlineTestActivity) {
        this.activity = onlineTestActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishWithDelay();
        this.activity.finish();
    }
}
