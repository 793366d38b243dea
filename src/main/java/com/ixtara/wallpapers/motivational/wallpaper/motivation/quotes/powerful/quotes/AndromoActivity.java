/*
 * Every screen follows the same fixed run of hooks. Subclasses must supply the screen name, title,
 * content view and ad answer. They may also override the defaults for showing ads, being the main
 * screen and using the detail layout. Menu selections go to ActivityConfig first, so the up arrow
 * finishes any screen that does not handle it earlier.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens. onCreate applies the theme, lets the subclass set its content view,
 * sets the title, shows the up arrow on every screen but the main one, and sets up ads only where
 * both ad switches are on.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    public abstract String[] getActivityClasses();

    protected abstract String getScreenName();

    protected abstract String getActivityTitle();

    // The ad settings' answer for this screen's ad type.
    protected abstract boolean isAdEnabled();

    protected abstract void setupContentView();

    // Whether this screen shows ads at all, whatever the ad settings say.
    protected boolean shouldShowAds() {
        return true;
    }

    public void setupAds() {
    }

    protected boolean isMainActivity() {
        return false;
    }

    protected boolean usesDetailLayout() {
        return false;
    }

    // Public, as the framework's ContextThemeWrapper method of the same name that it overrides.
    public int getThemeResId() {
        // onCreate calls this before super.onCreate. A subclass that returns true from
        // usesDetailLayout therefore gets the detail style for the whole screen.
        return usesDetailLayout() ? R.style.DetailOverrides_UnpinnedNoImage : R.style.AppTheme;
    }

    protected void setTitleResource(int resId) {
        setTitle(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and before the content view exists;
        // otherwise the views are inflated with the manifest theme.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
        setupContentView();
        setTitle(getActivityTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !isMainActivity()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // shouldShowAds is checked first, so isAdEnabled is never asked on screens that opt out of
        // ads.
        if (shouldShowAds() && isAdEnabled()) {
            setupAds();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // When ActivityConfig handles the item, which happens only for the up arrow, super is not
        // called.
        return ActivityConfig.handleOptionsItem(this, menuItem) || super.onOptionsItemSelected(menuItem);
    }

    /**
     * The app's ad settings. No ad network is configured, so an ad type of "none" is off.
     */
    public static class AdSettings {
        public boolean isEnabled(Context context, String adType) {
            // The literal is on the left, so a null adType gives no exception and counts as
            // enabled.
            return !"none".equals(adType);
        }
    }
}
