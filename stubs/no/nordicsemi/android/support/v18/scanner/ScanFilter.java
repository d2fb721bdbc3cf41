// Stand-in for the Nordic Android Scanner Compat library (not served with the public ScanRecord constructor this app calls): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package no.nordicsemi.android.support.v18.scanner;

import android.os.ParcelUuid;

/**
 * Keeps only devices that advertise the given service (all devices when the uuid is null).
 */
public class ScanFilter {

    private final ParcelUuid serviceUuid;

    private ScanFilter(ParcelUuid serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public ParcelUuid getServiceUuid() {
        return serviceUuid;
    }

    public static class Builder {

        private ParcelUuid serviceUuid;

        public Builder setServiceUuid(ParcelUuid serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        public ScanFilter build() {
            return new ScanFilter(serviceUuid);
        }
    }
}
