// Stand-in for the Nordic Android Scanner Compat library (not served with the public ScanRecord constructor this app calls): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package no.nordicsemi.android.support.v18.scanner;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The advertisement data of a scanned device, as the app reads it: the name, and the rest for the
 * log. The manufacturer and service data are not kept.
 */
public class ScanRecord {

    private final List<ParcelUuid> serviceUuids;
    private final int advertiseFlags;
    private final int txPowerLevel;
    private final String deviceName;
    private final byte[] bytes;

    public ScanRecord(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerSpecificData,
                      Map<ParcelUuid, byte[]> serviceData, int advertiseFlags, int txPowerLevel,
                      String deviceName, byte[] bytes) {
        this.serviceUuids = serviceUuids;
        this.advertiseFlags = advertiseFlags;
        this.txPowerLevel = txPowerLevel;
        this.deviceName = deviceName;
        this.bytes = bytes;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public String toString() {
        return "ScanRecord{deviceName=" + deviceName + ", serviceUuids=" + serviceUuids
                + ", advertiseFlags=" + advertiseFlags + ", txPowerLevel=" + txPowerLevel
                + ", bytes=" + Arrays.toString(bytes) + "}";
    }
}
