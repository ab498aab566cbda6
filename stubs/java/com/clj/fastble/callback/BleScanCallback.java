// Stand-in for FastBle's BleScanCallback (com.clj.fastble), a Bluetooth LE library that is not
// rebuilt: the answers to BleManager.scan.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
