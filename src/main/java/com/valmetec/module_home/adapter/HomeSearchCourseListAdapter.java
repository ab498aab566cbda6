/*
 * Shows course search results in the item_video_one layout, giving each CourseListBean entry a
 * cover, name, watch count and creation time.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.CourseListBean;

import java.util.List;

public class HomeSearchCourseListAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean,BaseViewHolder> {
    public HomeSearchCourseListAdapter(List<CourseListBean.DataBean.ListBean> data) {
        super(R.layout.item_video_one,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean item) {
        GlideImageView headImageView = helper.getView(R.id.iv_ke_img);
        // Passes a background colour resource as the default rather than a drawable, with 5 as the
        // last argument where the home list passes 6.
        headImageView.load(item.getCourse_img(),R.color.color_bg_default,5);
        helper.setText(R.id.tv_ke_name,item.getCourse_name());

        // The look count gets the same "people watched" suffix the home list uses.
        helper.setText(R.id.tv_ke_kan,item.getLook_num()+"人观看");
        helper.setText(R.id.tv_ke_time,"上传时间："+item.getCreated_at());
    }
}
