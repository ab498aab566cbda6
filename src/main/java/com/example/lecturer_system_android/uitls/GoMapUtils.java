/*
 * Non-instantiable static forwarder. The package-name check in isAvilible is done entirely by the
 * common module's helper.
 */
package com.example.lecturer_system_android.uitls;

import android.content.Context;

/**
 * 设备上是否装了某个地图应用，取 common 的 GoMapUtils。
 */
public class GoMapUtils {

    private GoMapUtils() {
    }

    public static boolean isAvilible(Context context, String packageName) {
        return com.valmetec.common.weight.GoMapUtils.isAvilible(context, packageName);
    }
}
