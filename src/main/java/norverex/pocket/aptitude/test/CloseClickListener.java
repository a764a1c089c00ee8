/*
 * Closes the score card when the bound view is tapped, by finishing that activity.
 */
package norverex.pocket.aptitude.test;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ScoreCard scoreCard;

    CloseClickListener(ScoreCard scoreCard) {

        this.scoreCard = scoreCard;
    }

    @Override
    public void onClick(View v) {

        scoreCard.finish();
    }
}
