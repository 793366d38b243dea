// Test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class, which the
// SDK 35 android-all jar lacks. Empty, it lets WallpaperManager load and setStream run.
package android.app.wallpaper;

/**
 * Declared in the framework's own package so that the class name the shadow refers to can be
 * resolved.
 */
public class WallpaperDescription {
}
