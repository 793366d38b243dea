/*
 * Pairs an ImageView with the asset path the view was tagged with when its load began.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Delivers a loaded drawable to its view. A recycled view has been tagged with another path by
 * then, and keeps what it shows.
 */
public class LoadImageRequest {
    private final ImageView view;
    private final String assetPath;

    public LoadImageRequest(ImageView view, String assetPath) {
        this.view = view;
        this.assetPath = assetPath;
    }

    void onLoaded(BitmapDrawable drawable) {
        // A null tag fails this equals check too, so a view that has already been filled ignores
        // the late drawable.
        if (this.assetPath.equals(this.view.getTag())) {
            this.view.setImageDrawable(drawable);
            // Clearing the tag marks the view as filled.
            this.view.setTag(null);
        }
    }
}
