package norverex.pocket.aptitude.test;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class BitmapLoadListener extends SimpleImageLoadingListener {
    final PracticesActivity activity;

    BitmapLoadListener(PracticesActivity activity) {
        this.activity = activity;
    }

    /**
     * Wraps the loaded bitmap in a BitmapDrawable and sets it as the action bar's background.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.activity.getSupportActionBar().setBackgroundDrawable(new BitmapDrawable(loadedImage));
    }
}
