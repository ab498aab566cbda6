/*
 * A TextView that can strike through one range of its current text, as for a crossed-out price;
 * setCTDeleteLines rebuilds the text as a spannable carrying one strikethrough span.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可部分划线的 TextView（划线价）
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 给当前文字的 [start, end) 加删除线，e.g. "¥99.00" with (1, length) strikes "99.00"
     */
    public void setCTDeleteLines(int start, int end) {
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        // Both ends are clamped to the text, e.g. "¥99.00" with (1, 100) becomes [1, 6) and (-3,
        // 2) becomes [0, 2). An empty range still resets the text, just without a span.
        int from = Math.max(0, Math.min(start, length));
        int to = Math.max(from, Math.min(end, length));
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (to > from) {
            spannable.setSpan(new StrikethroughSpan(), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
