/*
 * Binds HomeBean teacher entries into layout_home_teacher with an image, a name and a description.
 * No clicks are registered here.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.HomeBean;

import java.util.List;

public class HomeTeacherAdapter extends BaseQuickAdapter<HomeBean.DataBeanX.DataBean,BaseViewHolder> {
    public HomeTeacherAdapter(List<HomeBean.DataBeanX.DataBean> data) {
        super(R.layout.layout_home_teacher,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBeanX.DataBean item) {
        GlideImageView glideImageView = helper.getView(R.id.iv_teacher_img);
        // A background colour resource serves as the image's default.
        glideImageView.load(item.getImage(),R.color.color_bg_default,6);
        helper.setText(R.id.iv_teacher_name,item.getName());
        helper.setText(R.id.iv_teacher_desc,item.getDesc());
    }
}
