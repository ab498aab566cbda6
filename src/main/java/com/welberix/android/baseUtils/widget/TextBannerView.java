/*
 * A ViewFlipper that holds one single-line TextView per string and switches to the next every 3000
 * ms, using the slide-in and slide-out animations from resources. setDatas rebuilds all children
 * each time it is called. Flipping starts only when there is more than one line to show.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welberix.android.baseUtils.R;

import java.util.List;

/**
 * 文字轮播（公告）：one line at a time, each sliding up after the other every few seconds.
 */
public class TextBannerView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, R.anim.base_banner_in);
        setOutAnimation(context, R.anim.base_banner_out);
    }

    /**
     * 设置轮播的文字
     */
    public void setDatas(List<String> datas) {
        // Stopping and clearing first means each call replaces the old lines instead of adding to
        // them. A null list leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (String text : datas) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(0xFF333333);
            // Each line fills the whole flipper, so the animations move one full line in and out.
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A single line stays still, since flipping would only animate it onto itself.
        if (datas.size() > 1) {
            startFlipping();
        }
    }
}
