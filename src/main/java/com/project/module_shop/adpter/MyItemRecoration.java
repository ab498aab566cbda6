/*
 * Item decoration that gives every side of every item the same offset: half the configured gap,
 * converted to pixels once in the constructor.
 */
package com.project.module_shop.adpter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gap around every item of the shop home grid; the gap is given in dp.
 */
public class MyItemRecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    public MyItemRecoration(int spaceDp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Neighbouring items each add half, so they meet at the full gap, while the outer edges
        // get only half; e.g. 10dp at density 3 gives 30px, or 15 per side.
        this.halfSpace = (int) (spaceDp * density + 0.5f) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
