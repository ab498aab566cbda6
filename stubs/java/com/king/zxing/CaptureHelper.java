// Stand-in for zxing-lite 1.x's CaptureHelper (com.king.zxing); the served zxing-lite (2.x / 3.x)
// has no such class. Own code that hands decoding on to com.google.zxing: decode(Bitmap) reads
// the picture with the chosen formats (also inverted and turned upright when asked), and
// onResult(Result) beeps / vibrates as set and gives the text to the OnCaptureCallback, or, when
// that does not take it, returns it as the activity's result ("SCAN_RESULT"). Camera settings
// (torch mode, light levels) are kept only: there is no camera here.
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.FrontLightMode;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class CaptureHelper {
    public static final String KEY_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private OnCaptureCallback callback;
    private boolean playBeep = true;
    private boolean vibrate;
    private boolean supportVerticalCode;
    private Collection<BarcodeFormat> decodeFormats;
    private FrontLightMode frontLightMode = FrontLightMode.OFF;
    private float tooDarkLux = 45f;
    private float brightEnoughLux = 100f;
    private boolean continuousScan;
    private boolean supportLuminanceInvert;
    private boolean handled;
    private ToneGenerator tone;

    /**
     * Takes only the activity. The library's helper is also given the preview SurfaceView and
     * ViewfinderView, and it drives the camera through onCreate, onResume and onPause calls, which
     * do not exist here.
     */
    public CaptureHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Also tries the picture turned by 90 degrees, for codes read across. */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        frontLightMode = mode;
        return this;
    }

    public CaptureHelper tooDarkLux(float lux) {
        tooDarkLux = lux;
        return this;
    }

    public CaptureHelper brightEnoughLux(float lux) {
        brightEnoughLux = lux;
        return this;
    }

    /** Keeps taking results after the first one. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    /** Also tries the picture with light and dark swapped (light codes on dark ground). */
    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    /** Decodes a code in the picture; null when none of the chosen formats is found. */
    public Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = read(source);
        if (result == null && supportLuminanceInvert) {
            result = read(source.invert());
        }
        if (result == null && supportVerticalCode) {
            int[] turned = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + (height - 1 - y)] = pixels[y * width + x];
                }
            }
            result = read(new RGBLuminanceSource(height, width, turned));
        }
        return result;
    }

    /** Takes a decoded result: beep, vibration, then the callback or the activity result. */
    public void onResult(Result result) {
        if (result == null || (handled && !continuousScan)) {
            return;
        }
        handled = true;
        if (playBeep) {
            beep();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            try {
                if (vibrator != null) {
                    vibrator.vibrate(200);
                }
            } catch (SecurityException ignored) {
                // No VIBRATE permission: no vibration.
            }
        }
        String text = result.getText();
        if (callback != null && callback.onResultCallback(text)) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_RESULT, text));
        activity.finish();
    }

    void onDestroy() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }

    private Result read(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * Plays a generated system tone at volume 80 for 150 ms; the library's beep manager plays its
     * bundled beep sound through MediaPlayer.
     */
    private void beep() {
        try {
            if (tone == null) {
                tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException ignored) {
            // No audio output: no beep.
        }
    }
}
