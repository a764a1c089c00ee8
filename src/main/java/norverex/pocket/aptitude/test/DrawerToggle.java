package norverex.pocket.aptitude.test;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * a() sets the app name as title, b() restores originalTitle, and both then call activity.d().
 */
class DrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    DrawerToggle(MainActivity activity, Activity activity2, DrawerLayout drawerLayout, int i, int j) {

        // activity2 is what the toggle is built on, while activity receives title updates.
        super(activity2, drawerLayout, i, j);
        this.activity = activity;

    }

    @Override
    public void a(View view) {

        activity.setTitle(activity.getResources()
                .getString(R.string.app_name));
        activity.d();
    }

    @Override
    public void b(View drawerView) {

        activity.g()
                .a(activity.originalTitle);
        activity.d();
    }
}
