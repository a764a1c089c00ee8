/*
 * Gives the ImageLoader singleton its default configuration in onCreate, before any activity
 * starts, because the adapters and HtmlImageGetter use it without initialising it themselves.
 */
package norverex.pocket.aptitude.test;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Initialises the image loader once, before any screen asks it for an image.
 */
public class AptitudeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
