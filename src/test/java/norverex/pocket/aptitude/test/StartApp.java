/*
 * Opens the home screen through home() and prints what it shows: the title in the action bar's
 * custom view, then each drawer entry's title and each row name of the formula list, read item by
 * item through their adapters.
 */
package norverex.pocket.aptitude.test;

import android.widget.ListView;
import android.widget.TextView;

import com.app.nav.drawer.NavDrawerItem;
import com.app.ui.common.CategoryItem;

import org.junit.Test;

/**
 * The app's start (README): launches the launcher activity in Robolectric, lets it settle and
 * prints the home screen. Not part of the test run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainActivity activity = home();
        System.out.println("Title: " + ((TextView) activity.getActionBar().getCustomView().findViewById(R.id.title)).getText());
        ListView drawer = activity.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // The casts assume the drawer adapter holds NavDrawerItem and the formula list's
            // adapter holds CategoryItem; any other item type throws ClassCastException.
            System.out.println("Drawer: " + ((NavDrawerItem) drawer.getAdapter().getItem(i)).getTitle());
        }
        ListView list = activity.findViewById(R.id.listOfFormula);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("Row: " + ((CategoryItem) list.getAdapter().getItem(i)).getName());
        }
    }
}
