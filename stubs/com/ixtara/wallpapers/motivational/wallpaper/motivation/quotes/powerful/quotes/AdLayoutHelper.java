// Stand-in for the ad service's layout helper, which is not rebuilt: it shows no ads.
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

public final class AdLayoutHelper {
    private AdLayoutHelper() {
    }

    public static void initContentAd() {
    }

    public static void initAds() {
    }

    public static void update() {
    }

    public static void getAdLayout() {
    }
}
