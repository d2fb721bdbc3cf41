/*
 * Lets a user connect a Bluetooth LE glucose meter, show the latest reading and upload it for the
 * resident named in the starting Intent. Connection work is delegated to BluetoothLeService, which
 * is both started and bound. The ServiceConnection reacts to the service's current state, and
 * mGattUpdateReceiver reacts to its broadcasts for connect, disconnect, service discovery and new
 * data. On service discovery the glucose characteristic is subscribed and read, and each data
 * broadcast rebuilds record and displays it. Upload goes through the injected presenter, whose
 * callbacks either clear the unsent flag and finish, or keep it set so that leaving asks for
 * confirmation.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.orhanobut.logger.Logger
import com.ixrerix.alert.UIAlertDialog
import com.ixrerix.common.Config
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil
import com.ixrerix.common.util.EventBusFlag
import com.ixrerix.healthy.doc.permission.PermissionManage
import com.ixrerix.healthy.doc.permission.SimplePermissionListener
import com.ixrerix.healthy.yunnan.App
import com.ixrerix.healthy.yunnan.R
import com.ixrerix.healthy.yunnan.bean.TestRefreshModule
import com.ixrerix.healthy.yunnan.bluetooth.CustomGlucoseRecord
import com.ixrerix.healthy.yunnan.bluetooth.gls.GlucoseManager
import com.ixrerix.healthy.yunnan.bluetooth.gls.service.BluetoothLeService
import com.ixrerix.healthy.yunnan.bluetooth.scanner.ScannerFragment
import com.ixrerix.healthy.yunnan.listener.OnSaveListener
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity
import com.ixrerix.healthy.yunnan.ui.test.xy.FilterSettingFragment
import com.ixrerix.healthy.yunnan.utils.ToastUtils
import com.ixrerix.healthy.yunnan.utils.Utils

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_bjyc_glucose_real_time.*

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the scanner's selection listener and as the presenter's view. State lives in plain
 * fields shared by the click handlers, the service connection and the broadcast receiver, all of
 * which Android calls on the main thread.
 */
class BJYCGlucoseActivity : BaseActivity(), ScannerFragment.OnDeviceSelectedListener, BJYCGlucoseContract.BaseView {

    @Inject
    lateinit var mPresenter: BJYCGlucosePresenter

    /**
     * SharedPreferences key for the MAC filter saved from FilterSettingFragment; the loaded value
     * is handed to both ScannerFragment and FilterSettingFragment.
     */
    private val BJYCGlucoseMAC = "BJYCGlucoseMAC"

