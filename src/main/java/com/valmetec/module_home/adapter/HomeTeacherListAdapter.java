/*
 * Backs the horizontal all-teachers list that HomeAdapterNew builds for view type 9. Each entry
 * shows the lecturer image, its title as the name line and its seotitle as the description. Item
 * clicks are wired up by HomeAdapterNew, not here.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.HomeDataNewBean;
import com.valmetec.module_home.R;

import java.util.List;

//针对老师列表的长款图
public class HomeTeacherListAdapter extends BaseQuickAdapter<HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean,BaseViewHolder> {
    public HomeTeacherListAdapter(List<HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean> data) {
        super(R.layout.item_chaild_teacher,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataNewBean.DataBean.CourseBean.ContentBean.ListBean item) {
        GlideImageView img =  helper.getView(R.id.iv_teacher_img);
        img.load(item.getLecturer_image(),R.drawable.iv_default,6);
        helper.setText(R.id.iv_teacher_name,item.getTitle());
        helper.setText(R.id.iv_teacher_desc,item.getSeotitle());
    }
}
