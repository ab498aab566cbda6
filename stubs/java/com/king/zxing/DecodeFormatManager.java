// Stand-in for zxing-lite 1.x's DecodeFormatManager (com.king.zxing): the code formats to decode.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class DecodeFormatManager {
    public static final Set<BarcodeFormat> QR_CODE_FORMATS = Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    private DecodeFormatManager() {
    }
}
