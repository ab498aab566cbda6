/*
 * Keeps at most one checked RadioButton among all those nested anywhere inside this layout. After
 * inflation, collect walks the view tree depth first, records each button and gives it a listener.
 * When a button turns checked, check unchecks every other recorded button and then reports the
 * checked one to the registered listener. Only buttons present when inflation finishes are
 * grouped.
 */
package com.valmetec.common.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar of radio buttons that may sit in nested layouts (unlike RadioGroup, which only sees its
 * direct children): checking one unchecks the others and reports the checked button.
 */
public class BottomRadioButton extends LinearLayout {

    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeLister listener;
    /**
     * Set only while check unchecks the other buttons, so listener calls fired by those setChecked
     * calls do not start another check.
     */
    private boolean updating;

    public BottomRadioButton(Context context) {
        super(context);
    }

    public BottomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                buttons.add(button);
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking reports isChecked false, so only a button turning checked
                        // leads to check.
                        if (isChecked && !updating) {
                            check(button);
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void check(RadioButton checked) {
        updating = true;
        for (RadioButton button : buttons) {
            if (button != checked) {
                button.setChecked(false);
            }
        }
        updating = false;
        // Reported after the flag is cleared and every other button is unchecked; with no listener
        // set, the change is silent.
        if (listener != null) {
            listener.onChangedChanged(this, checked);
        }
    }

    public void setOnCheckedChanged(OnCheckedChangeLister listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeLister {
        void onChangedChanged(BottomRadioButton group, RadioButton checkedView);
    }
}
