package com.ixrerix.healthy.yunnan.bluetooth.gls.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.ixrerix.healthy.yunnan.bluetooth.CustomGlucoseRecord;
import com.ixrerix.healthy.yunnan.bluetooth.gls.GlucoseManager;

import java.util.Calendar;
import java.util.List;

/**
 * Keeps the GATT connection to a glucose meter, decodes its Glucose Measurement (0x2A18) values
 * and reports the connection and the data with the ACTION_* broadcasts. Started and bound by the
 * meter screen; it outlives the screen while connected until the idle timer runs out.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = "BluetoothLeService";

    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";

    /**
     * How long a connection left behind by the screen is kept before it is dropped.
     */
    static final long IDLE_TIMEOUT = 60 * 1000;

    private static final int FLAG_TIME_OFFSET = 0x01;
    private static final int FLAG_TYPE_AND_LOCATION = 0x02;
    private static final int FLAG_UNIT_MOL_PER_L = 0x04;
    private static final int FLAG_SENSOR_STATUS = 0x08;

    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mIdleTimeout = this::close;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
    private CustomGlucoseRecord mGlucoseRecord;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Returns false when the phone has no Bluetooth adapter.
     */
    public boolean initialize() {
        if (mBluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        }
        return mBluetoothAdapter != null;
    }

    public boolean connect(BluetoothDevice device) {
        if (mBluetoothAdapter == null || device == null) {
            return false;
        }
        cancelTimer();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        mConnectionState = BluetoothProfile.STATE_CONNECTING;
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    /**
     * Drops the connection at once; the screen is told through ACTION_GATT_DISCONNECTED.
     */
    public void disconnect() {
        cancelTimer();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
        // Told at once, as a service stopped right after this gets no callback from the meter.
        setDisconnected();
    }

    private void setDisconnected() {
        if (mConnectionState != BluetoothProfile.STATE_DISCONNECTED) {
            mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
            broadcast(ACTION_GATT_DISCONNECTED);
        }
    }

    private void close() {
        disconnect();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        stopSelf();
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        return mBluetoothGatt == null ? null : mBluetoothGatt.getServices();
    }

    /**
     * Turns notifications of the characteristic on or off, on the phone and on the meter (its
     * 0x2902 descriptor).
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt == null || characteristic == null) {
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GlucoseManager.CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null && characteristic != null) {
            mBluetoothGatt.readCharacteristic(characteristic);
        }
    }

    /**
     * The last measurement received, or null.
     */
    public CustomGlucoseRecord getGlucoseRecord() {
        return mGlucoseRecord;
    }

    /**
     * Starts the idle timer: the connection is dropped and the service stopped unless cancelTimer
     * comes first.
     */
    public void timerStart() {
        mHandler.removeCallbacks(mIdleTimeout);
        mHandler.postDelayed(mIdleTimeout, IDLE_TIMEOUT);
    }

    public void cancelTimer() {
        mHandler.removeCallbacks(mIdleTimeout);
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        super.onDestroy();
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnectionState = BluetoothProfile.STATE_CONNECTED;
                broadcast(ACTION_GATT_CONNECTED);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                setDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                Log.w(TAG, "onServicesDiscovered status " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onMeasurement(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onMeasurement(characteristic);
        }
    };

    private void onMeasurement(BluetoothGattCharacteristic characteristic) {
        if (!GlucoseManager.GM_CHARACTERISTIC.equals(characteristic.getUuid())) {
            return;
        }
        CustomGlucoseRecord record = parseGlucoseMeasurement(characteristic.getValue());
        if (record != null) {
            mGlucoseRecord = record;
            broadcast(ACTION_DATA_AVAILABLE);
        }
    }

    private void broadcast(String action) {
        // The screen's receiver updates views, so the broadcast is sent from the main thread.
        mHandler.post(() -> sendBroadcast(new Intent(action)));
    }

    /**
     * Decodes a Glucose Measurement value: flags, sequence number, base time, then the optional
     * time offset, concentration with type and sample location, and sensor status, as the flags
     * say. A kg/L concentration is given in mg/dL, a mol/L one in mmol/L. Returns null for a value
     * too short for its flags.
     */
    static CustomGlucoseRecord parseGlucoseMeasurement(byte[] value) {
        if (value == null || value.length < 10) {
            return null;
        }
        int flags = value[0] & 0xff;
        int length = 10 + ((flags & FLAG_TIME_OFFSET) != 0 ? 2 : 0)
                + ((flags & FLAG_TYPE_AND_LOCATION) != 0 ? 3 : 0)
                + ((flags & FLAG_SENSOR_STATUS) != 0 ? 2 : 0);
        if (value.length < length) {
            return null;
        }
        CustomGlucoseRecord record = new CustomGlucoseRecord();
        record.sequenceNumber = uint16(value, 1);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(uint16(value, 3), (value[5] & 0xff) - 1, value[6] & 0xff,
                value[7] & 0xff, value[8] & 0xff, value[9] & 0xff);
        int offset = 10;
        if ((flags & FLAG_TIME_OFFSET) != 0) {
            record.timeOffset = (short) uint16(value, offset);
            calendar.add(Calendar.MINUTE, record.timeOffset);
            offset += 2;
        }
        record.time = calendar.getTimeInMillis();
        record.unit = (flags & FLAG_UNIT_MOL_PER_L) != 0 ? CustomGlucoseRecord.UNIT_molpl : CustomGlucoseRecord.UNIT_kgpl;
        if ((flags & FLAG_TYPE_AND_LOCATION) != 0) {
            double concentration = sfloat(value, offset);
            record.glucoseConcentration = (float) (concentration * (record.unit == CustomGlucoseRecord.UNIT_molpl ? 1000 : 100000));
            record.type = value[offset + 2] & 0x0f;
            record.sampleLocation = (value[offset + 2] & 0xf0) >> 4;
            offset += 3;
        }
        if ((flags & FLAG_SENSOR_STATUS) != 0) {
            record.status = uint16(value, offset);
        }
        return record;
    }

    private static int uint16(byte[] value, int offset) {
        return (value[offset] & 0xff) | ((value[offset + 1] & 0xff) << 8);
    }

    /**
     * IEEE-11073 16-bit SFLOAT: a 4-bit signed exponent over a 12-bit signed mantissa; the
     * reserved values (NaN, NRes, +/-INFINITY) give NaN.
     */
    private static double sfloat(byte[] value, int offset) {
        int raw = uint16(value, offset);
        int mantissa = raw & 0x0fff;
        if (mantissa >= 0x07fe && mantissa <= 0x0802) {
            return Double.NaN;
        }
        if (mantissa >= 0x0800) {
            mantissa -= 0x1000;
        }
        int exponent = raw >> 12;
        if (exponent >= 0x8) {
            exponent -= 0x10;
        }
        return mantissa * Math.pow(10, exponent);
    }
}
