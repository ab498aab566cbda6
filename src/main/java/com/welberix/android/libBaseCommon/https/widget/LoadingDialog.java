/*
 * Builds a small, non-cancelable progress dialog entirely in code: a vertical layout with a
 * rounded dark background, a spinner and one line of text, all sized in density-independent
 * pixels. show and dismiss are overridden to tolerate repeated calls and a finishing host
 * activity, so callers can toggle the dialog without checking its state first.
 */
package com.welberix.android.libBaseCommon.https.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求的加载框：圆形进度条加一行提示，默认不可取消。
 */
public class LoadingDialog extends Dialog {

    private final TextView mMessageView;

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, CharSequence message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The sizes below are dp values multiplied by density. On a screen with density 3.0, the
        // 20dp padding becomes 60px and the spinner becomes 120px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        content.setMinimumWidth((int) (100 * density));

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(14);
        mMessageView.setPadding(0, (int) (10 * density), 0, 0);
        mMessageView.setText(message);
        content.addView(mMessageView);

        setContentView(content);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The window's own background is made transparent so only the rounded content
            // background shows; a dim of 0.2 lightly darkens the page behind.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
    }

    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
    }

    @Override
    public void show() {
        Context context = getContext();
        // The Dialog constructor wraps its context in a theme wrapper, so one level is unwrapped
        // to reach the host Activity. Showing over a finishing activity is skipped.
        if (context instanceof android.view.ContextThemeWrapper) {
            context = ((android.view.ContextThemeWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard turns repeated dismiss calls into no-ops.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                // 窗口已随页面销毁
            }
        }
    }
}
