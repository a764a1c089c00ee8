package norverex.pocket.aptitude.test;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles the "Review Questions" choice. The dialog closes and the test stays open for browsing.
 */
class ReviewQuestionsListener implements DialogInterface.OnClickListener {
    final TestCompletionListener completionListener;

    ReviewQuestionsListener(TestCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The finish button stays visible whether or not the last page is shown, so the dialog
        // can be reopened from any page.
        if (this.completionListener.pageListener.activity.pager.getCurrentItem() == this.completionListener.pageListener.activity.questions.size() - 1) {
            this.completionListener.pageListener.activity.finishButton.setVisibility(View.VISIBLE);
        } else {
            this.completionListener.pageListener.activity.finishButton.setVisibility(View.VISIBLE);
        }
    }
}
