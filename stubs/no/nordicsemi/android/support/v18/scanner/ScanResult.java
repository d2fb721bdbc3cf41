// Stand-in for the Nordic Android Scanner Compat library (not served with the public ScanRecord constructor this app calls): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package no.nordicsemi.android.support.v18.scanner;

import android.bluetooth.BluetoothDevice;

/**
 * One sighting of a device: the device, its advertisement, the signal strength and when it was seen.
 */
public class ScanResult {

    private final BluetoothDevice device;
    private final ScanRecord scanRecord;
    private final int rssi;
    private final long timestampNanos;

    public ScanResult(BluetoothDevice device, ScanRecord scanRecord, int rssi, long timestampNanos) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "ScanResult{device=" + device + ", scanRecord=" + scanRecord + ", rssi=" + rssi
                + ", timestampNanos=" + timestampNanos + "}";
    }
}
