/*
 * Stand-in for the support library's DrawerLayout: a FrameLayout whose first child is the content
 * and whose last child is the drawer, shown over the content while open. It starts closed. Only
 * the members the app and the drawer toggle call.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Hears the drawer open and close. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        // The drawer is the last child here, where the library finds drawers by their
        // layout_gravity.
        return getChildAt(getChildCount() - 1);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen() {
        return drawer().getVisibility() == VISIBLE;
    }

    /**
     * Opens at once with no slide animation, and the listener hears it right away.
     */
    public void openDrawer() {
        if (!isDrawerOpen()) {
            drawer().setVisibility(VISIBLE);
            if (listener != null) {
                listener.onDrawerOpened(drawer());
            }
        }
    }

    public void closeDrawer() {
        closeDrawer(drawer());
    }

    public void closeDrawer(View drawerView) {
        if (drawerView.getVisibility() == VISIBLE) {
            drawerView.setVisibility(GONE);
            if (listener != null) {
                listener.onDrawerClosed(drawerView);
            }
        }
    }
}
