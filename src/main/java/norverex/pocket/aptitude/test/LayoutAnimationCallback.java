/*
 * Ad listener that reveals the given layout with the given animation once an ad loads, and hides
 * it when loading fails.
 */
package norverex.pocket.aptitude.test;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class LayoutAnimationCallback extends AdListener {
    final OnlineTestActivity activity;
    private final Animation animation;
    private final LinearLayout layout;

    LayoutAnimationCallback(OnlineTestActivity onlineTestActivity, LinearLayout linearLayout, Animation animation) {
        this.activity = onlineTestActivity;
        this.layout = linearLayout;
        this.animation = animation;
    }

    @Override
    public void onAdLoaded() {
        this.layout.startAnimation(this.animation);
        this.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // GONE rather than INVISIBLE, so a layout with no ad takes no space on screen.
        this.layout.setVisibility(View.GONE);
    }
}
