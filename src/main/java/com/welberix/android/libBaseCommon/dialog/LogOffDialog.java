/*
 * Builds the log-off dialog from R.layout.dialog_logoff, sends clicks on its confirm and cancel
 * views to one handler, and reports them through OnListener. Callers set the title, subtitle,
 * auto-dismiss flag and listener on the Builder, then call create(). getEditTxView shows the input
 * field and returns it so the caller can read what was typed.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

/**
 * 注销弹窗
 */
public class LogOffDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * 副标题
         **/
        private TextView mSubTitle;
        private TextView noTv;
        private EditText mEditTx;
        /**
         * 确定
         **/
        private TextView sureTv;
        /**
         * 标题
         **/
        private final TextView mTxTitle;
        /**
         * 按钮被点击后是否自动关闭对话框
         **/
        private boolean mAutoDismiss = true;
        /**
         * 事件监听
         **/
        private OnListener mListener;

        /**
         * Views are looked up only after setContentView has installed the layout they belong to;
         * the title view is final and bound once here.
         */
        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_logoff);
            setAnimStyle(BaseDialog.AnimStyle.IOS);

            sureTv = findViewById(R.id.sure_tv);
            noTv = findViewById(R.id.no_tv);
            mEditTx = findViewById(R.id.edit_phone);
            mSubTitle = findViewById(R.id.hint_tv);
            mTxTitle = findViewById(R.id.txTitle);

            sureTv.setOnClickListener(this);
            noTv.setOnClickListener(this);
        }

        /**
         * 按钮被点击后是否自动关闭对话框
         **/
        public Builder setAutoDismiss(boolean dismiss) {
            // When false, only the cancel button closes the dialog. Confirm leaves it open, so the
            // listener can, for example, check the entered text before dismissing.
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // With auto-dismiss on, the dialog closes before the listener runs, so onConfirm gets
            // the dialog after it has been dismissed.
            // The cancel button always closes the dialog.
            if (mAutoDismiss || v == noTv) {
                dismiss();
            }

            // Without a listener no callback runs; the cancel button calls onCancel.
            if (mListener != null) {
                if (v == sureTv) {
                    mListener.onConfirm(getDialog());
                } else if (v == noTv) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        /**
         * Makes the input field visible on each call; the caller reads or presets its text through
         * the returned view.
         */
        public EditText getEditTxView(){
            mEditTx.setVisibility(View.VISIBLE);
            return mEditTx;
        }

        /**
         * Writes straight to the title view, so it takes effect whether called before or after
         * create().
         */
        public void setTitle(String title){
            mTxTitle.setText(title);
        }

        public void setSubTitle(String sub){
            mSubTitle.setText(sub);
        }
    }


    /**
     * Both callbacks receive the builder's dialog as returned by getDialog.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         *
         * @param dialog 对话框对象
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         *
         * @param dialog 对话框对象
         */
        void onCancel(BaseDialog dialog);
    }
}
