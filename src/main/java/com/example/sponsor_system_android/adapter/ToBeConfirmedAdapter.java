/*
 * Binds cards for items awaiting confirmation, each with title, date, place, class name, a message
 * and a countdown of the remaining time. Only the first card shows the section header. convert
 * cancels any timer tagged on the countdown view and calls downTimer. downTimer starts a new
 * timer, tags it on the view and records it in timerList so the owner can cancel it through
 * getTimerList.
 */
package com.example.sponsor_system_android.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.HomeMainBean;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;

import java.util.ArrayList;
import java.util.List;

public class ToBeConfirmedAdapter extends BaseQuickAdapter<HomeMainBean.DataBeanX.ToBeConfirmedDataBean, BaseViewHolder> {
    /**
     * Holds every timer this adapter starts. Entries are never removed, and cancelling them is
     * left to whoever calls getTimerList.
     */
    private List<CountDownTimer> timerList = new ArrayList<>();

    public ToBeConfirmedAdapter(List<HomeMainBean.DataBeanX.ToBeConfirmedDataBean> data) {
        super(R.layout.sponsor_item_to_be_confirmed_layout, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, HomeMainBean.DataBeanX.ToBeConfirmedDataBean item) {
        helper.addOnClickListener(R.id.see_all_tv);
        helper.addOnClickListener(R.id.go_detail);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.date_tx, item.getDate());
        helper.setText(R.id.address_tx, item.getProvince_name() + " · " + item.getCity_name());
        helper.setText(R.id.course_type, item.getClass_name());
        helper.setText(R.id.content_tv, item.getAuto_msg());
        View title_linear = helper.getView(R.id.title_linear);
        // Position 0 is the only row that shows the header. The GONE branch hides it again in
        // views recycled from position 0.
        if (helper.getAdapterPosition() ==0){
            title_linear.setVisibility(View.VISIBLE);
        }else {
            title_linear.setVisibility(View.GONE);
        }
        TextView countDownTv = helper.getView(R.id.count_down_tv);
        if (countDownTv.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) countDownTv.getTag()).cancel();
            // The view's plain, unkeyed tag is used here, so nothing else may store a different
            // object in this TextView's default tag.
            countDownTv.setTag(null);
        }
        String auto_time = item.getAuto_time();
        downTimer(countDownTv,auto_time);

    }

    private void downTimer(TextView textView,String auto_time){
        // auto_time must be non-null because isEmpty is called on it directly. Non-numeric text
        // throws NumberFormatException, and a value of zero or less shows "00:00:00".
        if (textView != null && !auto_time.isEmpty() && Long.parseLong(auto_time) >0){
            long v = Long.parseLong(auto_time);
            // For auto_time "3600", the timer runs for 3,600,000 ms and redraws the three time
            // fields every 1000 ms.
            CountDownTimer countDownTimer = new CountDownTimer(v * 1000, 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    if (textView == null){
                        cancel();
                    }else {
                        String currentHour = GloblaUtils.getCurrentHour(millisUntilFinished);
                        String minute = GloblaUtils.getCurrentMinute(millisUntilFinished);
                        String mills = GloblaUtils.getCurrentMills(millisUntilFinished);
                        textView.setText(currentHour + "：" + minute + "：" +mills );
                    }
                }

                @Override
                public void onFinish() {
                    cancel();
                }
            }.start();

            timerList.add(countDownTimer);
            textView.setTag(countDownTimer);
        }else {
            textView.setText("00:00:00");
        }

    }

    public List<CountDownTimer> getTimerList() {
        return timerList;
    }
}
