/*
 * Keeps one process-wide Bluetooth controller that scans for devices, holds a shared list of known
 * BleDevice entries and passes connect and disconnect requests to a bound BleService. init must
 * run before any scan, because it creates the adapter, the HandlerThread whose handler ends scans,
 * and the service binding. Scan results go from the LE callbacks through handleScanResult into
 * addScannedDevice and findExistingDevice, which add or reorder list entries under listLock, and
 * then to a background BindDeviceTask. Connection changes reorder the same list through
 * updateState, and results reach the main thread through posted tasks.
 */
package app.bluetooth.command;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.ble.bean.DataBean;
import app.ble.callback.BleEvent;
import app.ble.callback.BleSignal;
import app.ble.callback.DeviceListener;
import app.ble.callback.ResponseCallback;
import app.device.callback.DeviceCallback;
import app.ble.device.BleDevice;
import app.util.io.ThreadUtils;

import io.reactivex.disposables.Disposable;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.dc.fitness.bluetooth.device.BleService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BleManager{
	/**
	 * Assigned only in getInstance and never cleared.
	 */
	public static BleManager instance;
    public static final String TAG = BleManager.class.getSimpleName();
	public BleService bleService;
	public BluetoothManager bluetoothManager;
	public BluetoothAdapter bluetoothAdapter;
	public DeviceListener deviceListener;
	public BluetoothLeScanner leScanner;
	/**
	 * When non-empty, the API 21+ scan callback drops every result whose address matches neither
	 * this nor fallbackAddress.
	 */
	@Nullable
	public String targetAddress;
	@Nullable
	public String fallbackAddress;
	public BleSignal listener;
	public BleSignal serviceCallback;
	public Context appContext;
	public DeviceCallback deviceCallback;

	/**
	 * Guarded by listLock, and its order matters: bonded or connected entries are moved to the
	 * front and unbonded ones to the back.
	 */
	public final List<BleDevice> devices = new ArrayList<>();
	/**
	 * Lets setScanning and stopDiscovery ignore a repeated start or stop.
	 */
	public boolean scanning = false;
	/**
	 * 0 while a scan accepts results and -1 once it is stopped; handleScanResult drops results
	 * unless this is 0.
	 */
	public int scanState = 0;
	/**
	 * With mode 100, results without a parsed record still become devices.
	 */
	public int mode = 1;
	/**
	 * Milliseconds until message 100 reaches the command handler after a scan starts, so 6000
	 * gives a six-second scan.
	 */
	public long scanPeriod = 6000;
	/** 0 scans for LE advertisements, 1 runs a classic discovery. */
	public int scanMode = 0;
	/**
	 * Rebuilt by buildCommands and left empty for modes other than 4 and 6.
	 */
	public final List<String> commands = new ArrayList<>();
	public final ReadWriteLock listLock = new ReentrantReadWriteLock(false);
	public BleEvent config;
	public boolean ready = false;

	/**
	 * Set by DeviceInfoObserver.onSubscribe; disposed and nulled by resetSubscription.
	 */
	public Disposable subscription = null;

	@SuppressLint("NewApi")
	public ScanSettings scanSettings;
	/**
	 * Low-latency settings are built once and reused by every API 21+ scan start.
	 */
	public BleManager() {
		ScanSettings.Builder builder = new ScanSettings.Builder();
		builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
		scanSettings = builder.build();
	}

	public static BleManager getInstance() {
		if (instance == null) {
			synchronized (BleManager.class) {
				if (instance == null) {
					instance = new BleManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Starts the Bluetooth stack once: the adapter, the command thread and the bound BleService.
	 */
	public void init(Context context) {
		// The application context is kept, so the singleton holds no Activity.
		appContext = context.getApplicationContext();
		bluetoothManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
		bluetoothAdapter = bluetoothManager.getAdapter();
		handlerThread = new HandlerThread(TAG);
		handlerThread.start();
		// setScanning and stopDiscovery post to this handler, so calling them before init fails on
		// a null handler.
		handler = new Handler(handlerThread.getLooper(), new CommandHandler());
		// bleService stays null until onServiceConnected runs, so until then connect returns false
		// and disconnect does nothing.
		appContext.bindService(new Intent(appContext, BleService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public HandlerThread handlerThread;

	public Handler handler;
	public final BluetoothAdapter.LeScanCallback legacyScanCallback = new LeScanListener(this);
	public int retryCount = 0;

	public final void buildCommands(){
		// Clearing first means calling this twice does not duplicate entries.
		commands.clear();
		switch (mode){
			case 4:{
				commands.add(new String(new byte[]{0x7d, 0x02}));
				break;
			}
			case 6:{
				commands.add(new String(new byte[]{0x30, 0x46}));
				commands.add(new String(new byte[]{0x66, 0x46}));
				break;
			}
		}
	}

	public final void resetSubscription() {
		retryCount = 0;
		if (subscription != null && !subscription.isDisposed()) {
			subscription.dispose();
		}
		subscription = null;
	}

	/**
	 * Each GATT is closed under the read lock, which is released before the write lock is taken;
	 * ReentrantReadWriteLock cannot upgrade a read lock, so taking the write lock while holding
	 * the read lock would block forever. An empty list returns at once.
	 */
	public void disconnectAll() {
		lockRead();
		if(devices.size()>0) {
			for (BleDevice device : devices) {
				if (device.gatt != null) {
					try {
						device.gatt.disconnect();
					} catch (Exception e) {
						e.printStackTrace();
					}
					device.gatt.close();
					device.setGatt(null);
				}
			}
		} else {
			unlockRead();
			return;
		}
		unlockRead();

		lockWrite();
		devices.clear();
		unlockWrite();
	}

	public final boolean connect(BleDevice device){
		boolean ok = false;
		if(null != bleService){
			ok = bleService.connect(device, config);
		}
		return ok;
	}

	public void disconnect(BleDevice device){
		Log.d(TAG, "3 disconnect start "+bleService);
		if(null != bleService){
			bleService.disconnect(device);
		}
	}

	@RequiresApi(api = 21)
	public final ScanCallback scanCallback = new ScanCallback() {
		@Override
		@SuppressLint("HandlerLeak")
		public void onScanResult(int callbackType, ScanResult result) {
			// Results without a scan record are ignored.
			if (null == result || null == result.getScanRecord()) {
				return;
			}
			if (targetAddress != null && targetAddress.length() > 0) {
				String address = result.getDevice().getAddress();
				if (!targetAddress.equals(address)
						&& (fallbackAddress == null || !fallbackAddress.equals(address))) {
					return;
				}
			}
			// The raw advertisement bytes are parsed before the device is recorded.
			ScanRecord parser = ScanRecord.parse(result.getScanRecord().getBytes());
			handleScanResult(parser, result.getDevice());
		}
	};

	public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(TAG, "onServiceConnected " + name);
			// Only a LocalBinder provides the service; any other binder leaves bleService
			// unchanged.
			if(service instanceof BleService.LocalBinder){
				bleService = ((BleService.LocalBinder) service).getService();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(TAG, "onServiceDisconnected " + name);
			bleService = null;
		}
	};

	public final void lockRead(){
		listLock.readLock().lock();
	}

	public final void lockWrite(){
		listLock.writeLock().lock();
	}

	/**
	 * Linear search by address that releases the read lock on both exit paths; a null device gives
	 * null.
	 */
	public BleDevice findDevice(BluetoothDevice device){
		if(device == null){
			return null;
		}
		lockRead();
		for(BleDevice device1: devices){
			if(device1.getAddress().equals(device.getAddress())){
				unlockRead();
				return device1;
			}
		}
		unlockRead();
		return null;
	}

	public BleDevice findDeviceByAddress(String address) {
		if (TextUtils.isEmpty(address)) {
			return null;
		}
		lockRead();
		for (BleDevice device1 : devices) {
			if (device1.getAddress().equals(address)) {
				unlockRead();
				return device1;
			}
		}
		unlockRead();
		return null;
	}

	/**
	 * Replaces the list with bonded devices that have a non-empty name and then rebuilds commands;
	 * without an adapter the list ends up empty.
	 */
	public void loadBondedDevices() {
		lockWrite();
		devices.clear();
		if (bluetoothAdapter != null) {
			Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
			if (bondedDevices != null && bondedDevices.size() > 0) {
				for (BluetoothDevice device : bondedDevices) {
					if (TextUtils.isEmpty(device.getName())) {
						continue;
					}
					devices.add(new BleDevice(device));
				}
			}
		}
		unlockWrite();
		buildCommands();
	}

	public boolean isBluetoothEnabled() {
		return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
	}

	public final void unlockRead(){
		listLock.readLock().unlock();
	}

	public final void unlockWrite(){
		listLock.writeLock().unlock();
	}

	public void onDataReceived(@NonNull BleDevice device, @NonNull DataBean data){
		if(listener != null){
			device.getAddress();
			listener.onDataReceived(data);
		}
	}

	/**
	 * Success reports the address through onOtaReady; failure reports result code 18 with null
	 * data.
	 */
	public void reportOtaReady(@NonNull String address, boolean success) {
		if (listener != null) {
			DeviceCallback callback = listener.getScanner();
			if (callback != null) {
				if (success) {
					callback.onOtaReady(address);
				} else {
					callback.onResult(18, null);
				}
			}
		}
	}

	/**
	 * For a disconnect, the calling thread blocks for one second before ModeChangeTask is posted
	 * to the main thread.
	 */
	public void postUpdate(boolean connected){
		if(deviceCallback != null){
			if(!connected) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			ThreadUtils.runOnMainThread(new ModeChangeTask(this, connected));
		}
	}

	public void postData(DataBean dataBean, ResponseCallback callback){
		Runnable job = new ResultDispatchTask(callback, dataBean);
		ThreadUtils.mainHandler().post(job);
	}

	public void postResult(boolean result, int cmd, ResponseCallback callback){
		Runnable job = new NotifyTask(callback, result, cmd);
		ThreadUtils.mainHandler().post(job);
	}

	public void setScanning(boolean startFlag) {
		// Asking for the state that is already set does nothing.
		if (scanning == startFlag) {
			return;
		}
		scanning = startFlag;
		if (startFlag) {
			scanState = 0;
			// Removing the pending timeout keeps an older one from ending a new scan early; for
			// example, after a start at 0 s, a stop at 2 s and a restart at 3 s, the first message
			// would fire at 6 s, but now it fires at 9 s.
			handler.removeMessages(100);
			handler.sendEmptyMessageDelayed(100, scanPeriod);
			if (bluetoothAdapter != null) {
				// API 23 and lower use the adapter's startLeScan; newer versions use
				// BluetoothLeScanner.
				if (android.os.Build.VERSION.SDK_INT <= 23) {
					bluetoothAdapter.startLeScan(legacyScanCallback);
				} else {
					leScanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
					// No scanner while the adapter is off: message 100 still ends the scan.
					if (leScanner != null) {
						leScanner.startScan(null, scanSettings, scanCallback);
					}
				}
			}
			return;
		}
		// Set before stopping, so results that arrive late are dropped in handleScanResult.
		scanState = -1;
		ThreadUtils.runOnBackground(new StopCurrentTask(this));
		if (android.os.Build.VERSION.SDK_INT <= 23) {
			if (bluetoothManager != null) {
				bluetoothManager.getAdapter().stopLeScan(legacyScanCallback);
			}
		} else if (leScanner != null) {
			// stopScan is called only while the adapter is enabled.
			if (BleManager.getInstance().isBluetoothEnabled()) {
				leScanner.stopScan(scanCallback);
			}
		}
	}

	/**
	 * Stops a classic discovery run and cancels its pending message 101.
	 */
	public void stopDiscovery() {
		if (!scanning) {
			return;
		}
		scanning = false;
		scanState = -1;
		handler.removeMessages(101);
		if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
			ThreadUtils.runOnBackground(new ShutdownTask(this));
			bluetoothAdapter.cancelDiscovery();
		}
	}

	/**
	 * Handles states 0, -1 and 2; any other state only applies the stage-6 flag change.
	 */
	public void updateState(BleDevice device, int state){
		if(device.stage == 6){
			device.flag = 2;
		}
		switch (state){
			case 0:{
				lockWrite();
				boolean unbonded = false;
				if(device.device != null){
					unbonded = device.device.getBondState() == BluetoothDevice.BOND_NONE;
				} else {
					unbonded = device.bondState == BluetoothDevice.BOND_NONE;
				}
				// An unbonded device moves to the end of the list.
				if(unbonded){
					devices.remove(device);
					devices.add(device);
				}
				device.state = state;
				if(device.retries != 0){
					device.retries = 0;
				}
				BluetoothGatt gatt = device.gatt;
				unlockWrite();
				// The gatt is read under the lock but disconnected and closed after the lock is
				// released and the entry's reference is cleared.
				if(gatt != null){
					device.setGatt(null);
					gatt.disconnect();
					gatt.close();
				}
				break;
			}
			case -1:{
				// For current states 1 and 3, only the stage changes and the state is kept.
				if(device.state == 1){
					device.setStage(0);
				} else if(device.state == 3){
					device.setStage(2);
				} else {
					device.state = state;
					if(device.retries != 0){
						device.retries = 0;
					}
				}
				break;
			}
			case 2:{
				device.state = state;
				if(device.retries != 0){
					device.retries = 0;
				}
				lockWrite();
				int index = devices.indexOf(device);
				// A connected device moves to the front of the list.
				if(index != 0){
					devices.remove(device);
					devices.add(0, device);
				}
				unlockWrite();
				break;
			}
		}
	}

	/**
	 * Drops unnamed devices and results that arrive after a stop; a null record is accepted only
	 * in mode 100, and its DeviceInfo then gets tag "-1".
	 */
	public final void handleScanResult(ScanRecord parse, @NonNull BluetoothDevice device) {
		if (TextUtils.isEmpty(device.getName())) {
			return;
		}
		if (scanState != 0) {
			return;
		}
		if (parse != null || mode == 100) {
			addScannedDevice(parse, device);
			if (deviceListener != null) {
				DeviceInfo item;
				if (parse != null) {
					item = new DeviceInfo(device.getName(),
							device.getAddress(),
							parse.tag,
							parse.mode,
							mode,
							0);
					item.legacy = parse.legacy;
					item.vendor = parse.chipType;
					item.upgradable = parse.kind;
					item.code = parse.chipKey;
				} else {
					item = new DeviceInfo(device.getName(),
							device.getAddress(), "-1", mode, mode, 0);
					item.legacy = false;
				}
				item.status = 0;

				ThreadUtils.runOnBackground(new BindDeviceTask(this, item));
			}
		}
	}

	// Looks up a cached device and moves it in the list when its bond state changed
	public final BleDevice findExistingDevice(BluetoothDevice device) {
		// If several entries share the address, the last one wins; with no match, null is
		// returned.
		lockRead();
		boolean found = false;
		BleDevice match = null;
		for (BleDevice existing : devices) {
			if (existing.getAddress().equals(device.getAddress())) {
				found = true;
				match = existing;
			}
		}
		unlockRead();

		int newBondState = device.getBondState();
		// An unchanged bond state returns the entry without moving it.
		if (!found || newBondState == match.bondState) {
			return match;
		}

		if (match.device != null) {
			match.bondState = match.device.getBondState();
		}

		// BOND_NONE resets the stage and moves the entry to the end, BOND_BONDED moves it to the
		// front, and any other state moves nothing.
		if (newBondState == BluetoothDevice.BOND_NONE) {
			lockWrite();
			match.setStage(0);
			devices.remove(match);
			devices.add(match);
			unlockWrite();
		} else if (newBondState == BluetoothDevice.BOND_BONDED) {
			lockWrite();
			int index = devices.indexOf(match);
			if (index > 0) {
				devices.remove(match);
				devices.add(0, match);
			}
			unlockWrite();
		}

		return match;
	}

	/**
	 * Returns the existing entry when there is one; otherwise it builds a new entry from the
	 * parsed record if there is one.
	 */
	public BleDevice addScannedDevice(ScanRecord parse, BluetoothDevice device) {
		BleDevice existing = findExistingDevice(device);
		if (existing != null) {
			return existing;
		}
		lockWrite();
		BleDevice newDevice = parse == null ? new BleDevice(device) : new BleDevice(parse, device);
		devices.add(newDevice);
		unlockWrite();
		return newDevice;
	}

	/**
	 * An existing entry is returned with its own gatt; the given gatt is attached only to a new
	 * entry.
	 */
	public BleDevice addConnectedDevice(ScanRecord parse, BluetoothDevice device, BluetoothGatt gatt) {
		BleDevice existing = findExistingDevice(device);
		if (existing != null) {
			return existing;
		}
		lockWrite();
		BleDevice newDevice = new BleDevice(device);
		newDevice.gatt = gatt;
		devices.add(newDevice);
		unlockWrite();
		return newDevice;
	}

}
