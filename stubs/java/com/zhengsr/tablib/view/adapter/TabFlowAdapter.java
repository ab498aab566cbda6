// Stand-in for the zhengsr tablib TabFlowAdapter, which no registry serves. Own code written from
// the app's calls: it makes one tab view per data item from a layout, and TabFlowLayout reports
// clicks and selection changes back to it.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class TabFlowAdapter<T> {
    private final int layoutId;
    private final List<T> data;

    public TabFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    /** Fills the tab view made from the layout for the item at position. */
    public abstract void bindView(View view, T data, int position);

    /** Called when a tab is clicked, after the layout has selected it. */
    public void onItemClick(View view, T data, int position) {
    }

    /** Called when a tab becomes selected or stops being selected. */
    public void onItemSelectState(View view, boolean isSelected) {
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setText(View view, int viewId, String text) {
        View child = view.findViewById(viewId);
        if (child instanceof TextView) {
            ((TextView) child).setText(text);
        }
    }

    public void setTextColor(View view, int viewId, int color) {
        View child = view.findViewById(viewId);
        if (child instanceof TextView) {
            ((TextView) child).setTextColor(color);
        }
    }
}
