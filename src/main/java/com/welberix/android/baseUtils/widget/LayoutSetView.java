/*
 * A settings row built in code: a vertical layout holding a 50 dp horizontal row, with a left
 * label and a right-aligned value text, above a thin divider. The constructor creates the children
 * first, then applies the lsv_ attributes through the same setters that callers later use to
 * change text, color, size, icon and divider.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welberix.android.baseUtils.R;

/**
 * 设置项：a row with a text on the left, a text and an optional arrow icon on the right, and a
 * divider line below.
 */
public class LayoutSetView extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mRightText;
    private final View mLine;

    public LayoutSetView(Context context) {
        this(context, null);
    }

    public LayoutSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation stacks the divider under the row.
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The 16 dp side padding matches the divider's left margin, so the text and the line start
        // at the same inset.
        row.setPadding(dp(16), 0, dp(16), 0);

        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setTextColor(ContextCompat.getColor(context, R.color.base_text_dark));
        mLeftText.setSingleLine();

        mRightText = new TextView(context);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightText.setTextColor(ContextCompat.getColor(context, R.color.base_text_light));
        mRightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightText.setSingleLine();
        mRightText.setCompoundDrawablePadding(dp(6));

        row.addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the right text fill the space the left text leaves, and
        // its END gravity pushes the value against the right edge.
        row.addView(mRightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));

        mLine = new View(context);
        mLine.setBackgroundColor(ContextCompat.getColor(context, R.color.base_line));
        // The divider is half a dp but never under 1 px, e.g. at density 0.75 half a dp rounds to
        // 0 and is raised to 1.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lineParams.leftMargin = dp(16);
        addView(mLine, lineParams);

        // Attributes are read only after the children exist, because setRightIcon and
        // setLineVisible act on them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LayoutSetView);
        mLeftText.setText(array.getString(R.styleable.LayoutSetView_lsv_leftText));
        mRightText.setText(array.getString(R.styleable.LayoutSetView_lsv_rightText));
        Drawable icon = array.getDrawable(R.styleable.LayoutSetView_lsv_rightIcon);
        if (icon != null) {
            setRightIcon(icon);
        }
        // The divider is shown unless lsv_lineVisible is false.
        setLineVisible(array.getBoolean(R.styleable.LayoutSetView_lsv_lineVisible, true));
        array.recycle();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setRightText(CharSequence text) {
        mRightText.setText(text);
    }

    public void setLeftColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setRightColor(int color) {
        mRightText.setTextColor(color);
    }

    /**
     * @param unit a TypedValue.COMPLEX_UNIT_* unit
     */
    public void setLeftSize(int unit, float size) {
        mLeftText.setTextSize(unit, size);
    }

    /**
     * @param unit a TypedValue.COMPLEX_UNIT_* unit
     */
    public void setRightSize(int unit, float size) {
        mRightText.setTextSize(unit, size);
    }

    /**
     * 右侧图标（文字右边）
     */
    public void setRightIcon(Drawable drawable) {
        // The drawable goes at the end of the right text at its intrinsic size, 6 dp from the
        // text; null removes it.
        mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setLineVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden divider takes no height.
        mLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
