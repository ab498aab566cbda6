/*
 * Lays out a dialog frame with a title, cancel and confirm buttons and a content area that
 * subclasses fill through setCustomView. The constructor picks one of two layouts and the window
 * placement that goes with it, then looks up the frame's views, so the title, buttons and content
 * area must exist in both layouts. Clicks route to onConfirm and onCancel; cancel dismisses on its
 * own when auto-dismiss is on, while confirm leaves that to the subclass through autoDismiss.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题、取消、确定按钮的对话框基类
 * <p>
 * Shared frame of InputDialog, MessageDialog and the picker dialogs: the subclass puts its own
 * view into the frame's content area and answers the two buttons.
 */
public class CommonDialog {

    public abstract static class Builder<B extends Builder> extends MyDialogFragment.Builder<B>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final View mLineView;
        private final ViewGroup mContainer;

        /**
         * 按钮被点击后是否自动关闭对话框
         */
        private boolean mAutoDismiss = true;

        /**
         * @param picker true: bottom sheet with cancel / title / confirm in one row (pickers);
         *               false: centred dialog with the buttons below the content
         */
        @SuppressWarnings("unchecked")
        protected Builder(FragmentActivity activity, boolean picker) {
            super(activity);
            // The content view is set first because the findViewById calls below need it.
            setContentView(picker ? R.layout.base_dialog_picker : R.layout.base_dialog_ui);
            if (picker) {
                setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
                // Picker frames sit at the bottom across the full width; the other frame keeps the
                // default centred, wrapping size.
                setGravity(Gravity.BOTTOM);
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                setAnimStyle(BaseDialog.AnimStyle.IOS);
            }
            mTitleView = findViewById(R.id.base_dialog_title);
            mCancelView = findViewById(R.id.base_dialog_cancel);
            mConfirmView = findViewById(R.id.base_dialog_confirm);
            // The divider may be missing from a layout; setCancel checks it for null.
            mLineView = findViewById(R.id.base_dialog_line);
            mContainer = findViewById(R.id.base_dialog_content);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /**
         * 放入自定义的内容布局
         */
        protected View setCustomView(int layoutId) {
            // Inflated against the container for its layout params, then swapped in for any
            // earlier content, so repeated calls replace rather than add.
            View view = LayoutInflater.from(getContext()).inflate(layoutId, mContainer, false);
            mContainer.removeAllViews();
            mContainer.addView(view);
            return view;
        }

        public B setTitle(int id) {
            return setTitle(getString(id));
        }

        @SuppressWarnings("unchecked")
        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            return (B) this;
        }

        /**
         * 取消按钮文本，传入空则隐藏取消按钮
         */
        @SuppressWarnings("unchecked")
        public B setCancel(CharSequence text) {
            mCancelView.setText(text);
            // An empty or null text hides the button and its divider; any other text shows both
            // again.
            boolean hidden = TextUtils.isEmpty(text);
            mCancelView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            if (mLineView != null) {
                mLineView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        /**
         * 按钮被点击后是否自动关闭对话框
         */
        @SuppressWarnings("unchecked")
        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        @Override
        public void onClick(View v) {
            // Confirm is left to onConfirm, which handles dismissal itself, as AddressDataDialog
            // does through autoDismiss.
            if (v == mConfirmView) {
                onConfirm();
            } else if (v == mCancelView) {
                // Cancel closes first and then notifies, so onCancel runs after the dialog is
                // dismissed.
                if (mAutoDismiss) {
                    dismiss();
                }
                onCancel();
            }
        }

        /**
         * The wheel labels 0 .. count - 1, each put into the format (e.g. "%1$02d时")
         */
        protected List<String> numbers(int count, int format) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Each label formats its own index: count 3 gives the format applied to 0, 1 and
                // 2, and count 0 gives an empty list.
                list.add(getString(format, i));
            }
            return list;
        }

        /**
         * Closes the dialog when auto-dismiss is on; called by the subclasses before their
         * listener hears of the confirm.
         */
        protected void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }

        /**
         * 确定按钮被点击
         */
        protected abstract void onConfirm();

        /**
         * 取消按钮被点击（已按 autoDismiss 处理关闭）
         */
        protected abstract void onCancel();
    }
}
