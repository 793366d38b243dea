// Stand-in for the ad service's loader, which is not rebuilt: it loads no ads.
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

public final class AdLoader {
    private AdLoader() {
    }

    public static void prepare() {
    }
}
