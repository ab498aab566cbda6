/*
 * Keeps the latest known device coordinates in one shared instance. getLngAndLat queries the
 * location service and, on success, overwrites latitude and longitude, which the getters then
 * return. Call getLngAndLat first and trust the getters only when it returned true. On any failure
 * the fields keep what an earlier call stored, or 0 before any success.
 */
package com.welberix.android.baseUtils.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 定位工具：取系统最近一次的位置（GPS 优先，其次网络）。无权限或无位置时经纬度为 0。
 */
public final class GpsUtil {

    private static final GpsUtil INSTANCE = new GpsUtil();

    private double latitude;
    private double longitude;

    private GpsUtil() {
    }

    public static GpsUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 读取当前位置到 latitude / longitude，返回是否取到
     */
    public boolean getLngAndLat(Context context) {
        if (context == null) {
            return false;
        }
        // Either permission is enough. Only when both are missing does the method return false,
        // leaving the fields untouched.
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        Location best = null;
        try {
            List<String> providers = manager.getProviders(true);
            // Only the enabled providers among GPS, network and passive are read, and the newest
            // fix wins. On equal timestamps the earlier provider in this list keeps its place,
            // because the comparison is strict.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                if (!providers.contains(provider)) {
                    continue;
                }
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A permission withdrawn after the check leaves the stored coordinates unchanged.
            return false;
        }
        if (best == null) {
            return false;
        }
        latitude = best.getLatitude();
        longitude = best.getLongitude();
        return true;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
