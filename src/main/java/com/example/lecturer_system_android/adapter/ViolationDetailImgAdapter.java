/*
 * Shows one image slot per string, loading that string through GlideImageView; taps on both the
 * image and the ddl view reach the adapter's child-click listener.
 */
package com.example.lecturer_system_android.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lecturer_system_android.R;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class ViolationDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ViolationDetailImgAdapter(List<String> data) {
        super(R.layout.lecturer_item_violation_detail_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.glide_img);
        helper.addOnClickListener(R.id.ddl);
        GlideImageView glide_img = helper.getView(R.id.glide_img);

        // An empty string marks a slot without an image: it shows icon_detail_ch_uploadimg and
        // hides ddl.
        if(item.isEmpty()){
            helper.getView(R.id.ddl).setVisibility(View.GONE);
            glide_img.loadDrawable(R.drawable.icon_detail_ch_uploadimg);
        }else{
            glide_img.load(item);
            helper.getView(R.id.ddl).setVisibility(View.VISIBLE);
        }



    }
}
