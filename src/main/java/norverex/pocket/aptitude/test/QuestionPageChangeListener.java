/*
 * Keeps the test screen in step with the selected question in OnlineTestActivity. On each page
 * change it rewrites the counter, shows the finish button with a fresh ScoreClickListener bound to
 * this listener, and gives the already chosen option a blue background. The activity's
 * questionTexts array holds the chosen letter per page, with "0" meaning none. Each entry in
 * questions is a HashMap whose ANS value is the correct letter. Option views are found by a tag
 * made of the letter followed by the page index.
 */
package norverex.pocket.aptitude.test;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.HashMap;

class QuestionPageChangeListener implements ViewPager.OnPageChangeListener {
    final OnlineTestActivity activity;

    QuestionPageChangeListener(OnlineTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based and the counter is one-based, so page 0 of 10 questions reads
        // Question(1/10).
        int currentPosition = position + 1;
        activity.questionNoView.setText("Question("
                + currentPosition + "/"
                + activity.questions.size() + ")");
        activity.finishButton.setVisibility(View.VISIBLE);
        // A new ScoreClickListener is made on every page change, and it reaches the activity
        // through this listener's field.
        activity.finishButton
                .setOnClickListener(new ScoreClickListener(this));
        // highlight the answer already chosen on this page
        if (!activity.questionTexts[position]
                .equalsIgnoreCase("0")) {
            // Comparisons ignore case, so a stored "a" matches "A" and looks up the tag "A" plus
            // the page index.
            String possibleAnswer = activity.questionTexts[position];
            // Both this branch and the else-if chain below colour the chosen letter's view blue,
            // so a correct and a wrong choice look the same here. A value other than A to D
            // highlights nothing.
            if (possibleAnswer
                    .equalsIgnoreCase((String) ((HashMap<?, ?>) activity.questions
                            .get(position)).get("ANS"))) {
                if (possibleAnswer.equalsIgnoreCase("A")) {
                    // For page 3 with choice A, the view tagged A3 gets the blue background.
                    activity.questionPager.findViewWithTag("A"
                                    + position)
                            .setBackgroundDrawable(
                                    activity.getResources()
                                            .getDrawable(
                                                    R.drawable.blue));
                } else if (possibleAnswer.equalsIgnoreCase("B")) {
                    activity.questionPager.findViewWithTag("B"
                                    + position)
                            .setBackgroundDrawable(
                                    activity.getResources()
                                            .getDrawable(
                                                    R.drawable.blue));
                } else if (possibleAnswer.equalsIgnoreCase("C")) {
                    activity.questionPager.findViewWithTag("C"
                                    + position)
                            .setBackgroundDrawable(
                                    activity.getResources()
                                            .getDrawable(
                                                    R.drawable.blue));
                } else if (possibleAnswer.equalsIgnoreCase("D")) {
                    activity.questionPager.findViewWithTag("D"
                                    + position)
                            .setBackgroundDrawable(
                                    activity.getResources()
                                            .getDrawable(
                                                    R.drawable.blue));
                }
            } else if (possibleAnswer.equalsIgnoreCase("A")) {
                activity.questionPager.findViewWithTag("A"
                                + position)
                        .setBackgroundDrawable(
                                activity.getResources()
                                        .getDrawable(
                                                R.drawable.blue));
            } else if (possibleAnswer.equalsIgnoreCase("B")) {
                activity.questionPager.findViewWithTag("B"
                                + position)
                        .setBackgroundDrawable(
                                activity.getResources()
                                        .getDrawable(
                                                R.drawable.blue));
            } else if (possibleAnswer.equalsIgnoreCase("C")) {
                activity.questionPager.findViewWithTag("C"
                                + position)
                        .setBackgroundDrawable(
                                activity.getResources()
                                        .getDrawable(
                                                R.drawable.blue));
            } else if (possibleAnswer.equalsIgnoreCase("D")) {
                activity.questionPager.findViewWithTag("D"
                                + position)
                        .setBackgroundDrawable(
                                activity.getResources()
                                        .getDrawable(
                                                R.drawable.blue));
            }
        }
    }

    /**
     * Scroll progress is ignored, and only a selected page updates the screen.
     */
    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
