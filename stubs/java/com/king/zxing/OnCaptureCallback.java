// Stand-in for zxing-lite 1.x's OnCaptureCallback (com.king.zxing).
package com.king.zxing;

public interface OnCaptureCallback {
    /** Gets the decoded text; true when it has been handled, false to return it as the activity result. */
    boolean onResultCallback(String result);
}
