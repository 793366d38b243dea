/*
 * Abstract base activity for dashboard screens: subclasses decide whether the action bar is hidden
 * and whether a content ad is shown. On creation it either hides the action bar or looks up its
 * own position in the configured activity class names, then initializes ads. The options menu
 * combines the dashboard XML menu with a share item. Selecting share starts the intent built by
 * FeatureFlags; any other item goes first to ActivityConfig.handleOptionsItem and then to the
 * superclass.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

public abstract class DashboardActivity extends AndromoRecyclerActivity {
    /**
     * A value of -1 means the position has not been resolved yet; onCreate computes it only while
     * it is still -1.
     */
    int activityIndex = -1;
    private ImageView previewImage;

    protected abstract boolean shouldHideActionBar();

    protected abstract boolean showsContentAd();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding the action bar skips the lookup, so activityIndex stays -1 for those subclasses.
        if (shouldHideActionBar()) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        } else if (this.activityIndex == -1) {
            // Position of this activity among the configured activity class names, or -1 if absent.
            String[] activityNames = getActivityClassNames();
            String currentActivity = getClass().getName();
            String packagePrefix = getPackageName() + ".";
            int index = -1;
            for (int i = 0; i < activityNames.length; i++) {
                // Entries are matched relative to the package: with package "com.x", the entry
                // "Foo" matches the class "com.x.Foo".
                if (currentActivity.equals(packagePrefix + activityNames[i])) {
                    index = i;
                    break;
                }
            }
            this.activityIndex = index;
        }
        // Content-ad setup, when requested, runs before the general ad initialization.
        if (showsContentAd()) {
            AdLayoutHelper.initContentAd();
        }
        AdLayoutHelper.initAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both drawables drops the view's references to its images when the activity is
        // destroyed.
        if (this.previewImage != null) {
            this.previewImage.setImageDrawable(null);
            this.previewImage.setBackgroundDrawable(null);
            this.previewImage = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        if (menuInflater != null) {
            menuInflater.inflate(R.menu.dashboard_options_menu, menu);
        }
        // The share item is added in code after the XML menu is inflated, always shown in the
        // action bar.
        MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
        if (shareItem != null) {
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            shareItem.setIcon(R.drawable.ic_share_black_24dp);
        }
        // Returning the superclass result keeps the base class's menu handling in effect.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.share) {
            startActivity(FeatureFlags.createShareIntent(this));
            // Returning true consumes the event, so neither ActivityConfig nor the superclass sees
            // the share item.
            return true;
        } else {
            // Short-circuit evaluation means the superclass handles the item only when
            // handleOptionsItem returns false.
            return ActivityConfig.handleOptionsItem(this, menuItem) || super.onOptionsItemSelected(menuItem);
        }
    }
}
