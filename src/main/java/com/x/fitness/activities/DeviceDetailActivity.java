/*
 * Shows one bound device's details and runs its connect and firmware-update flow. initViews fills
 * the screen from the "device" and optional "ota" intent extras and from the shared SessionManager
 * device manager. Tapping the action button sends a firmware check to the update service.
 * onOtaReady then picks the device to flash, and the search, connect and progress callbacks move
 * it through updateState (0 idle, 1 reaching the update target, 2 transfer running) using
 * updateTask and pendingDevice. onResult or onUpdateComplete reset that state; status and data
 * callbacks are added in onResume and removed in onPause.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.ble.bean.StringBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.ParamBean;
import app.device.callback.DeviceCallback;
import app.device.model.CurrentImage;
import app.ble.session.AppSession;
import app.bluetooth.callback.DeviceManager;
import app.bluetooth.callback.SessionManager;
import b.i.a.callback.DownloadCallback;
import b.i.a.callback.DownloadEventListener;
import app.dialog.UnbindThirdIdDialog;
import app.dialog.UpdateDialog;
import app.listeners.DeviceDetailCallback;
import app.listeners.DeviceUnbindAction;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.R;
import com.x.fitness.databinding.AcDeviceDetailsBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.BindDeviceInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the download, update and device callback interfaces itself, so all those events land
 * on this activity and read or change the same fields below.
 */
public class DeviceDetailActivity extends BluetoothBaseActivity<AcDeviceDetailsBinding> implements DownloadEventListener, DownloadCallback, DeviceCallback {

    /**
     * Zero serves both as the idle updateState and as the "no new version" value of
     * newFirmwareVersion.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Read from the "device" extra; initViews finishes the activity when it is null, so later
     * methods use it without checks.
     */
    public BindDeviceInfo deviceInfo = null;

    public UnbindThirdIdDialog unbindDialog = null;
    public UpdateDialog progressDialog = null;
    /**
     * When newFirmwareVersion is non-zero at update completion, it is written to the saved device
     * and the screen closes. firmwareVersion is the current integer version shown on screen and
     * sent with the update check.
     */
    public int newFirmwareVersion = DEFAULT_MODE, firmwareVersion = DEFAULT_MODE;
    /**
     * Non-null when the device to update was handed in through the "ota" extra rather than being
     * the connected bound device; cleared when an update ends or fails.
     */
    public BatchDeviceInfo otaDevice = null;
    /**
     * 0 idle, 1 searching for or connecting to the update target, 2 firmware transfer started.
     */
    public int updateState = DEFAULT_MODE;
    /**
     * path holds the target MAC matched against scan and progress events; version holds the local
     * firmware file path passed to startFirmwareUpdate.
     */
    public CurrentImage updateTask = null;
    /**
     * Both are sent with the update check and written into the saved "update_firmware" record.
     */
    public String firmwareType = null, firmwareCode = null;
    /**
     * All three are released together in onPauseCleanup.
     */
    public Disposable bindDisposable = null, otaDisposable = null, timerDisposable = null;
    /**
     * The connectedDevices entry a reconnect was issued for while updateState is 1; while it is
     * set, a disconnect event does not start another search.
     */
    public BatchDeviceInfo pendingDevice = null;

    @Override
    public int getLayoutId() {
        return R.layout.ac_device_details;
    }

