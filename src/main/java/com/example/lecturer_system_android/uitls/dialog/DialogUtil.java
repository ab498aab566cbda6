/*
 * Eagerly created singleton that forwards each dialog call to the sponsor module's DialogUtil
 * singleton, held in dialogs. The only adaptation is in showContentTiShi, which turns this
 * module's ConfirmListener into the sponsor module's callback type by method reference.
 */
package com.example.lecturer_system_android.uitls.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 自定义弹窗(确定、取消)，用主办方模块的 DialogUtil：布局里 id 为 cancel 的按钮关闭弹窗，
 * showContentTiShi 的 confirm 按钮先回调再关闭。同一时间只有一个弹窗。
 */
public class DialogUtil {

    /**
     * Created at class load, so getInstance() always returns the same object without locking.
     */
    private static final DialogUtil instance = new DialogUtil();

    /**
     * The sponsor module's own singleton, so dialogs opened through this class and through that
     * module go through one shared object.
     */
    private final com.example.sponsor_system_android.uitls.dialog.DialogUtil dialogs =
            com.example.sponsor_system_android.uitls.dialog.DialogUtil.getInstance();

    private DialogUtil() {
    }

    public static DialogUtil getInstance() {
        return instance;
    }

    /**
     * 居中的内容弹窗
     */
    public AlertDialog showContentDialog(Activity activity, int layout) {
        return dialogs.showContentDialog(activity, layout);
    }

    /**
     * 底部弹窗（如原因滚轮）
     */
    public AlertDialog showBottomDialog(Activity activity, int layout) {
        return dialogs.showBottomDialog(activity, layout);
    }

    /**
     * 提示弹窗，点确定时回调 listener
     */
    public void showContentTiShi(Activity activity, int layout, ConfirmListener listener) {
        // A null listener is passed on as null rather than wrapped. Otherwise listener::getConfirm
        // adapts it, so the clicked view reaches getConfirm unchanged.
        dialogs.showContentTiShi(activity, layout, listener == null ? null : listener::getConfirm);
    }

    /**
     * 取消确定弹窗
     */
    public void cancelSureDialog() {
        dialogs.cancelSureDialog();
    }

    /**
     * A single-method interface, so callers can pass a lambda such as v -> submit().
     */
    public interface ConfirmListener {
        void getConfirm(View v);
    }
}
