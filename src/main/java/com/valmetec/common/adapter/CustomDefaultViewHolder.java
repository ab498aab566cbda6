/*
 * Supplies the banner with one page view per item: createView builds a fresh ImageView that fills
 * the page and asks Glide to load the item into it. The page depends only on data; position plays
 * no part in it.
 */
package com.valmetec.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

/**
 * Banner page showing a whole picture (goods photos): fitted into the page, nothing cropped.
 */
public class CustomDefaultViewHolder implements BannerViewHolder {

    public CustomDefaultViewHolder() {
    }

    @Override
    public View createView(Context context, int position, Object data) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole picture up or down keeping its aspect ratio, so a wide photo
        // in a tall page leaves empty bands above and below instead of being cut.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // data goes to Glide untyped, so it must be something Glide can load, such as a URL
        // string; the load finishes asynchronously after the view is returned.
        Glide.with(context).load(data).into(imageView);
        return imageView;
    }
}
