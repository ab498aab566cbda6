/*
 * Builds the prompt to complete user info from R.layout.dialog_perfect_user_info. A confirm text
 * and a close image share one click handler that reports through OnListener. Unlike the log-off
 * dialog, the close image dismisses only when auto-dismiss is on or a listener is set.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

/**
 * 完善用户信息弹窗
 */
public class PerfectUserInfoDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * 取消
         **/
        private ImageView closeImg;
        /**
         * 确定
         **/
        private TextView sureTv;
        /**
         * 按钮被点击后是否自动关闭对话框
         **/
        private boolean mAutoDismiss = true;
        /**
         * 事件监听
         **/
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_perfect_user_info);
            setAnimStyle(BaseDialog.AnimStyle.IOS);

            sureTv = findViewById(R.id.perfect_tv);
            closeImg = findViewById(R.id.close_img);

            sureTv.setOnClickListener(this);
            closeImg.setOnClickListener(this);
        }

        /**
         * 按钮被点击后是否自动关闭对话框
         **/
        public Builder setAutoDismiss(boolean dismiss) {
            // When false, confirm leaves the dialog open, and the close image dismisses it only if
            // a listener is set.
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // With auto-dismiss on, the close-image branch below calls dismiss a second time.
            if (mAutoDismiss) {
                dismiss();
            }

            // With no listener set, clicks do nothing beyond the optional auto-dismiss; with one set,
            // the close icon dismisses and then calls onCancel.
            if (mListener != null) {
                if (v == sureTv) {
                    mListener.onConfirm(getDialog());
                } else if (v == closeImg) {
                    dismiss();
                    mListener.onCancel(getDialog());
                }
            }
        }
    }


    public interface OnListener {

        /**
         * 点击确定时回调
         *
         * @param dialog 对话框对象
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         *
         * @param dialog 对话框对象
         */
        void onCancel(BaseDialog dialog);
    }
}