    @Override
    public void initViews() {

        binding.titleBar.tvTitle.setText(2131755153);
        binding.titleBar.setHandler(this);

        final Intent intent = getIntent();
        if (intent != null) {
            // "device" is required; "ota" is optional and only selects the hand-off path.
            this.deviceInfo = (BindDeviceInfo) intent.getSerializableExtra("device");
            this.otaDevice = intent.getParcelableExtra("ota");
        }

        // Nothing below can run without a bound device, so the screen closes at once.
        if (this.deviceInfo == null) {
            finish();
            return;
        }

        // Types 1 and 2 share an image; any other type keeps the layout's default image.
        switch (this.deviceInfo.getType()) {
            case 1: {
                binding.ivDevice.setImageResource(2131558520);
                break;
            }
            case 2: {
                binding.ivDevice.setImageResource(2131558520);
                break;
            }
            case 3: {
                binding.ivDevice.setImageResource(2131558448);
                break;
            }
            case 4: {
                binding.ivDevice.setImageResource(2131558500);
                break;
            }
            case 5: {
                binding.ivDevice.setImageResource(2131558502);
                break;
            }
        }

        if (!TextUtils.isEmpty(this.deviceInfo.getName())) {
            binding.tvName.setText(this.deviceInfo.getName());
            binding.itemName.setValue(this.deviceInfo.getName());
        }

        binding.tvLastOnline.setText(this.deviceInfo.getLastOnlineTime());
        binding.itemMac.setValue(this.deviceInfo.getMac());

        BatchDeviceInfo connectedDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
        int firmware;
        // A live connected device supplies the version; otherwise the stored firmware string is
        // parsed, and a non-numeric string throws NumberFormatException out of initViews.
        if (connectedDevice != null) {
            firmware = connectedDevice.deviceInfo.version;
        } else {
            firmware = Integer.parseInt(this.deviceInfo.getFirmwareVersion());
        }

        this.firmwareVersion = firmware;

        if (this.otaDevice != null) {
            this.firmwareCode = this.otaDevice.deviceInfo.code;
        } else if (connectedDevice != null) {
            this.firmwareCode = connectedDevice.deviceInfo.code;
        }

        // Example: version 105 with code "A1" shows "105_A1"; with no code it shows "105".
        if (this.firmwareCode != null) {
            binding.itemFirmware.setValue(this.firmwareVersion + "_" + this.firmwareCode);
        } else {
            binding.itemFirmware.setValue(String.valueOf(firmware));
        }

        binding.itemFirmware.setHandler(this);
        binding.unbindView.setOnClickListener(this::onClickView);
        binding.tvAction.setOnClickListener(this::onClickView);

        boolean isConnected = false;

        // For a hand-off, a device the manager is currently connecting replaces the passed one,
        // and its selected flag stands for connected. Otherwise the button reads connected only
        // when the manager's current device has this MAC.
        if (this.otaDevice != null) {
            BatchDeviceInfo connectingDevice = SessionManager.getInstance(null).deviceManager.pendingDevice;
            if (connectingDevice != null) {
                this.otaDevice = connectingDevice;
            }
            isConnected = this.otaDevice.selected;
        } else {
            BatchDeviceInfo current = SessionManager.getInstance(null).deviceManager.currentDevice;
            if (current != null) {
                isConnected = current.deviceInfo.getMac().equals(this.deviceInfo.getMac());
            }
        }
        setActionText(isConnected);
    }

    @Override
    public void onPauseCleanup() {
        // Cancels the update check, the bind request and the reconnect timer so their callbacks
        // stop once the screen pauses.
        NetworkUtils.disposeQuietly(this.otaDisposable);
        NetworkUtils.disposeQuietly(this.bindDisposable);
        NetworkUtils.disposeQuietly(this.timerDisposable);
    }

    @Override
    public void onBindTimeout() {
        // Acts only while this screen's own search is running (sameDevice TRUE). In the reconnect
        // phase the timeout ends the update through onResult(15); otherwise a dialog is shown. The
        // flag is cleared in either case.
        if ((this.sameDevice != null) && this.sameDevice.booleanValue()) {
            if (this.updateState == 1) {
                onResult(15, null);
            } else {
                showDialog(getString(2131755164), false, true, getString(2131755627));
            }
        }
        this.sameDevice = null;
    }

