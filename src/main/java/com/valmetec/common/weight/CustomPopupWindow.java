package com.valmetec.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout through a Builder; shown at a place in a parent view, with
 * click listeners set on views of its content by id.
 */
public class CustomPopupWindow {

    private final PopupWindow popupWindow;
    private final View contentView;

    private CustomPopupWindow(Builder builder) {
        contentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.fouse);
        popupWindow.setOutsideTouchable(builder.outSideCancel);
        // a background lets a touch outside (and back) close the window
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the window at an offset from the gravity position inside the parent's window.
     */
    public CustomPopupWindow showAsLaction(View parent, int gravity, int xOff, int yOff) {
        popupWindow.showAtLocation(parent, gravity, xOff, yOff);
        return this;
    }

    /**
     * Sets the click listener of the content view with this id (ignored when there is none).
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = contentView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private Context context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean fouse;
        private boolean outSideCancel;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        /** Whether the window takes focus (and so closes on back). */
        public Builder setFouse(boolean fouse) {
            this.fouse = fouse;
            return this;
        }

        /** Whether a touch outside the window closes it. */
        public Builder setOutSideCancel(boolean outSideCancel) {
            this.outSideCancel = outSideCancel;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
