/*
 * Returns the shared external storage root as an absolute path, read from Environment on each
 * call.
 */
package com.valmetec.module_member.camera.utils;

import android.os.Environment;

/**
 * File helpers of the ID-card camera.
 */
public class FileUtils {

    /**
     * The root the camera keeps its pictures under: the shared storage root. The camera screen
     * falls back to the app's own files when it cannot write there.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
