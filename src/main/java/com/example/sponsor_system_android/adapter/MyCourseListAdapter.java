/*
 * Binds the user's conference list. Each row shows the class icon, location, start date, a status
 * in a colour sent with the data, the enrolment count, the conference number, the lecturer with a
 * phone icon and an optional check line. When the check status is 2, a CountDownTimer counts
 * check_time seconds down into a text view once a second. Each timer is stored as that view's tag,
 * so the next bind of the view cancels it, and it is also kept in timerList, which the owner reads
 * through getTimerList.
 */
package com.example.sponsor_system_android.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ConferenceListBean;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListAdapter extends BaseQuickAdapter<ConferenceListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * This holds every timer started by downTimer, and no entry is removed here.
     */
    private List<CountDownTimer> timerList = new ArrayList<>();

    public MyCourseListAdapter(List<ConferenceListBean.DataBean.ListBean> data) {
        super(R.layout.sponsor_item_my_course_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceListBean.DataBean.ListBean item) {
        GlideImageView type_img = helper.getView(R.id.type_img);
        TextView txStatus = helper.getView(R.id.tx_right);

        TextView sign_up_tv = helper.getView(R.id.sign_up_tv);
        TextView number_tv = helper.getView(R.id.number_tv);
        TextView play_phone_tv = helper.getView(R.id.play_phone_tv);
        LinearLayout linear_lc2 = helper.getView(R.id.linear_lc2);


        helper.addOnClickListener(R.id.play_phone_tv);//打电话
        helper.addOnClickListener(R.id.go_enrollment_list);//前往报名列表
        helper.addOnClickListener(R.id.go_detail);//进去详情


        type_img.load(item.getClass_icon());
        helper.setText(R.id.address_tx, item.getProvince_name() + " · " + item.getCity_name());
        helper.setText(R.id.day_tx, item.getStart_date());
        txStatus.setText(item.getStatus_text());
        txStatus.setTextColor(Color.parseColor(item.getStatus_color()));


        String baomingNum = item.getConference_apply_num() + "/" + item.getConference_total_num();
        // Only the number sits inside the font tag, so the label keeps the view's own colour while
        // the value is drawn dark.
        sign_up_tv.setText(Html.fromHtml("报名：<font color=\"#242424\">" + baomingNum + "</font>"));//Html方式设置字体颜色
        number_tv.setText(Html.fromHtml("编号：<font color=\"#242424\">" + item.getConference_id() + "</font>"));//Html方式设置字体颜色


        ConferenceListBean.DataBean.ListBean.LecturerBean lecturer = item.getLecturer();
        play_phone_tv.setText("讲师：" + lecturer.getTruename());
        // A value of 1 gets the active phone icon and any other value gets the default icon, but
        // the tap is forwarded either way.
        if (item.getCall_lecturer() == 1) {//有权限
            play_phone_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_play_phone), null);
        } else {//没有权限
            play_phone_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_phone_default), null);
        }

        //倒计时
        TextView childAt = (TextView) linear_lc2.getChildAt(0);
        TextView countDownTv = (TextView) linear_lc2.getChildAt(1);
        // This runs before any branch, so a reused row stops the timer of the item it showed
        // before, even when the new item has no countdown.
        Object oldTimer = countDownTv.getTag();
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            countDownTv.setTag(null);
            countDownTv.setText("");
        }

        childAt.setText(item.getCheck_text());
        // Statuses 1 and 3 show the check line in blue with no countdown, status 2 shows it in
        // dark text with a countdown, and any other status hides the line.
        if (item.getCheck_status() == 1 || item.getCheck_status() == 3) {
            linear_lc2.setVisibility(View.VISIBLE);
            childAt.setTextColor(0xFF3183F5);

        } else if (item.getCheck_status() == 2) {
            linear_lc2.setVisibility(View.VISIBLE);
            childAt.setTextColor(0xFF242424);
            // For status 2 check_time holds the seconds left; check_text stays the label.
            String auto_time = item.getCheck_time();
            // A new timer starts on every bind; the one previously bound to this view is cancelled
            // above.
            downTimer(countDownTv, auto_time);
        } else {
            linear_lc2.setVisibility(View.GONE);

        }


    }

    private void downTimer(TextView textViews, String auto_time) {
        // An empty string starts no timer.
        if (textViews == null || auto_time.isEmpty()) {
            return;
        }
        long v = 0;
        try {
            // Text that is not a number, such as "abc", fails to parse and leaves the view without
            // a timer.
            v = Long.parseLong(auto_time);
        } catch (Exception e) {
            return;
        }
        final long[] mil = {System.currentTimeMillis()};
        // The duration is the seconds times 1000 with a 1000 ms tick, so "90" gives 90000 ms
        // counted down about once a second.
        CountDownTimer countDownTimer = new CountDownTimer(1000 * v, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (textViews == null) {
                    cancel();
                    return;
                }

                String currentHour = GloblaUtils.getCurrentHour(millisUntilFinished);
                String minute = GloblaUtils.getCurrentMinute(millisUntilFinished);
                String mills = GloblaUtils.getCurrentMills(millisUntilFinished);
                // The three parts come from the remaining milliseconds and are joined with
                // full-width colons.
                textViews.setText(currentHour + "：" + minute + "：" + mills);

            }

            @Override
            public void onFinish() {
                cancel();
            }
        }.start();
        timerList.add(countDownTimer);
        // The tag lets the next bind of this view find this timer and cancel it.
        textViews.setTag(countDownTimer);
    }

    public List<CountDownTimer> getTimerList() {
        return timerList;
    }
}
