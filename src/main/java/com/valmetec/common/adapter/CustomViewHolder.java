/*
 * Builds each banner page as a full-size, center-cropped RoundImageView with every corner radius
 * set to 12. Glide then loads the page's data object into it. The position argument is not read,
 * so all pages get the same styling.
 */
package com.valmetec.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.widget.RoundImageView;
import com.ms.banner.holder.BannerViewHolder;

public class CustomViewHolder implements BannerViewHolder {

    @Override
    public View createView(Context context, int position, Object data) {
        RoundImageView imageView = new RoundImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setType(1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLeftTopCornerRadius(12);
        imageView.setRightTopCornerRadius(12);
        imageView.setRightBottomCornerRadius(12);
        imageView.setLeftBottomCornerRadius(12);
        imageView.setLayoutParams(lp);
        // Glide fills the view after it has been returned. The untyped data object goes straight
        // to Glide, so it must be a model Glide can load.
        Glide.with(context).load(data).into(imageView);
        return imageView;

    }


}
