/*
 * Takes the online test from the drawer through answering and finishing. A choice stays open until
 * the test ends: the chosen option turns blue, the others dark blue, and userAnswers keeps 1 for
 * right, 0 for wrong and 2 for unanswered, which the score card counts.
 */
package norverex.pocket.aptitude.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class OnlineTest extends AppTest {

    private OnlineTestActivity onlineTest() {
        MainActivity home = home();
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        // The intent the drawer entry started is replayed here to open the test screen.
        return open(OnlineTestActivity.class, nextStarted(home));
    }

    private static View option(OnlineTestActivity activity, String tag) {
        return activity.questionPager.findViewWithTag(tag);
    }

    @Test
    public void onlineTestRecordsChoicesAndCountsThemOnFinish() {
        OnlineTestActivity activity = onlineTest();
        assertEquals("Question(1/9)", ((TextView) activity.findViewById(R.id.tv_queNo)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_center).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.AdLayout).getVisibility());

        // Tapping A, then B, then A again shows the choice can be changed; the last tap wins.
        option(activity, "A0").performClick();
        assertEquals(R.drawable.blue, colour(option(activity, "A0")));
        option(activity, "B0").performClick();
        assertEquals(R.drawable.darkblue, colour(option(activity, "A0")));
        assertEquals(R.drawable.blue, colour(option(activity, "B0")));
        option(activity, "A0").performClick();

        activity.findViewById(R.id.ib_Right).performClick();
        option(activity, "C1").performClick();
        assertEquals(R.drawable.blue, colour(option(activity, "C1")));
        activity.findViewById(R.id.ib_Right).performClick();
        option(activity, "C2").performClick();
        // Question 0 ends on A, right; questions 1 and 2 end on C, wrong; the other six stay
        // unanswered.
        assertArrayEquals(new int[]{1, 0, 0, 2, 2, 2, 2, 2, 2}, activity.userAnswers);

        activity.findViewById(R.id.btn_Finish).performClick();
        // The finish dialog must still answer after the screen is paused and resumed.
        leaveAndReturn();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEndsOnScoreCard(activity, "6", "3", "1", "2");
    }

    @Test
    public void turningBackShowsTheChoiceAndReviewThenFinishCountsOnce() {
        OnlineTestActivity activity = onlineTest();
        option(activity, "D0").performClick();
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.ib_Right).performClick();
        }
        // Going back to the first page shows the earlier choice again and resets the question
        // counter.
        activity.questionPager.setCurrentItem(0);
        assertEquals(R.drawable.blue, colour(option(activity, "D0")));
        assertEquals("Question(1/9)", ((TextView) activity.findViewById(R.id.tv_queNo)).getText().toString());

        activity.findViewById(R.id.btn_Finish).performClick();
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // Declining on the first page leaves the finish button hidden and the test running.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_Finish).getVisibility());
        assertFalse(activity.isFinishing());

        activity.questionPager.setCurrentItem(8);
        activity.findViewById(R.id.btn_Finish).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Finishing from the last page counts the single wrong D as one attempt: eight skipped,
        // none right.
        assertEndsOnScoreCard(activity, "8", "1", "0", "1");
    }

    @Test
    public void backAndUpAskBeforeQuitting() {
        assertAsksBeforeQuitting(onlineTest(), false);
        assertAsksBeforeQuitting(onlineTest(), true);
    }
}
