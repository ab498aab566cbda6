/*
 * Binds shop review rows: circular avatar, nickname, star rating, text, up to three photos and the
 * creation time.
 */
package com.project.module_shop.adpter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.project.module_shop.R;
import com.project.module_shop.bean.ShopCommdeBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ShopCommentsAdapter extends BaseQuickAdapter<ShopCommdeBean.ListBean, BaseViewHolder> {
    public ShopCommentsAdapter(List<ShopCommdeBean.ListBean> data) {
        super(R.layout.item_shop_commed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommdeBean.ListBean item) {
        GlideImageView head = helper.getView(R.id.commed_list_head);
        head.loadCircle(item.getAvatar());
        helper.setText(R.id.commed_List_name, item.getNickname());
        StarRatingBar bar = helper.getView(R.id.commed_list_ratingbar);
        // The star value is passed straight to the rating bar.
        bar.setRating(item.getStar());
        helper.setText(R.id.commed_list_infor, item.getContent());
        GlideImageView photo1 = helper.getView(R.id.commed_list_shop_photo1);
        GlideImageView photo2 = helper.getView(R.id.commed_list_shop_photo2);
        GlideImageView photo3 = helper.getView(R.id.commed_list_shop_photo3);
        List<String> image = item.getImage();
        // Only the first three images are shown. Slots are reset before each bind so that
        // recycled rows show only this comment's photos.
        if (image.size() > 0) {
            helper.getView(R.id.commed_list_shop_photos).setVisibility(View.VISIBLE);
            photo1.setVisibility(View.GONE);
            photo2.setVisibility(View.GONE);
            photo3.setVisibility(View.GONE);
            // Indices past 2 match no branch, so a list of five images shows three.
            for (int i = 0; i < image.size(); i++) {
                if (i == 0) {
                    photo1.setVisibility(View.VISIBLE);
                    photo1.load(image.get(i));
                } else if (i == 1) {
                    photo2.setVisibility(View.VISIBLE);
                    photo2.load(image.get(i));
                } else if (i == 2) {
                    photo3.setVisibility(View.VISIBLE);
                    photo3.load(image.get(i));
                }
            }
        } else {
            // With no images the whole photo row is hidden; it is shown again above when a
            // recycled row later has images.
            LinearLayout choose = helper.getView(R.id.commed_list_shop_photos);
            choose.setVisibility(View.GONE);
        }
        // The creation time is shown as the string received, with no formatting.
        helper.setText(R.id.commed_time, item.getCreated_at());
    }
}
