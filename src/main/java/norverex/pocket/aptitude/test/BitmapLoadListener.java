package norverex.pocket.aptitude.test;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class BitmapLoadListener extends com.c.a.b.f.c {
    final PracticesActivity activity;

    BitmapLoadListener(PracticesActivity activity) {
        this.activity = activity;
    }

    /**
     * Wraps the loaded bitmap in a BitmapDrawable and passes it to a() on the object returned by
     * g().
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        this.activity.g().a(new BitmapDrawable(loadedImage));
    }
}
