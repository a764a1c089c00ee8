/*
 * Stand-in for the support library's action bar, handing each call to the platform ActionBar.
 * Only the members the app calls.
 */
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the custom view. */
    public void a(View view) {
        bar.setCustomView(view);
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Sets the background. */
    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    /** Enables the home button. */
    public void a(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Shows or hides the title. */
    public void b(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    /** Shows or hides the custom view. */
    public void c(boolean show) {
        bar.setDisplayShowCustomEnabled(show);
    }

    /** Shows home as an up button. */
    public void d(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
