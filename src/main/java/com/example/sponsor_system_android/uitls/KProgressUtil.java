/*
 * Shows a centered, dimmed, title-less progress dialog shared through one static instance.
 * getInstance builds a new dialog when the current one is missing, not showing or owned by a
 * finishing activity, and always resets the static type to 0. addStatus may change type before the
 * dialog is first shown, because onCreate reads it to choose between the loading layout and the
 * other layout. setContent fills the loading layout's message, and cancelProgress cancels the
 * shared dialog and drops it.
 */
package com.example.sponsor_system_android.uitls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Space;
import android.widget.TextView;

import com.example.sponsor_system_android.R;

public class KProgressUtil extends Dialog {

    /**
     * One static dialog is shared, and it keeps the Context it was built with until
     * cancelProgress clears it, the dialog stops showing or its activity finishes.
     */
    private static KProgressUtil kProgressUtil;
    private Space space;
    private TextView context_tx;
    /**
     * Static, so it applies to whichever instance runs onCreate next; 0 selects the loading layout
     * with its message views, and 1 selects the other layout.
     */
    private static int type = 0;

    public KProgressUtil(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (type == 0) {
            setContentView(R.layout.status_view_loading);
        } else if (type == 1) {
            setContentView(R.layout.sponsor_loding_examine);
        }
        Window window = getWindow();
        // A transparent window background leaves only the layout's own drawing. Outside touches
        // are ignored, but the back key can still cancel because setCancelable is left unchanged.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        if (type == 0) {
            initViews();
        }
    }

    public static KProgressUtil getInstance(Context mContext) {
        if (isStale(kProgressUtil)) {
            synchronized (KProgressUtil.class) {
                if (isStale(kProgressUtil)) {
                    kProgressUtil = new KProgressUtil(mContext);
                }
            }
        }
        // Runs even when the existing dialog is returned, so addStatus must follow getInstance,
        // and it only takes effect if onCreate has not run yet.
        type = 0;
        return kProgressUtil;
    }

    private static boolean isStale(KProgressUtil dialog) {
        return dialog == null || !dialog.isShowing()
                || (dialog.getOwnerActivity() != null && dialog.getOwnerActivity().isFinishing());
    }

    public void addStatus(int status) {
        type = status;
    }

    public void cancelProgress() {
        if (kProgressUtil != null) {
            kProgressUtil.cancel();
            // Clearing the field makes the next getInstance build a fresh dialog.
            kProgressUtil = null;
        }
    }

    private void initViews() {
        space = findViewById(R.id.context_space);
        context_tx = findViewById(R.id.context_tx);
        space.setVisibility(View.GONE);
        context_tx.setVisibility(View.GONE);
    }

    /**
     * Needs onCreate to have run with type 0, since only then are the views looked up. Null or
     * empty text leaves the message hidden.
     */
    public void setContent(String context) {
        if (!TextUtils.isEmpty(context)) {
            space.setVisibility(View.VISIBLE);
            context_tx.setVisibility(View.VISIBLE);
            context_tx.setText(context);
        }
    }

}
