/*
 * Drawer toggle bound to MainActivity. The superclass receives the host activity, the drawer
 * layout and the two resource ids, and the extra MainActivity reference lets the open and close
 * callbacks change the title and menu.
 */
package norverex.pocket.aptitude.test;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * Opening sets the app name as title, closing restores originalTitle, and both then rebuild the
 * options menu.
 */
class DrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    DrawerToggle(MainActivity activity, Activity activity2, DrawerLayout drawerLayout, int i, int j) {

        super(activity2, drawerLayout, i, j);
        this.activity = activity;

    }

    @Override
    public void onDrawerOpened(View view) {

        activity.setTitle(activity.getResources()
                .getString(R.string.app_name));
        activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {

        // The closed title is set on the support action bar from MainActivity.originalTitle, so
        // that field must hold a value before the drawer first closes.
        activity.getSupportActionBar()
                .setTitle(activity.originalTitle);
        activity.supportInvalidateOptionsMenu();
    }
}