    private var macAddress: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar_actionbar)
        // Fills mPresenter; the module is given this activity as its constructor argument.
        DaggerBJYCGlucoseComponent.builder()
                .appComponent(App.get().appComponent)
                .bJYCGlucoseModule(BJYCGlucoseModule(this))
                .build().inject(this)
        ensureBLESupported()
        setListener()
        initData()
    }

    fun setListener() {
        toolbar_actionbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        action_connect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The whole connect flow is gated on location services being on; otherwise only a
                // toast is shown.
                if (Utils.isLocationEnabled(this@BJYCGlucoseActivity)) {
                    PermissionManage.getPermission(this@BJYCGlucoseActivity, object : SimplePermissionListener() {
                        override fun successful(permissions: MutableList<String>) {
                            if (isBLEEnabled()) {
                                // Toggles the link: connected means disconnect, unbind and stop
                                // the started service, while disconnected opens the scanner. Any
                                // other state, or a null service (the safe call then yields null),
                                // falls through with no action.
                                when (mBluetoothLeService?.connectionState) {
                                    BluetoothGatt.STATE_CONNECTED -> {
                                        mBluetoothLeService?.disconnect()
                                        if (isBindService) {
                                            unbindService(mServiceConnection)
                                            isBindService = false
                                        }
                                        // stopService is required because bindService below also
                                        // starts the service, so unbinding alone would leave it
                                        // running.
                                        stopService(Intent(this@BJYCGlucoseActivity, BluetoothLeService::class.java))
                                    }
                                    BluetoothGatt.STATE_DISCONNECTED -> {
                                        showDeviceScanningDialog()
                                    }
                                }
                            } else {
                                showBLEDialog()
                            }
                        }
                    }, null,
                            arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                } else {
                    ToastUtils.normal("请开启手机的定位服务")
                }
            }
        })
        action_commit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onCommitClicked()
            }
        })
    }

    override fun getLayoutResID(): Int = R.layout.activity_bjyc_glucose_real_time

    private var residentId: String? = null//测量人Id

    fun initData() {
        residentId = intent.getStringExtra(RESIDENT_ID)
        // Empty string when no filter has been saved, which the options menu also treats as
        // cleared.
        macAddress = PerferencesUtil.getinstance(this).getString(BJYCGlucoseMAC, "")
        // Binds with no device, so onServiceConnected only mirrors the service's current state and
        // starts no connection.
        bindService(null)
        mBluetoothLeService?.cancelTimer()
    }

    private fun bindService(device: BluetoothDevice?) {
        // Starting the service before binding keeps it alive after this activity unbinds, so a
        // link can outlive the screen until stopService. The device is stored first because
        // onServiceConnected reads mBluetoothDevice when the service reports DISCONNECTED.
        var gattServiceIntent = Intent(this, BluetoothLeService::class.java)
        mBluetoothDevice = device
        startService(gattServiceIntent)
        bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)
        // Set immediately, before the connection callback arrives; every unbindService call is
        // guarded by this flag.
        isBindService = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bjyc_glucose, menu)
        return true
    }

    private var clickTime: Long = 0
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        var currentTimeMillis = System.currentTimeMillis()
        // Debounce: a tap within Config.MIN_CLICK_DELAY_TIME of the last handled one skips the
        // menu logic, and clickTime only advances when the filter dialog is shown. Example: with a
        // 1000 ms delay, a tap 400 ms after the last handled one goes straight to the superclass.
        if (currentTimeMillis - clickTime > Config.MIN_CLICK_DELAY_TIME) {
            when (item?.itemId) {
                R.id.action_filter_settings -> {
                    var dialogFragment = FilterSettingFragment.getInstance(macAddress)
                    dialogFragment.setOnSaveListener(object : OnSaveListener {
                        override fun onSave(msg: String?) {
                            // The saved value replaces the in-memory filter at once, so the next
                            // scan dialog uses it; an empty message clears it.
                            PerferencesUtil.getinstance(this@BJYCGlucoseActivity).saveString(BJYCGlucoseMAC, msg)
                            macAddress = msg
                            if (TextUtils.isEmpty(macAddress)) {
                                ToastUtils.normal("清除成功")
                            } else {
                                ToastUtils.normal("设置成功：${msg}")
                            }
                        }
                    })
                    dialogFragment.show(supportFragmentManager, TAG)
                    clickTime = currentTimeMillis
                    return true
                }
            }
            return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    private var record: CustomGlucoseRecord? = null//测量返回的数据

    /**
     * 数值显示
     */
    private fun setGlucoseData() {
        // When the service has no record, nothing changes and any earlier reading stays on screen.
        val mRecord = mBluetoothLeService?.glucoseRecord
        Logger.d(mRecord.toString())
        if (mRecord != null) {
            // Copies the record but stamps it with whichever is later, Config.serviceTime or the
            // phone clock. Example: a serviceTime 5000 ms ahead of the clock is used as is, while
            // one behind the clock is ignored.
            record = CustomGlucoseRecord(mRecord.sequenceNumber, if (Config.serviceTime >= System.currentTimeMillis()) Config.serviceTime else System.currentTimeMillis(), mRecord.timeOffset, mRecord.glucoseConcentration, mRecord.unit, mRecord.type, mRecord.sampleLocation, mRecord.status)
            llInfo.visibility = View.VISIBLE
            time.text = "测量时间：" + getString(R.string.gls_timestamp, record?.time)
            // Records whose unit equals UNIT_kgpl get the mg/dL label and all others the mmol/L
            // label; the concentration value is formatted the same way in both cases.
            glucoseConcentration.text = getString(R.string.gls_value, record?.glucoseConcentration) + ' ' + getString(if (mRecord.unit == CustomGlucoseRecord.UNIT_kgpl) R.string.gls_unit_mgpdl else R.string.gls_unit_mmolpl)
            // Marks the reading as unsent, so back navigation asks for confirmation.
            isUploadData = true
        }
    }

    /**
     * 上传数据
     */
    private fun onCommitClicked() {
        var concentration: String
        var unit: String
        // Only the most recent record is uploaded, and its unit is sent as text matching the label
        // that was displayed.
        if (record != null) {
            if (record?.unit == CustomGlucoseRecord.UNIT_kgpl) {
                concentration = getString(R.string.gls_value, record?.glucoseConcentration)
                unit = getString(R.string.gls_unit_mgpdl)
            } else {
                concentration = getString(R.string.gls_value, record?.glucoseConcentration)
                unit = "mmol/L"
            }
            startLoading("正在上传...", true)
            // The outcome comes back through onSuccess, onFaild or onFinsh, which either end the
            // loading state or finish the activity.
            mPresenter.getServiceTime(residentId, concentration, unit, true)
        } else {
            ToastUtils.normal("暂无数据")
        }
    }

    /**
     * When not bound, as after a disconnect, binding with the device lets onServiceConnected start
     * the connection once the service arrives. When already bound, connecting starts directly. The
     * name parameter is not used; device.name is passed instead.
     */
    override fun onDeviceSelected(device: BluetoothDevice?, name: String?) {
        if (device != null) {
            if (!isBindService) {
                bindService(device)
            } else {
                bluetoothConnect(device, device.name)
            }
        } else {
            ToastUtils.normal(getString(R.string.bluetooth_device_error))
        }
    }


    internal fun showDeviceScanningDialog() {
        // Scanning is limited to the glucose service UUID and is given the saved MAC filter, which
        // may be empty.
        val fragment = ScannerFragment.getInstance(arrayListOf(GlucoseManager.GLS_SERVICE_UUID), macAddress)
        fragment.show(supportFragmentManager, "scan_fragment")
    }

    private var bluetoothName: String? = null

    private fun bluetoothConnect(device: BluetoothDevice?, bluetoothName: String?) {
        if (device != null) {
            this.bluetoothName = bluetoothName
            // The UI shows the connecting state before the request is issued.
            tvConnectionState.text = "正在连接:  " + device.address
            action_connect.setText(R.string.action_connecting)
            connectDevice(device)
        } else {
            ToastUtils.normal(getString(R.string.bluetooth_device_error))
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun displayGattServices(gattServices: List<BluetoothGattService>?) {
        // Runs on each services-discovered broadcast; a null list leaves nothing to subscribe to.
        if (gattServices == null) return

        for (gattService in gattServices) {
            //获取服务列表
            val serviceUuid = gattService.uuid.toString()
            Logger.e("console", "1 gatt Characteristic" + serviceUuid)
            val gattCharacteristics = gattService.characteristics
            for (gattCharacteristic in gattCharacteristics) {
                //获取服务列表下所有特征值列表
                val characteristicUuid = gattCharacteristic.uuid.toString()
                Logger.e("console", "2 gatt Characteristic: " + characteristicUuid)
                // 0x2A18：血糖测量特征
                if (characteristicUuid.contains("2a18")) {
                    mBluetoothLeService?.setCharacteristicNotification(gattCharacteristic, true)

                    if (mBluetoothLeService != null) {
                        //读取
                        mBluetoothLeService?.readCharacteristic(gattCharacteristic)
                    }
                }
            }
        }
    }

    /**
     * Null until onServiceConnected and again after onServiceDisconnected, which is why every use
     * is a safe call or a null check.
     */
    internal var mBluetoothLeService: BluetoothLeService? = null
    private var mNotifyCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Ensures the receiver is registered only once; both registration sites check it, and
     * onDestroy unregisters only when it is set.
     */
    private var isGattUpdateReceiverRegister: Boolean = false
    internal var isBindService: Boolean = false
    /**
     * Device to connect once the service binds; written only by bindService.
     */
    private var mBluetoothDevice: BluetoothDevice? = null

    internal val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            mBluetoothLeService = (service as BluetoothLeService.LocalBinder).service
            // Closes the screen when the binder yields no service or the service fails to
            // initialize.
            if (mBluetoothLeService == null || !mBluetoothLeService!!.initialize()) {
                finish()
            }
            // Syncs the UI with a service that may still hold a connection from an earlier visit,
            // because the started service keeps running between screens.
            when (mBluetoothLeService?.connectionState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    if (!isGattUpdateReceiverRegister) {
                        // An existing connection still needs the receiver, so that later
                        // disconnect and data broadcasts update this screen.
                        registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
                        isGattUpdateReceiverRegister = true
                    }
                    tvConnectionState.setText(getString(R.string.bluetooth_connected))
                    action_connect.setText(R.string.action_disconnect)
                    // Pairs with timerStart in onDestroy, for a link that survived a previous
                    // screen.
                    mBluetoothLeService?.cancelTimer()
                }
                BluetoothProfile.STATE_CONNECTING -> {
                    tvConnectionState.setText(R.string.action_connecting)
                    action_connect.setText(R.string.action_connecting)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    tvConnectionState.setText("蓝牙未连接")
                    action_connect.setText(R.string.action_connect)
                    // A device is pending only after a rebind triggered by onDeviceSelected; the
                    // initial bind passes null.
                    if (mBluetoothDevice != null) {
                        bluetoothConnect(mBluetoothDevice!!, mBluetoothDevice!!.name)
                    }
                }
                else -> {
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mBluetoothLeService = null
        }
    }


    private val mGattUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logger.i("ACTION", "action=" + action!!)
            if (BluetoothLeService.ACTION_GATT_CONNECTED == action) {
                tvConnectionState.setText(getString(R.string.bluetooth_connected))
                action_connect.setText(R.string.action_disconnect)
            } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED == action) {
                tvConnectionState.setText("蓝牙连接已断开")
                action_connect.setText(R.string.action_connect)
                // Unbinding here means the next device selection goes through bindService, whose
                // connection callback then connects; the started service itself keeps running.
                if (isBindService) {
                    unbindService(mServiceConnection)
                    isBindService = false
                }

            } else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED == action) {

                // Subscribing needs the discovered services, so it waits for this broadcast rather
                // than for the connected one.
                displayGattServices(mBluetoothLeService?.supportedGattServices)
                Logger.e("console", "ACTION_GATT_SERVICES_DISCOVERED")
            } else if (BluetoothLeService.ACTION_DATA_AVAILABLE == action) {
                // Each data broadcast replaces record with the newest reading.
                setGlucoseData()
            }
        }
    }

    protected fun connectDevice(device: BluetoothDevice) {
        if (!isGattUpdateReceiverRegister) {
            // Registered before connecting so that the first connected broadcast is not missed.
            registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
            isGattUpdateReceiverRegister = true
        }
        if (mBluetoothLeService != null) {
            val result = mBluetoothLeService?.connect(device)
            Logger.d("console", "Connect request result=" + result!!)
            if (mNotifyCharacteristic != null) {
                mBluetoothLeService?.setCharacteristicNotification(mNotifyCharacteristic!!, false)
                mNotifyCharacteristic = null
            }
        }
    }

    /**
     * Covers exactly the four actions that mGattUpdateReceiver handles.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED)
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED)
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED)
        intentFilter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE)
        return intentFilter
    }

    private fun ensureBLESupported() {
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.no_ble, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    internal fun isBLEEnabled(): Boolean {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter
        // Returns false when the device has no Bluetooth adapter at all.
        return adapter != null && adapter.isEnabled
    }

    internal fun showBLEDialog() {
        if (!isBLEEnabled()) {
            // The positive button turns Bluetooth on directly; the user must then tap connect
            // again.
            UIAlertDialog.DividerIOSBuilder(this).setTitle("提示").setMessage("手机蓝牙未开启！请先打开手机蓝牙再点击连接血糖仪").setPositiveButton("好的", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    val mBluetoothAdapter: BluetoothAdapter = bluetoothManager.adapter
                    if (!mBluetoothAdapter.isEnabled) {
                        mBluetoothAdapter.enable()
                    }
                }
            }).create().show()
        }

    }

    override fun onDestroy() {
        // Cleanup is guarded by the flags because unregistering a receiver that is not registered,
        // or unbinding a service that is not bound, throws IllegalArgumentException.
        if (isGattUpdateReceiverRegister) {
            unregisterReceiver(mGattUpdateReceiver)
        }
        if (isBindService)
            unbindService(mServiceConnection)
        // A link still up when the screen closes is left to the service, which starts its timer;
        // the next visit cancels it in onServiceConnected.
        if (mBluetoothLeService != null && mBluetoothLeService!!.getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
            mBluetoothLeService?.timerStart()
        }
        super.onDestroy()
    }

    private var isUploadData = false//当前的数据未上传到服务器
    override fun onBackPressed() {
        // Asks for confirmation only while a reading exists that has not been uploaded
        // successfully.
        if (isUploadData && record != null) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.hint_title)
                    .setMessage("确定放弃此次数据提交？")
                    .setPositiveButton(R.string.button_positive, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // Calls the superclass directly so that this check is skipped on the
                            // confirmed exit.
                            super@BJYCGlucoseActivity.onBackPressed()
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDialogCanceled() {
    }

    override fun onSuccess(msg: String?, serviceTime: Long) {
        // Cleared before finish so that no confirmation appears. The day of month comes from the
        // server-supplied time in the phone's default time zone.
        isUploadData = false
        ToastUtils.normal(msg)
        finish()
        var calendar = Calendar.getInstance()
        calendar.timeInMillis = serviceTime
        var dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // A sticky post lets a subscriber that registers after this activity finishes still
        // receive the refresh event.
        EventBus.getDefault().postSticky(TestRefreshModule(EventBusFlag.FLAG_TEST_XT_ADD_SUCCESS, residentId, msg, dayOfMonth))
    }

    override fun onFaild(msg: String?) {
        // A failure leaves the reading marked unsent, so back navigation still asks for
        // confirmation.
        isUploadData = true
        endLoading()
        ToastUtils.error(msg)
    }

    override fun onFinsh() {
        // A finish without success also leaves the reading marked unsent.
        isUploadData = true
        endLoading()
    }

    companion object {
        private const val RESIDENT_ID = "RESIDENT_ID"

        fun start(context: Context, residentId: String) {
            val intent = Intent(context, BJYCGlucoseActivity::class.java)
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance on the back stack and
            // removes the activities above it, instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(RESIDENT_ID, residentId)
            context.startActivity(intent)
        }

    }
}
