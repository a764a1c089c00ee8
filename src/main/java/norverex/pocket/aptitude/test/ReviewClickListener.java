/*
 * Review Questions button of the completion dialog. It reaches OnlineTestActivity through
 * ScoreClickListener and its page listener.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;
import android.view.View;

class ReviewClickListener implements DialogInterface.OnClickListener {
    final ScoreClickListener listener;

    ReviewClickListener(ScoreClickListener scoreClickListener) {

        this.listener = scoreClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shows the finish button only on the last question, so with 10 questions only index 9
        // keeps it. Any later page change shows it again.
        if (listener.listener.activity.questionPager.getCurrentItem() == listener.listener.activity.questions.size() - 1) {
            listener.listener.activity.finishButton.setVisibility(View.VISIBLE);
        } else {
            listener.listener.activity.finishButton.setVisibility(View.GONE);
        }
    }
}
