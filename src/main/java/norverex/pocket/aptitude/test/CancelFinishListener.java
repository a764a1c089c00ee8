/*
 * Dialog button handler that ignores which button was pressed and always calls finishWithDelay on
 * the owning activity, then finishes it.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnClickListener {
    final OnlineTestActivity activity;

    CancelFinishListener(OnlineTestActivity onlineTestActivity) {
        this.activity = onlineTestActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finishWithDelay();
        this.activity.finish();
    }
}
