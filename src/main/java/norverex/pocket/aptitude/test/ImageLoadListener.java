/*
 * Universal Image Loader callback for FormulaActivity. When a bitmap finishes loading it becomes
 * the support action bar background. Only the completion callback is overridden, so a failed or
 * cancelled load leaves the bar unchanged.
 */
package norverex.pocket.aptitude.test;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final FormulaActivity activity;

    ImageLoadListener(FormulaActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // The bitmap is wrapped as a drawable, which becomes the action bar's background.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(loadedImage);
        activity.getSupportActionBar().setBackgroundDrawable(bitmapDrawable);
    }
}
