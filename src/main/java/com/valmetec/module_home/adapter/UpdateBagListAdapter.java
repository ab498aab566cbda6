/*
 * Binds package rows with name, icon, profile text, points value text, price, score text and sold
 * count. A per-item flag decides whether the price and sold count are shown.
 */
package com.valmetec.module_home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.UpdateBagBean;

import java.util.List;

public class UpdateBagListAdapter extends BaseQuickAdapter<UpdateBagBean.DataBean.RowsBean, BaseViewHolder> {


    public UpdateBagListAdapter(List<UpdateBagBean.DataBean.RowsBean> updateBagList) {
        super(R.layout.item_update_bag, updateBagList);

    }


    @Override
    protected void convert(BaseViewHolder helper, UpdateBagBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_bag_name, item.getName());

        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        glideImageView.load(item.getIcon(), R.color.color_bg_default, 5);

        helper.setText(R.id.title_sub, item.getProfile());

        helper.setText(R.id.jifen_money, item.getPoints_worth_money_text());

        helper.setText(R.id.price, "¥ " + item.getPrice());

        helper.setText(R.id.jinfen, item.getGet_score_text());

        // A zero flag hides both views and any other value shows them. INVISIBLE rather than GONE
        // keeps their space, so rows keep the same layout either way.
        if (item.getIs_show_price() == 0) {
            helper.getView(R.id.price).setVisibility( View.INVISIBLE);
            helper.getView(R.id.num).setVisibility( View.INVISIBLE);
        } else {
            String soldText = "已售：";
            // Set back to visible because a recycled row may have been hidden by an earlier item.
            helper.getView(R.id.price).setVisibility( View.VISIBLE);
            helper.getView(R.id.num).setVisibility( View.VISIBLE);
            helper.setText(R.id.num, soldText + item.getBuy_num());
        }

        helper.setText(R.id.jinfen, item.getGet_score_text());

    }


}
