/*
 * A ViewPager that adds only the field d. Its one constructor takes an attribute set, so it is
 * meant to be inflated from a layout.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class PhotoViewPager extends ViewPager {
    // Cleared by Gallery223010_Content when a page is selected.
    Object d;

    public PhotoViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
