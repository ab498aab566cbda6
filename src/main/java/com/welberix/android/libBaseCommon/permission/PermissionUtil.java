/*
 * Requests runtime permissions through a headless, retained Fragment attached to the host
 * activity. The system's answer arrives in that fragment's onRequestPermissionsResult and is
 * turned into one of three listener calls. A request whose permissions are all granted already
 * goes straight to permissionSuccess without touching the fragment. The fragment is found by tag
 * and reused across requests; it holds only the latest listener and clears it before delivering,
 * so each request gets at most one callback.
 */
package com.welberix.android.libBaseCommon.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 运行时权限申请：全部授予时 permissionSuccess；有被拒绝但还能再问的 permissionFailed；
 * 有被拒绝且不再询问的 permissionRefused（此时只能去设置页，见 PermissionGo）。
 * 结果经一个不可见的 Fragment 收取。
 */
public class PermissionUtil {

    /**
     * 定位权限（选地址、地图）
     */
    public static final String[] requestPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private static final String FRAGMENT_TAG = "PermissionUtil.request";
    private static final int REQUEST_CODE = 0x0F0F;

    private final FragmentActivity mActivity;

    public PermissionUtil(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 申请 permissions，结果回调 listener
     */
    public void requestRxPermissions(String[] permissions, Activity activity, rxPermissionsListener listener) {
        // The activity passed to the constructor takes precedence; the argument is only used when
        // that one is null, and only if it is a FragmentActivity.
        FragmentActivity host = mActivity != null ? mActivity
                : activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        // Any missing input returns silently, with no callback at all.
        if (host == null || permissions == null || listener == null) {
            return;
        }
        if (isGranted(host, permissions)) {
            listener.permissionSuccess();
            return;
        }
        FragmentManager fm = host.getSupportFragmentManager();
        Fragment old = fm.findFragmentByTag(FRAGMENT_TAG);
        RequestFragment fragment;
        if (old instanceof RequestFragment) {
            fragment = (RequestFragment) old;
        } else {
            fragment = new RequestFragment();
            // commitNow attaches the fragment before request() runs below. The allowing-state-loss
            // variant avoids an exception when this is called after the activity has saved its
            // state.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        // A second call before the first result arrives replaces the listener, so only the newer
        // listener hears the result.
        fragment.request(permissions, listener);
    }

    public static boolean isGranted(android.content.Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请结果
     */
    public interface rxPermissionsListener {
        /**
         * 全部授予
         */
        void permissionSuccess();

        /**
         * 被拒绝，下次还会询问
         */
        void permissionFailed();

        /**
         * 被拒绝且选了不再询问
         */
        void permissionRefused();
    }

    /**
     * 收取申请结果的不可见 Fragment
     */
    public static class RequestFragment extends Fragment {

        private rxPermissionsListener mListener;

        public RequestFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained so the same instance, with its listener, survives a configuration change
            // while the system dialog is up.
            setRetainInstance(true);
        }

        void request(String[] permissions, rxPermissionsListener listener) {
            mListener = listener;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || mListener == null) {
                return;
            }
            rxPermissionsListener listener = mListener;
            // Cleared before any callback so that a duplicate result cannot call the listener
            // twice.
            mListener = null;
            // An empty result array counts as not granted and, with nothing to inspect, ends in
            // permissionRefused.
            boolean allGranted = grantResults.length > 0;
            boolean canAskAgain = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    Activity activity = getActivity();
                    // Rationale is true only for a denial the user can still be asked about, and
                    // one such permission is enough for permissionFailed. For example, fine
                    // location denied with rationale plus coarse location denied for good gives
                    // permissionFailed.
                    if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        canAskAgain = true;
                    }
                }
            }
            if (allGranted) {
                listener.permissionSuccess();
            } else if (canAskAgain) {
                listener.permissionFailed();
            } else {
                listener.permissionRefused();
            }
        }
    }
}
