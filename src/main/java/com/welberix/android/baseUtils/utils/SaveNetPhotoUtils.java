/*
 * Downloads an image over HTTP on a background thread, inserts it into the system gallery and
 * reports the outcome with a toast. It can also write a bitmap as a PNG file into the app's
 * pictures folder. savePhoto hands its work to a new thread that calls download and MediaStore.
 * saveBitmapToFile runs on the caller's thread and signals every failure with an IOException.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存网络图片到相册，保存位图到文件
 */
public final class SaveNetPhotoUtils {

    private static final int TIMEOUT = 15000;

    private SaveNetPhotoUtils() {
    }

    /**
     * 在后台下载 url 的图片存入相册，结果以吐司提示
     */
    public static void savePhoto(final Context context, final String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("图片地址为空");
            return;
        }
        // The application context is captured so the thread holds no reference to the calling
        // screen.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    Bitmap bitmap = download(url);
                    if (bitmap != null) {
                        String name = "IMG_" + System.currentTimeMillis();
                        // insertImage returns null when the insert fails, which leads to the
                        // failure toast.
                        saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap, name, name) != null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on every path, including a failed download, and runs on the worker
                // thread.
                ToastUtils.showShort(saved ? "图片已保存到相册" : "图片保存失败");
            }
        }, "save-photo").start();
    }

    /**
     * 把位图存成 PNG 文件（应用的图片目录），返回该文件
     */
    public static File saveBitmapToFile(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("bitmap is null");
        }
        Context app = Utils.getApp();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // When external storage is unavailable, the file goes under the cache directory
            // instead.
            dir = new File(app.getCacheDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // For PNG the quality value is ignored, since the format is lossless.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot write " + file);
            }
            out.flush();
        }
        return file;
    }

    private static Bitmap download(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        try {
            // Any status other than 200 yields null, which savePhoto reports as a failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                // decodeStream also returns null when the bytes are not an image.
                return BitmapFactory.decodeStream(in);
            }
        } finally {
            conn.disconnect();
        }
    }
}
