/*
 * Supplies a generic dialog builder on top of the library BaseDialogFragment builder that binds
 * ButterKnife-annotated fields of a subclass to its content view.
 */
package com.example.lecturer_system_android.uitls.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.dialog.BaseDialogFragment;

import butterknife.ButterKnife;

public class MyDialogFragment {

    public static class Builder<B extends Builder> extends BaseDialogFragment.Builder<B> {



        public Builder(FragmentActivity activity) {
            super(activity);

        }

        @Override
        public B setContentView(View view) {
            // Binding runs before the view is handed to the parent, so annotated fields are ready
            // once setContentView returns.
            ButterKnife.bind(this, view);
            return super.setContentView(view);
        }

        public void toast(CharSequence text) {
        }

        public void toast(int id) {
        }

        public void toast(Object object) {
        }

    }
}
