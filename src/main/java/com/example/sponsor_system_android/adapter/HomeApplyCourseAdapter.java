/*
 * Binds course types for the home screen's apply section. Each row shows the type name, a main
 * image from the logo URL and a second image from the jump-picture URL.
 */
package com.example.sponsor_system_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.HomeMainBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class HomeApplyCourseAdapter extends BaseQuickAdapter<HomeMainBean.DataBeanX.CourseTypeBean.DataBean, BaseViewHolder> {

    public HomeApplyCourseAdapter(List<HomeMainBean.DataBeanX.CourseTypeBean.DataBean> data) {
        super(R.layout.sponsor_item_home_apply_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMainBean.DataBeanX.CourseTypeBean.DataBean item) {
        TextView classTypeTv = helper.getView(R.id.class_type_tv);
        GlideImageView txIcon = helper.getView(R.id.tx_icon);
        GlideImageView img = helper.getView(R.id.img);


        // Both images are loaded from the item's URLs on every bind, so a recycled row replaces
        // the previous item's pictures.
        img.load(item.getLogo());
        classTypeTv.setText(item.getName());
        txIcon.load(item.getJump_pic());


    }
}
