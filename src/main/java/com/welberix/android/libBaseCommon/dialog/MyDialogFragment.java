/*
 * Base builder for this library's dialogs: it binds ButterKnife to each content view before
 * passing the view on, and its three toast overrides do nothing.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public class MyDialogFragment {

    /**
     * 自定义Builder基类
     */
    public static class Builder<B extends Builder> extends BaseDialogFragment.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public B setContentView(View view) {
            ButterKnife.bind(this, view);
            return super.setContentView(view);
        }

        /**
         * Toasts requested through the builder are dropped.
         */
        @Override
        public void toast(CharSequence text) {
        }

        @Override
        public void toast(int id) {
        }

        @Override
        public void toast(Object object) {
        }
    }
}
