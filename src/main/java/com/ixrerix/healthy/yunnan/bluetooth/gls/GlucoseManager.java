package com.ixrerix.healthy.yunnan.bluetooth.gls;

import java.util.UUID;

/**
 * UUIDs of the Bluetooth Glucose profile that the meter screen and BluetoothLeService use.
 */
public class GlucoseManager {
    /**
     * Glucose Service (0x1808).
     */
    public static final UUID GLS_SERVICE_UUID = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
    /**
     * Glucose Measurement characteristic (0x2A18).
     */
    public static final UUID GM_CHARACTERISTIC = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");
    /**
     * Client Characteristic Configuration descriptor (0x2902), written to turn notifications on.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
