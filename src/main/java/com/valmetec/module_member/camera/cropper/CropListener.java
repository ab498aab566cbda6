/*
 * Callback interface through which a finished crop hands back its resulting bitmap.
 */
package com.valmetec.module_member.camera.cropper;

import android.graphics.Bitmap;

/**
 * 裁切图片后的回调
 */

public interface CropListener {
    void onFinish(Bitmap bitmap);
}
