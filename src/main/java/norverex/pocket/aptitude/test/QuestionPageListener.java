/*
 * Refreshes a page of the activity's question pager each time that page is selected. It updates
 * the question counter, attaches a fresh completion handler to the finish button, then checks the
 * stored answer for that position in the activity's answers array. An unanswered page keeps its
 * options clickable with the explanation off; an answered page has its options coloured green or
 * red by view tag and then locked.
 */
package norverex.pocket.aptitude.test;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.HashMap;

class QuestionPageListener implements ViewPager.OnPageChangeListener {
    final PracticesActivity activity;

    QuestionPageListener(PracticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so with 10 questions page 0 shows "Question(1/10)" and page 9
        // shows "Question(10/10)".
        this.activity.queNoText.setText("Question(" + (position + 1) + "/" + this.activity.questions.size() + ")");
        // The finish button is shown on every page, not only the last one.
        this.activity.finishButton.setVisibility(View.VISIBLE);
        // A new TestCompletionListener is attached on every selection; it reads the score counts
        // only when clicked, so the latest counts are used.
        this.activity.finishButton.setOnClickListener(new TestCompletionListener(this));
        // "0" marks a question not yet answered: its options stay clickable and the explanation
        // stays off.
        if (this.activity.answers[position].equalsIgnoreCase("0")) {
            this.activity.setOptionsClickable(position, true);
            this.activity.setExplainEnabled(false);
            return;
        }
        this.activity.setExplainEnabled(true);
        String attemptedAnswer = this.activity.answers[position];
        // The correct letter comes from the "ANS" key of that position's map in the activity's
        // questions list.
        String correctAnswer = (String) ((HashMap) this.activity.questions.get(position)).get("ANS");
        // Right answer: only the chosen option is painted green. Option views are found by tag,
        // the letter plus the position, e.g. "C3" for option C on page 3.
        if (attemptedAnswer.equalsIgnoreCase(correctAnswer)) {
            if (attemptedAnswer.equalsIgnoreCase("A")) {
                this.activity.pager.findViewWithTag("A" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
            } else if (attemptedAnswer.equalsIgnoreCase("B")) {
                this.activity.pager.findViewWithTag("B" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
            } else if (attemptedAnswer.equalsIgnoreCase("C")) {
                this.activity.pager.findViewWithTag("C" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
            } else if (attemptedAnswer.equalsIgnoreCase("D")) {
                this.activity.pager.findViewWithTag("D" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
            }
        } else {
            // Wrong answer: the correct option is painted green first, then the chosen option red,
            // so both are marked.
            if (correctAnswer.equals("A")) {
                this.activity.pager.findViewWithTag("A" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
            } else if (correctAnswer.equalsIgnoreCase("B")) {
                this.activity.pager.findViewWithTag("B" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
            } else if (correctAnswer.equalsIgnoreCase("C")) {
                this.activity.pager.findViewWithTag("C" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
            } else if (correctAnswer.equalsIgnoreCase("D")) {
                this.activity.pager.findViewWithTag("D" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
            }
            if (attemptedAnswer.equalsIgnoreCase("A")) {
                this.activity.pager.findViewWithTag("A" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.red));
            } else if (attemptedAnswer.equalsIgnoreCase("B")) {
                this.activity.pager.findViewWithTag("B" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.red));
            } else if (attemptedAnswer.equalsIgnoreCase("C")) {
                this.activity.pager.findViewWithTag("C" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.red));
            } else if (attemptedAnswer.equalsIgnoreCase("D")) {
                this.activity.pager.findViewWithTag("D" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.red));
            }
        }
        // Options of an answered page are made unclickable, also whenever the page is selected
        // again.
        this.activity.setOptionsClickable(position, false);
    }

    /**
     * Only a settled page selection updates the page; scrolling itself needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
