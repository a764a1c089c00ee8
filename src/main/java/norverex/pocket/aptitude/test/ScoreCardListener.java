/*
 * Handles the score-card button of the completion dialog: it hands the four counts captured when
 * the dialog was built to the ScoreCard activity, then closes the test screen.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;
import android.content.Intent;

class ScoreCardListener implements DialogInterface.OnClickListener {
    private final int attempted;
    private final int rightCount;
    private final int skipped;
    final TestCompletionListener reviewListener;
    private final int wrongCount;

    ScoreCardListener(TestCompletionListener completionListener, int skipped, int attempted, int rightCount, int wrongCount) {
        this.reviewListener = completionListener;
        this.skipped = skipped;
        this.attempted = attempted;
        this.rightCount = rightCount;
        this.wrongCount = wrongCount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent dashintent = new Intent(this.reviewListener.pageListener.activity, ScoreCard.class);
        // Each count is sent as a String extra, e.g. a skipped count of 8 becomes "8" under key
        // SKIP.
        dashintent.putExtra("SKIP", String.valueOf(this.skipped));
        dashintent.putExtra("ATTEMPT", String.valueOf(this.attempted));
        dashintent.putExtra("RIGHT", String.valueOf(this.rightCount));
        dashintent.putExtra("WRONG", String.valueOf(this.wrongCount));
        // ScoreCard is started before scheduleInterstitial and finish, so the test activity is
        // still alive when it launches the next screen.
        this.reviewListener.pageListener.activity.startActivity(dashintent);
        this.reviewListener.pageListener.activity.scheduleInterstitial();
        this.reviewListener.pageListener.activity.finish();
    }
}