    @Override
    public void onDeviceFound(@NonNull DeviceInfo deviceInfo) {
        // sameDevice is TRUE while a search started by startConnect runs, FALSE once a match has
        // stopped the search, and null when idle; results from any other search are ignored.
        if ((this.sameDevice==null) || !this.sameDevice) return;
        boolean found = false;
        // In the reconnect phase the scanned MAC is compared with updateTask.path ignoring case,
        // since the path may be built with lowercase hex digits.
        if ((this.updateState == 1) && (this.updateTask != null) && (deviceInfo.getMac().equalsIgnoreCase(this.updateTask.path))) {
            found = true;
            this.sameDevice = Boolean.FALSE;
            SessionManager.getInstance(null).deviceManager.stopSearch();
        } else if (this.updateState == 0) {
            // targetDeviceId is set in startConnect. If the found device is already the current
            // device, no connect is needed, so the dialog closes and the button shows connected.
            if ((this.targetDeviceId!=null)&&deviceInfo.getMac().equalsIgnoreCase(this.targetDeviceId)) {
                found = true;
                this.sameDevice = Boolean.FALSE;
                SessionManager.getInstance(null).deviceManager.stopSearch();
                final BatchDeviceInfo batchDeviceInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
                if ((batchDeviceInfo != null) && deviceInfo.address.equalsIgnoreCase(batchDeviceInfo.deviceInfo.address)) {
                    this.sameDevice = null;
                    dismissDialog();
                    setActionText(true);
                    return;
                }
            }
        }
        if (!found) {
            return;
        }
        // The connect uses the manager's connectedDevices entry with the same address. If none
        // matches, no connect is issued and sameDevice stays FALSE. In the reconnect phase the
        // entry is kept as pendingDevice.
        final List<BatchDeviceInfo> connectingDevices = SessionManager.getInstance(null).deviceManager.connectedDevices;
        for (final BatchDeviceInfo state : connectingDevices) {
            if (state.deviceInfo.address.equals(deviceInfo.address)) {
                if (this.updateState == 1) {
                    this.pendingDevice = state;
                }
                SessionManager.getInstance(null).deviceManager.connectDevice(state, 4);
                return;
            }
        }
    }

    @Override
    public void onConnectResult(boolean success, int stateCode) {
        // A failed connect clears the search flag and closes the dialog, and in the reconnect
        // phase ends the update with code 3. A successful result needs no action here.
        if (!success) {
            this.sameDevice = null;
            dismissDialog();
            if (this.updateState == 1) {
                onResult(3, null);
            }
        }
    }

    public boolean isUpdating() {
        // State 1 counts as updating only once a target has been recorded in updateTask.
        return (this.updateState == 2) || ((this.updateState == 1) && (this.updateTask != null));
    }

    public final void setActionText(final boolean isConnected) {
        if (isConnected) {
            binding.tvAction.setText(2131755159);
        } else {
            binding.tvAction.setText(2131755173);
        }
    }

