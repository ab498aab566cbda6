/*
 * Shows a product's comments, one row per list entry in the item_goods_evaluation layout, each
 * with a circular avatar, the comment text and the commenter's nickname.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.GoodDetailBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<GoodDetailBean.DataBean.CommentsBean.ListBean, BaseViewHolder> {

    public CommentsAdapter(List<GoodDetailBean.DataBean.CommentsBean.ListBean> data) {
        super(R.layout.item_goods_evaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.DataBean.CommentsBean.ListBean item) {
        GlideImageView comments_user_head1 = helper.getView(R.id.comments_user_head1);
        // The avatar URL is loaded as a circle, with shop_main_bg passed as the placeholder
        // drawable.
        comments_user_head1.loadCircle(item.getAvatar(), R.drawable.shop_main_bg);
        helper.setText(R.id.comments_user_text1, item.getContent());
        helper.setText(R.id.comments_user_name1, item.getNickname());
    }
}
