package com.talnolix.canji;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talnolix.db.DatabaseManager;

/**
 * Sets up the image loader and the favourites database before any screen uses them.
 */
public class CanjiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        DatabaseManager.init(this);
    }
}
