/*
 * Binds MoodAddActivity's views and its submit click. The constructor looks up each required view
 * by id in the source view, which is the decor view when only the activity is given, and stores it
 * in the activity's fields. The submit button gets a debouncing listener that calls onViewClicked.
 * unbind clears those fields and the listener, and a second unbind throws IllegalStateException.
 */
package com.valmetec.module_mood.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_mood.R;

public class MoodAddActivity_ViewBinding implements Unbinder {
  private MoodAddActivity target;

  private View submitBtnMoodView;

  public MoodAddActivity_ViewBinding(MoodAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoodAddActivity_ViewBinding(final MoodAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.zzImageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'zzImageBox'", ZzImageBox.class);
    target.etMoodContent = Utils.findRequiredViewAsType(source, R.id.et_mood_content, "field 'etMoodContent'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn_mood, "method 'onViewClicked'");
    submitBtnMoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoodAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.myTitleBar = null;
    target.zzImageBox = null;
    target.etMoodContent = null;
    target.tvTextLength = null;

    submitBtnMoodView.setOnClickListener(null);
    submitBtnMoodView = null;
  }
}
