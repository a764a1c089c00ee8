package norverex.pocket.aptitude.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start (README): launches the launcher activity in Robolectric, lets it settle and
 * prints the home screen. Not part of the test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
        System.out.println("Title: " + ((TextView) activity.getActionBar().getCustomView().findViewById(R.id.title)).getText());
        ListView drawer = activity.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("Drawer: " + ((com.app.nav.drawer.NavDrawerItem) drawer.getAdapter().getItem(i)).getTitle());
        }
        ListView list = activity.findViewById(R.id.listOfFormula);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("Row: " + ((com.app.ui.common.CategoryItem) list.getAdapter().getItem(i)).getName());
        }
    }
}
