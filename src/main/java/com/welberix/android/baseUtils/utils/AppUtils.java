/*
 * Reads the app's own package name, version name and version code, both version getters going
 * through one package lookup that reports failure as null.
 */
package com.welberix.android.baseUtils.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /**
     * 版本名，取不到时返回 ""
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        // Also maps a missing versionName to "", so callers never receive null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号，取不到时返回 -1
     */
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            // Flag 0 asks for no extra package data, only the basic fields read here.
            return pm.getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
