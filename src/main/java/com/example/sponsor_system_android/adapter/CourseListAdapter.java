/*
 * Shows each course type as a row with a logo loaded from its URL and its name, and the row at the
 * last adapter position hides its divider line.
 */
package com.example.sponsor_system_android.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.HomeMainBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<HomeMainBean.DataBeanX.CourseTypeBean.DataBean, BaseViewHolder> {

    public CourseListAdapter(List<HomeMainBean.DataBeanX.CourseTypeBean.DataBean> data) {
        super(R.layout.sponsor_item_couse_apply_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMainBean.DataBeanX.CourseTypeBean.DataBean item) {
        GlideImageView glideImageView = helper.getView(R.id.icon);
        TextView textView = helper.getView(R.id.text);

        glideImageView.load(item.getLogo());
        textView.setText(item.getName());

        // The position is compared with the current data size, so with 5 items only position 4
        // hides its line.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
    }
}
