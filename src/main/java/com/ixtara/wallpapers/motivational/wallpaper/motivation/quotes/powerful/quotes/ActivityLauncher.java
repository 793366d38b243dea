/*
 * Starts the intent from the given activity as it is; if nothing resolves it, the exception goes
 * to the caller.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
