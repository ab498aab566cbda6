/*
 * Shows a text message with the common confirm and cancel handling. The custom view is itself the
 * message TextView, and the listener only learns which button was pressed.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

/**
 * 消息对话框
 */
public class MessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, false);
            // The layout's root must be a TextView, since the inflated view is cast directly.
            mMessageView = (TextView) setCustomView(R.layout.base_dialog_message);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            // autoDismiss runs before the listener is told.
            autoDismiss();
            if (mListener != null) {
                mListener.onConfirm(getDialog());
            }
        }

        @Override
        protected void onCancel() {
            // Cancel only notifies; with no listener set it does nothing here.
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
