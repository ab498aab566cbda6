/*
 * Binds a grid of image items, each a URL string. An empty string shows a fixed placeholder
 * drawable and hides the ddl view.
 */
package com.example.sponsor_system_android.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.sponsor_system_android.R;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ViolationDetailImgAdapter  extends BaseQuickAdapter<String ,BaseViewHolder> {
    public ViolationDetailImgAdapter(List<String> data) {
        super(R.layout.sponsor_item_violation_detail_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.glide_img);
        helper.addOnClickListener(R.id.ddl);

        GlideImageView glide_img = helper.getView(R.id.glide_img);
        // Both clickable views are registered on every bind, but for an empty item ddl is hidden,
        // so only the image can be tapped.
        if (item.isEmpty()){
            helper.getView(R.id.ddl).setVisibility(View.GONE);
            glide_img.loadDrawable(R.drawable.icon_detail_ch_uploadimg);
        }else {
            glide_img.load(item);
            helper.getView(R.id.ddl).setVisibility(View.VISIBLE);
        }
    }
}
