/*
 * Exercises the home screen: first start copies in the database and shows the formula categories
 * under a seven-entry drawer, the drawer swaps fragments or starts other apps' screens, and back
 * walks through the rate and exit dialogs. With no network or no handling app, a toast is expected
 * instead of a started activity. Cache files must be deleted when the app is left.
 */
package norverex.pocket.aptitude.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class HomeTest extends AppTest {

    private static String title(MainActivity activity) {
        return ((TextView) activity.getActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    private static void selectDrawerEntry(MainActivity activity, int position) {
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // Performs the click without opening the drawer first, so entries can be picked while it
        // is hidden.
        drawer.performItemClick(null, position, position);
    }

    @Test
    public void startInstallsDatabaseAndOpensFormulasWithSevenEntryDrawer() {
        MainActivity activity = home();
        // The database file existing right after the first start shows it was installed before the
        // screen settled.
        assertTrue(activity.getDatabasePath("aptitude.db").exists());
        assertEquals("Formulas", title(activity));
        ListView drawer = activity.findViewById(R.id.left_drawer);
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(7, drawer.getAdapter().getCount());
        // Entry 6, the last of the seven, is the messaging share with its own icon.
        View row = drawer.getAdapter().getView(6, null, drawer);
        assertEquals("Share on WhatsApp", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.ic_whatsapp, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(fragment instanceof FormulaCategoryFragment);
        ListView list = fragment.getView().findViewById(R.id.listOfFormula);
        // Three category rows, matching the positions 0 to 2 used by the formula tests.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.AdLayout).getVisibility());
    }

    @Test
    public void homeButtonOpensAndClosesDrawerWithTitles() {
        MainActivity activity = home();
        View drawer = activity.findViewById(R.id.left_drawer);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // While the drawer is open the custom title shows the app name, and closing it puts back
        // the action bar title kept in originalTitle.
        assertEquals("Pocket Aptitude Test", title(activity));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(activity.originalTitle, activity.getActionBar().getTitle());
    }

    @Test
    public void practiceEntrySwapsFragmentAndClosesDrawer() {
        MainActivity activity = home();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        selectDrawerEntry(activity, 1);
        // Settling runs the work queued by the switch before the fragment is checked.
        settle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof CategoryFragment);
        assertEquals("Practice", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.left_drawer).getVisibility());
    }

    @Test
    public void onlineTestEntryNeedsANetwork() {
        MainActivity activity = home();
        selectDrawerEntry(activity, 2);
        assertEquals(OnlineTestActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the second tap starts nothing and shows the connection toast
        // instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        selectDrawerEntry(activity, 2);
        assertEquals(null, nextStarted(activity));
        assertEquals("Please check your Internet Connection...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateShareMoreAppsAndMessagingEntriesStartTheirIntents() {
        MainActivity activity = home();
        // Entry 3 opens the store page for this package; entry 4 wraps a send intent in a chooser
        // whose text ends with the same store details.
        selectDrawerEntry(activity, 3);
        assertEquals("market://details?id=norverex.pocket.aptitude.test", nextStarted(activity).getDataString());
        selectDrawerEntry(activity, 4);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=norverex.pocket.aptitude.test"));
        // Entry 5 opens a store search by publisher, and entry 6 targets a messaging app's contact
        // picker directly.
        selectDrawerEntry(activity, 5);
        assertTrue(nextStarted(activity).getDataString().startsWith("market://search?q=pub:"));
        selectDrawerEntry(activity, 6);
        assertEquals("com.whatsapp.ContactPicker", nextStarted(activity).getComponent().getClassName());
        // From here on, Robolectric refuses to start intents that no installed activity handles,
        // so each entry falls back to its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        selectDrawerEntry(activity, 6);
        assertEquals("There are no Sharing clients installed.", ShadowToast.getTextOfLatestToast());
        for (int entry : new int[]{3, 5}) {
            // Clearing first means the assertion sees the toast from this entry, not the previous
            // one.
            ShadowToast.reset();
            selectDrawerEntry(activity, entry);
            assertEquals("No app store is installed.", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        activity.onBackPressed();
        // The first back shows the rate dialog, whose negative button opens the store, so it gets
        // the same fallback toast.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("No app store is installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsRateDialogUntilRatedThenExitDialog() throws Exception {
        MainActivity activity = home();
        activity.onBackPressed();
        assertEquals("If you enjoy this App please take a moment to rate it. Thanks for your support!", dialogMessage());
        // Choosing rate opens the store and records the per-version flag, yet leaves the home
        // screen open.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("market://details?id=norverex.pocket.aptitude.test", nextStarted(activity).getDataString());
        assertTrue(activity.prefs.getBoolean("rateApp" + MainActivity.getVersionCode(activity), false));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Once rated, back shows the exit dialog instead; its neutral button keeps the app open.
        assertEquals("Are You Sure Want to Exit ?", dialogMessage());
        answerDialog(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(activity.isFinishing());

        // A file placed in the cache directory must be gone after the positive button exits.
        File cached = new File(activity.getCacheDir(), "image.png");
        assertTrue(cached.createNewFile());
        activity.onBackPressed();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertFalse(cached.exists());
    }

    @Test
    public void remindMeLaterClearsCacheAndExits() throws Exception {
        MainActivity activity = home();
        File folder = new File(activity.getCacheDir(), "images");
        assertTrue(folder.mkdir());
        File cached = new File(folder, "1.png");
        assertTrue(cached.createNewFile());
        activity.onBackPressed();
        // Before rating, the rate dialog's positive button also exits, deleting the cache folder's
        // files while keeping the folder itself.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertFalse(cached.exists());
        assertTrue(folder.exists());
    }
}
