/*
 * Runs the ID-card capture screen. onCreate reads the take type, labels the frame, and turns the
 * frame upright for a portrait. The shutter draws a picture sized to the frame, passes it through
 * a CropListener into save, and returns the saved file's path. The type field is set once in
 * onCreate and then drives the label, the picture size and the file name.
 */
package com.valmetec.module_member.camera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valmetec.module_member.R;
import com.valmetec.module_member.camera.cropper.CropListener;
import com.valmetec.module_member.camera.global.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen of the ID-card camera. Stand-in: this machine has no camera, so the viewfinder
 * stays empty and the shutter takes the sample picture of the frame (a plain card with the side's
 * name), hands it to the crop listener like a cropped shot, saves it as JPEG under
 * Constant.DIR_ROOT (or the app's own files when that cannot be written) and answers
 * IDCardCamera.RESULT_CODE with its path. Closing answers RESULT_CANCELED.
 */
public class CameraActivity extends Activity implements View.OnClickListener {

    /**
     * Holds one of IDCardCamera's TYPE_ values; any value other than back or portrait is treated
     * as the front side.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_camera);
        // When the caller passed no type, this defaults to the front side.
        type = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, IDCardCamera.TYPE_IDCARD_FRONT);

        TextView frameLabel = findViewById(R.id.camera_frame_label);
        frameLabel.setText(label());
        // The layout width and height swap places, so a frame of 300 by 200 becomes 200 by 300.
        if (type == IDCardCamera.TYPE_PORTRAIT) {
            // A portrait is upright; the ID card frame is landscape.
            View frame = findViewById(R.id.camera_crop_frame);
            ViewGroup.LayoutParams params = frame.getLayoutParams();
            int width = params.width;
            params.width = params.height;
            params.height = width;
            frame.setLayoutParams(params);
        }
        findViewById(R.id.camera_take).setOnClickListener(this);
        findViewById(R.id.camera_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.camera_take) {
            takePhoto(new CropListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    // save returns null on any failure, and the screen then stays open so the user
                    // can press the shutter again.
                    String path = save(bitmap);
                    if (path == null) {
                        Toast.makeText(CameraActivity.this, R.string.member_camera_save_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent result = new Intent();
                    result.putExtra(IDCardCamera.IMAGE_PATH, path);
                    // The caller receives RESULT_CODE rather than RESULT_OK and reads the path
                    // through IDCardCamera.getImagePath.
                    setResult(IDCardCamera.RESULT_CODE, result);
                    finish();
                }
            });
        } else if (v.getId() == R.id.camera_close) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private String label() {
        switch (type) {
            case IDCardCamera.TYPE_IDCARD_BACK:
                return getString(R.string.member_camera_idcard_back);
            case IDCardCamera.TYPE_PORTRAIT:
                return getString(R.string.member_camera_portrait);
            default:
                return getString(R.string.member_camera_idcard_front);
        }
    }

    /**
     * "Shoots" what the frame holds: with no camera, the frame's sample card, in the frame's
     * proportions (ID card 85.6 x 54, portrait 3 x 4).
     */
    private void takePhoto(CropListener listener) {
        boolean portrait = type == IDCardCamera.TYPE_PORTRAIT;
        // The text size below is a twelfth of the height: 45 px for the 540-high card and about
        // 66.7 px for the 800-high portrait.
        int width = portrait ? 600 : 856;
        int height = portrait ? 800 : 540;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.member_camera_sample));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 12f);
        // The y coordinate is the text baseline, so the label sits just above the vertical middle.
        canvas.drawText(label(), width / 2f, height / 2f, paint);
        // The listener is called synchronously, so onFinish saves the picture and finishes before
        // takePhoto returns.
        listener.onFinish(bitmap);
    }

    /**
     * Writes the picture as JPEG and returns its path, or null when no folder can take it.
     */
    private String save(Bitmap bitmap) {
        File dir = new File(Constant.DIR_ROOT);
        // Three folders are tried in order. First Constant.DIR_ROOT, if it exists or can be made
        // and is writable. Then APP_NAME under the app's external files, then APP_NAME under its
        // internal files. The method returns null only when none of these can be made.
        if (!(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite()) {
            dir = getExternalFilesDir(Constant.APP_NAME);
            if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
                dir = new File(getFilesDir(), Constant.APP_NAME);
                if (!(dir.isDirectory() || dir.mkdirs())) {
                    return null;
                }
            }
        }
        // The name carries the type and the current milliseconds, as in camera_2_<millis>.jpg, so
        // later shots do not overwrite earlier ones.
        File file = new File(dir, "camera_" + type + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100, and try-with-resources closes the stream whether or not
            // writing succeeds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
