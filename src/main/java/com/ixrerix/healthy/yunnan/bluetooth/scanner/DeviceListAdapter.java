/*
 * Keeps bonded and scanned devices in two lists and shows them to a ListView as one sequence,
 * bonded rows first. getCount adds the two sizes, and getItem maps any position past the bonded
 * rows into the scanned list. addBondedDevices appends, update adds or refreshes results matched
 * by address through find, and clearDevices empties only the scanned list. Each of these calls
 * notifyDataSetChanged so the list redraws. getView reuses a recycled row and fills in the name,
 * then the address with either the bonded mark or the signal.
 */
package com.ixrerix.healthy.yunnan.bluetooth.scanner;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrerix.healthy.yunnan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * The scanner's device list: bonded devices first, then the devices found by the scan, each
 * device once (a later sighting updates its name and signal).
 */
public class DeviceListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ExtendedBluetoothDevice> mBondedDevices = new ArrayList<>();
    private final List<ExtendedBluetoothDevice> mScannedDevices = new ArrayList<>();

    public DeviceListAdapter(Context context) {
        mContext = context;
    }

    public void addBondedDevices(Set<BluetoothDevice> devices) {
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                // No address check is made here, so passing the same set twice lists each device
                // twice.
                mBondedDevices.add(new ExtendedBluetoothDevice(device));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the devices of a scan report, or updates those already listed.
     */
    public void update(List<ScanResult> results) {
        for (ScanResult result : results) {
            // find looks at bonded devices first, so a bonded device that shows up in a scan
            // matches its bonded entry and is never added to the scanned list.
            ExtendedBluetoothDevice known = find(result);
            if (known == null) {
                mScannedDevices.add(new ExtendedBluetoothDevice(result));
            } else if (!known.isBonded) {
                known.rssi = result.getRssi();
                // A scan record without a name leaves the name from an earlier sighting in place.
                if (result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null) {
                    known.name = result.getScanRecord().getDeviceName();
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A linear search by address over both lists, so each scan report costs time in proportion to
     * the number of devices listed.
     */
    private ExtendedBluetoothDevice find(ScanResult result) {
        for (ExtendedBluetoothDevice device : mBondedDevices) {
            if (device.matches(result)) {
                return device;
            }
        }
        for (ExtendedBluetoothDevice device : mScannedDevices) {
            if (device.matches(result)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Drops the scan results; bonded devices stay.
     */
    public void clearDevices() {
        mScannedDevices.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBondedDevices.size() + mScannedDevices.size();
    }

    @Override
    public Object getItem(int position) {
        int bonded = mBondedDevices.size();
        // With 2 bonded devices, position 1 is bonded index 1, and position 4 is scanned index 4 -
        // 2 = 2.
        return position < bonded ? mBondedDevices.get(position) : mScannedDevices.get(position - bonded);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a scanned device's id changes when bonded devices are added ahead
        // of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated against parent without attaching, since the ListView adds the returned row
            // itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.device_list_row, parent, false);
        }
        ExtendedBluetoothDevice device = (ExtendedBluetoothDevice) getItem(position);
        TextView nameView = view.findViewById(R.id.device_name);
        TextView addressView = view.findViewById(R.id.device_address);
        // A null or empty name shows a fixed placeholder instead.
        nameView.setText(TextUtils.isEmpty(device.name) ? "未知设备" : device.name);
        addressView.setText(device.isBonded ? device.device.getAddress() + "  已配对"
                : device.device.getAddress() + "  " + device.rssi + " dBm");
        return view;
    }
}
