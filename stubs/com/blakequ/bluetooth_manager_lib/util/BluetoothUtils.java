// Stand-in for the AndroidBleManager library (not served by Maven Central): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package com.blakequ.bluetooth_manager_lib.util;

import android.content.Context;

/**
 * Process-wide Bluetooth helper.
 */
public class BluetoothUtils {

    private static final BluetoothUtils INSTANCE = new BluetoothUtils();

    private BluetoothUtils() {
    }

    public static BluetoothUtils getInstance(Context context) {
        return INSTANCE;
    }
}
