/*
 * Assigns each of the twelve annotated view fields of MemberApplyDetialActivity by looking its id
 * up under a root view, and sets them all back to null in unbind. No click listeners are attached,
 * so the only state kept is the target.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MemberApplyDetialActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards.
     */
    private MemberApplyDetialActivity target;

    public MemberApplyDetialActivity_ViewBinding(MemberApplyDetialActivity target) {
        // Uses the window's decor view as root, so the activity's layout must already be set or
        // the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MemberApplyDetialActivity_ViewBinding(MemberApplyDetialActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is absent under
        // source or the view is not of the given class.
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
        target.persionIcon = Utils.findRequiredViewAsType(source, R.id.persion_icon, "field 'persionIcon'", GlideImageView.class);
        target.persionName = Utils.findRequiredViewAsType(source, R.id.persion_name, "field 'persionName'", TextView.class);
        // The field and its id differ in name here; error messages quote the field name.
        target.persionImage = Utils.findRequiredViewAsType(source, R.id.detial_img, "field 'persionImage'", GlideImageView.class);
        target.persionAddress = Utils.findRequiredViewAsType(source, R.id.detial_address, "field 'persionAddress'", TextView.class);
        target.persionTime = Utils.findRequiredViewAsType(source, R.id.detial_time, "field 'persionTime'", TextView.class);
        target.persionGuige = Utils.findRequiredViewAsType(source, R.id.detial_guige, "field 'persionGuige'", TextView.class);
        target.persionCount = Utils.findRequiredViewAsType(source, R.id.detial_count, "field 'persionCount'", TextView.class);
        target.lookMyTicket = Utils.findRequiredViewAsType(source, R.id.look_my_ticket, "field 'lookMyTicket'", TextView.class);
        target.priceZong = Utils.findRequiredViewAsType(source, R.id.price_zong, "field 'priceZong'", TextView.class);
        target.priceYouhui = Utils.findRequiredViewAsType(source, R.id.price_youhui, "field 'priceYouhui'", TextView.class);
        target.priceShi = Utils.findRequiredViewAsType(source, R.id.price_shi, "field 'priceShi'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberApplyDetialActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object stays
        // reachable.
        target.myTitleBar = null;
        target.persionIcon = null;
        target.persionName = null;
        target.persionImage = null;
        target.persionAddress = null;
        target.persionTime = null;
        target.persionGuige = null;
        target.persionCount = null;
        target.lookMyTicket = null;
        target.priceZong = null;
        target.priceYouhui = null;
        target.priceShi = null;
    }
}
