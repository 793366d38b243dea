/*
 * Static answers for wallpaper setting: a runtime SDK check for ATTACH_DATA, a fixed false for the
 * fallback, and a call that opens the system picker.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/**
 * What the device offers for setting a wallpaper. "Set as" (ATTACH_DATA) exists from API 9. The
 * app ships no help screen of its own, so where no app takes ATTACH_DATA the screens set the
 * wallpaper straight from the asset.
 */
public final class WallpaperSupport {
    private WallpaperSupport() {
    }

    public static boolean hasSetAsSupport() {
        return Build.VERSION.SDK_INT >= 9;
    }

    public static boolean hasFallback() {
        return false;
    }

    // Opens the system's wallpaper picker.
    public static void openFallback(Activity activity) {
        // startActivity throws ActivityNotFoundException when no app handles ACTION_SET_WALLPAPER;
        // nothing in this method catches it.
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
