/*
 * Static helpers for the wallpaper switch and for building or firing outgoing intents: sharing the
 * app, viewing a URL, opening an app section from an andromo: link, and composing a message.
 * openAndromoUri only starts names found in R.array.activity_000_classes, so other activities in
 * the package cannot be reached this way.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isWallpaperDisabled() {
        return false;
    }

    // A chooser that shares the app's name and its store link as plain text.
    public static Intent createShareIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // The chooser title comes from R.string.share_using; the send intent travels inside the
        // chooser as EXTRA_INTENT.
        return Intent.createChooser(intent, context.getString(R.string.share_using));
    }

    // Throws ActivityNotFoundException when no app views the URL; the callers handle it.
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Opens the section that an andromo: link names, for example andromo:Gallery223010.
    public static boolean openAndromoUri(Activity activity, Uri uri) {
        // For andromo:Gallery223010 the scheme-specific part is Gallery223010. An unlisted name
        // returns false without starting anything, and the caller is left to report it.
        String className = uri.getSchemeSpecificPart();
        if (!Arrays.asList(activity.getResources().getStringArray(R.array.activity_000_classes)).contains(className)) {
            return false;
        }
        activity.startActivity(new Intent().setClassName(activity, activity.getPackageName() + "." + className));
        return true;
    }

    public static Intent createMessageIntent(Uri uri, String scheme) {
        // Only smsto becomes ACTION_SENDTO; sms and every other scheme fall back to ACTION_VIEW.
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }
}
