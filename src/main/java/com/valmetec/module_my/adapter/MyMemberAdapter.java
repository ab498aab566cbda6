/*
 * Renders the user's conference orders: cover, name, place, times, sponsor, price and buyer, then
 * the action buttons, video status, order badge and lecturer status to show. convert first derives
 * a conference state from start and end time against the current time and writes it onto the item,
 * so the badge rules below read that fresh value. Every visibility decision starts from
 * buttonState hiding all buttons, because rows are recycled and a previous row's buttons would
 * otherwise stay visible. Times are strings in yyyy-MM-dd HH:mm:ss form, compared by parsing them
 * in isDateOneBigger.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public  class MyMemberAdapter  extends BaseQuickAdapter<MyMemberBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyMemberAdapter(List<MyMemberBean.DataBean.ListBean> data, Context context) {
        super(R.layout.item_my_member, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMemberBean.DataBean.ListBean item) {
        // Registers the five action buttons for child clicks once per bind. The adapter's
        // child-click listener tells them apart by view id.
        helper.addOnClickListener(R.id.look_my_pay);
        helper.addOnClickListener(R.id.look_my_ticket);
        helper.addOnClickListener(R.id.member_cancel);
        helper.addOnClickListener(R.id.add_wechat);
        helper.addOnClickListener(R.id.look_my_video);
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // With no covers the default background is shown.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            glideImageView.load(item.getConference_cover_arr().get(0), R.drawable.my_info_bg, 5);
        } else {
            glideImageView.setImageResource(R.drawable.my_info_bg);
        }

        helper.setText(R.id.member_name, item.getConference_name());
        helper.setText(R.id.member_address, "会议地点:" + item.getAddressInfo());
        helper.setText(R.id.member_time, "会议时间:" + item.getStart_time() + "-" + item.getEnd_time());
        helper.setText(R.id.tv_zhu_ban_fang, "主办方：" + item.getSponsor_name());
        helper.setText(R.id.tv_member_price, "¥ " + item.getPrice());
        helper.setText(R.id.tv_member_man, "参加人：" + item.getBuyer_name());
        helper.setText(R.id.tv_member_phone, "手机号：" + item.getBuyer_mobile());

        //1.判断直播会议,视频状态
        if(item.getIs_offline()==1){
            helper.getView(R.id.video_state).setVisibility(View.GONE);
        }else if(item.getIs_offline()==2){
            initv(helper,item);
        }

        // initst must run before the badge and lecturer rules, which read getConferenceState.
        // buttonState then clears every button before the payment rules below decide which ones to
        // show.
        initst(item);
        buttonState(helper);

         //2.判断支付状态
        if (item.getStart_time()!=null&&item.getEnd_time() != null) {
            // order_state 11 shows the divider (view aaa) and skips all buttons. The same rule is applied again
            // after this block, so the divider ends up set whether or not the times are present.
            helper.getView(R.id.aaa).setVisibility(View.GONE);
            if(item.getOrder_state()==11){
                helper.getView(R.id.aaa).setVisibility(View.VISIBLE);
            }else if (item.getPay_status() == 0 && (item.getConferenceState()!=3) && item.getOrder_state() !=11) {

                helper.getView(R.id.look_my_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.member_cancel).setVisibility(View.VISIBLE);

            } else if (isDateOneBigger(beforeOneHourToNowDate(item.getStart_time()), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {

                if(item.getIs_offline()==1){
                    //查看听课券
                    helper.getView(R.id.look_my_ticket).setVisibility(View.VISIBLE);
                }else{

                    //查看视频
                    helper.getView(R.id.look_my_video).setVisibility(View.VISIBLE);
                }
                //添加微信
                if (!item.getQrcode().equals("")) {
                    helper.getView(R.id.add_wechat).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.member_cancel).setVisibility(View.VISIBLE);
            }else if ( isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), beforeOneHourToNowDate(item.getStart_time())) && isDateOneBigger(item.getEnd_time(), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {
                //添加微信
                if (!item.getQrcode().equals("")) {
                    helper.getView(R.id.add_wechat).setVisibility(View.VISIBLE);
                }

                if(item.getIs_offline()==1){
                    helper.getView(R.id.look_my_ticket).setVisibility(View.VISIBLE);

                }else{
                    //查看视频
                    helper.getView(R.id.look_my_video).setVisibility(View.VISIBLE);
                }

            }
        }

        if(item.getOrder_state()==11){
            View divider = helper.getView(R.id.aaa);
            divider.setVisibility(View.VISIBLE);
        }else{
            View divider = helper.getView(R.id.aaa);
            divider.setVisibility(View.GONE);

        }
        //3.订单状态
        helper.setText(R.id.tv_member_state, "");
        helper.getView(R.id.tv_member_state).setBackground(null);
        // The rules are checked in order and the first match wins. mutate() gives each badge its
        // own drawable state, so tinting one row's background does not tint the shared resource
        // that other rows use. Ended, refunded and expired badges use #808080, and the rest use
        // #FF6040.
        if (item.getPay_status() == 0 && item.getConferenceState()!=3&&item.getOrder_state() !=11 ) {
            //正在报名
            helper.setText(R.id.tv_member_state, "正在报名");
            Drawable drawable1= mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);

        } else if(item.getPay_status() == 0 && item.getConferenceState()==3){
            helper.setText(R.id.tv_member_state, "已结束");
            Drawable drawable1= mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable1.setColorFilter(Color.parseColor("#808080"),PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);
        } else if (item.getPay_status() == 1 && item.getConferenceState() == 1 && item.getOrder_state() == 12) {
            //即将开始
            helper.setText(R.id.tv_member_state, "即将开始");
            Drawable drawable1= mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);

        } else if (item.getPay_status() == 1 && item.getConferenceState() == 2 && item.getOrder_state() != 15) {
            //进行中
            helper.setText(R.id.tv_member_state, "进行中");

            Drawable drawable1= mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);

         } else if (item.getPay_status() == 1 && item.getConferenceState() == 3 && item.getOrder_state() == 14) {
            //已参加
            helper.setText(R.id.tv_member_state, "已参加");
            Drawable drawable1= mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable1.setColorFilter(Color.parseColor("#FF6040"),PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);

        } else if (item.getPay_status() == 1 && item.getConferenceState() == 2 && item.getOrder_state() == 15) {
            //已退票
            helper.setText(R.id.tv_member_state, "已退票");
            Drawable drawable1= mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable1.setColorFilter(Color.parseColor("#808080"),PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);

        } else if ( item.getPay_status()==1&&item.getConferenceState() == 3 && item.getOrder_state() == 12) {
            //已过期
                helper.setText(R.id.tv_member_state, "已过期");
            Drawable drawable1= mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable1.setColorFilter(Color.parseColor("#808080"),PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable1);

        }
        //4.是否是讲师
        if (item.getIs_lecturer() == 2) {
            //是否通过审核
            if (item.getIs_audit_yet() == 0) {
                buttonState(helper);
                helper.setText(R.id.member_report_state, "等待审核");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            } else if (item.getIs_audit_yet() == 1 && item.getConferenceState() == 1) {
                buttonState(helper);
                helper.setText(R.id.member_report_state, "等待上课");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            } else if (item.getIs_audit_yet() == 1 && item.getConferenceState() != 1) {
                //彩排测试 is_train_yet: 0待测试 1通过测试 2未通过彩排

                if (item.getOrder_state() == 14&&item.getIs_train_yet()==0) {
                    buttonState(helper);
                    helper.getView(R.id.member_test_wait).setVisibility(View.VISIBLE);
                }else if(item.getOrder_state() == 14&&item.getIs_train_yet()==1) {
                    buttonState(helper);
                    helper.getView(R.id.member_test_yes).setVisibility(View.VISIBLE);
                }else if(item.getOrder_state() == 14&&item.getIs_train_yet()==2){
                    buttonState(helper);
                    helper.getView(R.id.member_test_no).setVisibility(View.VISIBLE);
                }

            } else if (item.getIs_audit_yet() == 2) {
                buttonState(helper);
                helper.setText(R.id.member_report_state, "未通过报名");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the five action buttons and the four lecturer status labels. The video status label
     * and the divider aaa are set separately in convert and initv.
     */
    private void buttonState(BaseViewHolder helper) {
        //查看视频
        helper.getView(R.id.look_my_video).setVisibility(View.GONE);
        //微信
        helper.getView(R.id.add_wechat).setVisibility(View.GONE);
        //查看支付
         helper.getView(R.id.look_my_pay).setVisibility(View.GONE);
         //查看听课券
         helper.getView(R.id.look_my_ticket).setVisibility(View.GONE);
         //取消
         helper.getView(R.id.member_cancel).setVisibility(View.GONE);


        helper.getView(R.id.member_test_no).setVisibility(View.GONE);

        helper.getView(R.id.member_test_yes).setVisibility(View.GONE);

        helper.getView(R.id.member_test_wait).setVisibility(View.GONE);

        helper.getView(R.id.member_report_state).setVisibility(View.GONE);
    }

    /**
     * Returns true only when the first time is strictly later than the second, so equal instants
     * give false. Both strings must match yyyy-MM-dd HH:mm:ss. A new SimpleDateFormat is made on
     * each call because that class is not thread-safe to share.
     */
    public static boolean isDateOneBigger(String dateOne, String dateTwo) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(dateOne);
            dt2 = sdf.parse(dateTwo);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Returns start_time minus one hour in the same format. Setting HOUR_OF_DAY to hour minus one
     * relies on the lenient default Calendar to roll back: 00:30 gives hour -1, which resolves to
     * 23:30 of the previous day. If parsing fails, the calendar still holds the current time, and
     * that time is returned unshifted. The println calls only log.
     */
    private static String beforeOneHourToNowDate(String start_time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance();
        try {
            Date date = df.parse(start_time);
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 1);
            System.out.println("一个小时前的时间：" + df.format(calendar.getTime()));


            System.out.println("当前的时间：" + df.format(new Date()));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return df.format(calendar.getTime());
    }
    /**
     * Styles the video label for is_offline 2 rows using the same one-hour window as the buttons.
     * The label is disabled with a "not started" style while start minus one hour is still ahead,
     * enabled as live from then until the end time, and disabled with an "ended" style once now
     * passes the end time. On an exact boundary no branch matches, and the label keeps the text
     * and colours of the last row that used the view.
     */
    private void initv(BaseViewHolder helper, MyMemberBean.DataBean.ListBean item) {
        //1.判断视频状态
        //直播开始时间不等于null,结束时间不等于null,
        if (item.getStart_time() != null && item.getEnd_time() != null) {
            //显示视频状态
            helper.getView(R.id.video_state).setVisibility(View.VISIBLE);
            if (isDateOneBigger(beforeOneHourToNowDate(item.getStart_time()), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {
                //直播未开始 （比当前时间大，起始时间-1小时 > now ）
                helper.setText(R.id.video_state, "直播还未开始");
                TextView tvView = helper.getView(R.id.video_state);
                tvView.setEnabled(false);
                tvView.setTextColor(Color.parseColor("#FF3333"));
                tvView.setBackgroundColor(Color.parseColor("#E3E3E3"));
                Drawable  drawable1=mContext.getResources().getDrawable(R.drawable.video_start_no);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tvView.setCompoundDrawables(drawable1,null,null,null);
            } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), beforeOneHourToNowDate(item.getStart_time())) && isDateOneBigger(item.getEnd_time(), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {
                //正在直播（比当前时间小，起始时间-1小时 <now ）
                helper.setText(R.id.video_state, "正在进行直播...");
                TextView tvView = helper.getView(R.id.video_state);
                tvView.setEnabled(true);
                tvView.setTextColor(Color.parseColor("#FFFFFF"));
                tvView.setBackgroundColor(Color.parseColor("#80000000"));
                Drawable  drawable1=mContext.getResources().getDrawable(R.drawable.video_start_ing);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tvView.setCompoundDrawables(drawable1,null,null,null);
            } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getEnd_time())) {
                //直播结束变灰色（now > 结束时间）
                helper.setText(R.id.video_state, "直播已经结束");
                TextView tvView = helper.getView(R.id.video_state);
                tvView.setEnabled(false);
                tvView.setTextColor(Color.parseColor("#666666"));
                tvView.setBackgroundColor(Color.parseColor("#E3E3E3"));
                Drawable  drawable1=mContext.getResources().getDrawable(R.drawable.video_end);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                tvView.setCompoundDrawables(drawable1,null,null,null);
            }
        }
    }

    /**
     * Stores the conference state on the item from the raw start and end times, without the
     * one-hour lead that the buttons use. The state is 2 while now is strictly between start and
     * end, 3 once now is after the end, and otherwise 1, which also covers now equal to the start
     * or the end. Without both times the item keeps whatever state it already had.
     */
    private void initst(MyMemberBean.DataBean.ListBean item) {
        //是否在会议状态
        if (item.getStart_time() != null && item.getEnd_time() != null) {
            if ( isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getStart_time()) && isDateOneBigger(item.getEnd_time(), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {
                //进行中
                item.setConferenceState(2);
            } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getEnd_time())) {
                //当前时间大于结束时间,已经结束

                item.setConferenceState(3);
            } else {
                //即将开始
                item.setConferenceState(1);
            }
        }
    }
}
