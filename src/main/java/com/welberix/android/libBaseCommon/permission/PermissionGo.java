/*
 * Builds a package: URI from the activity's own package name for the details-settings intent, and
 * falls back to the plain settings intent if no activity handles the first. Every
 * ActivityNotFoundException is swallowed, so a call never throws one, and a null activity is
 * ignored.
 */
package com.welberix.android.libBaseCommon.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开本应用的权限设置页（系统的应用详情页，打不开时打开系统设置）
 */
public class PermissionGo {

    private PermissionGo() {
    }

    public static void gotoPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (ActivityNotFoundException ignored) {
                // 没有设置页
            }
        }
    }
}
