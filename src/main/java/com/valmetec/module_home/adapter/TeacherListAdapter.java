/*
 * Binds teacher rows with an avatar and real name from the nested user object, the introduction
 * text, and the course and student counts inside their labels.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.TeacherListBean;

import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherListBean.DataBean.RowsBean, BaseViewHolder> {


    public TeacherListAdapter(List<TeacherListBean.DataBean.RowsBean> data) {
        super(R.layout.item_teacher_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.DataBean.RowsBean item) {

        GlideImageView glideImageView = helper.getView(R.id.iv_img_teacher);
        // Both the avatar and the name are read through getUser, so each row item needs its user
        // object set.
        glideImageView.load(item.getUser().getAvatar(),R.color.color_bg_default, 6);

        helper.setText(R.id.tv_name_teacher, item.getUser().getTruename());
        helper.setText(R.id.tv_desc_teacher, item.getIntroduction());
        helper.setText(R.id.tv_num_class, "开课" + item.getCourse_num() + "门");
        helper.setText(R.id.tv_num_study, "已有" + item.getStu_num() + "人学习");

    }





}
