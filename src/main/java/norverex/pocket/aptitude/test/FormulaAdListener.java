package norverex.pocket.aptitude.test;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener for the formula screen. A loaded ad animates the container in and shows it, and a
 * failed load hides it again.
 */
class FormulaAdListener extends AdListener {
    private final LinearLayout layout;
    private final Animation animation;
    final FormulaActivity activity;

    FormulaAdListener(FormulaActivity activity, LinearLayout linearLayout, Animation animation) {

        this.activity = activity;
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
