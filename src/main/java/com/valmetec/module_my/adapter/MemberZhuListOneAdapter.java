/*
 * Shows teacher-date records with the same item_member_zhu layout and the same binding as the
 * conference list. It loads the first cover or a default background, fills the name, place, time
 * and count labels, maps status codes 1 to 3 onto state text, and exposes apply_number as a
 * clickable child view. The static isDateOneBigger compares two timestamp strings and is not used
 * in this file.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.TeacherDateListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MemberZhuListOneAdapter extends BaseQuickAdapter<TeacherDateListBean.DataBean.ListBean, BaseViewHolder> {

    public MemberZhuListOneAdapter(List<TeacherDateListBean.DataBean.ListBean> memberList) {
        super(R.layout.item_member_zhu, memberList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDateListBean.DataBean.ListBean item) {

        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Only the first cover is loaded, and only if present. Otherwise the default background
        // is shown.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            glideImageView.load(item.getConference_cover_arr().get(0), R.drawable.my_info_bg, 5);
        } else {
            glideImageView.setImageResource(R.drawable.my_info_bg);
        }
        // Each text line joins fixed labels with the raw field values. A null field is rendered as
        // "null".
        helper.setText(R.id.member_name, item.getConference_name());
        helper.setText(R.id.member_address, "会议地点:" + item.getDescribe());
        helper.setText(R.id.member_time, "会议时间:" + item.getStart_time() + "-" + item.getEnd_time());
        helper.setText(R.id.member_check_num, "已核销:" + item.getConference_checkoff_num() + "人 | 初训:" + item.getConference_firsttrain_num() + "人");
        //1审核中，2已通过，3未通过

        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_member_state, "审核中");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_member_state, "已通过");
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_member_state, "未通过");
        }
        // Taps on apply_number are dispatched to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.apply_number);
    }

    /**
     * Parses both strings with one pattern and reports whether the first instant is strictly after
     * the second. Equal instants return false.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        // The formatter is local to the call and uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The comparison uses millisecond values. Only the greater-than branch can change the
        // result.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }
}
