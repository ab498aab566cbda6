package com.valmetec.module_my.base;

import android.content.Context;

/**
 * The pay screens of this module ask for the SMS code with the base library's input dialog; this
 * class gives its Builder and listener the names this module imports.
 */
public final class InputDialog {

    private InputDialog() {
    }

    public static class Builder extends com.welberix.android.libBaseCommon.dialog.InputDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * onConfirm(dialog, text), onCancel(dialog) and onSendCode(dialog, sendButton).
     */
    public interface OnListener extends com.welberix.android.libBaseCommon.dialog.InputDialog.OnListener {
    }
}
