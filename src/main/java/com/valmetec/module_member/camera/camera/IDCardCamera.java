/*
 * Starts the capture screen and reads its answer. A caller wraps its activity with create and
 * calls openCamera with a type. In onActivityResult, the caller matches the request code to that
 * type and passes the returned intent to getImagePath.
 */
package com.valmetec.module_member.camera.camera;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry of the ID-card camera: opens the camera screen for a type (1 front and 2 back of the ID
 * card, 3 a portrait) with the type as request code; the screen answers RESULT_CODE with the
 * picture's path.
 */
public class IDCardCamera {

    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int TYPE_PORTRAIT = 3;

    /**
     * Result code of a picture taken (17).
     */
    public static final int RESULT_CODE = 0x11;

    /**
     * These extra keys are shared with CameraActivity and are package-private, so only this
     * package reads or writes them.
     */
    static final String TAKE_TYPE = "take_type";
    static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    /**
     * The constructor is private, so instances come only from create.
     */
    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /**
     * Starts the camera screen for result; the request code is the type, so the caller can tell
     * the pictures apart in onActivityResult.
     */
    public void openCamera(int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        activity.startActivityForResult(intent, type);
    }

    /**
     * The path of the picture in a camera screen's result; empty for any other result, including
     * none (callers pass every result they get).
     */
    public static String getImagePath(Intent data) {
        // A cancelled screen sends no intent, so this case gives an empty string rather than null.
        if (data == null) {
            return "";
        }
        String path = data.getStringExtra(IMAGE_PATH);
        return path == null ? "" : path;
    }
}
