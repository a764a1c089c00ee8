/*
 * Drives the formula path: a home-screen category row starts the formula sheet with the category's
 * id and image address, and the sheet lists that category's formulas or, when it has none, shows a
 * toast and empty text. Back and up both finish the sheet.
 */
package norverex.pocket.aptitude.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FormulaTest extends AppTest {

    /** Taps a row of the home screen's formula categories and returns the intent it starts. */
    private Intent tapFormulaCategory(int position) {
        MainActivity activity = home();
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.content_frame);
        ListView list = fragment.getView().findViewById(R.id.listOfFormula);
        // The row's adapter id is passed so the click looks like a real tap on that row.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        return nextStarted(activity);
    }

    @Test
    public void categoryTapOpensFormulaSheetWithIdAndImage() {
        Intent intent = tapFormulaCategory(1);
        assertEquals(FormulaActivity.class.getName(), intent.getComponent().getClassName());
        // Row position 1 gives ID 2, and the image address ends with the same number.
        assertEquals(2, intent.getIntExtra("ID", 0));
        assertEquals("http://www.imagehost.example/govexammaster/aptitudeexam/images/2.png", intent.getStringExtra("IMG_URL"));
    }

    @Test
    public void formulaSheetShowsFormulasInReadingOrderWithImages() throws Exception {
        FormulaActivity activity = open(FormulaActivity.class, tapFormulaCategory(0));
        TextView content = activity.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith(
                "Speed = Distance / Time\nTime = Distance / Speed\nDistance = Speed x Time\n1 km/h = 5/18 m/s\n"));
        // Exactly one image span is expected among the formula lines.
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class).length);
        TextView title = activity.getActionBar().getCustomView().findViewById(R.id.title);
        assertEquals("Time and Distance", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.AdLayout).getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The interstitial's timer fires after 786 ms and finds no loaded ad to show.
        Thread.sleep(1000);
        // Settling after the wait lets the fired timer's work run on the main looper before the
        // test ends.
        settle();
    }

    @Test
    public void categoryWithoutFormulasSaysSo() {
        // Position 2 opens a category that has no formulas stored.
        FormulaActivity activity = open(FormulaActivity.class, tapFormulaCategory(2));
        assertEquals("Sorry! No formulas available!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());

        // Up on the action bar finishes the sheet just as back does.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
