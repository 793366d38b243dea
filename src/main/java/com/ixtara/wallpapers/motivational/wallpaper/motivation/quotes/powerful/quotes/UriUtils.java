/*
 * Static checks and conversions on Uris, used to route links and to show them.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.net.Uri;

public final class UriUtils {
    private static final int DISPLAY_LENGTH = 40;

    private UriUtils() {
    }

    public static boolean isAndromoUri(Uri uri) {
        // getScheme keeps the case as written, so a link written with the scheme in capitals does
        // not match.
        return "andromo".equals(uri.getScheme());
    }

    public static String getDisplayUrl(Uri uri) {
        // Percent escapes are decoded for display, so %20 appears as a space.
        return Uri.decode(uri.toString());
    }

    // Re-encodes the number so that characters such as '#' reach the dialler as part of it.
    public static Uri toDialUri(Uri uri) {
        // getSchemeSpecificPart decodes first, so tel:+1%20555%200100 carries +1 555 0100, and
        // fromParts then encodes it again as needed.
        return Uri.fromParts("tel", uri.getSchemeSpecificPart(), null);
    }

    // The app's own pages stay in the web view; any other link opens outside.
    public static boolean isInternalUrl(Uri uri) {
        return uri.toString().startsWith("file:///android_asset/");
    }

    public static String shorten(String url) {
        // A 50-character url becomes its first 37 characters plus three dots, 40 in all; a url of
        // 40 characters or fewer is returned unchanged.
        return url.length() <= DISPLAY_LENGTH ? url : url.substring(0, DISPLAY_LENGTH - 3) + "...";
    }
}
