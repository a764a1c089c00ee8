/*
 * Handles the finish button of the test. It recounts right and wrong answers from the activity's
 * userAnswers into the shared preferences RIGHT_ANS and WRONG_ANS and works out how many were left
 * unanswered. It then opens a dialog offering review or the score card. ScoreCardClickListener
 * gets the unanswered count first and the answered count second.
 */
package norverex.pocket.aptitude.test;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

class ScoreClickListener implements View.OnClickListener {
    final QuestionPageChangeListener listener;

    ScoreClickListener(QuestionPageChangeListener pageChangeListener) {
        this.listener = pageChangeListener;
    }

    @Override
    public void onClick(View v) {
        // A 1 counts as right and a 0 as wrong. Any other value is counted as neither. The totals
        // start from zero on each tap, so finishing again after a review counts each answer once.
        listener.activity.prefs.edit().putInt("RIGHT_ANS", 0).putInt("WRONG_ANS", 0).commit();
        for (int i = 0; i < listener.activity.userAnswers.length; i++) {
            if (listener.activity.userAnswers[i] == 1) {
                // Each hit reads, increments and commits the stored total, so the running count is
                // kept in preferences, not in a local variable.
                int countOfRightAns = listener.activity.prefs.getInt("RIGHT_ANS", 0);
                countOfRightAns = countOfRightAns + 1;
                SharedPreferences.Editor shareEditor = listener.activity.prefs.edit();
                shareEditor.putInt("RIGHT_ANS", countOfRightAns);
                shareEditor.commit();
            } else if (listener.activity.userAnswers[i] == 0) {
                int countOfWrongAns = listener.activity.prefs.getInt("WRONG_ANS", 0);
                countOfWrongAns = countOfWrongAns + 1;
                SharedPreferences.Editor shareEditor = listener.activity.prefs.edit();
                shareEditor.putInt("WRONG_ANS", countOfWrongAns);
                shareEditor.commit();
            }
        }
        // wrAns counts answered questions, right plus wrong. With 6 right and 2 wrong out of 10,
        // wrAns is 8 and notAns is 2.
        final int wrAns = listener.activity.prefs.getInt("RIGHT_ANS", 0) + listener.activity.prefs.getInt("WRONG_ANS", 0);
        final int notAns = listener.activity.questions.size() - wrAns;
        AlertDialog.Builder alert = new AlertDialog.Builder(listener.activity);
        alert.setMessage("You Have completed the test. What now?");
        // Not cancelable, so only one of the two buttons closes the dialog.
        alert.setCancelable(false)
                .setNegativeButton(
                        "Review Questions",
                        new ReviewClickListener(this))
                .setPositiveButton(
                        "Score card",
                        new ScoreCardClickListener(this, notAns, wrAns));
        AlertDialog alert11 = alert.create();
        alert11.show();
    }
}
