/*
 * Builder assembles a BaseDialog from a content view and stored window settings, and show()
 * normally hosts that dialog in a fresh BaseDialogFragment so that the FragmentManager opens and
 * closes it. The fragment only returns the dialog it was handed from onCreateDialog, and one
 * recreated without a dialog removes itself. Setters that touch the window apply at once if the
 * dialog exists and are otherwise replayed by create(), which builds a new dialog on each call.
 * When no transaction is possible, show() falls back to showing the window directly.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welberix.android.libBaseCommon.R;

/**
 * 对话框基类：a DialogFragment that hosts the {@link BaseDialog} built by a {@link Builder}, so the
 * dialog follows the activity's lifecycle (closed with it instead of leaking its window).
 */
public class BaseDialogFragment extends DialogFragment {

    private static final String TAG = "BaseDialogFragment";

    /**
     * Set only through setBaseDialog; null in an instance the FragmentManager recreated on its
     * own.
     */
    private BaseDialog mBaseDialog;

    public BaseDialogFragment() {
    }

    void setBaseDialog(BaseDialog dialog) {
        mBaseDialog = dialog;
        // DialogFragment applies its own cancelable flag to the dialog it hosts, so the dialog's
        // value is copied here to keep that setting.
        setCancelable(dialog.isCancelable());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBaseDialog == null) {
            // Recreated by the FragmentManager (e.g. after a configuration change) without its
            // builder: there is nothing to show, so the fragment removes itself.
            setShowsDialog(false);
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mBaseDialog != null) {
            return mBaseDialog;
        }
        // Reached only without a builder dialog; gives the default dialog.
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * 自定义Builder基类
     *
     * @param <B> the concrete builder, returned by the chained setters
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private final Context mContext;

        private BaseDialog mDialog;
        private BaseDialogFragment mFragment;
        private View mContentView;

        /**
         * Defaults match BaseDialog: the same theme, no custom animation, centred, wrapping its
         * content, cancelable.
         */
        private int mThemeId = R.style.BaseDialogTheme;
        private int mAnimStyle = BaseDialog.AnimStyle.DEFAULT;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
            // The activity doubles as the context for inflation, resources and toasts.
            mContext = activity;
        }

        /**
         * 设置布局
         */
        public B setContentView(int layoutId) {
            // The throwaway FrameLayout only supplies layout params for the root; attachToRoot is
            // false, so the view is returned unattached.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        /**
         * 设置布局
         */
        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        /**
         * 设置主题
         */
        public B setThemeStyle(int themeId) {
            mThemeId = themeId;
            return (B) this;
        }

        /**
         * 设置动画，取值见 {@link BaseDialog.AnimStyle}
         */
        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            // Applies at once to an existing dialog; otherwise create() uses the stored value, and
            // only when it is not DEFAULT.
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(animStyle);
            }
            return (B) this;
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            // Does nothing until create() has run; create() calls applyWindowAttributes itself, so
            // values set earlier still reach the window.
            applyWindowAttributes();
            return (B) this;
        }

        /**
         * 设置宽度（px 或 MATCH_PARENT / WRAP_CONTENT）
         */
        public B setWidth(int width) {
            mWidth = width;
            applyWindowAttributes();
            return (B) this;
        }

        /**
         * 设置高度（px 或 MATCH_PARENT / WRAP_CONTENT）
         */
        public B setHeight(int height) {
            mHeight = height;
            applyWindowAttributes();
            return (B) this;
        }

        /**
         * 是否可以通过返回键或点击外部关闭
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            // Both the dialog and a hosting fragment are updated, so neither holds a stale flag.
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            if (mFragment != null) {
                mFragment.setCancelable(cancelable);
            }
            return (B) this;
        }

        /**
         * 根据 id 查找布局中的 View（需要先设置布局）
         */
        public <V extends View> V findViewById(int id) {
            if (mContentView == null) {
                // Fails fast because the content view is the only place ids are looked up.
                throw new IllegalStateException("setContentView must be called before findViewById");
            }
            return mContentView.findViewById(id);
        }

        /**
         * 创建对话框
         */
        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            // A view can only sit in one window: detach it from an earlier dialog of this builder.
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            // A new BaseDialog on every call; later setters and show() act on this latest one.
            mDialog = new BaseDialog(mContext, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Touching outside follows the same flag as the back key, as set at creation time.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            if (mAnimStyle != BaseDialog.AnimStyle.DEFAULT && mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(mAnimStyle);
            }
            applyWindowAttributes();
            return mDialog;
        }

        private void applyWindowAttributes() {
            if (mDialog == null) {
                return;
            }
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            // Width, height and gravity are written together, so each setter rewrites all three
            // from the stored fields.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            window.setAttributes(params);
        }

        /**
         * 显示对话框（第一次调用时创建）
         */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            // A dialog already on screen is returned as it is, so repeated show() calls do not
            // stack fragments.
            if (mDialog.isShowing()) {
                return mDialog;
            }
            FragmentManager manager = mActivity.getSupportFragmentManager();
            // After the state is saved, or once the activity is finishing or the manager
            // destroyed, a fragment transaction would throw or be lost.
            if (mActivity.isFinishing() || manager.isStateSaved() || manager.isDestroyed()) {
                // No fragment transaction is possible now; show the window directly.
                mDialog.show();
                return mDialog;
            }
            // Each show gets a new fragment under the same tag; a fragment is never reused across
            // shows.
            mFragment = new BaseDialogFragment();
            mFragment.setBaseDialog(mDialog);
            mFragment.show(manager, TAG);
            try {
                // Makes the dialog visible before show() returns.
                manager.executePendingTransactions();
            } catch (IllegalStateException e) {
                // Already inside a transaction: the dialog appears when that one ends.
            }
            return mDialog;
        }

        /**
         * 关闭对话框
         */
        public void dismiss() {
            // Dismisses the dialog itself, and does nothing before create() or show().
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        /**
         * 当前对话框（create 或 show 之前为 null）
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(int id) {
            return mContext.getString(id);
        }

        public String getString(int id, Object... args) {
            return mContext.getString(id, args);
        }

        public int getColor(int id) {
            // ContextCompat resolves the colour on every API level, with the theme on newer ones.
            return androidx.core.content.ContextCompat.getColor(mContext, id);
        }

        public void toast(CharSequence text) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }

        public void toast(int id) {
            Toast.makeText(mContext, id, Toast.LENGTH_SHORT).show();
        }

        public void toast(Object object) {
            // A null object is shown as the text "null".
            toast(String.valueOf(object));
        }
    }
}
