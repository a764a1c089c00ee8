/*
 * Builds the end-of-test dialog on a finish-button click, reading attempt, right and wrong counts
 * from the activity's preferences.
 */
package norverex.pocket.aptitude.test;

import android.app.AlertDialog;
import android.view.View;

class TestCompletionListener implements View.OnClickListener {
    final QuestionPageListener pageListener;

    TestCompletionListener(QuestionPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onClick(View v) {
        // Skipped is derived, not stored: with 20 questions and ATTEMPT 12, skip is 8; a missing
        // key counts as 0.
        int skip = this.pageListener.activity.questions.size() - this.pageListener.activity.prefs.getInt("ATTEMPT", 0);
        int attempt = this.pageListener.activity.prefs.getInt("ATTEMPT", 0);
        int right = this.pageListener.activity.prefs.getInt("RIGHT_ANS", 0);
        int wrong = this.pageListener.activity.prefs.getInt("WRONG_ANS", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.pageListener.activity);
        builder.setMessage("You Have completed the test. What now?");
        // Not cancelable, so one of the two buttons must be chosen to close it.
        builder.setCancelable(false).setNegativeButton("Review Questions", new ReviewQuestionsListener(this)).setPositiveButton("Score card", new ScoreCardListener(this, skip, attempt, right, wrong));
        builder.create().show();
    }
}
