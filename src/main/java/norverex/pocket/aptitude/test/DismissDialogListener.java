/*
 * Dialog button handler that only dismisses the dialog it was pressed in. It does nothing to the
 * activity it holds.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        dialog.dismiss();
    }
}
