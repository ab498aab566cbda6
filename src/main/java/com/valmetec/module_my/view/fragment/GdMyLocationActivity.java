/*
 * Lets the user type a venue address, pairs it with the device's last known coordinates and hands
 * both back as a MapBean event. initData reads a fix once through lastKnownLocation, stores it in
 * latitude and longitude, and shows either the coordinates or a prompt. onViewClicked later reads
 * those fields, checks the address, posts the "map_location" event and closes the screen. The
 * coordinates are never refreshed after initData, so they stay at 0 when no fix was found.
 */
package com.valmetec.module_my.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmetec.common.bean.MapBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 选择位置
 * Picks the position of a check-in venue for AddCheckAddressActivity and CheckAddressEditActivity,
 * which listen for "map_location" with a MapBean. No map SDK is built in, so the address is typed
 * and the coordinates are the device's last known position (0 when the device has none); the
 * callers ask for the location permission before opening this screen.
 */
public class GdMyLocationActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_location_address)
    EditText etLocationAddress;
    @BindView(R2.id.tv_location_point)
    TextView tvLocationPoint;

    /**
     * Stay 0.0 unless initData finds a fix, and are sent as they are, so a listener receives 0, 0
     * when the device had no position.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_gd_my_location;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("选择位置");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Location location = lastKnownLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            tvLocationPoint.setText("当前位置：" + latitude + "，" + longitude);
        } else {
            tvLocationPoint.setText("未获取到定位，请填写详细地址");
        }
    }

    /**
     * The freshest fix any provider holds, or null without permission or fix.
     */
    private Location lastKnownLocation() {
        // Either permission is enough: the method returns null only when both fine and coarse
        // location are denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // Walks every enabled provider and keeps the fix with the latest timestamp. On equal
            // times the first provider seen wins, because the comparison is strict.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Covers a permission withdrawn between the check above and the query, which the
            // caller then treats like having no fix.
            return null;
        }
        return best;
    }

    @OnClick({R2.id.btn_location_confirm})
    public void onViewClicked(View view) {
        // The annotation needs the constant R2 id for ButterKnife, while the clicked view is
        // compared against R, which holds the runtime value.
        if (view.getId() == R.id.btn_location_confirm) {
            String address = etLocationAddress.getText().toString().trim();
            // The trimmed address must not be empty. A blank entry shows a toast and leaves the
            // screen open.
            if (address.isEmpty()) {
                ToastUtils.showShort("请填写详细地址");
                return;
            }
            MapBean mapBean = new MapBean();
            mapBean.setAddress(address);
            mapBean.setActualLat(latitude);
            mapBean.setActualLon(longitude);
            // The key must match the one the receiving screens compare against. The screen closes
            // itself right after posting.
            EventBusUtil.sendEvent(new MessageEvent<>("map_location", mapBean));
            finish();
        }
    }
}
