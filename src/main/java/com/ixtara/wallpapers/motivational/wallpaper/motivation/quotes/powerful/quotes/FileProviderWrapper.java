/*
 * Subclass of the support-library FileProvider with no behavior of its own.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.support.v4.content.FileProvider;

public class FileProviderWrapper extends FileProvider {
}
