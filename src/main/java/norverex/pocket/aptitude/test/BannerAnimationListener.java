package norverex.pocket.aptitude.test;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener for the category screen. A loaded ad slides the container in and shows it, and a
 * failed load hides it so no empty space remains.
 */
class BannerAnimationListener extends AdListener {
    private final LinearLayout layout;
    private final Animation animation;
    final CategoryFragment fragment;

    BannerAnimationListener(CategoryFragment fragment, LinearLayout layout, Animation animation) {

        this.fragment = fragment;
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
