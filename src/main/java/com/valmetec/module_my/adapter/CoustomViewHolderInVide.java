/*
 * Creates one banner page per position. Each page inflates item_invate_banner, hides the yin label
 * on the first page only, and loads the data object into the image with Glide center-crop. The
 * page is then sized to fill its parent. If a listener has been set through
 * addOnClickBannerToSetTab before the page is created, the listener receives that page's label and
 * image so it can attach its own behaviour.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;
import com.valmetec.module_my.R;

public class CoustomViewHolderInVide implements BannerViewHolder {

    private OnClickBannerToSetTab listener;

    @Override
    public View createView(Context context, int position, Object data) {
        // 返回页面布局文件
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_invate_banner, null, false);
        ImageView img = inflate.findViewById(R.id.invate_new_person);
        TextView yin = inflate.findViewById(R.id.yin);
        // Position 0 hides the label; every later position shows it.
        if (position == 0) {
            yin.setVisibility(View.GONE);
        } else {
            yin.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(data)
                .centerCrop().into(img);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        // The listener is only consulted here, so pages created before it is set never reach it.
        if (listener != null) {
            listener.OnListener(yin, img);
        }
        return inflate;
    }


    public void addOnClickBannerToSetTab(OnClickBannerToSetTab listener) {
        this.listener = listener;
    }

    public interface OnClickBannerToSetTab {
        void OnListener(TextView text, View v);
    }

}
