/*
 * A themed AppCompatDialog that records each setCancelable value so isCancelable can report it;
 * the one-argument constructor applies BaseDialogTheme.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.welberix.android.libBaseCommon.R;

/**
 * 对话框基类
 * <p>
 * The dialog that every builder of the library creates (see {@link BaseDialogFragment.Builder}).
 * It keeps its cancelable flag so that the hosting fragment can apply the same value.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * 窗口动画：values for {@link BaseDialogFragment.Builder#setAnimStyle(int)}
     */
    public interface AnimStyle {
        /**
         * 默认动画（主题自带）
         */
        int DEFAULT = 0;
        /**
         * 仿 iOS：缩放淡入
         */
        int IOS = R.style.BaseIOSAnimStyle;
        /**
         * 从底部弹出
         */
        int BOTTOM = R.style.BaseBottomAnimStyle;
    }

    /**
     * Starts true, matching a dialog on which setCancelable has never been called.
     */
    private boolean mCancelable = true;

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setCancelable(boolean flag) {
        // Recorded before the super call, so BaseDialogFragment.setBaseDialog reads the same value
        // the dialog uses.
        mCancelable = flag;
        super.setCancelable(flag);
    }

    /**
     * 是否可以通过返回键或点击外部关闭
     */
    public boolean isCancelable() {
        return mCancelable;
    }
}
