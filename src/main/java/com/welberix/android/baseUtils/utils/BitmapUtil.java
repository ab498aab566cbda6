/*
 * Scales a bitmap down to fit a bounding box while keeping its aspect ratio.
 */
package com.welberix.android.baseUtils.utils;

import android.graphics.Bitmap;

/**
 * 位图工具
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 按比例缩到不超过 maxWidth x maxHeight 的缩略图；本来就不大于时返回原图
     */
    public static Bitmap getThumbnailsBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        // The smaller ratio decides, so both sides fit: 2000x1000 into 500x500 gives min(0.25,
        // 0.5) = 0.25 and a 500x250 result.
        float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
        // Clamped to 1 because createScaledBitmap rejects a zero dimension, which rounding can
        // give for very thin images.
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
