// Stand-in for the Nordic Android Scanner Compat library (not served with the public ScanRecord constructor this app calls): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package no.nordicsemi.android.support.v18.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans through the platform's {@link BluetoothLeScanner} and reports the compat types. With a
 * report delay and no hardware batching, results are gathered here (the latest per device) and
 * handed on as one batch every report delay.
 */
public class BluetoothLeScannerCompat {

    private static final BluetoothLeScannerCompat INSTANCE = new BluetoothLeScannerCompat();

    private final Map<ScanCallback, PlatformCallback> running = new HashMap<>();

    private BluetoothLeScannerCompat() {
    }

    public static BluetoothLeScannerCompat getScanner() {
        return INSTANCE;
    }

    /**
     * @throws IllegalStateException when the device has no Bluetooth or Bluetooth is off
     */
    public void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            throw new IllegalStateException("Bluetooth is not available or not enabled");
        }
        stopScan(callback);

        long delay = settings.getReportDelayMillis();
        boolean hardwareBatching = delay > 0 && settings.getUseHardwareBatchingIfSupported()
                && adapter.isOffloadedScanBatchingSupported();
        android.bluetooth.le.ScanSettings platformSettings = new android.bluetooth.le.ScanSettings.Builder()
                .setScanMode(settings.getScanMode())
                .setReportDelay(hardwareBatching ? delay : 0)
                .build();
        List<android.bluetooth.le.ScanFilter> platformFilters = new ArrayList<>();
        if (filters != null) {
            for (ScanFilter filter : filters) {
                platformFilters.add(new android.bluetooth.le.ScanFilter.Builder()
                        .setServiceUuid(filter.getServiceUuid()).build());
            }
        }

        PlatformCallback platformCallback = new PlatformCallback(callback, hardwareBatching ? 0 : delay);
        scanner.startScan(platformFilters, platformSettings, platformCallback);
        running.put(callback, platformCallback);
        platformCallback.startBatches();
    }

    /**
     * Does nothing for a callback that is not scanning.
     */
    public void stopScan(ScanCallback callback) {
        PlatformCallback platformCallback = running.remove(callback);
        if (platformCallback == null) {
            return;
        }
        platformCallback.stopBatches();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // With Bluetooth off the platform has already ended the scan.
        if (scanner != null) {
            scanner.stopScan(platformCallback);
        }
    }

    private static ScanResult convert(android.bluetooth.le.ScanResult result) {
        android.bluetooth.le.ScanRecord record = result.getScanRecord();
        ScanRecord scanRecord = record == null ? null : new ScanRecord(record.getServiceUuids(),
                record.getManufacturerSpecificData(), record.getServiceData(), record.getAdvertiseFlags(),
                record.getTxPowerLevel(), record.getDeviceName(), record.getBytes());
        return new ScanResult(result.getDevice(), scanRecord, result.getRssi(), result.getTimestampNanos());
    }

    private class PlatformCallback extends android.bluetooth.le.ScanCallback implements Runnable {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final ScanCallback callback;
        /**
         * 0 when each result (or each hardware batch) is handed on as it comes.
         */
        private final long batchMillis;
        private final Map<String, ScanResult> batch = new LinkedHashMap<>();

        PlatformCallback(ScanCallback callback, long batchMillis) {
            this.callback = callback;
            this.batchMillis = batchMillis;
        }

        void startBatches() {
            if (batchMillis > 0) {
                mainHandler.postDelayed(this, batchMillis);
            }
        }

        void stopBatches() {
            mainHandler.removeCallbacks(this);
        }

        /**
         * Hands on the results gathered since the last batch.
         */
        @Override
        public void run() {
            List<ScanResult> results;
            synchronized (batch) {
                results = new ArrayList<>(batch.values());
                batch.clear();
            }
            if (!results.isEmpty()) {
                callback.onBatchScanResults(results);
            }
            mainHandler.postDelayed(this, batchMillis);
        }

        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            ScanResult scanResult = convert(result);
            if (batchMillis > 0) {
                synchronized (batch) {
                    batch.put(result.getDevice().getAddress(), scanResult);
                }
            } else {
                mainHandler.post(() -> callback.onScanResult(callbackType, scanResult));
            }
        }

        @Override
        public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
            List<ScanResult> scanResults = new ArrayList<>();
            for (android.bluetooth.le.ScanResult result : results) {
                scanResults.add(convert(result));
            }
            mainHandler.post(() -> callback.onBatchScanResults(scanResults));
        }

        @Override
        public void onScanFailed(int errorCode) {
            stopBatches();
            running.remove(callback);
            mainHandler.post(() -> callback.onScanFailed(errorCode));
        }
    }
}
