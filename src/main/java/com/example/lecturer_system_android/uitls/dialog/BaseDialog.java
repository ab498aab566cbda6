package com.example.lecturer_system_android.uitls.dialog;

import android.content.Context;

/**
 * 本模块对话框构建器（BaseDialogFragment.Builder）显示的对话框，主题同基础库的 BaseDialog。
 */
public class BaseDialog extends com.welberix.android.libBaseCommon.dialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
