/*
 * Links MyUserActivity to its layout. The constructor looks up each view by id under a root view,
 * checks its type, and stores it in the matching activity field. The address and submit views also
 * get click listeners that forward to onViewClicked. unbind reverses this by clearing the fields
 * and detaching both listeners, and it can run only once per instance.
 */
package com.example.lecturer_system_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.sunfusheng.GlideImageView;

public class MyUserActivity_ViewBinding implements Unbinder {
    private MyUserActivity target;

    /**
     * Kept so unbind can detach the click listeners from exactly these two views.
     */
    private View userAddressView;
    private View userSubmitView;

    public MyUserActivity_ViewBinding(MyUserActivity target) {
        // With no root given, lookups start from the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyUserActivity_ViewBinding(final MyUserActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", GlideImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        // The lookup and the cast are done in two steps because the same view also needs a
        // listener. The description names both the field and the method in case the view is
        // missing.
        View view = Utils.findRequiredView(source, R.id.user_address, "field 'userAddress' and method 'onViewClicked'");
        target.userAddress = Utils.castView(view, R.id.user_address, "field 'userAddress'", TextView.class);
        userAddressView = view;
        // Debounced, so a rapid second tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_submit, "field 'userSubmit' and method 'onViewClicked'");
        target.userSubmit = Utils.castView(view, R.id.user_submit, "field 'userSubmit'", TextView.class);
        userSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
        target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", EditText.class);
        target.down_recylce = Utils.findRequiredViewAsType(source, R.id.down_recylce, "field 'down_recylce'", RecyclerView.class);
        target.user_linear = Utils.findRequiredViewAsType(source, R.id.user_linear, "field 'user_linear'", LinearLayout.class);
        target.user_name_linear = Utils.findRequiredViewAsType(source, R.id.user_name_linear, "field 'user_name_linear'", LinearLayout.class);
        target.age_linear = Utils.findRequiredViewAsType(source, R.id.age_linear, "field 'age_linear'", LinearLayout.class);
        target.phone_linear = Utils.findRequiredViewAsType(source, R.id.phone_linear, "field 'phone_linear'", LinearLayout.class);
        // Stored as a plain View, so no type check is needed.
        target.user_name_line = Utils.findRequiredView(source, R.id.user_name_line, "field 'user_name_line'");
        target.age_line = Utils.findRequiredView(source, R.id.age_line, "field 'age_line'");
    }

    @Override
    public void unbind() {
        MyUserActivity target = this.target;
        // A second call throws, because target is nulled below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.userImg = null;
        target.userName = null;
        target.userPhone = null;
        target.userAddress = null;
        target.userSubmit = null;
        target.ed_address = null;
        target.userAge = null;
        target.down_recylce = null;
        target.user_linear = null;
        target.user_name_linear = null;
        target.age_linear = null;
        target.phone_linear = null;
        target.user_name_line = null;
        target.age_line = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        userAddressView.setOnClickListener(null);
        userAddressView = null;
        userSubmitView.setOnClickListener(null);
        userSubmitView = null;
    }
}
