/*
 * Parses the activity's formulas HTML into styled text, shows it in contentView and then sets the
 * title to the stored string. Html.fromHtml asks the HtmlImageGetter for a drawable for each img
 * tag, and that getter is built with the same HTML and view. Because it changes views, it has to
 * run on the main thread.
 */
package norverex.pocket.aptitude.test;

import android.text.Html;
import android.text.Spanned;

import com.app.ui.common.HtmlImageGetter;

class FormulaTextRunnable implements Runnable {
    final FormulaActivity activity;
    private final String state;

    FormulaTextRunnable(FormulaActivity activity, String state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        Spanned markup = Html.fromHtml(activity.formulas,
                new HtmlImageGetter(activity,
                        activity.formulas,
                        activity.contentView), null);
        activity.contentView.setText(markup);
        activity.setTitle(state);
    }
}
