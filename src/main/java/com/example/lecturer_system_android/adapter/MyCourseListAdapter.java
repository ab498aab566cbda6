/*
 * Binds each of the lecturer's courses to a list row: class icon, place, start date, server-given
 * status text and color, sign-up count, course id and sponsor, plus a phone icon chosen by whether
 * the sponsor may be called. Phone, enrollment list and detail taps go to the adapter's item-child
 * click listener.
 */
package com.example.lecturer_system_android.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.ConferenceListBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * @OpeningList: 我的课程列表
 */
public class MyCourseListAdapter extends BaseQuickAdapter<ConferenceListBean.DataBean.ListBean, BaseViewHolder> {

    public MyCourseListAdapter(List<ConferenceListBean.DataBean.ListBean> data) {
        super(R.layout.lecturer_item_my_course_list_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceListBean.DataBean.ListBean item) {
        GlideImageView type_img = helper.getView(R.id.type_img);
        TextView txStatus = helper.getView(R.id.tx_right);
        TextView sign_up_tv = helper.getView(R.id.sign_up_tv);
        TextView number_tv = helper.getView(R.id.number_tv);
        TextView play_phone_tv = helper.getView(R.id.play_phone_tv);
        helper.addOnClickListener(R.id.play_phone_tv);
        helper.addOnClickListener(R.id.go_enrollment_list);
        helper.addOnClickListener(R.id.go_detail);

        type_img.load(item.getClass_icon());
        helper.setText(R.id.address_tx, item.getProvince_name() + " · " + item.getCity_name());
        helper.setText(R.id.day_tx,item.getStart_date());
        txStatus.setText(item.getStatus_text());
        // status_color must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // makes binding throw.
        txStatus.setTextColor(Color.parseColor(item.getStatus_color()));

        // With 12 applied and 50 total the label reads "12/50", wrapped in a dark font tag after
        // the label.
        String baomingNum = item.getConference_apply_num() + "/" + item.getConference_total_num();
        sign_up_tv.setText(Html.fromHtml("报名：<font color=\"#242424\">" + baomingNum + "</font>"));
        number_tv.setText(Html.fromHtml("编号：<font color=\"#242424\">" + item.getConference_id() + "</font>"));
        // The sponsor object must be present, since its name is read without a null check.
        ConferenceListBean.DataBean.ListBean.SponsorBean sponsor = item.getSponsor();
        play_phone_tv.setText("主办方：" + sponsor.getTruename());
        //右侧电话图标
        if (item.getCall_sponsor() == 1){
            //能点击
            play_phone_tv.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.drawable.icon_play_phone),null);
        }else {
            //不能点击
            play_phone_tv.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.drawable.icon_phone_default),null);

        }
    }
}
