package com.ixrerix.healthy.yunnan.bluetooth.scanner;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A device in the scanner list: bonded, or seen in a scan with its advertised name and signal.
 */
public class ExtendedBluetoothDevice {
    public final BluetoothDevice device;
    public String name;
    public int rssi;
    public boolean isBonded;

    public ExtendedBluetoothDevice(ScanResult scanResult) {
        this.device = scanResult.getDevice();
        String advertised = scanResult.getScanRecord() != null ? scanResult.getScanRecord().getDeviceName() : null;
        // A device that leaves its name out of the advertisement keeps the one the phone knows.
        this.name = advertised != null ? advertised : device.getName();
        this.rssi = scanResult.getRssi();
        this.isBonded = false;
    }

    public ExtendedBluetoothDevice(BluetoothDevice device) {
        this.device = device;
        this.name = device.getName();
        this.isBonded = true;
    }

    public boolean matches(ScanResult scanResult) {
        return device.getAddress().equals(scanResult.getDevice().getAddress());
    }
}
