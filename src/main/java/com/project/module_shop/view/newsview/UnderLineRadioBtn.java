/*
 * A radio button that draws its own checked look: setChecked toggles fake-bold text and
 * invalidates, and onDraw adds the underline whenever isChecked is true.
 */
package com.project.module_shop.view.newsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Tab-like radio button without a check mark: bold with a short red line under the text while checked.
 */
public class UnderLineRadioBtn extends AppCompatRadioButton {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderLineRadioBtn(Context context) {
        this(context, null);
    }

    public UnderLineRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removing the button drawable drops the radio circle, leaving only the text.
        setButtonDrawable(null);
        linePaint.setColor(0xFFCC331F);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        getPaint().setFakeBoldText(checked);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            float density = getResources().getDisplayMetrics().density;
            float lineWidth = 20 * density;
            float lineHeight = 3 * density;
            // The line is 20dp wide and 3dp high, centred and flush with the bottom edge; at
            // density 3 in a 200 px wide view it runs from x 70 to 130 over the bottom 9 px.
            float left = (getWidth() - lineWidth) / 2;
            canvas.drawRect(left, getHeight() - lineHeight, left + lineWidth, getHeight(), linePaint);
        }
    }
}
