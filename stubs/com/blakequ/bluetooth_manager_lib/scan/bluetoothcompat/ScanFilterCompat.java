// Stand-in for the AndroidBleManager library (not served by Maven Central): hands on to the platform android.bluetooth.le scanner; only the members this app calls.
package com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat;

import android.os.ParcelUuid;

/**
 * Keeps only devices that advertise the given service (all devices when the uuid is null).
 */
public class ScanFilterCompat {

    private final ParcelUuid serviceUuid;

    private ScanFilterCompat(ParcelUuid serviceUuid) {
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

        public ScanFilterCompat build() {
            return new ScanFilterCompat(serviceUuid);
        }
    }
}
