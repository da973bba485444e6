/*
 * Lists the user's bound devices and takes each tapped or scanned device through connecting and
 * binding before opening its detail screen. onResume registers this screen with the session's
 * device manager and reloads the list, and onPause removes it. Taps and QR scans lead to
 * bindDevice or connectDevice, which either reuse the manager's pending device or start a search.
 * Results then come back through onDeviceFound, onConnectResult, onBindTimeout, onItemState and
 * onProgressUpdate. selectedDevice, pendingMac and pendingBatch, together with the inherited
 * sameDevice, requestType and targetDeviceId, carry one attempt between these callbacks and are
 * cleared when it ends.
 */
package com.x.fitness.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.bluetooth.callback.SessionManager;
import app.listeners.BindDeviceMapper;
import app.listeners.UserDeviceObserver;
import app.adapter.DeviceAdapter;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.callback.DownloadEventListener;
import b.i.a.callback.StateChangeListener;
import b.i.a.util.NetworkUtils;

import app.ble.session.AppSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.R;
import com.x.fitness.databinding.AcUserDeviceBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.BindDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的设备页面
 */
public class UserDeviceActivity extends BluetoothBaseActivity<AcUserDeviceBinding> implements DownloadEventListener, StateChangeListener {
    /**
     * Passed to the adapter when it is first built; emptied on each reload and searched by MAC
     * after a QR scan.
     */
    public final List<BindDeviceInfo> devices = new ArrayList<>();
    public DeviceAdapter deviceAdapter;

    public Disposable devicesDisposable = null;
    /**
     * Holds the one-second polling that runs while switching from one connected device to another;
     * while it is live, other taps are refused.
     */
    public Disposable connectDisposable = null;
    /**
     * The bound entry the current attempt belongs to. The callbacks open its detail and then set
     * it back to null.
     */
    public BindDeviceInfo selectedDevice = null;
    /**
     * Normalized MAC of the device being searched for, so onDeviceFound can accept a result in
     * that form. It is cleared once a device is found or a cached device is reused.
     */
    public String pendingMac = null;
    /**
     * Device object whose progress events onProgressUpdate follows. It is passed on as the ota
     * extra when a firmware update is needed.
     */
    public BatchDeviceInfo pendingBatch = null;

    /**
     * bind true shows bind_device with a try_again button; false shows no_bind_device with
     * scan_device_qr_code. onClickView reads this button label back to choose between scanning and
     * reloading.
     */
    public static void showBindFooter(UserDeviceActivity activity, boolean bind){
        activity.binding.firstDivider.setVisibility(View.GONE);
        activity.binding.secondDivider.setVisibility(View.VISIBLE);
        activity.binding.imageView.setVisibility(View.VISIBLE);
        activity.binding.textView.setText(bind ? R.string.bind_device : R.string.no_bind_device);
        activity.binding.textView.setVisibility(View.VISIBLE);
        if(!bind){
            activity.binding.commonButton.setText(R.string.scan_device_qr_code);
        }else{
            activity.binding.commonButton.setText(R.string.try_again);
        }

        activity.binding.commonButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBluetoothReady(){
        Intent intent = new Intent();
        intent.setClass(this, QrcodeScanActivity.class);
        startActivityForResult(intent, 111);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_device;
    }

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(R.string.user_device);
        binding.titleBar.setListener(this);

        binding.setDevice(this);

        binding.commonButton.setOnClickListener(this::onClickView);
    }

