/*
 * Connects ScanCodeActivity's @BindView fields and its onViewClicked handler to the views of a
 * given root. The constructor looks up each view by id, assigns it to the activity's field and
 * gives both buttons a debounced click listener that forwards the clicked view to onViewClicked.
 * unbind clears every field and listener and can run once per binding.
 */
package com.example.sponsor_system_android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ScanCodeActivity target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View writeOffBtView;

  private View writeOffContinueBtView;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.conferenceTitle = Utils.findRequiredViewAsType(source, R.id.conference_title, "field 'conferenceTitle'", TextView.class);
    target.conferenceTime = Utils.findRequiredViewAsType(source, R.id.conference_time, "field 'conferenceTime'", TextView.class);
    target.conferenceAddress = Utils.findRequiredViewAsType(source, R.id.conference_address, "field 'conferenceAddress'", TextView.class);
    target.conferenceName = Utils.findRequiredViewAsType(source, R.id.conference_name, "field 'conferenceName'", TextView.class);
    target.conferencePhone = Utils.findRequiredViewAsType(source, R.id.conference_phone, "field 'conferencePhone'", TextView.class);
    target.baomingTime = Utils.findRequiredViewAsType(source, R.id.baoming_time, "field 'baomingTime'", TextView.class);
    target.conferencePiaoNum = Utils.findRequiredViewAsType(source, R.id.conference_piao_num, "field 'conferencePiaoNum'", TextView.class);
    target.ocrCode = Utils.findRequiredViewAsType(source, R.id.ocr_code, "field 'ocrCode'", GlideImageView.class);
    // The view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.write_off_bt, "field 'writeOffBt' and method 'onViewClicked'");
    target.writeOffBt = Utils.castView(view, R.id.write_off_bt, "field 'writeOffBt'", RoundTextView.class);
    writeOffBtView = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a rapid
    // double tap gives one onViewClicked and one write-off request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_off_continue_bt, "field 'writeOffContinueBt' and method 'onViewClicked'");
    target.writeOffContinueBt = Utils.castView(view, R.id.write_off_continue_bt, "field 'writeOffContinueBt'", RoundTextView.class);
    writeOffContinueBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.conferenceTitle = null;
    target.conferenceTime = null;
    target.conferenceAddress = null;
    target.conferenceName = null;
    target.conferencePhone = null;
    target.baomingTime = null;
    target.conferencePiaoNum = null;
    target.ocrCode = null;
    target.writeOffBt = null;
    target.writeOffContinueBt = null;

    // Removing the listeners stops the views from still calling the activity after the bindings
    // are cleared.
    writeOffBtView.setOnClickListener(null);
    writeOffBtView = null;
    writeOffContinueBtView.setOnClickListener(null);
    writeOffContinueBtView = null;
  }
}
