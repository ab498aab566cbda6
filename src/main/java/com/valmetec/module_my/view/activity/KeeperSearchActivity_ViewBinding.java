/*
 * Connects KeeperSearchActivity's annotated fields to the views under a root view, and sends
 * clicks on the search text and the result card to its onClick; unbind undoes both. The
 * one-argument constructor uses the activity window's decor view as root, so the layout must
 * already be set. Each lookup throws, naming the field, if its id is missing or its view has
 * another type.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.lihang.ShadowLayout;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class KeeperSearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is how a second unbind is detected.
     */
    private KeeperSearchActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View txSousuoView;
    private View itemContentView;

    public KeeperSearchActivity_ViewBinding(KeeperSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KeeperSearchActivity_ViewBinding(final KeeperSearchActivity target, View source) {
        this.target = target;

        View view;
        target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        // Looked up as a plain View first because the same object also gets the click listener.
        view = Utils.findRequiredView(source, R.id.tx_sousuo, "field 'txSousuo' and method 'onClick'");
        target.txSousuo = Utils.castView(view, R.id.tx_sousuo, "field 'txSousuo'", TextView.class);
        txSousuoView = view;
        // The debouncing listener filters out rapid repeat taps before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editRelative = Utils.findRequiredViewAsType(source, R.id.editRelative, "field 'editRelative'", RelativeLayout.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", GlideImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_content, "field 'itemContent' and method 'onClick'");
        target.itemContent = Utils.castView(view, R.id.item_content, "field 'itemContent'", ShadowLayout.class);
        itemContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KeeperSearchActivity target = this.target;
        // Unbinding twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitleBar = null;
        target.editText = null;
        target.txSousuo = null;
        target.editRelative = null;
        target.userImg = null;
        target.title = null;
        target.subTitle = null;
        target.itemContent = null;

        // Detaching the listeners drops the references to the activity that the views held through
        // them.
        txSousuoView.setOnClickListener(null);
        txSousuoView = null;
        itemContentView.setOnClickListener(null);
        itemContentView = null;
    }
}
