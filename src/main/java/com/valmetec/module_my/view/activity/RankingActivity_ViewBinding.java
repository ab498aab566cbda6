/*
 * Binds each view field of RankingActivity to its view in the layout and clears those fields
 * again. The constructors look up every view by its R id, check it against the field's declared
 * type and assign it directly into the activity's package-visible fields, which is why the two
 * classes share a package. unbind nulls the same 24 fields so the activity no longer refers to its
 * views, and it can succeed only once per binding.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.view.CircleImageView;
import com.valmetec.module_my.R;

public class RankingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private RankingActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs, or the lookups fail.
   */
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or its view is not of the expected type;
   * the quoted text names the field in that message.
   */
  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // Ids here come from R, while the activity's annotations use R2 with the same names; a library
    // module needs R2 because annotation values must be constants.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.taday_rb = Utils.findRequiredViewAsType(source, R.id.taday_rb, "field 'taday_rb'", RadioButton.class);
    target.last_day_rb = Utils.findRequiredViewAsType(source, R.id.last_day_rb, "field 'last_day_rb'", RadioButton.class);
    target.month_rb = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'month_rb'", RadioButton.class);
    target.two_img = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'two_img'", CircleImageView.class);
    // The field one_img is found under the id one_image.
    target.one_img = Utils.findRequiredViewAsType(source, R.id.one_image, "field 'one_img'", CircleImageView.class);
    target.san_img = Utils.findRequiredViewAsType(source, R.id.san_img, "field 'san_img'", CircleImageView.class);
    target.two_text = Utils.findRequiredViewAsType(source, R.id.two_text, "field 'two_text'", TextView.class);
    target.one_text = Utils.findRequiredViewAsType(source, R.id.one_text, "field 'one_text'", TextView.class);
    target.san_text = Utils.findRequiredViewAsType(source, R.id.san_text, "field 'san_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", GlideImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number_bt = Utils.findRequiredViewAsType(source, R.id.number_bt, "field 'number_bt'", TextView.class);
    target.hint1 = Utils.findRequiredViewAsType(source, R.id.hint1, "field 'hint1'", ImageView.class);
    target.oneTextTimes = Utils.findRequiredViewAsType(source, R.id.one_text_times, "field 'oneTextTimes'", TextView.class);
    target.hint2 = Utils.findRequiredViewAsType(source, R.id.hint2, "field 'hint2'", ImageView.class);
    target.sanLin = Utils.findRequiredViewAsType(source, R.id.san_lin, "field 'sanLin'", LinearLayout.class);
    target.sanTextTimes = Utils.findRequiredViewAsType(source, R.id.san_text_times, "field 'sanTextTimes'", TextView.class);
    target.hint3 = Utils.findRequiredViewAsType(source, R.id.hint3, "field 'hint3'", ImageView.class);
    target.twoTextTimes = Utils.findRequiredViewAsType(source, R.id.two_text_times, "field 'twoTextTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields, and the resets below write through the local copy.
    this.target = null;

    target.myTitleBar = null;
    target.tv = null;
    target.radio_group = null;
    target.taday_rb = null;
    target.last_day_rb = null;
    target.month_rb = null;
    target.two_img = null;
    target.one_img = null;
    target.san_img = null;
    target.two_text = null;
    target.one_text = null;
    target.san_text = null;
    target.recyclerView = null;
    target.state = null;
    target.head = null;
    target.name = null;
    target.number_bt = null;
    target.hint1 = null;
    target.oneTextTimes = null;
    target.hint2 = null;
    target.sanLin = null;
    target.sanTextTimes = null;
    target.hint3 = null;
    target.twoTextTimes = null;
  }
}
