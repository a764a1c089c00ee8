/*
 * Scroller for a MyViewPager that eases every scroll with a DecelerateInterpolator, so motion
 * starts fast and slows toward its target; it keeps the pager it was built for in a field.
 */
package norverex.pocket.aptitude.custom;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    final MyViewPager pager;

    public FixedDurationScroller(MyViewPager viewPager, Context context) {
        // The interpolator is fixed here, so every scroll this instance runs uses deceleration
        // easing.
        super(context, new DecelerateInterpolator());
        this.pager = viewPager;
    }

    // Ignores the requested duration and always scrolls for 1000 ms.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 1000);
    }


}
