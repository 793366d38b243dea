/*
 * Both methods return the very Uri they were given, so a null argument also comes back as null.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.net.Uri;

/**
 * Gives the uri that an intent is sent with. The links that the custom page routes are already in
 * the form their apps take, so they are handed on unchanged; the options are not needed for that.
 */
public final class UriConverter {
    private UriConverter() {
    }

    public static Uri convert(Uri uri, int options) {
        return uri;
    }

    public static Uri toExternalUri(Uri uri) {
        return uri;
    }
}
