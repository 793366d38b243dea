/*
 * Overrides two DashboardActivity switches, keeping the action bar visible and leaving out the
 * content ad.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

/**
 * The launcher: the dashboard, with its action bar and no content ad.
 */
public class MainActivity extends DashboardActivity {
    @Override
    protected boolean shouldHideActionBar() {
        return false;
    }

    @Override
    protected boolean showsContentAd() {
        return false;
    }
}
