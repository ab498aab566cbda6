/*
 * Binds each string in the list to an image view, loading it as an image URL or showing an upload
 * placeholder when it is empty, and registers the image as a clickable child view.
 */
package com.example.lecturer_system_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ApplyDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApplyDetailImgAdapter(List<String> list) {
        super(R.layout.lecturer_item_apply_detail_img_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.glide_img);
        GlideImageView glideImageView = helper.getView(R.id.glide_img);
        // Items must not be null, since isEmpty is called directly; an empty string shows the
        // placeholder instead of loading.
        if (item.isEmpty()) {
            glideImageView.loadDrawable(R.drawable.icon_detail_ch_uploadimg);
        } else {
            glideImageView.load(item);
        }
    }
}
