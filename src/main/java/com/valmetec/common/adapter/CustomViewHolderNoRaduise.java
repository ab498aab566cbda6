/*
 * Builds each banner page as a plain, full-size, center-cropped ImageView with no corner rounding,
 * and has Glide load the page's data object into it. The position argument is not read.
 */
package com.valmetec.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

public class CustomViewHolderNoRaduise implements BannerViewHolder {

    @Override
    public View createView(Context context, int position, Object data) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(lp);
        Glide.with(context).load(data).into(imageView);
        return imageView;

    }


}
