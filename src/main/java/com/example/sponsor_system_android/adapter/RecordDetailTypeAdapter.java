/*
 * Binds status rows for a record's detail view. Each row has a coloured title with a left icon, an
 * optional content block, a subtitle that is either static text or a live countdown, an optional
 * right label and an optional line. convert cancels the countdown tagged on the subtitle and then
 * either sets static text or calls downTimer. downTimer starts a CountDownTimer, tags it on the
 * subtitle and adds it to timerList, which the owner reads through getTimerList.
 */
package com.example.sponsor_system_android.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.RecordDetailStatusBean;
import com.example.sponsor_system_android.newsview.RoundLinearLayout;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailTypeAdapter extends BaseQuickAdapter<RecordDetailStatusBean, BaseViewHolder> {

    /**
     * Every started timer is kept here so the owner can cancel them all; the adapter cancels a row's
     * timer only when that row is rebound, and never removes them.
     */
    private List<CountDownTimer> timerList = new ArrayList<>();

    public RecordDetailTypeAdapter(List<RecordDetailStatusBean> data) {
        super(R.layout.sponsor_item_record_bottom_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDetailStatusBean item) {
        TextView title = helper.getView(R.id.title);
        TextView subtitle = helper.getView(R.id.subtitle);
        TextView right_tv = helper.getView(R.id.right_tv);
        View line = helper.getView(R.id.line);
        RoundLinearLayout content_linear = helper.getView(R.id.content_linear);
        TextView context_tx = helper.getView(R.id.context_tx);
        title.setText(item.getTitle());
        title.setTextColor(item.getTitleColor());
        // getTitleIconId must return a valid drawable resource id, because it is always set as the
        // left icon.
        title.setCompoundDrawablesWithIntrinsicBounds(title.getContext().getResources().getDrawable(item.getTitleIconId()), null, null, null);

        if (TextUtils.isEmpty(item.getContent())){
            content_linear.setVisibility(View.GONE);
        }else {
            content_linear.setVisibility(View.VISIBLE);
            context_tx.setText(item.getContent());
        }

        // The running timer is stored on the subtitle under the R.id.subtitle key. Rebinding a
        // recycled row therefore stops the countdown left over from its previous item before the
        // new one is shown.
        Object oldTimer = subtitle.getTag(R.id.subtitle);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        // An empty lecturer time shows the static subtitle. Any other value is read as whole
        // seconds and counted down.
        if (TextUtils.isEmpty(item.getLecturer_time())) {
            subtitle.setText(item.getSubtitle());
        } else {
            downTimer(subtitle,item.getLecturer_time());
        }


        // Both the text and a non-zero icon id are needed. If either is missing, the text and
        // icons are cleared so a recycled row shows nothing stale.
        if (!TextUtils.isEmpty(item.getRightText()) && item.getRightTextIconId() != 0) {
            right_tv.setText(item.getRightText());
            right_tv.setTextColor(item.getRightTextColor());
            right_tv.setCompoundDrawablesWithIntrinsicBounds(right_tv.getContext().getResources().getDrawable(item.getRightTextIconId()), null, null, null);
        } else {
            right_tv.setText("");
            right_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        if (item.isShowLine()) {
            line.setVisibility(View.VISIBLE);
            line.setBackgroundColor(item.getLineColor());
        } else {
            line.setVisibility(View.GONE);
        }
    }

    private void downTimer(TextView textView,String auto_time){
        // Non-numeric text throws NumberFormatException. Zero or negative values show the fixed
        // zero text instead of starting a timer.
        if (textView != null && !auto_time.isEmpty() && Long.parseLong(auto_time) >0){
            long v = Long.parseLong(auto_time);
            // Seconds become milliseconds with a one-second tick. For example, "90" runs for 90000
            // ms and rewrites the text about every second from the three GloblaUtils fields.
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
                        textView.setText("待确认倒计时："+ currentHour + "：" + minute + "：" +mills );
                    }
                }

                @Override
                public void onFinish() {
                    cancel();
                }
            }.start();

            timerList.add(countDownTimer);
            textView.setTag(R.id.subtitle, countDownTimer);
        }else {
            textView.setText("待确认倒计时：00:00:00");
        }

    }

    public List<CountDownTimer> getTimerList() {
        return timerList;
    }
}
