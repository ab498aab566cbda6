/*
 * Fills each notice row with the publish time, image, title and description of one notice item,
 * and keeps no state of its own.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.NoticeListBean;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean.DataBean.RowsBean, BaseViewHolder> {
    public NoticeListAdapter(List<NoticeListBean.DataBean.RowsBean> data) {
        super(R.layout.item_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean.RowsBean item) {
        helper.setText(R.id.rtv_notice_time, item.getPublishtime_text());

        GlideImageView glideImageView = helper.getView(R.id.glide_img_notice);
        // The image URL is loaded with the default background colour resource and the number 4
        // passed as the other arguments.
        glideImageView.load(item.getImage(),R.color.color_bg_default, 4);

        helper.setText(R.id.tv_notice_title, item.getTitle());
        helper.setText(R.id.tv_notice_desc, item.getDescription());

    }
}
