package norverex.pocket.aptitude.test;

import android.view.View;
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
     * Starts the given animation on the layout, then makes the layout visible.
     */
    @Override
    public void onAdLoaded() {
        this.layout.startAnimation(this.animation);
        this.layout.setVisibility(View.VISIBLE);
    }

    /**
     * Any error code hides the layout entirely: with GONE the layout takes up no space.
     */
    @Override
    public void onAdFailedToLoad(int error) {
        this.layout.setVisibility(View.GONE);
    }
}
