// Stand-in for FastBle's BleManager (com.clj.fastble), a Bluetooth LE library that is not
// rebuilt. It answers as a machine with no device in reach would: a scan finds nothing (and does
// not start when Bluetooth is off or absent), no device is ever connected, so writes and
// notifications fail with a BleException and isConnected is false. Answers come on the main
// thread, as from the library.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;

public class BleManager {
    private static BleManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter adapter;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = app == null ? null : (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public boolean isBlueEnable() {
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Looks for devices: none is in reach, so the scan ends with an empty list. */
    public void scan(final BleScanCallback callback) {
        final boolean started = isBlueEnable();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(started);
                if (started) {
                    callback.onScanFinished(new ArrayList<BleDevice>());
                }
            }
        });
    }

    /** Stops a running scan; the scan here ends at once, so there is nothing to stop. */
    public void cancelScan() {
    }

    /** Connects to a device: none is in reach, so the attempt starts and then fails. */
    public void connect(final BleDevice bleDevice, final BleGattCallback callback) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStartConnect();
                callback.onConnectFail(bleDevice, notConnected());
            }
        });
    }

    /**
     * Always false here; the library reports whether it holds a live connection to this device.
     */
    public boolean isConnected(BleDevice bleDevice) {
        return false;
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        if (callback == null) {
            return;
        }
        final BleException error = data == null
                ? new BleException(BleException.ERROR_CODE_OTHER, "data is Null!")
                : notConnected();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onWriteFailure(error);
            }
        });
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onNotifyFailure(notConnected());
            }
        });
    }

    /** False: nothing was being notified. */
    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        return false;
    }

    /**
     * Does nothing here; the library ends the device's connection and reports it through
     * onDisConnected.
     */
    public void disconnect(BleDevice bleDevice) {
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!");
    }
}
