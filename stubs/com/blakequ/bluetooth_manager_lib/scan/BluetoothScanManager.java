// Stand-in for the AndroidBleManager library (not served by Maven Central): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package com.blakequ.bluetooth_manager_lib.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat.ScanCallbackCompat;
import com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat.ScanFilterCompat;
import com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat.ScanRecordCompat;
import com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat.ScanResultCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans through the platform's {@link BluetoothLeScanner} (low latency, each result reported as it
 * comes) with the filters added, until {@link #stopCycleScan()}. A scan that cannot start is
 * reported through {@link ScanCallbackCompat#onScanFailed(int)}.
 */
public class BluetoothScanManager {

    private static final int SCAN_FAILED_NO_LOCATION_PERMISSION = 5;
    private static final int SCAN_FAILED_LOCATION_OFF = 6;
    private static final int SCAN_FAILED_BLUETOOTH_OFF = 7;

    private final Context context;
    private final List<ScanFilterCompat> scanFilters = new ArrayList<>();
    private ScanCallbackCompat scanCallbackCompat;
    private boolean scanning;

    private final ScanCallback platformCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (scanCallbackCompat != null) {
                scanCallbackCompat.onScanResult(callbackType, convert(result));
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            List<ScanResultCompat> list = new ArrayList<>();
            for (ScanResult result : results) {
                list.add(convert(result));
            }
            if (scanCallbackCompat != null) {
                scanCallbackCompat.onBatchScanResults(list);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            fail(errorCode);
        }
    };

    public BluetoothScanManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void cleanScanFilterCompats() {
        scanFilters.clear();
    }

    public void addScanFilterCompats(ScanFilterCompat filter) {
        scanFilters.add(filter);
    }

    public void setScanCallbackCompat(ScanCallbackCompat scanCallbackCompat) {
        this.scanCallbackCompat = scanCallbackCompat;
    }

    /**
     * Starts (or restarts) the scan at once.
     */
    public void startScanNow() {
        stopCycleScan();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(SCAN_FAILED_NO_LOCATION_PERMISSION);
            return;
        }
        // Without location turned on the platform finds no devices.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            fail(SCAN_FAILED_LOCATION_OFF);
            return;
        }
        BluetoothLeScanner scanner = platformScanner();
        if (scanner == null) {
            fail(SCAN_FAILED_BLUETOOTH_OFF);
            return;
        }
        List<ScanFilter> filters = new ArrayList<>();
        for (ScanFilterCompat filter : scanFilters) {
            filters.add(new ScanFilter.Builder().setServiceUuid(filter.getServiceUuid()).build());
        }
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            scanner.startScan(filters, settings, platformCallback);
            scanning = true;
        } catch (IllegalStateException e) {
            // Bluetooth went off in between.
            fail(SCAN_FAILED_BLUETOOTH_OFF);
        }
    }

    /**
     * Does nothing when no scan runs.
     */
    public void stopCycleScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothLeScanner scanner = platformScanner();
        // With Bluetooth off the platform has already ended the scan.
        if (scanner != null) {
            try {
                scanner.stopScan(platformCallback);
            } catch (IllegalStateException e) {
                // Bluetooth went off in between; the scan has ended with it.
            }
        }
    }

    private BluetoothLeScanner platformScanner() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    /**
     * Reported after the caller's current call has returned, as a platform failure would be.
     */
    private void fail(int errorCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scanCallbackCompat != null) {
                scanCallbackCompat.onScanFailed(errorCode);
            }
        });
    }

    private static ScanResultCompat convert(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        ScanRecordCompat scanRecord = record == null ? null : new ScanRecordCompat(record.getServiceUuids(),
                record.getManufacturerSpecificData(), record.getServiceData(), record.getAdvertiseFlags(),
                record.getTxPowerLevel(), record.getDeviceName(), record.getBytes());
        return new ScanResultCompat(result.getDevice(), scanRecord, result.getRssi(), result.getTimestampNanos());
    }
}
