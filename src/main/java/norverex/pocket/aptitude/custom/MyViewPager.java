/*
 * ViewPager subclass that, when inflated from XML, replaces its scroller with a
 * FixedDurationScroller built from this pager and its context.
 */
package norverex.pocket.aptitude.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose page changes scroll through FixedDurationScroller.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FixedDurationScroller(this, context);
    }
}
