/*
 * Callback that receives the adapter position of a tapped photo.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

public interface ItemClickListener {
    void openPhoto(int position);
}
