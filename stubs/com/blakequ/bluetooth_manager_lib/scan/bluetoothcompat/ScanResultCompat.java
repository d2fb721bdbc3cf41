// Stand-in for the AndroidBleManager library (not served by Maven Central): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat;

import android.bluetooth.BluetoothDevice;

/**
 * One sighting of a device: the device, its advertisement, the signal strength and when it was seen.
 */
public class ScanResultCompat {

    private final BluetoothDevice device;
    private final ScanRecordCompat scanRecord;
    private final int rssi;
    private final long timestampNanos;

    public ScanResultCompat(BluetoothDevice device, ScanRecordCompat scanRecord, int rssi, long timestampNanos) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public ScanRecordCompat getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    @Override
    public String toString() {
        return "ScanResultCompat{device=" + device + ", scanRecord=" + scanRecord + ", rssi=" + rssi
                + ", timestampNanos=" + timestampNanos + "}";
    }
}
