/*
 * TextView that applies the Roboto-Bold font from the app's assets in each of its three
 * constructors, so views built from XML and views built in code look the same.
 */
package norverex.pocket.aptitude.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextViewBold extends TextView {
    public MyTextViewBold(Context context) {
        super(context);
        init();
    }

    public MyTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Each instance loads its own Typeface from the asset file; no loaded font is shared
        // between views.
        Typeface face=Typeface.createFromAsset(getContext().getAssets(),"Roboto-Bold.ttf");
        setTypeface(face);
    }

}
