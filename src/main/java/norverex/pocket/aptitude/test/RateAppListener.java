/*
 * Click handler for the rating choice: it commits a per-version flag to the activity's
 * preferences, then asks the activity to open the app's store details page by package name.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Handles "Rate this App": opens the store page and stores, for this version, that the app was
 * rated, so that back shows the exit dialog from then on.
 */
class RateAppListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // With version code 5 the key is rateApp5.
        activity.prefs.edit().putBoolean("rateApp" + MainActivity.getVersionCode(activity), true).commit();
        activity.startStoreActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
