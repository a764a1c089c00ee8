/*
 * Dialog button handler that cancels the dialog it was clicked in, whichever button of that dialog
 * it is attached to.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final PracticesActivity activity;

    DialogCancelListener(PracticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
