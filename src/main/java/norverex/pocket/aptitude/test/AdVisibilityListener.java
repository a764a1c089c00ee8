package norverex.pocket.aptitude.test;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {
    private final Animation animation;
    final PracticesActivity activity;
    private final LinearLayout layout;

    AdVisibilityListener(PracticesActivity activity, LinearLayout layout, Animation animation) {
        this.activity = activity;
        this.layout = layout;
        this.animation = animation;
    }

    /**
     * Starts the given animation on the layout, then makes the layout visible (0).
     */
    @Override
    public void onAdLoaded() {
        this.layout.startAnimation(this.animation);
        this.layout.setVisibility(0);
    }

    /**
     * Any error code hides the layout entirely. 8 is View.GONE, so the layout takes up no space.
     */
    @Override
    public void onAdFailedToLoad(int error) {
        this.layout.setVisibility(8);
    }
}
