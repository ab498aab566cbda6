package com.example.lecturer_system_android.uitls.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

/**
 * 对话框构建器的基类：保存内容布局，show 时用它建一个 BaseDialog 并显示。
 */
public class BaseDialogFragment {

    /**
     * @param <B> 具体的构建器，链式调用时返回它
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private View mContentView;
        private BaseDialog mDialog;
        private int mGravity = Gravity.CENTER;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        /**
         * 对话框在窗口中的位置，如 Gravity.BOTTOM；宽度铺满
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        /**
         * 当前对话框（第一次 show 之前为 null）
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog show() {
            if (mDialog == null) {
                mDialog = new BaseDialog(mActivity);
                mDialog.setContentView(mContentView);
                Window window = mDialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(mGravity);
                }
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
