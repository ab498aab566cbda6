/*
 * Binds conference entries into member list cells showing the first cover, name, time range,
 * attendance, remaining places and address. Registration state comes from comparing the current
 * time, formatted as yyyy-MM-dd HH:mm:ss, with the entry's end time through isDateOneBigger.
 */
package com.valmetec.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.R;
import com.valmetec.common.bean.MemberListBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.DataBean.ListBean, BaseViewHolder> {


    public MemberListAdapter(List<MemberListBean.DataBean.ListBean> list) {

        super(R.layout.item_member_list, list);
    }



    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.DataBean.ListBean item) {
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Only the first cover is shown; with no covers the view shows the default background.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            glideImageView.load(item.getConference_cover_arr().get(0), R.color.color_bg_default, 6);
        } else {
            glideImageView.setImageResource(R.color.color_bg_default);
        }
        helper.setText(R.id.member_name, item.getConference_name());
        helper.setText(R.id.member_time, "会议时间：" + item.getStart_time() + " - " + item.getEnd_time());
        helper.setText(R.id.member_number, "参加人数：" + item.getConference_apply_num() + "人 | ");
        // Remaining places are total minus applied; for example, 50 total with 48 applied shows 2.
        // The result is not clamped, so more applicants than places shows a negative count.
        int last = item.getConference_total_num() - item.getConference_apply_num();
        helper.setText(R.id.member_apply_number, "剩余：" + last + "人");
        helper.setText(R.id.member_address, "会议地点：" + item.getAddressInfo());
        // Registration shows as ended only when now is strictly after the end time. At the exact
        // end time, or if either string fails to parse, it shows as open.
        if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getEnd_time())) {
            helper.setText(R.id.tv_member_state, "报名结束");
        } else {
            helper.setText(R.id.tv_member_state, "报名中");
        }


    }


    /**
     * Parses both strings with the same pattern and returns true only when str1 is a later instant
     * than str2. Equal times, earlier times and unparsable input all yield false.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        // A new SimpleDateFormat per call means no instance of that non-thread-safe class is
        // shared. It parses leniently in the default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1 == null || dt2 == null) {
            return false;
        }
        // Equal times match neither branch and keep the initial false.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }
}
