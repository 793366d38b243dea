/*
 * One instance serves the whole process. It holds the application context and an LruCache of up to
 * 24 drawables keyed by asset path; each entry counts as one because sizeOf is not overridden.
 * loadDrawable answers at once on a cache hit. On a miss it starts a Glide bitmap load, caches the
 * result and passes it to the LoadImageRequest, which checks that the view still wants that path.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.LruCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * The app's one image loader. It decodes assets through Glide, so GlideConfiguration applies, and
 * keeps the drawables it made by asset path.
 */
public final class ImageLoader {
    private static ImageLoader instance;
    private final Context context;
    private final LruCache<String, BitmapDrawable> drawables = new LruCache<>(24);

    private ImageLoader(Context context) {
        // Only the application context is kept, so the singleton does not keep an activity alive
        // after that activity is destroyed.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot each create an instance; the context from the first
     * call is the one kept.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /**
     * Returns the drawable already held for the asset. Otherwise returns null and hands the
     * drawable to the request once it is loaded.
     */
    public BitmapDrawable loadDrawable(final String assetPath, final LoadImageRequest request) {
        BitmapDrawable drawable = this.drawables.get(assetPath);
        if (drawable != null) {
            return drawable;
        }
        // The asset path is turned into an android_asset file URI, which Glide reads from the
        // app's bundled assets.
        Glide.with(this.context).load(Uri.parse("file:///android_asset/" + assetPath)).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                BitmapDrawable loaded = new BitmapDrawable(ImageLoader.this.context.getResources(), bitmap);
                ImageLoader.this.drawables.put(assetPath, loaded);
                // Glide delivers to targets on the main thread, so the request can touch its view
                // here.
                request.onLoaded(loaded);
            }
        });
        return null;
    }
}
