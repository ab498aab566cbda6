/*
 * Radio button without a button drawable. After the normal text drawing, it paints a 20dp by 2dp
 * bar centred along the bottom edge, only while checked.
 */
package com.example.sponsor_system_android.newsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 标签页用的单选按钮：没有圆点，选中时文字下方画一条与文字颜色相同的短线。
 */
public class UnderLineRadioBtn extends AppCompatRadioButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private final float mLineWidth;

    public UnderLineRadioBtn(Context context) {
        this(context, null);
    }

    public UnderLineRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the drawable removed, only the text remains, so the button is just a tab label.
        setButtonDrawable(null);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 2 * density;
        mLineWidth = 20 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            mPaint.setColor(getCurrentTextColor());
            // Centres the bar horizontally; e.g. a 100px-wide view at density 2 gets a 40px bar
            // from 30 to 70. The colour is read on each draw, so it follows the current text
            // colour state.
            float left = (getWidth() - mLineWidth) / 2;
            canvas.drawRect(left, getHeight() - mLineHeight, left + mLineWidth, getHeight(), mPaint);
        }
    }
}
