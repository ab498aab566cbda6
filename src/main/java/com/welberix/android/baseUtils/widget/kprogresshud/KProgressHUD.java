/*
 * A builder that holds the style, cancel, label, speed and dim settings through chained setters.
 * The first show() builds a Dialog from them, and later calls reuse it, so settings changed after
 * the first show do not reach that dialog. The dialog holds a vertical panel with a rounded dark
 * background, a 44dp indicator and an optional white label. Its window is centred and dims what
 * lies behind it by the chosen amount. isShowing and dismiss do nothing harmful before the dialog
 * exists.
 */
package com.welberix.android.baseUtils.widget.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welberix.android.baseUtils.R;

/**
 * 加载框：a small dark panel over a dimmed screen with a spinner (or the app's launcher icon
 * turning round) and an optional text below it. Built with {@link #create(Context)} and the
 * chained setters, then {@link #show()}.
 */
public class KProgressHUD {

    public enum Style {
        /**
         * 系统转圈
         */
        SPIN_INDETERMINATE,
        /**
         * 应用图标旋转
         */
        PNG_LAUNCHER
    }

    private final Context mContext;
    private Style mStyle = Style.SPIN_INDETERMINATE;
    private boolean mCancellable = true;
    private String mDetailsLabel;
    /**
     * Divides the one-second rotation period in buildDialog. setAnimationSpeed keeps it at 1 or
     * more.
     */
    private int mAnimationSpeed = 1;
    /**
     * With the default of 0, the dim flag is set but the screen behind does not visibly darken.
     */
    private float mDimAmount = 0f;
    private Dialog mDialog;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        mStyle = style;
        return this;
    }

    /**
     * 是否可以用返回键取消
     */
    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        return this;
    }

    /**
     * 转圈下面的说明文字（空则不显示）
     */
    public KProgressHUD setDetailsLabel(String label) {
        mDetailsLabel = label;
        return this;
    }

    /**
     * 转动速度：1 = one turn a second, 2 = twice as fast ...
     */
    public KProgressHUD setAnimationSpeed(int speed) {
        // Zero or negative speeds become 1, which also keeps the division in buildDialog away from
        // zero.
        mAnimationSpeed = Math.max(1, speed);
        return this;
    }

    /**
     * 背景变暗程度 0 - 1
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = Math.max(0f, Math.min(dimAmount, 1f));
        return this;
    }

    public KProgressHUD show() {
        // The dialog is built only once, from the settings in place at that moment.
        if (mDialog == null) {
            mDialog = buildDialog();
        }
        // Guards against calling show on a dialog that is already visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics()));
    }

    private Dialog buildDialog() {
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setMinimumWidth(dp(100));
        panel.setMinimumHeight(dp(100));
        panel.setPadding(dp(16), dp(16), dp(16), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(mContext, R.color.base_hud_bg));
        background.setCornerRadius(dp(10));
        panel.setBackground(background);

        int size = dp(44);
        View indicator;
        // Falls back to the platform spinner when the app has no icon resource (id 0), even if
        // PNG_LAUNCHER was chosen.
        if (mStyle == Style.PNG_LAUNCHER && mContext.getApplicationInfo().icon != 0) {
            ImageView image = new ImageView(mContext);
            image.setImageResource(mContext.getApplicationInfo().icon);
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Uses integer division: speed 2 gives 500 ms a turn and speed 3 gives 333 ms.
            rotate.setDuration(1000L / mAnimationSpeed);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            image.setAnimation(rotate);
            indicator = image;
        } else {
            indicator = new ProgressBar(mContext);
        }
        panel.addView(indicator, new LinearLayout.LayoutParams(size, size));

        // A null or empty label adds no TextView, so the panel holds only the indicator.
        if (!TextUtils.isEmpty(mDetailsLabel)) {
            TextView label = new TextView(mContext);
            label.setText(mDetailsLabel);
            label.setTextColor(0xFFFFFFFF);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(10);
            panel.addView(label, params);
        }

        Dialog dialog = new Dialog(mContext, R.style.BaseDialogTheme);
        dialog.setContentView(panel);
        dialog.setCancelable(mCancellable);
        // Touches outside the panel never close it. Only the back key can close it, and only when
        // mCancellable is true.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = mDimAmount;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // The dimAmount set above takes effect only with FLAG_DIM_BEHIND.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }
}
