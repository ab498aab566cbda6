// Stand-in for FastBle's BleDevice (com.clj.fastble), a Bluetooth LE library that is not rebuilt:
// a found Bluetooth device.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        // A SecurityException gives null here; the library lets it through.
        try {
            return device == null ? null : device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    /** The key BleManager keeps connections under. */
    public String getKey() {
        return getName() + getMac();
    }
}
