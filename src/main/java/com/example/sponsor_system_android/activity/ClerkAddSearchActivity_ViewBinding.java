/*
 * Attaches the ClerkAddSearchActivity layout views to the activity's fields and routes taps on the
 * select and search views to its onViewClicked. Each lookup is required and throws if the id is
 * missing or the view has another type. The two clickable views are kept here only so unbind can
 * remove their listeners. unbind nulls every field and listener and throws if called twice.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.newsview.RoundLinearLayout;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;

public class ClerkAddSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it turns null once unbind has run.
   */
  private ClerkAddSearchActivity target;

  /**
   * Holds the select button for unbind; the activity's selected_bt field is nulled separately.
   */
  private View selectedBtView;

  /**
   * search_tx has no field in the activity, so this reference is the only way unbind can reach it.
   */
  private View searchTxView;

  @UiThread
  public ClerkAddSearchActivity_ViewBinding(ClerkAddSearchActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClerkAddSearchActivity_ViewBinding(final ClerkAddSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.edittextContacts = Utils.findRequiredViewAsType(source, R.id.edittext_contacts, "field 'edittextContacts'", EditText.class);
    target.dataLinear = Utils.findRequiredViewAsType(source, R.id.data_linear, "field 'dataLinear'", RoundLinearLayout.class);
    target.emtryTx = Utils.findRequiredViewAsType(source, R.id.emtry_tx, "field 'emtryTx'", TextView.class);
    target.emtry_linear = Utils.findRequiredViewAsType(source, R.id.emtry_linear, "field 'emtry_linear'", LinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", GlideImageView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    // The message names both the field and the method, because this one view fills selected_bt and
    // also takes clicks.
    view = Utils.findRequiredView(source, R.id.selected_bt, "field 'selected_bt' and method 'onViewClicked'");
    target.selected_bt = Utils.castView(view, R.id.selected_bt, "field 'selected_bt'", RoundTextView.class);
    selectedBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    // Bound only for clicks, so no castView or field assignment follows; onViewClicked tells it
    // apart by id.
    view = Utils.findRequiredView(source, R.id.search_tx, "method 'onViewClicked'");
    searchTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClerkAddSearchActivity target = this.target;
    // A repeat unbind fails here, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edittextContacts = null;
    target.dataLinear = null;
    target.emtryTx = null;
    target.emtry_linear = null;
    target.user_name = null;
    target.user_img = null;
    target.user_phone = null;
    target.selected_bt = null;
    target.right_text = null;

    // Removing the listeners breaks the capture of target by the anonymous classes, so views that
    // live on do not keep the activity alive.
    selectedBtView.setOnClickListener(null);
    selectedBtView = null;
    searchTxView.setOnClickListener(null);
    searchTxView = null;
  }
}
