/*
 * Dialog-fragment builder whose subclasses get their ButterKnife-annotated fields bound to the
 * content view. The three toast overloads do nothing.
 */
package com.example.sponsor_system_android.uitls.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.dialog.BaseDialogFragment;

import butterknife.ButterKnife;

public class MyDialogFragment {
    public static class Builder<B extends Builder> extends BaseDialogFragment.Builder<B>{

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public B setContentView(View view) {
            // Binding runs before the view reaches the base builder, so a subclass's annotated
            // fields are already set when the base builder receives the view.
            ButterKnife.bind(this, view);
            return super.setContentView(view);
        }

        public void toast(CharSequence text){}
        public void toast(int id) {}
        public void toast(Object object) {}
    }
}
