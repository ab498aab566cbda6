/*
 * Reads an assets file fully into a UTF-8 string.
 */
package com.welberix.android.baseUtils.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 资源读取
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * 读取 assets 下的文件（UTF-8 文本，通常是 json）；读不到返回 ""
     */
    public static String getAssstsJson(String fileName) {
        try (InputStream in = Utils.getApp().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4096-byte chunks until read returns -1, so the whole file is collected in
            // memory whatever its size.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file yields "" rather than an exception, so callers cannot
            // tell it from an empty file.
            return "";
        }
    }
}
