// Stand-in for the ad service's ad types, which are not rebuilt: no banner type is configured.
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.ads;

public final class AdIds {
    private AdIds() {
    }

    public static int bannerType = 0;
}
