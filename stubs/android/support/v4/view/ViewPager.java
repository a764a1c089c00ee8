/*
 * Stand-in for the support library's ViewPager: pages lie side by side as its children, the
 * current one and setOffscreenPageLimit pages on each side created through the adapter, the rest
 * destroyed. It moves between pages through setCurrentItem, scrolling smoothly through its
 * scroller when asked. Only the members the app calls.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * There is no touch handling here, so unlike the library's pager a swipe never turns the page;
 * only setCurrentItem does, and the scroll state never reports dragging.
 */
public class ViewPager extends ViewGroup {

    /** Hears page selection, scrolling and scroll state changes. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }

    /** Is given each page with its position: 0 shown, -1 one page left, 1 one page right. */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    /** Key objects of the pages held, by position. */
    private final SparseArray<Object> pages = new SparseArray<>();
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private PageTransformer pageTransformer;
    private OnPageChangeListener listener;
    protected Scroller scroller;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = 0; i < pages.size(); i++) {
                this.adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
            }
        }
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        scrollTo(0, 0);
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Always jumps without scrolling, where the library's one-argument setCurrentItem scrolls
        // smoothly once the pager has been laid out.
        setCurrentItem(item, false);
    }

    /** Moves to the page, clamped to the adapter's pages, and tells the listener if it changed. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        int x = item * getWidth();
        scroller.abortAnimation();
        if (smoothScroll && x != getScrollX()) {
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
            if (listener != null) {
                listener.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
            }
            postInvalidateOnAnimation();
        } else {
            scrollTo(x, 0);
        }
        if (changed && listener != null) {
            listener.onPageSelected(item);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored: children draw in the order they were added, where the
        // library reverses the drawing order when it is true.
        pageTransformer = transformer;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Destroys the pages out of reach of the current one, then creates the missing ones. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(adapter.getCount() - 1, currentItem + offscreenPageLimit);
        for (int i = pages.size() - 1; i >= 0; i--) {
            int position = pages.keyAt(i);
            if (position < first || position > last) {
                adapter.destroyItem(this, position, pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        addPage(currentItem);
        for (int position = currentItem - 1; position >= first; position--) {
            addPage(position);
        }
        for (int position = currentItem + 1; position <= last; position++) {
            addPage(position);
        }
        requestLayout();
    }

    private void addPage(int position) {
        if (position < adapter.getCount() && pages.get(position) == null) {
            pages.put(position, adapter.instantiateItem(this, position));
        }
    }

    private int positionOf(View child) {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter.isViewFromObject(child, pages.valueAt(i))) {
                return pages.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Padding is ignored: each page gets the pager's full size, where the library's pager
            // measures pages inside its padding.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = positionOf(child) * width;
            child.layout(left, 0, left + width, b - t);
        }
        if (scroller.isFinished()) {
            scrollTo(currentItem * width, 0);
        }
        transformPages();
    }

    @Override
    public void computeScroll() {
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
            } else if (listener != null) {
                listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width > 0 && listener != null) {
            listener.onPageScrolled(l / width, (l % width) / (float) width, l % width);
        }
        transformPages();
    }

    private void transformPages() {
        int width = getWidth();
        if (pageTransformer == null || width == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            pageTransformer.transformPage(child, (child.getLeft() - getScrollX()) / (float) width);
        }
    }
}
