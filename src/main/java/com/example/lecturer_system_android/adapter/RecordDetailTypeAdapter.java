/*
 * Binds status records, each shown as a row with a coloured title and icon, a subtitle, an
 * optional content block, an optional right-hand label and an optional line. When a record has a
 * getLecturer_time, the subtitle becomes a per-second CountDownTimer countdown. Each timer is
 * stored as a tag on its subtitle view, so rebinding that view cancels it, and is also kept in a
 * list the owner can fetch.
 */
package com.example.lecturer_system_android.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.RecordDetailStatusBean;
import com.example.lecturer_system_android.newsview.RoundLinearLayout;
import com.example.lecturer_system_android.uitls.dialog.GloblaUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailTypeAdapter extends BaseQuickAdapter<RecordDetailStatusBean, BaseViewHolder> {

    /**
     * Filled only by downTimer and shrunk only in convert when a view is rebound; getTimerList
     * exposes this same list.
     */
    private List<CountDownTimer> timerList;

    public RecordDetailTypeAdapter(List<RecordDetailStatusBean> data) {
        super(R.layout.lecturer_item_record_bottom_layout, data);
        timerList = new ArrayList<>();

    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDetailStatusBean item) {
        TextView title = helper.getView(R.id.title);
        TextView subtitle = helper.getView(R.id.subtitle);
        TextView right_tv = helper.getView(R.id.right_tv);
        View line = helper.getView(R.id.line);

        RoundLinearLayout content_linear = helper.getView(R.id.content_linear);
        TextView context_tx = helper.getView(R.id.context_tx);
        if (TextUtils.isEmpty(item.getContent())) {
            content_linear.setVisibility(View.GONE);
        } else {
            content_linear.setVisibility(View.VISIBLE);
            context_tx.setText(item.getContent());
        }

        title.setText(item.getTitle());
        title.setTextColor(item.getTitleColor());
        // The icon goes in the left drawable slot at its intrinsic size; getTitleIconId has to be
        // a valid drawable id.
        title.setCompoundDrawablesWithIntrinsicBounds(title.getContext().getResources().getDrawable(item.getTitleIconId()), null, null, null);
        // The tag keyed by R.id.subtitle is a per-view slot; clearing it here stops an old
        // countdown from writing into a view now showing another record.
        Object oldTimer = subtitle.getTag(R.id.subtitle);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            timerList.remove(oldTimer);
            subtitle.setTag(R.id.subtitle, null);
        }
        // A non-empty getLecturer_time takes over the subtitle, so getSubtitle is not shown for
        // such records.
        if (TextUtils.isEmpty(item.getLecturer_time())) {
            subtitle.setText(item.getSubtitle());
        } else {
            downTimer(subtitle, item.getLecturer_time());
        }
        // The right label shows only when both its text and a non-zero icon id are present;
        // otherwise text and icon are cleared.
        if (TextUtils.isEmpty(item.getRightText()) || item.getRightTextIconId() == 0) {
            right_tv.setText("");
            right_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            right_tv.setText(item.getRightText());
            right_tv.setTextColor(item.getRightTextColor());
            right_tv.setCompoundDrawablesWithIntrinsicBounds(right_tv.getContext().getResources().getDrawable(item.getRightTextIconId()), null, null, null);
        }
        if (item.isShowLine()) {
            line.setVisibility(View.VISIBLE);
            line.setBackgroundColor(item.getLineColor());
        } else {
            line.setVisibility(View.GONE);
        }
    }


    /**
     * auto_time is read as whole seconds; an empty or non-numeric value returns before any timer
     * is made, leaving the subtitle text untouched.
     */
    private void downTimer(TextView textView, String auto_time) {
        if (textView == null) {
            return;
        }
        if (auto_time.isEmpty()) {
            return;
        }
        long auto_t = 0;
        try {
            auto_t = Long.parseLong(auto_time);
        } catch (Exception e) {
            return;
        }


        long end_t = System.currentTimeMillis();

        // Counts down auto_t seconds in one-second steps: "90" gives 90000 ms and about 90 ticks,
        // each rewriting the text with the remaining time split up by GloblaUtils.
        CountDownTimer countDownTimer = new CountDownTimer(auto_t * 1000, 1000) {
            String hourStr, minuteStr, msStr;

            public void onTick(long millisUntilFinished) {
                if (textView == null) {
                    cancel();
                    return;
                }
                hourStr = GloblaUtils.getCurrentHour(millisUntilFinished);
                minuteStr = GloblaUtils.getCurrentMinute(millisUntilFinished);
                msStr = GloblaUtils.getCurrentMills(millisUntilFinished);
                textView.setText("待确认倒计时：" + hourStr + "：" + minuteStr + "：" + msStr);
            }

            // No final text is written on finish, so the view keeps the last tick's value.
            public void onFinish() {
                cancel();
            }
        }.start();

        // The timer is kept on the view so the next bind of that view cancels it first; running
        // timers stay in this list until cancelled.
        textView.setTag(R.id.subtitle, countDownTimer);
        timerList.add(countDownTimer);
    }

    /**
     * Returns the live list, so the caller can cancel every timer it holds.
     */
    public List<CountDownTimer> getTimerList() {
        return timerList;
    }
}
