/*
 * Binds course schedule rows, each showing a cover image, the course name, the address and a
 * "start - end" time range. The apply_number view is registered so that taps reach the adapter's
 * item-child listener.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.TeacherDateListBean;

import java.util.List;

public class MyTeacherCourAdapter extends BaseQuickAdapter<TeacherDateListBean.DataBean.ListBean, BaseViewHolder> {

    public MyTeacherCourAdapter(List<TeacherDateListBean.DataBean.ListBean> myCourseTimeList) {
        super(R.layout.item_course_time, myCourseTimeList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDateListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.apply_number);
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Cover is the first element of conference_cover_arr, cast to String; with a null or empty
        // list the default background is shown.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            // The list element is passed to the image loader as the URL, and the number 5 is
            // passed along with the fallback drawable.
            glideImageView.load(item.getConference_cover_arr().get(0), R.drawable.my_info_bg, 5);
        } else {
            glideImageView.setImageResource(R.drawable.my_info_bg);
        }
        helper.setText(R.id.my_course_name, item.getConference_name());//课程名称
        helper.setText(R.id.tv_course_address, item.getAddressInfo());//课程地址
        // Start and end are joined with " - ", so a start of "09:00" and an end of "10:00" display
        // as "09:00 - 10:00".
        helper.setText(R.id.tv_course_time, item.getStart_time() + " - " + item.getEnd_time());//课程时间
    }

}
