/*
 * Checks two custom views: text views whose typefaces come from asset fonts, and the question
 * pager, whose side pages are shrunk and faded and whose smooth scroll lasts about a second.
 */
package norverex.pocket.aptitude.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class CustomViewTest extends AppTest {

    private static String font(View view) {
        return shadowOf(((TextView) view).getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void textViewsUseTheirAssetFonts() {
        MainActivity activity = home();
        assertEquals("Roboto-Bold.ttf", font(activity.getActionBar().getCustomView().findViewById(R.id.title)));
        ListView list = activity.findViewById(R.id.listOfFormula);
        assertEquals("Roboto-Medium.ttf", font(list.getAdapter().getView(0, null, list).findViewById(R.id.name)));
    }

    @Test
    public void questionPagerScrollsForASecondAndZoomsOutSidePages() {
        home();
        PracticesActivity activity = open(PracticesActivity.class, new Intent()
                .putExtra("ID", 1).putExtra("IMG_URL", "").putExtra("CATE_NAME", "Time and Distance"));
        int width = activity.pager.getWidth();
        // The option view tagged A1 sits three levels below the root of the second page.
        View next = (View) activity.pager.findViewWithTag("A1").getParent().getParent().getParent();
        // Before any scroll the second page is off-centre, so it shows at 0.85 scale and half
        // alpha.
        assertEquals(0.85f, next.getScaleX(), 0.001f);
        assertEquals(0.5f, next.getAlpha(), 0.001f);

        activity.pager.setCurrentItem(1, true);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        activity.pager.computeScroll();
        // Half way through the second the scroll offset lies strictly between 0 and one page
        // width.
        assertTrue(activity.pager.getScrollX() > 0 && activity.pager.getScrollX() < width);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        activity.pager.computeScroll();
        // After the full second the pager rests exactly one width along, with the page at full
        // scale and alpha.
        assertEquals(width, activity.pager.getScrollX());
        assertEquals(1f, next.getScaleX(), 0.001f);
        assertEquals(1f, next.getAlpha(), 0.001f);
    }
}
