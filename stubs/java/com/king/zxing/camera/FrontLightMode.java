// Stand-in for zxing-lite 1.x's FrontLightMode (com.king.zxing.camera); the served zxing-lite
// (2.x / 3.x) has no such class. How the torch follows the light; kept by CaptureHelper, as there
// is no camera here.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON,
    AUTO,
    OFF
}
