/*
 * Builds each banner page as a RoundImageView that fills its parent, is center-cropped and has all
 * four corners rounded to 12. Glide then loads the page's data object into the image, and the view
 * is returned to the banner library for that position.
 */
package com.example.lecturer_system_android.newsview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

public class CustomViewHolder implements BannerViewHolder {

    @Override
    public View createView(Context context, int position, Object data) {
        // 返回自定义的圆角图片布局
        RoundImageView imageView = new RoundImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setType(1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLeftTopCornerRadius(12);
        imageView.setRightTopCornerRadius(12);
        imageView.setRightBottomCornerRadius(12);
        imageView.setLeftBottomCornerRadius(12);
        imageView.setLayoutParams(layoutParams);
        Glide.with(context).load(data).into(imageView);
        return imageView;
    }
}
