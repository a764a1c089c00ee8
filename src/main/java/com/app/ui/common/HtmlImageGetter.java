/*
 * Every image request is answered with one LevelListDrawable. Level 0 holds the logo at its
 * intrinsic size. When the ImageLoader delivers the bitmap, level 1 is added, the bounds change to
 * the bitmap's size and the level switches to 1. The target TextView's text is then set again so
 * it measures the new size.
 */
package com.app.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import norverex.pocket.aptitude.test.R;

/**
 * Supplies the images of HTML shown in a TextView: a placeholder at once, swapped for the loaded
 * image when the image loader has it.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public HtmlImageGetter(Context context, String html, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The same instance is returned now and changed later inside the callback, which is why it
        // is final and captured there.
        final LevelListDrawable drawable = new LevelListDrawable();
        Drawable empty = context.getResources().getDrawable(R.drawable.logo);
        drawable.addLevel(0, 0, empty);
        // Bounds are set before returning because the image span takes its size from them; until
        // the load finishes, they are the logo's intrinsic width and height.
        drawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        // loadImage returns immediately, so getDrawable never waits for the network and Html gets
        // the placeholder straight away.
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Level 1 is added only in onLoadingComplete, so if loading fails the drawable
                // stays at level 0 and keeps showing the logo.
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), loadedImage));
                drawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                // The new bounds are set before the level switch, so the bitmap is drawn at its
                // own pixel size, for example 300 by 120.
                drawable.setLevel(1);
                // Setting the same text again lays it out around the new image size.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
