/*
 * Stand-in for the support library's PagerAdapter: the pages a ViewPager shows. Only the members
 * the app implements.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * instantiateItem and destroyItem are abstract here; the library's versions compile without being
 * overridden but throw when called.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    /** Adds the page at this position to the container and returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page with this key object from the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /** Whether this child view is the page of that key object. */
    public abstract boolean isViewFromObject(View view, Object object);
}
