/*
 * onClick checks for a listener and for a running timer, then asks the listener for a phone
 * number. If one is given, it calls the send callback and starts a CountDownTimer that keeps the
 * button disabled and rewrites its text each second. The timer field doubles as the running flag,
 * and resetState clears it on finish or detach and restores the button.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberix.android.baseUtils.R;

/**
 * 获取短信验证码按钮
 * <p>
 * On a click it asks the listener for the phone number; with a number it lets the listener send
 * the code and counts down ("59s后重新获取" ...), staying disabled until the countdown ends.
 */
public class SendButton extends AppCompatTextView implements View.OnClickListener {

    private static final int DEFAULT_SECONDS = 60;

    private final int mSeconds;
    /**
     * This is non-null exactly while a countdown runs, and onClick ignores taps during that time.
     */
    private CountDownTimer mTimer;
    private SendClickListener mListener;

    public SendButton(Context context) {
        this(context, null);
    }

    public SendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SendButton);
        // The value comes from sb_countdownSeconds, defaults to 60 and is raised to at least 1, so
        // 0 or below counts one second.
        mSeconds = Math.max(1, array.getInt(R.styleable.SendButton_sb_countdownSeconds, DEFAULT_SECONDS));
        array.recycle();
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Text set in the layout is kept; only an empty text gets the default label.
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.base_send_code);
        }
        setOnClickListener(this);
    }

    public void setOnSendClickListener(SendClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null || mTimer != null) {
            return;
        }
        String phone = mListener.onGetVerifyPhone();
        // An empty or null number shows a toast, and nothing is sent or counted down.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getContext(), R.string.base_send_code_no_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        mListener.onSendVerificationCode();
        // The countdown starts as soon as the send callback returns, whatever the outcome of the
        // send.
        startCountDown();
    }

    private void startCountDown() {
        setEnabled(false);
        // The full count shows at once, before the first tick.
        setText(getContext().getString(R.string.base_send_code_countdown, mSeconds));
        mTimer = new CountDownTimer(mSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps the label in whole seconds, e.g. 58,990 ms left shows 59.
                int left = (int) Math.ceil(millisUntilFinished / 1000.0);
                setText(getContext().getString(R.string.base_send_code_countdown, left));
            }

            @Override
            public void onFinish() {
                resetState();
            }
        };
        mTimer.start();
    }

    private void resetState() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        setEnabled(true);
        setText(R.string.base_send_code_again);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            // Detaching stops the timer so it no longer updates the view; the button is enabled
            // again with the retry text.
            resetState();
        }
        super.onDetachedFromWindow();
    }

    public interface SendClickListener {

        /**
         * @return 要发送验证码的手机号（为空则不发送）
         */
        String onGetVerifyPhone();

        /**
         * 发送验证码（此后开始倒计时）
         */
        void onSendVerificationCode();
    }
}
