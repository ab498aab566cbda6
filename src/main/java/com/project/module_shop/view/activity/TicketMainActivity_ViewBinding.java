/*
 * Puts the activity's required views into its fields and clears them again on unbind. Each lookup
 * goes through Utils.findRequiredViewAsType by id and class, so a view that is missing or of
 * another type stops the binding instead of leaving a null field. The binding object keeps the
 * target so that unbind can clear every field once.
 */
package com.project.module_shop.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;
import com.project.module_shop.view.newsview.UnderLineRadioBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketMainActivity_ViewBinding implements Unbinder {
  private TicketMainActivity target;

  public TicketMainActivity_ViewBinding(TicketMainActivity target) {
    // The window's decor view is used as the lookup root, so the content view must already be set
    // when this constructor runs, and views are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public TicketMainActivity_ViewBinding(TicketMainActivity target, View source) {
    // The target is kept only so that unbind can clear the fields later and can tell whether it
    // already ran.
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name and the id differ here: whatever view carries ll_head in the layout must stay
    // a RadioGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'radioGroup'", RadioGroup.class);
    // These three fields and the next one are typed as UnderLineRadioBtn and TabLayout, so the
    // layout must use exactly those classes for these ids.
    target.buyedNum = Utils.findRequiredViewAsType(source, R.id.buyed_num, "field 'buyedNum'", UnderLineRadioBtn.class);
    target.songNum = Utils.findRequiredViewAsType(source, R.id.song_num, "field 'songNum'", UnderLineRadioBtn.class);
    target.shengNum = Utils.findRequiredViewAsType(source, R.id.sheng_num, "field 'shengNum'", UnderLineRadioBtn.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyCon = Utils.findRequiredViewAsType(source, R.id.empty_con, "field 'emptyCon'", ConstraintLayout.class);
    target.search_linear = Utils.findRequiredViewAsType(source, R.id.search_linear, "field 'search_linear'", LinearLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.edit_query = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'edit_query'", EditText.class);
    target.search_tx = Utils.findRequiredViewAsType(source, R.id.search_tx, "field 'search_tx'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketMainActivity target = this.target;
    // A second unbind finds target null and throws, so each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which marks this binding as used even if a later
    // step fails.
    this.target = null;

    // Every bound field is set back to null, in the same set as in the constructor, so the
    // activity no longer holds its views.
    target.mTitleBar = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.buyedNum = null;
    target.songNum = null;
    target.shengNum = null;
    target.tabLayout = null;
    target.smartRefreshLayout = null;
    target.emptyImg = null;
    target.emptyTv = null;
    target.emptyCon = null;
    target.search_linear = null;
    target.img_close = null;
    target.edit_query = null;
    target.search_tx = null;
  }
}
