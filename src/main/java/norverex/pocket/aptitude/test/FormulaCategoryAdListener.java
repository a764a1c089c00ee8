package norverex.pocket.aptitude.test;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener for the formula category screen. A loaded ad animates the container in and shows
 * it, and a failed load hides it.
 */
class FormulaCategoryAdListener extends AdListener {
    private final LinearLayout layout;
    private final Animation animation;
    final FormulaCategoryFragment fragment;

    FormulaCategoryAdListener(FormulaCategoryFragment fragment, LinearLayout linearLayout, Animation animation) {

        this.fragment = fragment;
        this.layout = linearLayout;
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
