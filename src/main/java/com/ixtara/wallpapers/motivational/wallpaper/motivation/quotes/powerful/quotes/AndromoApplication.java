/*
 * A static field holds the running Application; getInstance returns null until onCreate has set
 * it.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.app.Application;

/**
 * The application object, kept so that code without a context, such as FileAssetProvider's error
 * message, can reach the app's resources.
 */
public class AndromoApplication extends Application {
    private static AndromoApplication instance;

    public static AndromoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
