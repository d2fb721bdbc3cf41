/*
 * Shows a dialog that scans for Bluetooth LE devices advertising given service UUIDs, optionally
 * narrowed to a MAC address, and hands the tapped device to the host. The factory methods put the
 * UUIDs and the address into the arguments, and onCreate reads them back and builds the platform
 * callback. onCreateDialog builds the list adapter and the button that startScan and the callbacks
 * later use, so scanning can only start after the dialog view exists. startScan picks one of three
 * scanners by API level and OSUtils.isEMUI(), each feeding the same adapter, and stopScan stops
 * whichever ones are held. A handler stops any scan after SCAN_DURATION, and mIsScanning keeps the
 * stop logic and the button state in step.
 */
package com.ixrerix.healthy.yunnan.bluetooth.scanner;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanSettings;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.blakequ.bluetooth_manager_lib.BleManager;
import com.blakequ.bluetooth_manager_lib.scan.BluetoothScanManager;
import com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat.ScanCallbackCompat;
import com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat.ScanFilterCompat;
import com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat.ScanRecordCompat;
import com.blakequ.bluetooth_manager_lib.scan.bluetoothcompat.ScanResultCompat;
import com.blakequ.bluetooth_manager_lib.util.BluetoothUtils;
import com.yanzhenjie.permission.AndPermission;
import com.ixrerix.alert.UIAlertDialog;
import com.ixrerix.healthy.doc.permission.PermissionManage;
import com.ixrerix.healthy.doc.permission.SimplePermissionListener;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.utils.OSUtils;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import no.nordicsemi.android.ble.utils.LogUtil;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.jetbrains.annotations.NotNull;

/**
 * A dialog fragment that scans for Bluetooth LE devices and lists them.
 */
public class ScannerFragment extends DialogFragment {
    private static final String TAG = "ScannerFragment";

    /**
     * Request code passed to startActivityForResult when openGPSSettings sends the user to the
     * location settings screen.
     */
    private final int REQUEST_CODE_GPS = 3;

    /**
     * Argument keys written by the factory methods and read back in onCreate.
     */
    private static final String PARAM_UUID = "param_uuid";
    private static final String PARAM_UUIDS = "param_uuids";
    private static final String PARAM_MAC = "param_mac";
    /**
     * Request code for the location permission request made in startScan;
     * onRequestPermissionsResult reacts only to this value.
     */
    private static final int REQUEST_PERMISSION_REQ_CODE = 34;
    /**
     * 20 * 1000 gives 20000 milliseconds, so each scan runs for at most 20 seconds before the
     * posted task stops it.
     */
    private static final long SCAN_DURATION = 20 * 1000;
    /**
     * Used only for the delayed stop posted by startScan, which first clears all pending messages
     * before posting a new one.
     */
    private final Handler mHandler = new Handler();
    /**
     * Single service UUID used as the only scan filter when mUuids is null or empty.
     */
    private ParcelUuid mUuid;
    private ArrayList<ParcelUuid> mUuids;
    /**
     * Address filter, uppercased in onCreate. When it is null or empty every result passes;
     * otherwise a result is kept only when its uppercased address occurs within this string.
     */
    private String macAddress;
    private DeviceListAdapter mAdapter;
    /**
     * Set in startScan and cleared in stopScan. It makes stopScan do nothing when no scan is
     * running, and it decides whether the button cancels the dialog or starts a new scan.
     */
    private boolean mIsScanning = false;
    /**
     * Explanation view for the location permission. startScan checks whether it is GONE to choose
     * between showing it and requesting the permission.
     */
    private View mPermissionRationale;
    /**
     * Its label switches between the cancel text while scanning and the scan text when idle.
     */
    private Button mScanButton;
    private OnDeviceSelectedListener mListener;

