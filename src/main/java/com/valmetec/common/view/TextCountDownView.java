package com.valmetec.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text counting down the time left, as "{hours}{hourTitle}{minutes}{minuteTitle}" (by default
 * "5小时30分钟"), updated every second; it clears itself when the time is up.
 */
public class TextCountDownView extends AppCompatTextView {

    private CountDownTimer timer;
    private String hourTitle = "小时";
    private String minuteTitle = "分钟";
    private long remaining;

    public TextCountDownView(Context context) {
        super(context);
    }

    public TextCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts (or restarts) counting down from this many milliseconds. */
    public void countDownTime(long millis) {
        if (timer != null) {
            timer.cancel();
        }
        remaining = Math.max(0, millis);
        show();
        timer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                show();
            }

            @Override
            public void onFinish() {
                remaining = 0;
                setText("");
            }
        };
        timer.start();
    }

    /** The words after the hours and after the minutes, e.g. "小时" and "分钟确认". */
    public void setStringTitle(String hourTitle, String minuteTitle) {
        this.hourTitle = hourTitle;
        this.minuteTitle = minuteTitle;
        if (timer != null && remaining > 0) {
            show();
        }
    }

    private void show() {
        long minutes = (remaining + 59_999) / 60_000;
        setText((minutes / 60) + hourTitle + (minutes % 60) + minuteTitle);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
