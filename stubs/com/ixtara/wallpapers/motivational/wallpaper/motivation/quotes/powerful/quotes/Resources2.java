// Stand-in for the ad service's unit ids, which are not rebuilt: no ad unit is configured.
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

public final class Resources2 {
    private Resources2() {
    }

    public static final class AdIds {
        public static int contentAdId = 0;
    }
}
