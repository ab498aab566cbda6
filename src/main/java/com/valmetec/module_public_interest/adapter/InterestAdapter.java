/*
 * Renders each public-welfare list entry into item_interest_list with its cover, description,
 * title, time range and join count. Only the look button reports clicks, through the base
 * adapter's child click listener.
 */
package com.valmetec.module_public_interest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_public_interest.R;
import com.valmetec.module_public_interest.bean.InterestBean;

import java.util.List;

public class InterestAdapter extends BaseQuickAdapter<InterestBean.DataBean.ListBean.DataBeans, BaseViewHolder> {


    public InterestAdapter(List<InterestBean.DataBean.ListBean.DataBeans> data) {
        super(R.layout.item_interest_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestBean.DataBean.ListBean.DataBeans item) {
        GlideImageView img = (GlideImageView) helper.getView(R.id.img);
        img.load(item.getCover_img(), R.drawable.iv_default, 12);
        helper.setText(R.id.dec, item.getDesc());
        helper.setText(R.id.name, item.getTitle());
        // Joins the raw start and end values with a dash, so A and B show as "A-B".
        helper.setText(R.id.time, item.getStart_time() + "-" + item.getEnd_time());
        // The count is followed by the fixed suffix, so 5 shows as "5人已参与".
        helper.setText(R.id.apply_num, item.getJoin_num() + "人已参与");
        helper.addOnClickListener(R.id.look);
    }
}
