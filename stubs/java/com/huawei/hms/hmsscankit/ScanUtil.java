// Stand-in for Huawei scan kit's ScanUtil (com.huawei.hms.hmsscankit), a camera scan SDK that is
// not rebuilt. It answers as a machine without the kit's camera scanner would: startScan opens
// no scanning screen and reports that it could not start; a code in a given picture is decoded
// through com.google.zxing (decodeWithBitmap).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

public final class ScanUtil {
    /** The Intent extra holding the HmsScan of a scan result. */
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;
    /** The scanning screen could not be opened (no scan kit camera here). */
    public static final int ERROR_ABNORMAL_RESTRICTED = 1;

    private ScanUtil() {
    }

    /**
     * Would open the kit's camera scanner for a result under requestCode; there is none here, so
     * nothing opens, no result arrives and the error code is returned.
     */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_ABNORMAL_RESTRICTED;
    }

    /** The code found in the picture (every kind is looked for), as HmsScan; empty when none is found. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            // Only QR codes get their own type here: a DataMatrix or EAN-13 comes out as
            // OTHER_SCAN_TYPE, whereas the kit gives each format its own HmsScan type constant.
            // The options argument is not read.
            int type = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? HmsScan.QRCODE_SCAN_TYPE : HmsScan.OTHER_SCAN_TYPE;
            return new HmsScan[]{new HmsScan(result.getText(), type)};
        } catch (ReaderException e) {
            return new HmsScan[0];
        }
    }
}
