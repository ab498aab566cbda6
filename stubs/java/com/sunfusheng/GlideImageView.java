// Stand-in for com.sunfusheng.GlideImageView: an ImageView whose load calls hand on to Glide 4.11
// (com.bumptech.glide). load(model[, placeholder[, radius]]) takes a URL string or anything Glide
// loads, centre-cropped with corners rounded by radius dp; loadCircle crops to a circle;
// loadDrawable loads a drawable resource. The placeholder also stands in when the load fails.
package com.sunfusheng;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideImageView extends AppCompatImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void load(Object model) {
        load(model, 0);
    }

    public void load(Object model, @DrawableRes int placeholderResId) {
        load(model, placeholderResId, 0);
    }

    /** radius in dp; 0 leaves the corners square. */
    public void load(Object model, @DrawableRes int placeholderResId, int radius) {
        RequestBuilder<Drawable> request = request(model, placeholderResId);
        if (request == null) {
            return;
        }
        if (radius > 0) {
            int px = Math.round(radius * getResources().getDisplayMetrics().density);
            request = request.transform(new CenterCrop(), new RoundedCorners(px));
        }
        request.into(this);
    }

    public void loadCircle(Object model) {
        loadCircle(model, 0);
    }

    public void loadCircle(Object model, @DrawableRes int placeholderResId) {
        RequestBuilder<Drawable> request = request(model, placeholderResId);
        if (request != null) {
            request.transform(new CircleCrop()).into(this);
        }
    }

    public void loadDrawable(@DrawableRes int resId) {
        if (canLoad()) {
            Glide.with(this).load(resId).into(this);
        }
    }

    private RequestBuilder<Drawable> request(Object model, @DrawableRes int placeholderResId) {
        if (!canLoad()) {
            return null;
        }
        RequestBuilder<Drawable> request = Glide.with(this).load(model);
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId);
        }
        return request;
    }

    /** Glide refuses loads for a destroyed activity. */
    private boolean canLoad() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
