// Stand-in for the Nordic Android Scanner Compat library (not served with the public ScanRecord constructor this app calls): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package no.nordicsemi.android.support.v18.scanner;

import java.util.List;

/**
 * Scan reports, on the main thread: single results when the report delay is 0, batches otherwise.
 */
public abstract class ScanCallback {

    public void onScanResult(int callbackType, ScanResult result) {
    }

    public void onBatchScanResults(List<ScanResult> results) {
    }

    public void onScanFailed(int errorCode) {
    }
}
