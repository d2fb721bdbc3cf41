/*
 * Robolectric tests for the Bluetooth glucose screen, covering the whole path from enabling
 * Bluetooth through scan, connection and notification to display and upload. phoneAndMeter grants
 * the permissions, turns on BLE, location and the adapter, starts BluetoothLeService and routes
 * bindService to that same instance, so the test can later read the parsed record from it. The
 * meter is a remote device whose GATT connections are given the glucose service, with a notifying
 * measurement characteristic and its configuration descriptor. Tests then call tapConnect to open
 * the scanner, advertise to feed scan results through the active scan's callback, click the
 * device, simulate the connection and push measurement bytes through the app's GATT callback.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.bean.TestRefreshModule;
import com.ixrerix.healthy.yunnan.bluetooth.CustomGlucoseRecord;
import com.ixrerix.healthy.yunnan.bluetooth.gls.GlucoseManager;
import com.ixrerix.healthy.yunnan.bluetooth.gls.service.BluetoothLeService;
import com.ixrerix.healthy.yunnan.bluetooth.scanner.ExtendedBluetoothDevice;
import com.ixrerix.healthy.yunnan.bluetooth.scanner.ScannerFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meter is played by Robolectric's Bluetooth shadows: it advertises the glucose service, offers
 * the Glucose Measurement characteristic and notifies one measurement encoded here.
 */
public class BJYCGlucoseActivityTest extends ServerTestCase {

    /**
     * The meter's address, which the tests also type, lowercased and padded, as the scanner's MAC
     * filter.
     */
    private static final String METER = "00:11:22:33:44:55";

    private BluetoothAdapter adapter;
    private BluetoothLeService service;
    private BluetoothDevice meter;
    private BluetoothGattCharacteristic measurement;
    private BJYCGlucoseActivity activity;

