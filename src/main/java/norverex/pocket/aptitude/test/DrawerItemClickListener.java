/*
 * Forwards a tap on a navigation drawer row to MainActivity.selectDrawerItem with the row's
 * position, so the activity decides what the tap does.
 */
package norverex.pocket.aptitude.test;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        activity.selectDrawerItem(position);
    }
}
