/*
 * Binds product comment rows: avatar, nickname, creation date, a clickable share icon and a
 * nine-image grid. The images arrive as one comma-separated string. It is split into ImageInfo
 * entries and passed to the grid through a click adapter that uses the adapter's context.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.common.ninegrid.ImageInfo;
import com.valmetec.common.ninegrid.NineGridView;
import com.valmetec.common.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品评论
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<MoodListBean.DataBean.RowsBean, BaseViewHolder> {
    public GoodsCommentsAdapter(List<MoodListBean.DataBean.RowsBean> data) {
        super(R.layout.item_goods_comments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoodListBean.DataBean.RowsBean item) {
        GlideImageView glideImageView = helper.getView(R.id.iv_img_mood);
        // The avatar URL comes from the comment's user, with shop_main_bg passed as the drawable
        // argument.
        glideImageView.load(item.getUser().getAvatar(), R.drawable.shop_main_bg, 26);
        helper.setText(R.id.tv_mood_name, item.getUser().getNickname());
        helper.setText(R.id.tv_mood_time, item.getCreatedate());
        // Share-icon clicks are reported through the adapter's item-child click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.mood_share_icon);
        NineGridView nineImageView = helper.getView(R.id.nineImageView);
        // An empty image string gives the grid an empty adapter, so a recycled row does not keep the
        // previous item's adapter.
        if (!item.getImages().isEmpty()) {
            // Each comma-separated URL becomes one entry, used for both the thumbnail and the
            // full-size view; e.g. "a.jpg,b.jpg" yields two entries.
            String[] split = item.getImages().split(",");
            List<String> imgList = Arrays.asList(split);
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (imgList != null) {
                for (String imageDetail : imgList) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(imageDetail);
                    info.setBigImageUrl(imageDetail);
                    imageInfo.add(info);
                }
            }
            // A new adapter is built on every bind, so the grid always reflects the current item's
            // list.
            nineImageView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        } else {
            nineImageView.setAdapter(new NineGridViewClickAdapter(mContext, new ArrayList<ImageInfo>()));
        }
    }
}
