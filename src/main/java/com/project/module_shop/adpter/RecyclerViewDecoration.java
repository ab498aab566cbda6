/*
 * Computes each item's offsets from its adapter position. It finds the item's column and the
 * usable width, then one gap shared evenly among columns.
 */
package com.project.module_shop.adpter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads fixed-width grid items evenly across the list: the gaps at both edges and between the
 * columns are equal, and rows are spacePx apart. When the items do not fit, spacePx is used as the gap.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int itemPx;
    private final int spacePx;
    private final int spanCount;

    public RecyclerViewDecoration(int itemPx, int spacePx, int spanCount) {
        this.itemPx = itemPx;
        this.spacePx = spacePx;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no position, so outRect is left as passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Before the first layout the parent width is 0, so the screen width is used in its place.
        if (width <= 0) {
            width = parent.getResources().getDisplayMetrics().widthPixels;
        }
        // For example, width 1080 and three 300px items give (1080 - 900) / 4 = 45. The left/right
        // offsets for columns 0..2 are then 45/15, 30/30 and 15/45, so every visible gap is 45.
        int gap = (width - spanCount * itemPx) / (spanCount + 1);
        if (gap < 0) {
            gap = spacePx;
        }
        // Each column owns width / spanCount; the offsets inside it leave gap on the shared edges.
        outRect.left = gap - column * gap / spanCount;
        outRect.right = (column + 1) * gap / spanCount;
        // Only the first row gets a top offset, and every row gets spacePx below, so rows end up
        // spacePx apart.
        outRect.top = position < spanCount ? spacePx : 0;
        outRect.bottom = spacePx;
    }
}
