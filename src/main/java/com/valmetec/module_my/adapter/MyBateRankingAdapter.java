/*
 * Fills ranking rows with a circular avatar, the rank number, the user's name and a summed count.
 * Items are supplied later through the base adapter's data methods, since the constructor passes
 * only a layout.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.BateRankingBean;

public class MyBateRankingAdapter extends BaseQuickAdapter<BateRankingBean.DataBean.RankBean, BaseViewHolder> {
    public MyBateRankingAdapter() {
        super(R.layout.item_bate_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, BateRankingBean.DataBean.RankBean item) {
        GlideImageView head_img = helper.getView(R.id.head_img);
        head_img.loadCircle(item.getAvatar());
        // Appending an empty string makes the rank text. Passing the raw int would pick the
        // overload that treats it as a string-resource id.
        helper.setText(R.id.state,item.getRank()+"");
        helper.setText(R.id.name,item.getTruename());
        helper.setText(R.id.number,item.getSum_time()+"次");
    }
}
