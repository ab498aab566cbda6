// Stand-in for YCVideoPlayer's VideoLogUtil (org.yczbj.ycvideoplayerlib), which no registry
// serves: the player's log switch.
package org.yczbj.ycvideoplayerlib.utils;

import android.util.Log;

public final class VideoLogUtil {
    private static final String TAG = "YCVideoPlayer";
    private static boolean isLog = false;

    private VideoLogUtil() {
    }

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void d(String message) {
        if (isLog) {
            Log.d(TAG, message);
        }
    }

    public static void e(String message) {
        if (isLog) {
            Log.e(TAG, message);
        }
    }
}
