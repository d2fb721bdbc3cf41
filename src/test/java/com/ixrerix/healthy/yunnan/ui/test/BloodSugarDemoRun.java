package com.ixrerix.healthy.yunnan.ui.test;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.bluetooth.gls.GlucoseManager;
import com.ixrerix.healthy.yunnan.bluetooth.gls.service.BluetoothLeService;
import com.ixrerix.healthy.yunnan.bluetooth.scanner.ScannerFragment;
import com.ixrerix.healthy.yunnan.ui.test.record.TestRecordFragment;
import com.ixrerix.healthy.yunnan.ui.test.xt.add.AddBloodSugarRecordActivity;
import com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth.BJYCGlucoseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Scratch walk-through (not kept): prints what each screen shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BloodSugarDemoRun extends ServerTestCase {

    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            TextView t = (TextView) view;
            into.add(t.getText().length() > 0 ? t.getText().toString() : "(" + t.getHint() + ")");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static void show(String what, View view) {
        System.out.println("== " + what + ": " + String.join(" | ", texts(view, new ArrayList<>())));
    }

    private static void png(String name, View decor) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File("/tmp/testbt/" + name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("no png " + e);
        }
    }

    private static void toast() {
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    private void login() {
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
    }

    @Test
    public void addRecords() {
        login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestRecordFragment fragment = new TestRecordFragment();
        Bundle args = new Bundle();
        args.putString("id", "1");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        show("record list before", fragment.getView());

        for (String[] entry : new String[][]{{"6.2", "0", "0"}, {"126", "1", "1"}, {"7", "0", null}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBloodSugarRecordActivity.class)
                    .putExtra("residentId", "1").putExtra("serviceTime", System.currentTimeMillis());
            Activity a = Robolectric.buildActivity(AddBloodSugarRecordActivity.class, intent).setup().get();
            show("add screen opened", a.getWindow().getDecorView());
            a.findViewById(R.id.rl_add_bsr_clrq).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            System.out.println("   first tap on date row: picker showing=" + picker.isShowing() + " " + texts(picker.getWindow().getDecorView(), new ArrayList<>()));
            tap("确定");
            ((EditText) a.findViewById(R.id.et_add_bsr_nd)).setText(entry[0] + "5");
            System.out.println("   typed " + entry[0] + "5, field shows " + ((EditText) a.findViewById(R.id.et_add_bsr_nd)).getText());
            ((EditText) a.findViewById(R.id.et_add_bsr_nd)).setText(entry[0]);
            if ("1".equals(entry[1])) {
                a.findViewById(R.id.ll_add_bsr_nddw).performClick();
                ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
            }
            if (entry[2] != null) {
                a.findViewById(R.id.rl_add_bsr_qywz).performClick();
                int p = Integer.parseInt(entry[2]);
                ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, p, p);
            }
            show("filled in", a.getWindow().getDecorView());
            png("add_" + entry[0], a.getWindow().getDecorView());
            a.findViewById(R.id.tv_add_bsr).performClick();
            idle();
            toast();
            System.out.println("   screen finishing=" + a.isFinishing());
        }
        show("record list after", fragment.getView());
        png("record_list", host.getWindow().getDecorView());
    }

    @Test
    public void meter() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(false);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        BluetoothDevice meter = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(meter).setName("BJYC-G1");
        BluetoothDevice other = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(other).setName("Other-G2");
        BluetoothGattService gls = new BluetoothGattService(GlucoseManager.GLS_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(GlucoseManager.GM_CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        measurement.addDescriptor(new BluetoothGattDescriptor(GlucoseManager.CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        gls.addCharacteristic(measurement);
        shadowOf(meter).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(gls));

        Intent intent = new Intent(app, BJYCGlucoseActivity.class).putExtra("RESIDENT_ID", "1");
        BJYCGlucoseActivity a = Robolectric.buildActivity(BJYCGlucoseActivity.class, intent).setup().get();
        idle();
        View decor = a.getWindow().getDecorView();
        show("meter screen", decor);
        Toolbar toolbar = a.findViewById(R.id.toolbar_actionbar);
        System.out.println("   menu items: " + toolbar.getMenu().size() + " " + toolbar.getMenu().getItem(0).getTitle());
        png("meter_open", decor);

        a.findViewById(R.id.action_connect).performClick();
        idle();
        show("after connect with BT off, dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap("好的");
        System.out.println("   adapter enabled=" + adapter.isEnabled());

        toolbar.getMenu().performIdentifierAction(R.id.action_filter_settings, 0);
        idle();
        show("filter dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_msg)).setText("00:11:22:33:44:55");
        tap("保存");
        toast();

        a.findViewById(R.id.action_connect).performClick();
        idle();
        ScannerFragment scanner = (ScannerFragment) a.getSupportFragmentManager().findFragmentByTag("scan_fragment");
        ShadowBluetoothLeScanner.ScanParams scan = shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().get(0);
        List<ScanResult> batch = new ArrayList<>();
        for (BluetoothDevice d : new BluetoothDevice[]{meter, other}) {
            batch.add(new ScanResult(d, ScanRecord.parseFromBytes(new byte[]{2, 0x01, 0x06, 3, 0x03, 0x08, 0x18}), -60, 0));
        }
        scan.scanCallback().onBatchScanResults(batch);
        idle();
        show("scanner dialog (filter on, meter + other advertising)", scanner.getDialog().getWindow().getDecorView());
        png("scanner", scanner.getDialog().getWindow().getDecorView());
        ListView list = scanner.getDialog().findViewById(android.R.id.list);
        list.performItemClick(null, 0, 0);
        idle();
        show("after choosing", decor);
        shadowOf(meter).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        show("after the meter connected", decor);
        BluetoothGatt gatt = shadowOf(meter).getBluetoothGatts().get(0);
        System.out.println("   written to 0x2902: " + java.util.Arrays.toString(shadowOf(gatt).getLatestWrittenBytes()));
        byte[] value = {0x0F, 7, 0, (byte) 0xE3, 0x07, 5, 20, 8, 0, 0, 30, 0, 0x38, (byte) 0xC0, 0x11, 0, 0};
        measurement.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement, value);
        idle();
        show("after the measurement", decor);
        png("meter_reading", decor);
        a.onBackPressed();
        idle();
        show("back pressed", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap("取消");
        a.findViewById(R.id.action_commit).performClick();
        idle();
        toast();
        System.out.println("   finishing=" + a.isFinishing() + " stored: " + server.db.getJSONArray("testRecords").getJSONObject(2));
    }
}
