package com.valmetec.module_member.camera.utils;

import android.os.Environment;

/**
 * File helpers of the ID-card camera.
 */
public class FileUtils {

    /**
     * The root the camera keeps its pictures under: shared storage when it is mounted, otherwise
     * the data directory. The camera screen falls back to the app's own files when it cannot write
     * there.
     */
    public static String getRootPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }
}
