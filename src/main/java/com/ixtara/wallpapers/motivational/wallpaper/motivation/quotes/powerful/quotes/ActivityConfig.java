/*
 * Static helpers that each screen calls: finding its place in the R.array.activity_000_classes
 * section list by simple class name, and handling the up arrow before anything else sees it.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.app.Activity;
import android.view.MenuItem;

import java.util.Arrays;

public final class ActivityConfig {
    private ActivityConfig() {
    }

    // The activity's position in R.array.activity_000_classes, or -1 when it isn't listed.
    public static int getIndex(Activity activity) {
        String[] classNames = activity.getResources().getStringArray(R.array.activity_000_classes);
        // The lookup uses equals on the simple class name, so an entry with a package prefix or in
        // a different case gives -1.
        return Arrays.asList(classNames).indexOf(activity.getClass().getSimpleName());
    }

    // The up arrow closes the screen; every other item is left to the caller.
    public static boolean handleOptionsItem(Activity activity, MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        return false;
    }
}
