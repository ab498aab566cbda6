// Stand-in for zxing-lite 1.x's CaptureActivity (com.king.zxing); the served zxing-lite (2.x /
// 3.x) has a different API (no CaptureHelper). Own code: shows the subclass's layout and owns a
// CaptureHelper that decodes through com.google.zxing. There is no camera here, so no frame
// arrives by itself; a decoded result reaches onResultCallback through the helper.
package com.king.zxing;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity implements OnCaptureCallback {
    private CaptureHelper captureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(new FrameLayout(this));
        }
        captureHelper = new CaptureHelper(this);
        captureHelper.setOnCaptureCallback(this);
    }

    /** The screen's layout; 0 for an empty screen. */
    public int getLayoutId() {
        // 0 here gives an empty screen; the library returns its own capture layout, holding a
        // camera preview and a viewfinder.
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    @Override
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (captureHelper != null) {
            captureHelper.onDestroy();
        }
        super.onDestroy();
    }
}
