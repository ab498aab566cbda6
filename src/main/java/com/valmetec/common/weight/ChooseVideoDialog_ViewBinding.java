/*
 * Fills the dialog's three text fields from views with matching ids and clears them on unbind. The
 * single-argument constructor searches the window's decor view, so content must already be set.
 * unbind works once, and a second call throws.
 */
package com.valmetec.common.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmetec.common.R;

public class ChooseVideoDialog_ViewBinding implements Unbinder {
  private ChooseVideoDialog target;

  public ChooseVideoDialog_ViewBinding(ChooseVideoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseVideoDialog_ViewBinding(ChooseVideoDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or of another type; the quoted field name goes into that message.
    target.takeTv = Utils.findRequiredViewAsType(source, R.id.take_tv, "field 'takeTv'", TextView.class);
    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'chooseTv'", TextView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseVideoDialog target = this.target;
    // Null target means bindings were already cleared, so repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeTv = null;
    target.chooseTv = null;
    target.cancleTv = null;
  }
}
