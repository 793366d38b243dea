/*
 * Converts the dp value to whole pixels once, at construction, and gives every item that inset on
 * all four sides.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

// Leaves the same spacing on every side of each cell.
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context, float dp) {
        // The cast truncates: 4 dp at a density of 2.625 is 10.5 px, which becomes 10.
        this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells each add their own inset, so the gap between two cells is twice the
        // margin at the list's edge.
        outRect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