    @Before
    public void phoneAndMeter() {
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // setupService creates the service, and binding to its component name returns this
        // instance's binder, so the activity and the test share one service.
        service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));

        meter = adapter.getRemoteDevice(METER);
        // The UUIDs come from GlucoseManager so the app finds the service, characteristic and
        // descriptor it looks for; the descriptor is where notifications get enabled.
        BluetoothGattService gls = new BluetoothGattService(GlucoseManager.GLS_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        measurement = new BluetoothGattCharacteristic(GlucoseManager.GM_CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        measurement.addDescriptor(new BluetoothGattDescriptor(GlucoseManager.CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        gls.addCharacteristic(measurement);
        // The interceptor runs for each GATT connection to the meter and makes the glucose service
        // discoverable on it.
        shadowOf(meter).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(gls));

        // RESIDENT_ID is what ends up as the upload's residentId.
        Intent intent = new Intent(app, BJYCGlucoseActivity.class).putExtra("RESIDENT_ID", "1");
        activity = Robolectric.buildActivity(BJYCGlucoseActivity.class, intent).setup().get();
        idle();
    }

    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private ScannerFragment tapConnect() {
        activity.findViewById(R.id.action_connect).performClick();
        idle();
        // Returns null if the tap did not add a fragment under that tag.
        return (ScannerFragment) activity.getSupportFragmentManager().findFragmentByTag("scan_fragment");
    }

    /**
     * What the radio reports in one batch: the devices that advertise a service the scan filters on.
     */
    private void advertise(BluetoothDevice... devices) {
        // Uses the first active scan, so a scan must already be running; get(0) throws when none
        // is.
        ShadowBluetoothLeScanner.ScanParams scan = shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().get(0);
        // Every device is given the same fixed advertising record, and only results that pass one
        // of the app's own scan filters go into the batch.
        byte[] glucoseService = {2, 0x01, 0x06, 3, 0x03, 0x08, 0x18};
        List<ScanResult> batch = new ArrayList<>();
        for (BluetoothDevice device : devices) {
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(glucoseService), -60, 0);
            if (scan.scanFilters().stream().anyMatch(filter -> filter.matches(result))) {
                batch.add(result);
            }
        }
        // Results arrive as a batch, not through one onScanResult call per device.
        scan.scanCallback().onBatchScanResults(batch);
        idle();
    }

    private static ListView deviceList(ScannerFragment scanner) {
        return scanner.getDialog().findViewById(android.R.id.list);
    }

    private static void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Clicks the first view in the latest dialog whose text contains the given text; get(0)
        // throws if there is none.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Glucose Measurement: flags (time offset, type and location, mol/L, sensor status), sequence 7,
     * base time 2019-05-20 08:00:00, offset +30 min, SFLOAT 56e-4 mol/L (5.6 mmol/L), capillary
     * whole blood from a finger, status 0.
     */
    private static final byte[] MEASUREMENT = {0x0F, 7, 0, (byte) 0xE3, 0x07, 5, 20, 8, 0, 0, 30, 0, 0x38, (byte) 0xC0, 0x11, 0, 0};

    @Test
    public void readingFromTheMeterIsShownAndUploaded() {
        // With Bluetooth off, connect first shows a prompt whose confirm button turns the adapter
        // on; only the second tapConnect opens the scanner.
        shadowOf(adapter).setEnabled(false);
        tapConnect();
        tap("好的");
        assertTrue(adapter.isEnabled());

        ScannerFragment scanner = tapConnect();
        advertise(meter);
        // Position 0 is the meter, the only device advertised, and the state text then shows it
        // connecting to that address.
        deviceList(scanner).performItemClick(null, 0, 0);
        idle();
        assertEquals("正在连接:  " + METER, text(R.id.tvConnectionState));

        shadowOf(meter).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        assertEquals("蓝牙已连接", text(R.id.tvConnectionState));
        // The first GATT the app opened; its latest write must be the notification enable value on
        // the descriptor, showing discovery ran and notifications were switched on.
        BluetoothGatt gatt = shadowOf(meter).getBluetoothGatts().get(0);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());

        // The value is set on the characteristic and also passed to the callback, so the app sees
        // the bytes whichever one it reads.
        measurement.setValue(MEASUREMENT);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, MEASUREMENT);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llInfo).getVisibility());
        assertEquals("5.6 mmol/L", text(R.id.glucoseConcentration));
        CustomGlucoseRecord record = service.getGlucoseRecord();
        Calendar measured = Calendar.getInstance();
        measured.setTimeInMillis(record.time);
        assertEquals(7, record.sequenceNumber);
        assertEquals(30, record.timeOffset);
        // The record's time is base time plus the 30 minute offset: 8 * 60 + 30 = 510 minutes past
        // midnight.
        assertEquals(8 * 60 + 30, measured.get(Calendar.HOUR_OF_DAY) * 60 + measured.get(Calendar.MINUTE));
        assertEquals(1, record.type);
        assertEquals(1, record.sampleLocation);

        // Commit uploads the reading, shows the success toast, finishes the activity and leaves a
        // sticky TestRefreshModule with flag 1004.
        activity.findViewById(R.id.action_commit).performClick();
        idle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JSONArray records = server.db.getJSONArray("testRecords");
        // The upload is appended, so it is the table's last row.
        JSONObject uploaded = records.getJSONObject(records.size() - 1);
        assertEquals("1", uploaded.getString("residentId"));
        assertEquals(5.6, uploaded.getDoubleValue("bloodSugarValue"), 0.001);
        assertEquals("mmol/L", uploaded.getString("bloodSugarUnit"));
        assertEquals(1004, EventBus.getDefault().getStickyEvent(TestRefreshModule.class).flag);
    }

    @Test
    public void kilogramPerLitreReadingIsShownAndUploadedInMgPerDl() {
        // The adapter is already on from setup, so the first tap opens the scanner directly.
        ScannerFragment scanner = tapConnect();
        advertise(meter);
        deviceList(scanner).performItemClick(null, 0, 0);
        shadowOf(meter).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        // Type and location present, kg/L: SFLOAT 108e-5 kg/L = 108 mg/dL.
        byte[] value = {0x02, 1, 0, (byte) 0xE3, 0x07, 5, 20, 8, 0, 0, 0x6C, (byte) 0xB0, 0x11};
        BluetoothGatt gatt = shadowOf(meter).getBluetoothGatts().get(0);
        measurement.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, value);
        idle();
        // The reading is shown with one decimal in mg/dL, while the upload uses the lowercase
        // mg/dl unit text that the manual entry screen also uses.
        assertEquals("108.0 mg/dL", text(R.id.glucoseConcentration));

        activity.findViewById(R.id.action_commit).performClick();
        idle();
        JSONArray records = server.db.getJSONArray("testRecords");
        JSONObject uploaded = records.getJSONObject(records.size() - 1);
        assertEquals(108, uploaded.getDoubleValue("bloodSugarValue"), 0.001);
        assertEquals("mg/dl", uploaded.getString("bloodSugarUnit"));
    }

    @Test
    public void savedMacFilterKeepsOtherDevicesOutOfTheScannerList() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
        // Filter settings are reached through the toolbar menu; the MAC is typed with spaces
        // around it and saved trimmed, as the toast shows.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_filter_settings, 0));
        idle();
        EditText mac = ShadowDialog.getLatestDialog().findViewById(R.id.et_msg);
        mac.setText(" " + METER.toLowerCase() + " ");
        tap("保存");
        assertEquals("设置成功：" + METER.toLowerCase(), ShadowToast.getTextOfLatestToast());

        ScannerFragment scanner = tapConnect();
        // Two devices are advertised, the other one first; with the saved filter only the meter
        // reaches the list, so it has one entry with the meter's address.
        advertise(adapter.getRemoteDevice("66:77:88:99:AA:BB"), meter);

        ListView list = deviceList(scanner);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(METER, ((ExtendedBluetoothDevice) list.getAdapter().getItem(0)).device.getAddress());
    }
}
