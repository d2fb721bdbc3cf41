// Stand-in for the AndroidBleManager library (not served by Maven Central): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat;

import java.util.List;

/**
 * Scan reports, on the main thread.
 */
public abstract class ScanCallbackCompat {

    public void onBatchScanResults(List<ScanResultCompat> results) {
    }

    /**
     * @param errorCode the platform's ScanCallback code, or 5 (location permission missing), 6
     *                  (location turned off), 7 (Bluetooth missing or off)
     */
    public void onScanFailed(int errorCode) {
    }

    public void onScanResult(int callbackType, ScanResultCompat result) {
    }
}
