/*
 * Binds course-time entries, which are conference-style records, to item_course_time rows with a
 * cover, a name, an address and a start-to-end time range. The apply_number view is registered as
 * a clickable child so that its taps reach the adapter's item-child click listener.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MycourseTimeBean;

import java.util.List;

public class MyCourseTimeAdapter extends BaseQuickAdapter<MycourseTimeBean.DataBean.ListBean, BaseViewHolder> {
    public MyCourseTimeAdapter(List<MycourseTimeBean.DataBean.ListBean> myCourseTimeList) {
        super(R.layout.item_course_time, myCourseTimeList);
    }
    @Override
    protected void convert(BaseViewHolder helper, MycourseTimeBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.apply_number);

        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Only the first cover is loaded, and only when the list is non-null and non-empty.
        if (item.getConference_cover_arr()!=null&&item.getConference_cover_arr().size()>0){
            glideImageView.load(item.getConference_cover_arr().get(0),R.drawable.my_info_bg,5);
        }
        helper.setText(R.id.my_course_name,item.getConference_name());
        helper.setText(R.id.tv_course_address,item.getAddressInfo());
        // The start and end values are joined with a spaced hyphen, so a null end shows as "null".
        helper.setText(R.id.tv_course_time,item.getStart_time()+" - "+item.getEnd_time());


    }
}
