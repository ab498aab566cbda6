package com.valmetec.common.weight;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells which map apps are on the device, so the navigation sheet offers only those.
 */
public class GoMapUtils {

    private GoMapUtils() {
    }

    /**
     * True when the app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
