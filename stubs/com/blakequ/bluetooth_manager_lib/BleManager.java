// Stand-in for the AndroidBleManager library (not served by Maven Central): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package com.blakequ.bluetooth_manager_lib;

import android.content.Context;

import com.blakequ.bluetooth_manager_lib.scan.BluetoothScanManager;

/**
 * Hands out the process-wide scan manager.
 */
public class BleManager {

    private static BluetoothScanManager scanManager;

    private BleManager() {
    }

    public static synchronized BluetoothScanManager getScanManager(Context context) {
        if (scanManager == null) {
            scanManager = new BluetoothScanManager(context);
        }
        return scanManager;
    }
}