    /**
     * In state 1, repeat calls are ignored while a search runs, and the scan uses type 100 with no
     * address filter, matching happens in onDeviceFound against updateTask.path. In state 0, a
     * search starts only when this device is not already current, filtered by its formatted MAC.
     * Any exception, such as a null MAC, clears the flag. State 2 does nothing.
     */
    public final void startConnect() {
        if (this.updateState == 1) {
            if ((this.sameDevice != null) && this.sameDevice.booleanValue()) {
                return;
            }
            this.sameDevice = Boolean.TRUE;
            SessionManager.getInstance(null).deviceManager.startSearch(100, null, null, this.deviceListener);
        } else if (this.updateState == 0) {
            BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
            try {
                if ((currentDevice == null) || !currentDevice.deviceInfo.getMac().equals(this.deviceInfo.getMac())) {
                    this.sameDevice = Boolean.TRUE;
                    showDialog(getString(2131755121), true, false, null);
                    this.targetDeviceId = AppUtils.formatMac(this.deviceInfo.getMac());
                    SessionManager.getInstance(null).deviceManager.startSearch(this.deviceInfo.getType(), this.targetDeviceId, null, this.deviceListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.sameDevice = null;
            }
        }
    }

    @Override
    public void onUpdateComplete() {
        if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            showToast(2131755701);
        }
        AppUtils.remove(this, "update_firmware");
        this.updateState = 0;
        this.otaDevice = null;
        this.updateTask = null;
        this.pendingDevice = null;
        if (this.newFirmwareVersion != DEFAULT_MODE) {
            final BatchDeviceInfo currentDevice = AppUtils.getSavedDevice(this);
            if ((currentDevice != null) && currentDevice.deviceInfo.getMac().equals(this.deviceInfo.getMac()) && (this.newFirmwareVersion != currentDevice.deviceInfo.version)) {
                currentDevice.deviceInfo.version = this.newFirmwareVersion;
                currentDevice.deviceInfo.versionName = String.format(NetworkUtils.getLocale(this), "%.2f", this.newFirmwareVersion / 100.0f);
                AppUtils.saveDevice(this, currentDevice);
                SessionManager.getInstance(null).deviceManager.uploadDeviceInfo(currentDevice.deviceInfo);
            }
            finish();
        }
    }

    @Override
    public void onStateChanged(int progress) {
        // Progress is forwarded only while the progress dialog is on screen.
        if ((this.progressDialog != null) && this.progressDialog.isShowing()) {
            this.progressDialog.updateProgress(progress, 1);
        }
    }

    @Override
    public void onProgressUpdate(int destroyCode, @NonNull String deviceId, int workingMode) {
        // Events with workingMode 9 are ignored. A code 0 event for this bound device marks it not
        // connected: when idle the progress dialog closes, and in the reconnect phase a new search
        // starts unless a connect is already pending.
        if (workingMode == 9) return;
        if (AppUtils.formatMac(deviceId).equals(this.deviceInfo.getMac()) && destroyCode == 0) {
            setActionText(false);
            if (this.updateState == 0 && this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                return;
            }
            if (this.updateState == 1 && this.updateTask != null) {
                if (this.pendingDevice == null) {
                    startConnect();
                }

            }
            return;
        }
        // In the reconnect phase only events for updateTask.path count. Code 0 ends the update
        // with code 3, and code 999 starts the transfer. Codes 2 and 999 show the button as
        // connected.
        if (this.updateState == 1 && this.updateTask != null) {
            if (!AppUtils.formatMac(deviceId).equalsIgnoreCase(this.updateTask.path)) {
                return;
            }
            if (this.otaDevice != null) {
                setActionText(destroyCode == 2 || destroyCode == 999 ? true : false);
            }
            if (destroyCode == 0) {
                onResult(3, null);
            } else if (destroyCode == 999) {
                // Entering state 2 clears pendingDevice and resets its state to 0, then registers
                // this activity for transfer progress before the transfer starts.
                this.updateState = 2;
                if (this.pendingDevice != null) {
                    this.pendingDevice.state = 0;
                    this.pendingDevice = null;
                }
                AppSession.getInstance().setUpdateListener(this);
                if (this.otaDevice == null) {
                    BatchDeviceInfo connectedDevice = SessionManager.getInstance(null).deviceManager.pendingDevice;
                    // The record joins type, device name, current version, formatted MAC and code
                    // with ";". Example: type "DC", version 105 and no code give
                    // "DC;<name>;105;<mac>;".
                    if (connectedDevice != null && this.firmwareType != null) {
                        final StringBuilder builder = new StringBuilder();
                        builder.append(this.firmwareType)
                                .append(";")
                                .append(connectedDevice.deviceInfo.name)
                                .append(";")
                                .append(this.firmwareVersion)
                                .append(";")
                                .append(AppUtils.formatMac(connectedDevice.deviceInfo.address))
                                .append(";")
                                .append(this.firmwareCode == null ? "" : this.firmwareCode);
                        AppUtils.putString(this, "update_firmware", builder.toString());
                    }
                }
                AppUtils.startFirmwareUpdate(100, this.updateTask.version);
            }
        } else {
            // Outside the reconnect phase the button follows events for this bound device, or for
            // the hand-off device or any device while a transfer runs.
            if (AppUtils.formatMac(deviceId).equals(this.deviceInfo.getMac())) {
                dismissDialog();
                setActionText((destroyCode == 2 || destroyCode == 999 ? true : false));
            } else if (this.updateState == 2 || (this.otaDevice != null && deviceId.equals(this.otaDevice.deviceInfo.address))) {
                setActionText(destroyCode == 2 || destroyCode == 999 ? true : false);
            }
        }
    }

    @Override
    public void onClickView(@NonNull final View view) {
        int vid = view.getId();
        if (vid == R.id.title_back) {
            onBackPressed();
        } else if (vid == R.id.unbind_view){
            // The unbind dialog is built once and reused; its texts are reset before each show.
            if (this.unbindDialog == null) {
                this.unbindDialog = new UnbindThirdIdDialog(this, getString(2131755690));
                this.unbindDialog.callback = new DeviceUnbindAction(this);
            }
            this.unbindDialog.binding.message.setText(2131755089);
            this.unbindDialog.binding.confirm.setText(2131755627);
            if (!this.unbindDialog.isShowing()) {
                this.unbindDialog.show();
            }
        } else if (vid == R.id.action_btn) {


            // With a hand-off device a toast is shown and the check still goes ahead. Otherwise it
            // stops with a toast when there is no current device, when a type 1 device has flags
            // other than 1, or when the device is not upgradable.
            BatchDeviceInfo connectedDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
            if (this.otaDevice != null) {
                showToast(2131755126);

            } else if (connectedDevice == null) {
                showToast(2131755439);
                return;
            } else if (connectedDevice.deviceInfo.deviceType == 1 && connectedDevice.flags!=1) {
                showToast(2131755168);
                return;
            } else if (!connectedDevice.deviceInfo.upgradable) {
                showToast(2131755443);
                return;
            }
            try {
                // When no device is current, the version is parsed from the stored firmware string
                // instead.
                this.firmwareVersion = (connectedDevice != null ? connectedDevice.deviceInfo.version : Integer.parseInt(this.deviceInfo.getFirmwareVersion()));
                NetworkUtils.disposeQuietly(this.otaDisposable);
                showLoading();
                // The defaults are an empty code and type "DC". Vendors 1, 2, 4 and 5 map to other
                // type strings, and any other vendor keeps "DC". The hand-off branch takes
                // vendorName and stops with a toast when it is missing.
                this.firmwareCode = "";
                this.firmwareType = "DC";
                if (connectedDevice != null) {
                    this.firmwareCode = connectedDevice.deviceInfo.code;
                    if ((connectedDevice.deviceInfo.vendor != 0)) {
                        switch (connectedDevice.deviceInfo.vendor) {
                            case 1: {
                                this.firmwareType = "XGZ";
                                break;
                            }
                            case 2: {
                                this.firmwareType = "BLH";
                                break;
                            }
                            case 4: {
                                this.firmwareType = "HC";
                                break;
                            }
                            case 5: {
                                this.firmwareType = "JX";
                                break;
                            }
                        }
                    }
                } else if (this.otaDevice != null) {
                    this.firmwareCode = this.otaDevice.deviceInfo.code;
                    this.firmwareType = this.otaDevice.deviceInfo.vendorName;
                    if (this.firmwareType == null) {
                        showToast(2131755443);
                        return;
                    }
                }
                final String areaCode = "103";
                final int version = this.firmwareVersion;
                final String deviceCode = this.deviceInfo.getMac();
                final String type = this.firmwareType;
                final String code = this.firmwareCode;
                final DeviceDetailCallback callback = new DeviceDetailCallback(this);
                // The request runs on the IO scheduler and delivers on the main thread. The area
                // code is fixed at "103", and deviceCode is the unformatted stored MAC.
                ApiFactory.createUpdateService().checkAppUpdate(areaCode, version, type, code, deviceCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DcResponseObserver<>(callback));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the manager's shared connectedDevices list, and stops the search if this
        // screen's own search is still running.
        SessionManager.getInstance(null).deviceManager.connectedDevices.clear();
        if (this.sameDevice != null && this.sameDevice.booleanValue()) {
            SessionManager.getInstance(null).deviceManager.stopSearch();
        }
        this.sameDevice = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // A reconnect in flight is abandoned by returning to idle, because the callbacks that
        // would finish it are removed below.
        if (this.pendingDevice != null) {
            this.updateState = 0;
            this.updateTask = null;
            this.pendingDevice = null;
        }

        // A hand-off device that is connecting or connected (connectState 1 or 2) is disconnected
        // on pause.
        if (this.otaDevice != null) {
            final DeviceManager deviceManager = SessionManager.getInstance(null).deviceManager;
            BatchDeviceInfo connectingDevice = deviceManager.pendingDevice;
            if ((connectingDevice != null) && ((connectingDevice.deviceInfo.connectState == 2) || (connectingDevice.deviceInfo.connectState == 1))) {
                deviceManager.disconnectDevice(connectingDevice);
            }
        }
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
        SessionManager.getInstance(null).deviceManager.removeDataCallback(this);
        SessionManager.getInstance(null).deviceManager.connectionListener = null;
        AppSession.getInstance().setUpdateListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-adds only the status and data callbacks; the connection and update listeners cleared
        // in onPause are not restored here.
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);

        SessionManager.getInstance(null).deviceManager.addDataCallback(this);
    }

    @Override
    public void onResult(final int msgId, final String s) {
        int errorCode = 2131755468;
        Log.e("dev", "onError+++++msgType=" + msgId);
        switch (msgId) {
            case 2: {
                errorCode = 2131755462;
                break;
            }
            case 15: {
                errorCode = 2131755444;
                break;
            }
            case 20: {
                errorCode = 2131755236;
                break;
            }
            case 21: {
                errorCode = 2131755566;
                break;
            }
            case 3: {
                errorCode = 2131755439;
                break;
            }
            case 19: {
                errorCode = 2131755467;
                break;
            }
            case 18: {
                errorCode = 2131755565;
                break;
            }
        }
        showToast(errorCode);

        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.updateState = DEFAULT_MODE;
        this.otaDevice = null;
        this.updateTask = null;
        this.pendingDevice = null;
    }

    @Override
    public void onOtaReady(@NonNull String address) {
        this.updateTask = new CurrentImage();
        // progressDialog must already exist here; it is dereferenced without a check to get the
        // downloaded file path.
        this.updateTask.version = this.progressDialog.getApkFile(this).getAbsolutePath();
        if (this.otaDevice == null) {
            // the update target is the device address with its last byte raised by one
            final String deviceMac = AppUtils.formatMac(address);
            // Example: a MAC ending in "ff" gives 255 + 1 = 256, and 256 % 256 = 0, written as
            // "00"; the other bytes do not change.
            final int newLow = (Integer.parseInt(deviceMac.substring(deviceMac.length() - 2), 16) + 1) % 256;
            this.updateTask.path = deviceMac.substring(0, deviceMac.length() - 2) + String.format("%02x", newLow);
            final String s = this.updateTask.path;
            // Enters the reconnect phase, and after ten seconds startConnect scans for the new
            // address. The timer's disposable is kept so onPauseCleanup can cancel it.
            this.updateState = 1;
            Observable.timer(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                public void onSubscribe(@NonNull final Disposable disposable) {
                    DeviceDetailActivity.this.timerDisposable = disposable;
                }

                public void onNext(@NonNull final Long aLong) {
                    DeviceDetailActivity.this.startConnect();
                }

                public void onError(@NonNull final Throwable t) {
                    NetworkUtils.disposeQuietly(DeviceDetailActivity.this.timerDisposable);
                }

                public void onComplete() {
                    NetworkUtils.disposeQuietly(DeviceDetailActivity.this.timerDisposable);
                }
            });
        }
        else {
            // With a hand-off, the target is the passed device's MAC. If the manager's pending
            // device is already connected (state 2), the transfer starts at once; otherwise a
            // connect is issued and state 1 waits for code 999 in onProgressUpdate.
            this.updateTask.path = this.otaDevice.deviceInfo.getMac();
            BatchDeviceInfo connectByMac = SessionManager.getInstance(null).deviceManager.pendingDevice;
            if ((connectByMac != null) && (connectByMac.deviceInfo.connectState == 2)) {
                this.updateState = 2;
                AppSession.getInstance().setUpdateListener(this);
                AppUtils.startFirmwareUpdate(100, this.updateTask.version);
            }
            else {
                this.updateState = 1;
                SessionManager.getInstance(null).deviceManager.connectDevice(this.otaDevice, 4);
            }
        }
    }

    @Override
    public void onUpdateStart() {

    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onVideoSelected(@NonNull final StringBean stringBean) {
        // The bean's state becomes the new firmware version string and is shown in the same
        // "version_code" form as initViews.
        final String s = String.valueOf(stringBean.state);
        if (this.deviceInfo != null) {
            this.deviceInfo.setFirmwareVersion(s);
        }
        if (this.firmwareCode != null) {
            binding.itemFirmware.setValue(new StringBuilder().append(s).append("_").append(this.firmwareCode).toString());
        }
        else {
            binding.itemFirmware.setValue(s);
        }
    }

    @Override
    public void onIndexSelected(int i) {

    }

    @Override
    public void onLessonClicked(@NonNull ParamBean paramBean) {

    }

    @Override
    public void onChapterClicked(@NonNull ValueBean valueBean) {

    }

    @Override
    public void onCourseLoaded(@NonNull CountBean countBean) {

    }

}
