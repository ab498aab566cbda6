/*
 * Runs a BLE scan through BleManager and lists every named device the scan reports. It connects
 * the device whose select button is tapped. A successful GATT connection is stored in the static
 * MyBateActivity.bleDevice and then registered with the server; "ble_conn" is posted and the
 * screen closed only after the server answers. Any later drop of that link posts "ble_dis_discon"
 * with the device. The rescan button cancels the running scan and starts a fresh one with an empty
 * list.
 */
package com.valmetec.module_my.view.activity;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyBateBulethAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 连接拍打器
 * Scans for clap counters, lists them and connects the one picked. The connected device goes to
 * MyBateActivity.bleDevice and is bound to the user on the server; MyBateActivity hears
 * "ble_conn" and starts listening to it, or "ble_dis_discon" when the link drops. MyBateActivity
 * opens this screen only after the location permission was granted and BleManager was
 * initialised.
 */
public class ConnetBleActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_scan_tip)
    TextView tvScanTip;

    /**
     * Holds the BleDevice objects added in onScanning; the click listener casts its items back to
     * BleDevice.
     */
    private MyBateBulethAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs; the layout supplies its own TitleBar.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_connet_ble;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("连接设备");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MyBateBulethAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the select child reacts; position indexes the adapter data, which holds
                // devices in the order the scan reported them.
                if (view.getId() == R.id.select) {
                    connect((BleDevice) baseQuickAdapter.getData().get(position));
                }
            }
        });
    }

    @Override
    protected void initData() {
        scan();
    }

    private void scan() {
        // Cleared first, so a rescan starts from an empty list instead of adding to the old
        // results.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        tvScanTip.setText("正在搜索设备…");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    // When the scan cannot start, the list stays empty and this message asks the
                    // user to turn Bluetooth on.
                    tvScanTip.setText("蓝牙不可用，请打开蓝牙后重试");
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Devices without a name are other gadgets nearby, not clap counters.
                if (bleDevice.getName() != null && !bleDevice.getName().isEmpty()) {
                    adapter.addData(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The text is chosen from what the list holds, not from scanResultList, so unnamed
                // devices left out in onScanning do not count: 4 results with no names still show
                // "未发现设备".
                tvScanTip.setText(adapter.getData().isEmpty() ? "未发现设备" : "请选择要连接的设备");
            }
        });
    }

    private void connect(final BleDevice device) {
        // The scan is stopped first so that no more devices are added while the connection is set
        // up.
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                tvScanTip.setText("正在连接…");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Nothing is stored on failure, so the user can pick the same device or another
                // one again.
                tvScanTip.setText("连接失败，请重试");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Stored before the server call, so the connection stays in the static even if
                // binding then fails.
                MyBateActivity.bleDevice = bleDevice;
                bindDevice(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Posted for any drop, whether the app or the device ended it, because
                // isActiveDisConnected is not checked.
                EventBusUtil.sendEvent(new MessageEvent<>("ble_dis_discon", bleDevice));
            }
        });
    }

    /**
     * Binds the device to the user (mac as device_info) and then tells MyBateActivity.
     */
    private void bindDevice(final BleDevice bleDevice) {
        // Sends the mac and the name; the screen finishes only from onNext.
        BaseModule.createrRetrofit().requestselect(bleDevice.getMac(), bleDevice.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        EventBusUtil.sendEvent(new MessageEvent<>("ble_conn", bleDevice));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open, the device stays connected and no
                        // "ble_conn" is sent, so MyBateActivity does not start listening.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R2.id.btn_rescan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_rescan) {
            // Stops any scan still running before a new one starts; scan() then clears the old
            // results.
            BleManager.getInstance().cancelScan();
            scan();
        }
    }
}
