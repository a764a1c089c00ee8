/*
 * Stand-in for the support library's Fragment, built on the platform Fragment. Only the members
 * the app calls.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;

public class Fragment extends android.app.Fragment {

    /** The activity this fragment is attached to. */
    public final Activity b() {
        return getActivity();
    }

    /** The resources of that activity. */
    public final Resources c() {
        return getResources();
    }
}
