/*
 * Stand-in for the support library's base activity (the name the app's activities extend), built
 * on the platform Activity: no served jar holds these names. Only the members the app calls.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class e extends Activity {

    /** The action bar, for the custom title view, title, background and display options. */
    public ActionBar g() {
        return new ActionBar(getActionBar());
    }

    /** The fragment manager, for replacing the content fragment. */
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }

    /** Rebuilds the options menu. */
    public void d() {
        invalidateOptionsMenu();
    }
}
