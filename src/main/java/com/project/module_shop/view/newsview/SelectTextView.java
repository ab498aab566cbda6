/*
 * A text view whose selected state is a flag plus a freshly built rounded background and text
 * colour. setSelectColor is the only way to change that state. The constructor calls it with
 * false, so the unselected look is in place from the start and replaces any background set in XML.
 */
package com.project.module_shop.view.newsview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Answer option of the exam paper: a rounded box that turns red when chosen.
 */
public class SelectTextView extends AppCompatTextView {

    private static final int SELECTED = 0xFFCC331F;
    private static final int NORMAL = 0xFF333333;
    private static final int BORDER = 0xFFE3E3E3;
    private boolean selectColor;

    public SelectTextView(Context context) {
        this(context, null);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSelectColor(false);
    }

    public void setSelectColor(boolean select) {
        this.selectColor = select;
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(6 * density);
        // The border is 1dp cast to whole pixels, so at density 2.75 it is 2 px; the selected fill
        // uses SELECTED's colour at alpha 0x14.
        background.setStroke((int) density, select ? SELECTED : BORDER);
        background.setColor(select ? 0x14CC331F : 0xFFFFFFFF);
        setBackground(background);
        setTextColor(select ? SELECTED : NORMAL);
    }

    public boolean isSelectColor() {
        return selectColor;
    }
}
