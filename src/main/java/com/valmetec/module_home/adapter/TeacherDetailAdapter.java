/*
 * Lists a teacher's courses, with each row showing name, cover image, level, learner count, lesson
 * count and good-comment count as text built from the course item.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.TeacherDetailBean;

import java.util.List;

public class TeacherDetailAdapter extends BaseQuickAdapter<TeacherDetailBean.DataBean.CourseBean, BaseViewHolder> {

    /**
     * The given course list becomes the adapter's data and is bound into the course detail row
     * layout.
     */
    public TeacherDetailAdapter(List<TeacherDetailBean.DataBean.CourseBean> courseList) {
        super(R.layout.item_course_detail, courseList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailBean.DataBean.CourseBean item) {
        helper.setText(R.id.tv_course_name, item.getCourse_name());

        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        glideImageView.load(item.getCourse_img(),R.color.color_bg_default, 5);

        helper.setText(R.id.tv_course_level, item.getOpen_level());

        // Counts are joined into their labels as given; for example 12 lessons gives 共12节.
        helper.setText(R.id.tv_course_kan, item.getLook_num() + "人已学习");

        helper.setText(R.id.tv_course_num, "共" + item.getTotal_lesson() + "节");

        helper.setText(R.id.tv_course_ping, item.getGood_comments() + "好评");
    }

}
