/*
 * Connects RecordDetailChActivity's annotated view fields to the views in its layout and routes
 * clicks on select_tv, black_bt and blue_bt to onViewClicked. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content must already be set. The
 * two-argument constructor looks up each view by id and casts it to the field's type. unbind
 * clears the fields and detaches the three click listeners, and it may run only once.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;

public class RecordDetailChActivity_ViewBinding implements Unbinder {
  private RecordDetailChActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View selectTvView;

  private View blackBtView;

  private View blueBtView;

  public RecordDetailChActivity_ViewBinding(RecordDetailChActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordDetailChActivity_ViewBinding(final RecordDetailChActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw when the id is missing from the layout or the view has
    // another type, so the layout must contain every bound id.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycle_img = Utils.findRequiredViewAsType(source, R.id.recycle_img, "field 'recycle_img'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'select_tv' and method 'onViewClicked'");
    target.select_tv = Utils.castView(view, R.id.select_tv, "field 'select_tv'", TextView.class);
    selectTvView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another one, so
    // a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_bt, "field 'black_bt' and method 'onViewClicked'");
    target.black_bt = Utils.castView(view, R.id.black_bt, "field 'black_bt'", RoundTextView.class);
    blackBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_bt, "field 'blue_bt' and method 'onViewClicked'");
    target.blue_bt = Utils.castView(view, R.id.blue_bt, "field 'blue_bt'", RoundTextView.class);
    blueBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edittext_contacts = Utils.findRequiredViewAsType(source, R.id.edittext_contacts, "field 'edittext_contacts'", EditText.class);
    target.nested_scr = Utils.findRequiredViewAsType(source, R.id.nested_scr, "field 'nested_scr'", NestedScrollView.class);
    target.cancel_success = Utils.findRequiredViewAsType(source, R.id.cancel_success, "field 'cancel_success'", LinearLayout.class);
    target.select_tv_left = Utils.findRequiredViewAsType(source, R.id.select_tv_left, "field 'select_tv_left'", TextView.class);
    target.title_status = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'title_status'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordDetailChActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycleView = null;
    target.recycle_img = null;
    target.select_tv = null;
    target.black_bt = null;
    target.blue_bt = null;
    target.edittext_contacts = null;
    target.nested_scr = null;
    target.cancel_success = null;
    target.select_tv_left = null;
    target.title_status = null;

    // Removing the listeners drops the views' references to the listeners that call back into the
    // activity.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    blackBtView.setOnClickListener(null);
    blackBtView = null;
    blueBtView.setOnClickListener(null);
    blueBtView = null;
  }
}