    /**
     * Read in onCreate; addBondedDevices takes the already bonded devices from it.
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * With a null uuid the arguments stay empty, so mUuid remains null and startScan builds its
     * single filter with that null value.
     */
    public static ScannerFragment getInstance(final UUID uuid) {
        final ScannerFragment fragment = new ScannerFragment();

        final Bundle args = new Bundle();
        if (uuid != null)
            args.putParcelable(PARAM_UUID, new ParcelUuid(uuid));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The UUID list and macAddress are stored only when uuidList is non-null, so a null list also
     * drops the address filter. Each UUID is wrapped in a ParcelUuid so the list can go into the
     * Bundle.
     */
    public static ScannerFragment getInstance(List<UUID> uuidList, String macAddress) {
        final ScannerFragment fragment = new ScannerFragment();

        final Bundle args = new Bundle();
        if (uuidList != null) {
            ArrayList<ParcelUuid> parcelUuidList = new ArrayList<>();
            for (UUID uuid : uuidList) {
                parcelUuidList.add(new ParcelUuid(uuid));
            }
            args.putParcelableArrayList(PARAM_UUIDS, parcelUuidList);
            args.putString(PARAM_MAC, macAddress);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        try {
            mListener = (OnDeviceSelectedListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnDeviceSelectedListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The filters are rebuilt from the arguments each time the fragment is created, so they
        // survive recreation.
        final Bundle args = getArguments();
        if (args != null && args.containsKey(PARAM_UUID)) {
            mUuid = args.getParcelable(PARAM_UUID);
        }

        if (args != null && args.containsKey(PARAM_UUIDS)) {
            mUuids = args.getParcelableArrayList(PARAM_UUIDS);
        }

        if (args != null && args.containsKey(PARAM_MAC)) {
            macAddress = args.getString(PARAM_MAC);
            if (!TextUtils.isEmpty(macAddress)) {
                // Uppercasing here lets the contains checks compare against uppercased device
                // addresses. For example, "aa:bb:cc:dd:ee:ff" passed in matches a device reporting
                // that address in any case.
                macAddress = macAddress.toUpperCase();
            }
        }

        final BluetoothManager manager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager.getAdapter();

        // The platform callback exists only on Lollipop and later. startScan uses it only on the
        // API 26+ path that is not EMUI, and stopScan checks it for null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            callback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                }

                @Override
                public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
                    List<ScanResult> list = new ArrayList<>();
                    // Each platform result is converted into the support library's ScanResult, so
                    // the adapter receives one type whichever scanner produced it. Below API 23
                    // the loop is skipped and the adapter receives an empty list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (android.bluetooth.le.ScanResult r : results) {
                            ScanRecord scanRecord = r.getScanRecord();

                            if (scanRecord != null) {
                                no.nordicsemi.android.support.v18.scanner.ScanRecord sr = new no.nordicsemi.android.support.v18.scanner.ScanRecord(
                                        scanRecord.getServiceUuids(),
                                        scanRecord.getManufacturerSpecificData(),
                                        scanRecord.getServiceData(),
                                        scanRecord.getAdvertiseFlags(),
                                        scanRecord.getTxPowerLevel(),
                                        scanRecord.getDeviceName(),
                                        scanRecord.getBytes());
                                ScanResult sc = new ScanResult(r.getDevice(), sr, r.getRssi(), r.getTimestampNanos());

                                String address = sc.getDevice().getAddress();
                                // With no address filter every converted result is kept. With
                                // macAddress "AA:BB:CC:DD:EE:FF", only the device whose uppercased
                                // address is contained in it is kept.
                                if (TextUtils.isEmpty(macAddress)) {
                                    list.add(sc);
                                } else {
                                    if (macAddress.contains(address.toUpperCase())) {
                                        list.add(sc);
                                    }
                                }
                            }
                        }
                    }
                    // Each batch is handed to the adapter as a whole; how entries merge with
                    // earlier ones is decided by DeviceListAdapter.update.
                    mAdapter.update(list);

                }

                @Override
                public void onScanFailed(int errorCode) {
                    LogUtil.v("onScanFailed：" + errorCode);
                }
            };
        }
    }

    @Override
    public void onDestroyView() {
        // Stops any running scan when the dialog view is torn down, so scanning does not continue
        // after the list is gone.
        stopScan();
        super.onDestroyView();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_device_selection, null);
        final ListView listview = dialogView.findViewById(android.R.id.list);
        listview.setEmptyView(dialogView.findViewById(android.R.id.empty));
        // mAdapter is created here, so startScan, every scan callback and addBondedDevices rely on
        // onCreateDialog having run first.
        listview.setAdapter(mAdapter = new DeviceListAdapter(getActivity()));

        builder.setTitle(R.string.scanner_title);
        final AlertDialog dialog = builder.setView(dialogView).create();

        listview.setOnItemClickListener((parent, view, pos, id) -> {
            // User has selected a device that is advertising with the correct UUID.
            stopScan();
            dialog.dismiss();
            final ExtendedBluetoothDevice item = (ExtendedBluetoothDevice) mAdapter.getItem(pos);
            mListener.onDeviceSelected(item.device, item.name);

        });
        // A long press copies the device address to the clipboard and shows a toast saying whether
        // it worked. Returning true consumes the press, so the short-click selection does not also
        // fire.
        listview.setOnItemLongClickListener((parent, view, position, id) -> {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                cmb.setPrimaryClip(ClipData.newPlainText("text", ((ExtendedBluetoothDevice) mAdapter.getItem(position)).device.getAddress()));
                ToastUtils.normal("复制成功!");
            } else {
                ToastUtils.normal("复制失败，请重试!");
            }
            return true;
        });
        mPermissionRationale = dialogView.findViewById(R.id.permission_rationale);

        mScanButton = dialogView.findViewById(R.id.action_cancel);
        // The one button serves both roles. While scanning it cancels the dialog, which runs
        // onCancel and notifies the listener; when idle it starts a new scan.
        mScanButton.setOnClickListener(v -> {
            if (v.getId() == R.id.action_cancel) {
                if (mIsScanning) {
                    dialog.cancel();
                } else {
                    startScan();
                }
            }
        });

        // Bonded devices are listed first; the clearDevices call in startScan then decides, inside
        // DeviceListAdapter, whether they stay.
        addBondedDevices();
        // A scan starts automatically only on first creation; after recreation the user restarts
        // it with the button.
        if (savedInstanceState == null)
            startScan();
        return dialog;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Tells the host that the user closed the dialog without choosing a device.
        mListener.onDialogCanceled();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_REQ_CODE:
                // Only the first grant result is checked, which matches the single permission that
                // startScan requests.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    // On denial the rationale is shown and PermissionManage is asked for the same
                    // permissions, and the scan restarts if it reports success.
                    mPermissionRationale.setVisibility(View.VISIBLE);
                    PermissionManage.INSTANCE.getPermission(this, new SimplePermissionListener() {
                        @Override
                        public void successful(@NotNull List<String> permissionList) {
                            startScan();
                        }
                    }, null, permissions);

                    Toast.makeText(getActivity(), R.string.no_required_permission, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Starts scanning for devices; the scan is stopped after SCAN_DURATION.
     */
    private void startScan() {
        // Without coarse location the scan cannot start yet. When the system suggests a rationale
        // and the view is still hidden, only the rationale is shown and the method returns. A
        // later call, with the view visible, goes straight to the request, whose answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    mPermissionRationale.getVisibility() == View.GONE) {
                // Explain to the user why the location permission is needed
                mPermissionRationale.setVisibility(View.VISIBLE);
                return;
            }

            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_PERMISSION_REQ_CODE);
            return;
        }
        // Once the permission check passes, the rationale is hidden, the list is cleared and the
        // button and flag switch to the scanning state before any scanner starts.
        if (mPermissionRationale != null)
            mPermissionRationale.setVisibility(View.GONE);
        LogUtil.v(" mAdapter.clearDevices()");
        mAdapter.clearDevices();
        mScanButton.setText(R.string.scanner_action_cancel);
        mIsScanning = true;

        final FragmentActivity activity = getActivity();
        // Three scanner paths follow. API 26+ with OSUtils.isEMUI() uses BleManager's scan
        // manager, other API 26+ devices use the platform scanner with callback, and older
        // releases use the support library scanner with scanCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity != null) {//适配8.0
            LogUtil.v("当前系统>=Android8.0");
            if (OSUtils.isEMUI()) {
                LogUtil.v("是华为8.0以上");
                scanManager = BleManager.getScanManager(activity);
                // Filters from any earlier scan are cleared first, so each start applies only the
                // current UUIDs: one filter per entry of mUuids, or else one for mUuid.
                scanManager.cleanScanFilterCompats();
                if (mUuids != null && !mUuids.isEmpty()) {
                    for (ParcelUuid uuid : mUuids) {
                        scanManager.addScanFilterCompats(new ScanFilterCompat.Builder().setServiceUuid(uuid).build());
                    }
                } else {
                    scanManager.addScanFilterCompats(new ScanFilterCompat.Builder().setServiceUuid(mUuid).build());
                }

                // A new callback is installed on each start. Single results are converted and
                // collected into tempList, and the whole list is pushed to the adapter after each
                // one.
                scanManager.setScanCallbackCompat(new ScanCallbackCompat() {
                    @Override
                    public void onBatchScanResults(List<ScanResultCompat> results) {
                        super.onBatchScanResults(results);
                        LogUtil.v(results.toString());
                    }

                    @Override
                    public void onScanFailed(int errorCode) {
                        super.onScanFailed(errorCode);
                        LogUtil.v(errorCode + "");
                        // Code 5 shows a dialog leading to the app's permission settings. Code 6
                        // asks to open the location settings, but only while the fragment is
                        // resumed. Any other code shows a toast containing the code, and every
                        // failure then runs stopScan.
                        switch (errorCode) {
                            case 5:
                                new UIAlertDialog.DividerIOSBuilder(getContext())
                                        .setCancelable(false)
                                        .setTitle(R.string.title_dialog)
                                        .setMessage("权限申请失败")
                                        .setPositiveButton(R.string.setting, (dialog, which) -> {
                                            AndPermission.with(getContext())
                                                    .runtime()
                                                    .setting()
                                                    .onComeback(() -> {
                                                        // 用户从设置回来了。
                                                    })
                                                    .start();

                                        })
                                        .setNegativeButton(R.string.cancel, (dialog, which) -> {

                                        })
                                        .create()
                                        .show();
                                break;
                            case 6:
                                if (isResumed()) {
                                    openGPSSettings();//打开GPS
                                }
                                break;
                            default:
                                ToastUtils.normal("蓝牙连接发生错误：" + errorCode);
                                break;
                        }
                        stopScan();
                    }

                    @Override
                    public void onScanResult(int callbackType, ScanResultCompat result) {
                        super.onScanResult(callbackType, result);
                        LogUtil.v(result.toString());
                        ScanRecordCompat scanRecord = result.getScanRecord();

                        if (scanRecord != null) {
                            no.nordicsemi.android.support.v18.scanner.ScanRecord sr = new no.nordicsemi.android.support.v18.scanner.ScanRecord(
                                    scanRecord.getServiceUuids(),
                                    scanRecord.getManufacturerSpecificData(),
                                    scanRecord.getServiceData(),
                                    scanRecord.getAdvertiseFlags(),
                                    scanRecord.getTxPowerLevel(),
                                    scanRecord.getDeviceName(),
                                    scanRecord.getBytes());
                            ScanResult sc = new ScanResult(result.getDevice(), sr, result.getRssi(), result.getTimestampNanos());

                            String address = sc.getDevice().getAddress();
                            if (TextUtils.isEmpty(macAddress)) {
                                tempList.add(sc);
                            } else {
                                if (macAddress.contains(address.toUpperCase())) {
                                    tempList.add(sc);
                                }
                            }
                        }
                        mAdapter.update(tempList);
                    }
                });
                // tempList is emptied just before starting so results from a previous scan do not
                // reappear in the list.
                tempList.clear();
                scanManager.startScanNow();
            } else {
                BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null) {
                    // The scanner is fetched at start time and kept in the field, so stopScan can
                    // stop the same scanner with the same callback.
                    bluetoothLeScanner = bluetoothManager.getAdapter().getBluetoothLeScanner();

                    // Low latency mode with a 500 ms report delay makes the platform deliver lists
                    // to callback.onBatchScanResults.
                    ScanSettings scanSettings = new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .setReportDelay(500)
                            .build();
                    List<ScanFilter> scanFilters = new ArrayList<>();
                    if (mUuids != null && !mUuids.isEmpty()) {
                        for (ParcelUuid uuid : mUuids) {
                            scanFilters.add(new ScanFilter.Builder().setServiceUuid(uuid).build());
                        }
                    } else {
                        scanFilters.add(new ScanFilter.Builder().setServiceUuid(mUuid).build());
                    }

                    // Both caught exceptions show the start_bluetooth_please message and run
                    // stopScan, which resets the button and mIsScanning.
                    if (callback != null) {
                        try {
                            bluetoothLeScanner.startScan(scanFilters, scanSettings, callback);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            ToastUtils.normal(getString(R.string.start_bluetooth_please));
                            stopScan();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            ToastUtils.normal(getString(R.string.start_bluetooth_please));
                            stopScan();
                        }
                    } else {
                        ToastUtils.normal(getString(R.string.start_bluetooth_please));
                    }
                } else {
                    ToastUtils.normal("无法连接蓝牙，请您使用系统自带蓝牙功能连接设备。");
                }
            }
        } else {//8.0以下
            final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            // Hardware batching is turned off, so the support library groups results itself every
            // 500 ms and passes the lists to scanCallback.onBatchScanResults.
            final no.nordicsemi.android.support.v18.scanner.ScanSettings settings = new no.nordicsemi.android.support.v18.scanner.ScanSettings.Builder()
                    .setScanMode(no.nordicsemi.android.support.v18.scanner.ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(500)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            final List<no.nordicsemi.android.support.v18.scanner.ScanFilter> filters = new ArrayList<>();
            if (mUuids != null && !mUuids.isEmpty()) {
                for (ParcelUuid uuid : mUuids) {
                    filters.add(new no.nordicsemi.android.support.v18.scanner.ScanFilter.Builder().setServiceUuid(uuid).build());
                }
            } else {
                filters.add(new no.nordicsemi.android.support.v18.scanner.ScanFilter.Builder().setServiceUuid(mUuid).build());
            }


            // Start failures are handled the same way as on the platform path: a message is shown
            // and stopScan resets the scanning state.
            if (scanCallback != null) {
                try {
                    scanner.startScan(filters, settings, scanCallback);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    ToastUtils.normal(getString(R.string.start_bluetooth_please));
                    stopScan();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    ToastUtils.normal(getString(R.string.start_bluetooth_please));
                    stopScan();
                }
            } else {
                ToastUtils.normal(getString(R.string.start_bluetooth_please));
            }

        }

//		Stop scanning after SCAN_DURATION.
        mHandler.removeCallbacksAndMessages(null);
        // Any pending stop from an earlier start is removed first, so a restart gets the full 20
        // seconds. When the task fires, it stops the scan only if one is still marked running.
        mHandler.postDelayed(() -> {
            if (mIsScanning) {
                stopScan();
            }
        }, SCAN_DURATION);
    }

    /**
     * The platform scanner and callback for the API 26+ path that is not EMUI; stopScan needs both
     * to be non-null before it stops them.
     */
    private BluetoothLeScanner bluetoothLeScanner;
    private ScanCallback callback;
    /**
     * Stops the running scan.
     */
    private void stopScan() {
        // On API 26+ it tries both possible scanners, the platform one and BleManager's scan
        // manager, because either path may have started the scan. Below API 26 it stops the
        // support scanner registered with scanCallback.
        if (mIsScanning) {
            mScanButton.setText(R.string.scanner_action_scan);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配8.0
                if (bluetoothLeScanner != null && callback != null) {
                    try {
                        bluetoothLeScanner.stopScan(callback);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        ToastUtils.normal(getString(R.string.start_bluetooth_please));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        ToastUtils.normal(getString(R.string.start_bluetooth_please));
                    }
                }

                if (scanManager != null) {
                    BluetoothUtils.getInstance(null);
                    scanManager.stopCycleScan();
                }
            } else {//8.0以下
                BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            }
            // The flag is cleared only after the button label has been reset to the scan text.
            mIsScanning = false;
        }
    }

    /**
     * Callback for the support library path below API 26. Each batch goes straight to the adapter
     * when no address filter is set; otherwise only results whose uppercased address is contained
     * in macAddress are passed on.
     */
    private no.nordicsemi.android.support.v18.scanner.ScanCallback scanCallback = new no.nordicsemi.android.support.v18.scanner.ScanCallback() {
        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {
            LogUtil.v(results.toString());
            if (TextUtils.isEmpty(macAddress)) {
                mAdapter.update(results);
            } else {
                // This local list is separate from the tempList field used by the EMUI path.
                List<ScanResult> tempList = new ArrayList<>();
                for (ScanResult sr : results) {
                    String address = sr.getDevice().getAddress();
                    if (macAddress.contains(address.toUpperCase())) {
                        tempList.add(sr);
                    }
                }
                mAdapter.update(tempList);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
        }

        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
        }

    };

    /**
     * Collects results during one EMUI-path scan. startScan clears it before each start, and the
     * callback passes the whole list to the adapter after every result.
     */
    List<ScanResult> tempList = new ArrayList<>();
    /**
     * Set only on the API 26+ EMUI path; stopScan checks it for null before stopping its cycle
     * scan.
     */
    private BluetoothScanManager scanManager;

    /**
     * Adds the already bonded devices to the adapter.
     */
    private void addBondedDevices() {
        // Needs mBluetoothAdapter from onCreate and mAdapter from onCreateDialog, so it is called
        // from onCreateDialog after the adapter is built.
        final Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
        mAdapter.addBondedDevices(devices);
    }


    /**
     * 检测GPS是否已开启
     *
     * @return true 表示开启
     */
    protected boolean checkGPSIsOpen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null)
                return false;
            return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    /**
     * 跳转GPS设置
     */
    protected void openGPSSettings() {
        // Asks for confirmation before opening the system location settings with REQUEST_CODE_GPS.
        // Without an activity it only shows the gps_notify_msg_1 toast.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity).setTitle(R.string.hint_title).setMessage(R.string.gps_notify_msg)
                    .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.button_positive, (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_GPS))
                    .setCancelable(false).show();
        } else {
            ToastUtils.normal(getString(R.string.gps_notify_msg_1));
        }
    }


    /**
     * Implemented by the host context, as enforced in onAttach. onDeviceSelected runs after a list
     * item is tapped and the scan has stopped, and onDialogCanceled runs when the dialog is
     * cancelled.
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(final BluetoothDevice device, final String name);

        void onDialogCanceled();
    }
}
