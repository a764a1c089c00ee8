package norverex.pocket.aptitude.test;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener for the score card. A loaded ad animates the container in and shows it, and a
 * failed load hides it again.
 */
class ScoreCardAdListener extends AdListener {
    private final LinearLayout layout;
    private final Animation animation;
    final ScoreCard scoreCard;

    ScoreCardAdListener(ScoreCard scoreCard, LinearLayout layout, Animation animation) {

        this.scoreCard = scoreCard;
        this.layout = layout;
        this.animation = animation;
    }

    @Override
    public void onAdLoaded() {

        layout.startAnimation(animation);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        // Gone on error
        layout.setVisibility(View.GONE);
    }
}
