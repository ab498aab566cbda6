/*
 * Binds conference records to rows of the item_member_zhu layout. Each row gets a cover image, its
 * name, place, time range, check-off and first-training counts, and an approval-status label.
 * Clicks on the apply_number child view are sent through the quick-adapter child-click mechanism.
 * The static isDateOneBigger compares two timestamp strings, and no method in this file calls it.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MemberZhuListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MemberZhuListAdapter extends BaseQuickAdapter<MemberZhuListBean.DataBean.ListBean, BaseViewHolder> {

    public MemberZhuListAdapter(List<MemberZhuListBean.DataBean.ListBean> memberList) {
        super(R.layout.item_member_zhu, memberList);
    }
    @Override
    protected void convert(BaseViewHolder helper, MemberZhuListBean.DataBean.ListBean item) {

        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Only the first cover is loaded, and only when the list is non-null and non-empty.
        // Otherwise the view shows the default background.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            glideImageView.load(item.getConference_cover_arr().get(0), R.drawable.my_info_bg, 5);
        } else {
            glideImageView.setImageResource(R.drawable.my_info_bg);
        }
        // The place, time and count lines are plain concatenations of the fields with fixed
        // labels, so null fields appear as the text "null".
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
        // Registers apply_number so that its taps reach the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.apply_number);
    }
    /**
     * Returns true only when the first time string is strictly later than the second. Equal
     * instants keep the initial false value.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        // A new formatter is built on every call, using the default locale and time zone. Both
        // inputs must match the year-month-day hour:minute:second pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Compares epoch milliseconds. The else-if branch sets the same false that isBigger
        // already holds.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }
}
