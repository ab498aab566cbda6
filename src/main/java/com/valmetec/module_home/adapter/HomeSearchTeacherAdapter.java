/*
 * Shows teacher search results: each RowsBean supplies a head image, the real name taken from its
 * nested user object and an introduction.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.TeacherListBean;

import java.util.List;

public class HomeSearchTeacherAdapter extends BaseQuickAdapter<TeacherListBean.DataBean.RowsBean,BaseViewHolder> {
    public HomeSearchTeacherAdapter(List<TeacherListBean.DataBean.RowsBean> data) {
        super(R.layout.item_home_seatch_teacher,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.DataBean.RowsBean item) {
        GlideImageView glideImageView = helper.getView(R.id.teacher_head);
        glideImageView.load(item.getLecturer_image(),R.color.color_bg_default,6);
        // The name is read through getUser(), so each row needs a user object to bind.
        helper.setText(R.id.teacher_name,item.getUser().getTruename());
        helper.setText(R.id.teacher_desc,item.getIntroduction());
    }
}
