/*
 * Supplies the Html.ImageGetter that Html.fromHtml calls once per image. getDrawable returns an
 * empty UrlDrawable at once while Glide loads the bitmap asynchronously. When the bitmap arrives,
 * the callback sizes both drawables to fit the TextView's content width and re-sets the text, so
 * the lines are measured again with the real image height.
 */
package com.welberix.android.libBaseCommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.fromHtml 的图片加载：用 Glide 下载 &lt;img&gt;，宽度不超过 TextView，加载完刷新文字。
 */
public class ImageGetterUtils {

    private ImageGetterUtils() {
    }

    public static Html.ImageGetter getImageGetter(Context context, TextView textView) {
        return new MyImageGetter(context, textView);
    }

    public static class MyImageGetter implements Html.ImageGetter {

        private final Context mContext;
        private final TextView mTextView;

        public MyImageGetter(Context context, TextView textView) {
            this.mContext = context;
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final UrlDrawable drawable = new UrlDrawable();
            // An empty source or a null context yields a placeholder with zero bounds, which draws
            // nothing and never loads.
            if (TextUtils.isEmpty(source) || mContext == null) {
                return drawable;
            }
            // Loading through the application context ties the request to the application's
            // lifecycle rather than to an activity.
            Glide.with(mContext.getApplicationContext())
                    .asBitmap()
                    .load(source)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable image = new BitmapDrawable(mContext.getResources(), resource);
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Before the TextView is laid out its width is 0, so maxWidth is not
                            // positive and the bitmap keeps its natural size.
                            int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                            if (maxWidth > 0 && width > maxWidth) {
                                // Keeps the aspect ratio: 1200x800 in a 600 px content width
                                // scales by 0.5 to 600x400.
                                height = (int) (height * (maxWidth / (float) width));
                                width = maxWidth;
                            }
                            image.setBounds(0, 0, width, height);
                            // The image span measures the outer drawable's bounds, while the
                            // bitmap draws within the inner ones, so both must carry the same
                            // size.
                            drawable.setBounds(0, 0, width, height);
                            drawable.mDrawable = image;
                            // 重新设置文字让 TextView 按新尺寸排版
                            mTextView.setText(mTextView.getText());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            return drawable;
        }
    }

    /**
     * 先占位、加载完再画出图片的 Drawable
     */
    private static class UrlDrawable extends BitmapDrawable {

        /**
         * Null until onResourceReady sets it, so the placeholder draws nothing before the load
         * completes.
         */
        Drawable mDrawable;

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }
}
