/*
 * Stand-in for the support library's AppCompatActivity, built on the platform Activity. Only the
 * members the app calls.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {

    /** The action bar, for the custom title view, title, background and display options. */
    public ActionBar getSupportActionBar() {
        // A new wrapper on each call and never null, where the library can return null.
        return new ActionBar(getActionBar());
    }

    /** The fragment manager, for replacing the content fragment. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** Rebuilds the options menu. */
    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
