/*
 * Shows a list of image URLs, where an empty string stands for an upload slot drawn with a
 * placeholder image.
 */
package com.example.sponsor_system_android.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ApplyDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ApplyDetailImgAdapter(List<String> data) {
        super(R.layout.sponsor_item_apply_detail_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the empty upload slot registers a child click on glide_img, so the adapter's
        // child-click listener fires for that slot and not for real images.
        if (TextUtils.isEmpty(item)) {
            helper.addOnClickListener(R.id.glide_img);
        }
        GlideImageView glide_img = helper.getView(R.id.glide_img);
        if (TextUtils.isEmpty(item)) {
            glide_img.loadDrawable(R.drawable.icon_detail_ch_uploadimg);
        } else {
            glide_img.load(item);
        }
    }
}
