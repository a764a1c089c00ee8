/*
 * Drives practice tests from the drawer's Practice entry. Each tap is scored at once: the chosen
 * option turns green when right, or red with the right one green, the page's options stop taking
 * taps, and running totals go into preferences. Pages rebuilt after being scrolled away are
 * repainted from the saved choice, and the explanation button needs both a choice and a stored
 * solution.
 */
package norverex.pocket.aptitude.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PracticeTest extends AppTest {

    /** Opens the Practice entry of the drawer and taps a category row. */
    private Intent tapPracticeCategory(MainActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        // Settling lets the Practice fragment's list appear before a row is tapped.
        settle();
        ListView list = activity.getFragmentManager().findFragmentById(R.id.content_frame).getView()
                .findViewById(R.id.listOfFormula);
        // Row position 1 gives ID 2, the Percentage category, as the first test checks.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        return nextStarted(activity);
    }

    private PracticesActivity practice(int position) {
        return open(PracticesActivity.class, tapPracticeCategory(home(), position));
    }

    private static View option(PracticesActivity activity, String tag) {
        // Options are tagged by letter and page index, as B1 for option B on the second page.
        return activity.pager.findViewWithTag(tag);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTapOpensPracticeOnlyWithNetwork() {
        MainActivity activity = home();
        Intent intent = tapPracticeCategory(activity, 1);
        assertEquals(PracticesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("ID", 0));
        assertEquals("Percentage", intent.getStringExtra("CATE_NAME"));
        assertEquals("http://www.imagehost.example/govexammaster/aptitudeexam/images/2.png", intent.getStringExtra("IMG_URL"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the tap starts nothing, so nextStarted returns null, and a toast
        // asks for a connection.
        assertNull(tapPracticeCategory(activity, 1));
        assertEquals("Please check your Internet Connection...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void practiceTestScoresEachTapAndEndsOnScoreCard() {
        PracticesActivity activity = practice(0);
        assertEquals("Question(1/3)", ((TextView) activity.findViewById(R.id.tv_queNo)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.AdLayout).getVisibility());
        // Two parents up from option A is the page holding the question text and option labels.
        View page = (View) option(activity, "A0").getParent().getParent();
        assertEquals("A car covers 150 km in 3 hours. What is its speed?", text(page, R.id.tv_que));
        assertEquals("45 km/h", text(page, R.id.tv_optionB));

        option(activity, "A0").performClick();
        assertEquals(R.drawable.green, colour(option(activity, "A0")));
        // After one answer the page's other options no longer take taps.
        assertFalse(option(activity, "B0").isClickable());
        assertEquals(1, activity.prefs.getInt("RIGHT_ANS", 0));
        assertEquals(1, activity.prefs.getInt("ATTEMPT", 0));
        // The counts kept in preferences must survive leaving and returning.
        leaveAndReturn();

        activity.findViewById(R.id.ib_Right).performClick();
        assertEquals("Question(2/3)", ((TextView) activity.findViewById(R.id.tv_queNo)).getText().toString());
        option(activity, "C1").performClick();
        // C is wrong for the train question, so C turns red and the right answer B turns green.
        assertEquals(R.drawable.red, colour(option(activity, "C1")));
        assertEquals(R.drawable.green, colour(option(activity, "B1")));
        assertEquals(1, activity.prefs.getInt("WRONG_ANS", 0));
        assertEquals(2, activity.prefs.getInt("ATTEMPT", 0));

        activity.findViewById(R.id.btn_Finish).performClick();
        assertEquals("You Have completed the test. What now?", dialogMessage());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Three questions minus two attempts leave one skipped, with one right and one wrong.
        assertEndsOnScoreCard(activity, "1", "2", "1", "1");
    }

    @Test
    public void answeredPageIsRepaintedWhenTurnedBackTo() {
        PracticesActivity activity = practice(0);
        option(activity, "D0").performClick();
        activity.findViewById(R.id.ib_Right).performClick();
        activity.findViewById(R.id.ib_Right).performClick();
        activity.findViewById(R.id.ib_Right).performClick();
        // Three presses of right stop at the last page, index 2, since there are only three
        // questions; page 0 has been dropped by then.
        assertEquals(2, activity.pager.getCurrentItem());
        assertNull(option(activity, "A0"));
        activity.findViewById(R.id.ib_Left).performClick();
        activity.findViewById(R.id.ib_Left).performClick();
        activity.findViewById(R.id.ib_Left).performClick();
        assertEquals(0, activity.pager.getCurrentItem());
        // Rebuilt page 0 shows the wrong D in red, the right A in green, and stays locked.
        assertEquals(R.drawable.red, colour(option(activity, "D0")));
        assertEquals(R.drawable.green, colour(option(activity, "A0")));
        assertFalse(option(activity, "C0").isClickable());

        activity.findViewById(R.id.btn_Finish).performClick();
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // Declining the finish dialog keeps the test running with Finish still shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_Finish).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tapIsScoredOnItsOwnPageWhenTheLastBuiltPageIsAnswered() {
        MainActivity home = home();
        // Deleting rowid 3 before the test opens drops one stored question row.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("aptitude.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.delete("Question", "rowid = ?", new String[]{"3"});
        db.close();
        PracticesActivity activity = open(PracticesActivity.class, tapPracticeCategory(home, 0));
        activity.findViewById(R.id.ib_Right).performClick();
        option(activity, "B1").performClick();
        activity.findViewById(R.id.ib_Left).performClick();
        // This tap comes after page 1 was answered, yet must be scored for question 0, giving two
        // right answers in total.
        option(activity, "A0").performClick();
        assertEquals(R.drawable.green, colour(option(activity, "A0")));
        assertEquals(2, activity.prefs.getInt("RIGHT_ANS", 0));
    }

    @Test
    public void explanationNeedsAnAnswerAndASolution() {
        PracticesActivity activity = practice(0);
        View explain = activity.findViewById(R.id.btn_ViewExp);
        explain.performClick();
        // Asking for the explanation before choosing only shows a toast.
        assertEquals("Please Select your option First", ShadowToast.getTextOfLatestToast());

        option(activity, "B0").performClick();
        explain.performClick();
        View dialog = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_explaination);
        // After the wrong choice B, the dialog shows the stored solution text.
        assertEquals("Speed = Distance / Time = 150 / 3 = 50 km/h.", ((TextView) dialog).getText().toString());
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        activity.pager.setCurrentItem(2);
        option(activity, "B2").performClick();
        explain.performClick();
        // The third question has no stored solution, so a toast replaces the dialog.
        assertEquals("No solution available!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndUpAskBeforeQuitting() {
        // The third category's test is opened twice, once for each way of leaving.
        assertAsksBeforeQuitting(practice(2), false);
        assertAsksBeforeQuitting(practice(2), true);
    }
}
