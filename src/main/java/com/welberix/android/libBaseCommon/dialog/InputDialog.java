/*
 * A dialog with a single text field and an optional send-code button. The builder registers itself
 * as the button's click listener and routes that click to the listener's onSendCode, leaving every
 * other click to CommonDialog.Builder. Confirm passes the field's text; cancel only notifies.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

/**
 * 输入对话框（可带"获取验证码"按钮）
 */
public class InputDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final EditText mInputView;
        private final Button mSendCodeView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, false);
            View view = setCustomView(R.layout.base_dialog_input);
            mInputView = view.findViewById(R.id.base_input_edit);
            mSendCodeView = view.findViewById(R.id.base_input_send);
            // Clicks on the button arrive at the onClick override below.
            mSendCodeView.setOnClickListener(this);
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        /**
         * 是否显示"获取验证码"按钮；点击时回调 {@link OnListener#onSendCode(BaseDialog, View)}，
         * 传入的 View 就是这个按钮（一个 Button，可用来倒计时）
         */
        public Builder setSendCode(boolean show) {
            mSendCodeView.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The send-code click returns here without calling super.onClick, so the base class
            // never sees it as a confirm or cancel.
            if (v == mSendCodeView) {
                if (mListener != null) {
                    mListener.onSendCode(getDialog(), v);
                }
                return;
            }
            super.onClick(v);
        }

        @Override
        protected void onConfirm() {
            autoDismiss();
            if (mListener != null) {
                // An empty field gives an empty string.
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            }
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * onSendCode has an empty default, so listeners for dialogs without the button need only
     * implement the other two methods.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         *
         * @param content 输入的内容
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);

        /**
         * 点击"获取验证码"时回调
         *
         * @param view the send-code Button
         */
        default void onSendCode(BaseDialog dialog, View view) {
        }
    }
}
