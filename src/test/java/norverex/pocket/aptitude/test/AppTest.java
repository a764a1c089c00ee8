/*
 * Base for the Robolectric tests: every AsyncTask is routed to a paused executor, and helpers open
 * screens and press dialog buttons, then drain both that executor and the main looper. The
 * controller of the screen opened last is kept so it can be paused and resumed later. Other
 * helpers read started intents, dialog messages and view backgrounds for assertions.
 */
package norverex.pocket.aptitude.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app's background tasks on demand, so that a test can let a screen settle as a user
 * would wait for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Holds queued AsyncTask work until runAll, so background loads run only when a test settles.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    /**
     * Set by open; leaveAndReturn needs open to have run first.
     */
    private ActivityController<?> controller;

    @Before
    public void pauseTasks() {
        // Runs before each test, so tasks started while an activity is being set up wait in the
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    /** Runs queued tasks and main-thread messages until none are left. */
    void settle() {
        // Alternates because finished tasks post results to the main looper, and those messages
        // can queue more tasks; the loop ends once a pass of runAll runs nothing.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and its queued loads are
        // drained before the activity is handed back.
        ActivityController<T> opened = Robolectric.buildActivity(type, intent).setup();
        controller = opened;
        settle();
        return opened.get();
    }

    /** The user leaves the screen opened last for another app and comes back to it. */
    void leaveAndReturn() {
        controller.pause().stop().restart().start().resume();
        settle();
    }

    MainActivity home() {
        return open(MainActivity.class, null);
    }

    Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses a button of the dialog shown last. */
    void answerDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        settle();
    }

    /** The drawable resource a view's background was made from. */
    static int colour(View view) {
        // Tests compare this against drawable ids such as R.drawable.blue, not against pixel
        // colours.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Back, or up, on a test asks first: No keeps the test open, Yes ends it. */
    void assertAsksBeforeQuitting(Activity activity, boolean up) {
        // No is pressed first so the activity is still open for the second press; Yes must then
        // finish it.
        for (int which : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            if (up) {
                shadowOf(activity).clickMenuItem(android.R.id.home);
            } else {
                activity.onBackPressed();
            }
            assertEquals("Are you sure want quit this test?", dialogMessage());
            answerDialog(which);
            assertEquals(which == DialogInterface.BUTTON_POSITIVE, activity.isFinishing());
        }
    }

    /** The test has ended on the score card with these counts. */
    void assertEndsOnScoreCard(Activity activity, String skip, String attempt, String right, String wrong) {
        Intent score = nextStarted(activity);
        assertEquals(ScoreCard.class.getName(), score.getComponent().getClassName());
        assertEquals(skip, score.getStringExtra("SKIP"));
        assertEquals(attempt, score.getStringExtra("ATTEMPT"));
        assertEquals(right, score.getStringExtra("RIGHT"));
        assertEquals(wrong, score.getStringExtra("WRONG"));
        assertTrue(activity.isFinishing());
    }

    String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
