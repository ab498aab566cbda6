/*
 * Connects the activity's fields to views in a root view, which is the window's decor view by
 * default, and routes pay-button clicks to onViewClicked through a DebouncingOnClickListener. Each
 * lookup is required, so a missing view or one of the wrong type fails the constructor. unbind
 * undoes this by nulling the fields and the click listener.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class PlayBackPayActicity_ViewBinding implements Unbinder {
  private PlayBackPayActicity target;

  /**
   * Kept so that unbind can remove the pay button's click listener.
   */
  private View payView;

  public PlayBackPayActicity_ViewBinding(PlayBackPayActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayBackPayActicity_ViewBinding(final PlayBackPayActicity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgView'", GlideImageView.class);
    target.payWayChoose = Utils.findRequiredViewAsType(source, R.id.payWay_choose, "field 'payWayChoose'", RadioGroup.class);
    target.payBankChoose = Utils.findRequiredViewAsType(source, R.id.payBank_choose, "field 'payBankChoose'", RadioGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title_sub = Utils.findRequiredViewAsType(source, R.id.title_fu, "field 'title_sub'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.price_down = Utils.findRequiredViewAsType(source, R.id.price_down, "field 'price_down'", TextView.class);
    // Looked up as a plain View because only its clicks are needed.
    View view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayBackPayActicity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.imgView = null;
    target.payWayChoose = null;
    target.payBankChoose = null;
    target.name = null;
    target.title_sub = null;
    target.price = null;
    target.price_down = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
