/*
 * Binds to-be-confirmed entries as cards showing title, date, a "province · city" address, class
 * name and message, plus a countdown of getAuto_time seconds. Each card's CountDownTimer is tagged
 * on its countdown view and kept in timerList. Rebinding a view cancels its old timer before a new
 * one may start, and the owner reaches all timers through getTimerList.
 */
package com.example.lecturer_system_android.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.HomeMainBean;
import com.example.lecturer_system_android.uitls.dialog.GloblaUtils;

import java.util.ArrayList;
import java.util.List;

public class ToBeConfirmedAdapter extends BaseQuickAdapter<HomeMainBean.DataBeanX.ToBeConfirmedDataBean, BaseViewHolder> {
    private List<CountDownTimer> timerList;


    public ToBeConfirmedAdapter(List<HomeMainBean.DataBeanX.ToBeConfirmedDataBean> data) {
        super(R.layout.lecturer_item_to_be_confirmed_layout, data);
        timerList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMainBean.DataBeanX.ToBeConfirmedDataBean item) {
        // Taps on these two children reach the adapter's child-click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.see_all_tv);
        helper.addOnClickListener(R.id.go_detail);

        helper.setText(R.id.title, item.getTitle()).
                setText(R.id.date_tx, item.getDate()).
                setText(R.id.address_tx, item.getProvince_name() + " · " + item.getCity_name()).setText(R.id.course_type, item.getClass_name()).setText(R.id.content_tv, item.getAuto_msg());
        View title_linear = helper.getView(R.id.title_linear);
        // Only the card at adapter position 0 shows title_linear, so it heads the list once.
        if (helper.getAdapterPosition() == 0) {
            title_linear.setVisibility(View.VISIBLE);
        } else {
            title_linear.setVisibility(View.GONE);
        }
        TextView countDownTv = helper.getView(R.id.count_down_tv);
        String auto_time = item.getAuto_time();

        downTimer(countDownTv, auto_time);


    }

    private void downTimer(TextView textView, String auto_time) {
        // The old timer is cancelled even when the new value starts none, so a rebound view never
        // keeps counting for another entry.
        if (textView != null && textView.getTag(R.id.count_down_tv) instanceof CountDownTimer) {
            CountDownTimer oldTimer = (CountDownTimer) textView.getTag(R.id.count_down_tv);
            oldTimer.cancel();
            timerList.remove(oldTimer);
            textView.setTag(R.id.count_down_tv, null);
        }
        // Zero or negative seconds show a fixed 00:00:00 and start no timer.
        if (textView == null || auto_time.isEmpty() || Long.parseLong(auto_time) <= 0) {
            textView.setText("00:00:00");
            return;
        }
        long auto_t = Long.parseLong(auto_time);
        // "3661" gives 3661000 ms; each second, onTick writes the remaining time into the view, as
        // formatted by GloblaUtils.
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
                textView.setText(hourStr + "：" + minuteStr + "：" + msStr);
            }

            // Nothing is written on finish; the text stays at the last tick.
            public void onFinish() {
                cancel();
            }
        }.start();

        // A rebound view's previous timer is cancelled and dropped from this list before this one is added.
        timerList.add(countDownTimer);
        textView.setTag(R.id.count_down_tv, countDownTimer);
    }

    public List<CountDownTimer> getTimerList() {
        return timerList;
    }
}