    public final void loadBoundDevices() {
        // The adapter is built once, over devices, with this screen as its item listener.
        if (deviceAdapter == null && deviceAdapter == null && binding != null) {
            devices.clear();

            if (deviceAdapter == null) {
                (deviceAdapter = new DeviceAdapter(this, devices, R.layout.item_device, 1)).itemListener = this;
            }

            binding.listView.setAdapter(deviceAdapter);
        }

        // Both lists are emptied before each request, so a reload never shows old rows next to new
        // ones.
        devices.clear();
        deviceAdapter.clear(true);

        showLoading();
        // Any earlier request is dropped before the next one is sent.
        NetworkUtils.disposeQuietly(devicesDisposable);

        final UserDeviceObserver callback = new UserDeviceObserver(this);

        ApiFactory.createTokenService().getBoundDevices().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver<>(callback));
    }

    public final void openDeviceDetail(BindDeviceInfo info, BatchDeviceInfo ota){
        Intent intent = new Intent();
        intent.setClass(this, DeviceDetailActivity.class);
        intent.putExtra("device", info);
        // The ota extra is added only when a device object is given. Request code 1002 brings the
        // reply back to onActivityResult, where RESULT_OK reloads the list.
        if(ota != null){
            intent.putExtra("ota", ota);
        }
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onItemBound(@NonNull View view, Object o) {
        final int id = view.getId();
        if (id == R.id.item) {
            if (o instanceof BindDeviceInfo) {
                BindDeviceInfo info = (BindDeviceInfo) o;

                BatchDeviceInfo connectedBatch = SessionManager.getInstance(null).deviceManager.currentDevice;
                // Tapping the device that is already connected opens its detail if it is selected.
                // Otherwise the screen waits with a dialog for onItemState, which needs
                // sameDevice true.
                if (connectedBatch != null && info.getMac().equals(connectedBatch.deviceInfo.getMac())) {
                    if (connectedBatch.selected) {
                        openDeviceDetail(info, null);
                    } else {
                        selectedDevice = info;
                        sameDevice = true;
                        showDialog(getString(R.string.connecting), true, false, null);
                    }
                    return;
                }

                // A device switch that is still polling blocks further taps until it ends or the
                // screen pauses.
                if (connectDisposable != null && !connectDisposable.isDisposed()) {
                    showToast(R.string.connect_bluetooth_please);
                    return;
                }

                // Another device is connected, so it is disconnected first. Then interval(0, 1 s)
                // ticks at once and every second after that through BindDeviceMapper. The first
                // item that comes out ends the polling and binds the tapped device, while
                // completion or error only drop the subscription.
                if (connectedBatch != null && !info.getMac().equals(connectedBatch.deviceInfo.getMac())) {
                    showDialog(getString(R.string.connecting), true, false, null);

                    NetworkUtils.disposeQuietly(connectDisposable);

                    SessionManager.getInstance(null).deviceManager.disconnectCurrent();

                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .flatMap(new BindDeviceMapper(this, info))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BindDeviceInfo>() {
                                @Override
                                public void onComplete() {
                                    NetworkUtils.disposeQuietly(connectDisposable);

                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    NetworkUtils.disposeQuietly(connectDisposable);

                                }

                                @Override
                                public void onNext(@NonNull BindDeviceInfo bindDeviceInfo) {
                                    NetworkUtils.disposeQuietly(connectDisposable);
                                    bindDevice(info);
                                }

                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    connectDisposable = d;
                                }
                            });

                } else {
                    // With nothing connected, location services off or no login skips binding: a
                    // toast shows and the detail opens without a device object.
                    if (!AppUtils.isLocationEnabled(this) || !AppSession.getInstance().isLoggedIn()) {
                        showToast(R.string.has_not_bind_device);

                        openDeviceDetail(info, null);
                    } else {
                        bindDevice(info);
                    }
                }
            }
        }
    }

    @Override
    public void onPauseCleanup() {
        // Disposing the switch polling also frees the tap guard in onItemBound for the next visit.
        NetworkUtils.disposeQuietly(devicesDisposable);
        NetworkUtils.disposeQuietly(connectDisposable);
    }

    @Override
    public void onClickView(@NonNull View view) {
        final int id = view.getId();
        if (id == R.id.title_back) {
            finish();

        } else if (id == R.id.btn_bind) {
            // The label set by showBindFooter decides the action: the scan label starts the
            // permission check, and any other label reloads the list.
            String text = binding.commonButton.getText().toString();
            if(getString(R.string.scan_device_qr_code).equals(text)){
                checkPermissions(false, false);
            }else{
                loadBoundDevices();
            }

        } else if (id == R.id.v_back) {
            checkPermissions(false, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            // Request 1000: a logged-in user goes on to the scanner, or to the location dialog
            // first if location is off.
            if (AppSession.getInstance().isLoggedIn()) {
                if (!AppUtils.isLocationEnabled(this)) {
                    showLocationDialog(this, locationListener);
                } else {
                    onBluetoothReady();
                }
            } else {
                showToast(R.string.login_first);
            }

        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String barCode = data.getStringExtra("SCAN_RESULT");
                    // A scan that is empty, is neither a device link nor a device code, or that
                    // formatMac turns into an empty string ends with not_support_qrcode.
                    if (!TextUtils.isEmpty(barCode)) {
                        boolean is_mac = AppUtils.isDeviceLink(barCode);
                        if (is_mac || AppUtils.isDeviceCode(barCode)) {
                            String do_mac = AppUtils.formatMac(barCode);
                            if (!TextUtils.isEmpty(do_mac)) {
                                boolean bluetooth_mac = false;
                                BatchDeviceInfo connectedBatch = SessionManager.getInstance(null).deviceManager.currentDevice;
                                // The connected device is compared without case, but the bound
                                // list below is compared exactly. That lookup relies on
                                // formatMac producing the same form as the stored MACs.
                                if (connectedBatch != null
                                        && connectedBatch.deviceInfo.getMac().equalsIgnoreCase(do_mac)) {
                                    bluetooth_mac = true;
                                }

                                BindDeviceInfo find_device = null;
                                for (BindDeviceInfo device : devices) {
                                    if (device.getMac().equals(do_mac)) {
                                        find_device = device;
                                        break;
                                    }
                                }

                                // An unbound MAC connects with requestType 1. A bound MAC that is
                                // also the connected one opens its detail. A bound MAC that is not
                                // connected is bound.
                                if(find_device == null){
                                    // requestType 1 makes onConnectResult show the Bluetooth
                                    // dialog, and only for status 2.
                                    requestType = 1;
                                    connectDevice(do_mac, this.mode);
                                }else if (bluetooth_mac){
                                    showToast(R.string.mac_not_bind_device);
                                    openDeviceDetail(find_device, null);
                                }else{
                                    showToast(R.string.auto_bind_device);
                                    bindDevice(find_device);
                                }

                            } else {
                                showToast(R.string.not_support_qrcode);
                            }
                        } else {
                            showToast(R.string.not_support_qrcode);
                        }

                    } else {
                        showToast(R.string.not_support_qrcode);
                    }
                }
            }

        } else if (requestCode == 1002) {
            if(resultCode == RESULT_OK){
                loadBoundDevices();
            }

        } else if (requestCode == 1102) {
            // Request 1102 repeats the permission check with true as its first argument.
            checkPermissions(true, false);
        }
    }

    @SuppressLint("WrongConstant")
    public final void bindDevice(@NonNull BindDeviceInfo device){
        // Stores the entry and its normalized MAC for the callbacks that follow.
        selectedDevice = device;
        pendingMac = AppUtils.formatMac(device.getMac());

        BatchDeviceInfo cachedBatch = SessionManager.getInstance(null).deviceManager.pendingDevice;
        // The manager's pending device is reused when its address equals the normalized MAC. No
        // search is needed then, so pendingMac is cleared.
        if(cachedBatch != null && cachedBatch.deviceInfo.address.equals(pendingMac)){
            pendingBatch = cachedBatch;
            pendingMac = null;

            // Connection state 2 opens the detail with the cached device attached. Any other state
            // reconnects and waits with sameDevice true.
            if(cachedBatch.deviceInfo.connectState == 2){
                openDeviceDetail(device, cachedBatch);
            }else{
                sameDevice = true;
                showDialog(getString(R.string.connecting), true, false, null);

                // pendingBatch is now what onProgressUpdate matches against.
                SessionManager.getInstance(null).deviceManager.connectDevice(pendingBatch, 4);
            }
        }else{
            // With requestType 4, a failed connect or a search timeout shows a toast and opens the
            // detail.
            requestType = 4;
            connectDevice(device.getMac(), device.getType());
        }
    }

    @Override
    public void connectDevice(String mac, int deviceType) {
        // A null MAC does nothing. Setting sameDevice to false marks the search phase that
        // onDeviceFound waits for.
        if (mac != null) {
            targetDeviceId = mac;
            sameDevice = false;
            showDialog(getString(R.string.connecting), true, false, null);

            // Any running search is stopped before the new one starts.
            SessionManager.getInstance(null).deviceManager.stopSearch();

            String deviceKey = AppUtils.formatMac(mac);
            // The same normalized MAC is kept in pendingMac for matching in onDeviceFound.
            pendingMac = AppUtils.formatMac(mac);

            SessionManager.getInstance(null).deviceManager.startSearch(deviceType, deviceKey, pendingMac, deviceListener);
        }
    }

    @Override
    public void onDeviceFound(@NonNull DeviceInfo info) {
        // sameDevice is null when idle, false while searching and true once a device is being
        // connected. Results are only taken while searching. A hit matches either targetDeviceId or
        // the normalized pendingMac.
        if (sameDevice != null && !sameDevice && targetDeviceId != null) {
            final String device_mac = info.getMac();

            boolean found = device_mac.equalsIgnoreCase(targetDeviceId);
            // targetDeviceId is the MAC as passed to connectDevice, and pendingMac is its
            // normalized form. A result is kept if it equals either one, ignoring case, and found
            // records which one matched.
            if(!found && (pendingMac == null || !device_mac.equalsIgnoreCase(AppUtils.formatMac(pendingMac)))){
                return;
            }

            // Setting sameDevice to true ends the search phase, so any later results fail the
            // first check.
            sameDevice = true;

            SessionManager.getInstance(null).deviceManager.stopSearch();

            // A match on the target itself while pendingMac is still set removes the stored
            // update_firmware record.
            if(found && pendingMac != null) {
                AppUtils.remove(this, "update_firmware");
            }

            pendingMac = null;

            if (found) {
                // If the found device is the one already connected, only its info is uploaded, and
                // only when a firmware name is known; no new connection starts.
                BatchDeviceInfo connectedBatch = SessionManager.getInstance(null).deviceManager.currentDevice;
                if (connectedBatch != null && info.address.equalsIgnoreCase(connectedBatch.deviceInfo.address)) {
                    if(connectedBatch.deviceInfo.firmwareName != null) {
                        SessionManager.getInstance(null).deviceManager.uploadDeviceInfo(info);
                    }
                    return;
                }
            }

            showDialog(getString(R.string.connecting), true, false, null);

            BatchDeviceInfo find_device = null;
            // Only a device already listed in connectedDevices, matched exactly by address, goes
            // on to connect; otherwise nothing more happens here.
            for (BatchDeviceInfo device : SessionManager.getInstance(null).deviceManager.connectedDevices) {
                if (device.deviceInfo.address.equals(info.address)) {
                    find_device = device;
                    break;
                }
            }

            if (find_device == null) {
                return;
            }

            // A match through pendingMac alone keeps the device as pendingBatch and copies the
            // stored update type and version onto it. The record counts only when splitting on ';'
            // gives exactly five fields: a;b;c;d;e gives type a and version e, and any other shape
            // sets both to null.
            if (!found) {
                pendingBatch = find_device;

                // the stored firmware update record keeps the type first and the version last
                DeviceInfo pendingInfo = pendingBatch.deviceInfo;
                String update_str = AppUtils.getString(this, "update_firmware", null);
                String version = null;
                if (update_str != null) {
                    String[] update_parts = update_str.split(";");
                    if (update_parts.length == 5) {
                        String record_version = update_parts[update_parts.length - 1];
                        version = record_version;
                    }
                }

                pendingInfo.updateVersion = version;

                DeviceInfo pendingInfo2 = pendingBatch.deviceInfo;
                String update_str2 = AppUtils.getString(this, "update_firmware", null);
                String update_type = null;
                if (update_str2 != null) {
                    String[] update_parts = update_str2.split(";");
                    if (update_parts.length == 5) {
                        update_type = update_parts[0];
                    }
                }
                pendingInfo2.updateType = update_type;
            }

            // The manager is asked to connect with 4 for a pendingMac match and 1 for a target
            // match.
            SessionManager.getInstance(null).deviceManager.connectDevice(find_device, !found ? 4 : 1);
        }
    }

    @Override
    public void onConnectResult(boolean timeout, int status) {
        // Timed-out results are ignored. Otherwise the dialog closes and requestType decides the
        // outcome: 1 shows the Bluetooth dialog only for status 2, and any other value shows a
        // toast and opens the selected entry's detail.
        if (timeout) return;

        dismissDialog();
        if (requestType == 1) {
            if(status == 2) {
                showBluetoothDialog(this, bluetoothListener);
            }
        }else {
            showToast(R.string.has_not_bind_device);

            openDeviceDetail(selectedDevice, null);
        }
        // selectedDevice is cleared in every case that is not a timeout.
        selectedDevice = null;
    }

    @Override
    public void onBindTimeout() {
        dismissDialog();

        // Only a timeout during the search phase is handled. Without a selected entry, as after a
        // scan, a failure dialog shows; with one and requestType 4, the detail opens.
        if (sameDevice != null && !sameDevice) {
            if(selectedDevice == null) {
                showDialog(getString(R.string.scan_device_nearby_fail), false, true, getString(R.string.back));
            }else{
                if(requestType == 4){
                    showToast(R.string.has_not_bind_device);

                    openDeviceDetail(selectedDevice, null);
                }
            }
            selectedDevice = null;
        }
    }

    @Override
    public void onItemState(@NonNull String mac, boolean isBind) {
        dismissDialog();
        // Acts only while a device is being connected, and sets sameDevice back to idle. The
        // reported MAC is normalized before it is compared with the selected entry. A match opens
        // the detail; otherwise isBind true shows existed_device_user_error and reloads the list,
        // and false shows device_user_error.
        if (sameDevice != null && sameDevice) {
            sameDevice = null;

            if(selectedDevice != null && selectedDevice.getMac().equals(AppUtils.formatMac(mac))){
                openDeviceDetail(selectedDevice, null);
                selectedDevice = null;
            }else {
                if(isBind) {
                    showDialog(getString(R.string.existed_device_user_error), false, true, getString(R.string.back));
                    loadBoundDevices();
                }else{
                    showDialog(getString(R.string.device_user_error), false, true, getString(R.string.back));
                }
            }
        }
    }

    @Override
    public void onProgressUpdate(int state, @NonNull String mac, int type) {
        // Events of type 9 are ignored.
        if(type == 9) return;

        // State 0 for the selected entry opens its detail. For the pendingBatch device, 999 shows
        // please_update_firmware and opens the detail with that device as ota, 0 opens it without
        // one, and other states change nothing.
        if (selectedDevice != null && selectedDevice.getMac().equals(AppUtils.formatMac(mac)) && state == 0) {
            showToast(R.string.has_not_bind_device);

            openDeviceDetail(selectedDevice, null);

            selectedDevice = null;
        }else if(pendingBatch != null && pendingBatch.deviceInfo.address.equalsIgnoreCase(mac)){
            if(state == 999 || state == 0) {
                dismissDialog();
                sameDevice = null;
                if(state == 999){
                    showToast(R.string.please_update_firmware);

                    openDeviceDetail(selectedDevice, pendingBatch);
                }else {
                    showToast(R.string.has_not_bind_device);

                    openDeviceDetail(selectedDevice, null);
                }
                pendingBatch = null;
                selectedDevice = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any selection left from an earlier visit is dropped before the callbacks are registered
        // again.
        selectedDevice = null;

        // Registering before the reload means device events reach this screen while the list is
        // loading.
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);
        SessionManager.getInstance(null).deviceManager.stateListener = this;
        loadBoundDevices();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering keeps device events from reaching the screen while it is paused.
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
        SessionManager.getInstance(null).deviceManager.stateListener = null;
    }
}
