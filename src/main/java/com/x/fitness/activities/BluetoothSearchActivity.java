package com.x.fitness.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.BleDeviceAdapter;
import app.bluetooth.callback.DeviceManager;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsMode;
import app.listeners.BluetoothConnectMapper;
import app.listeners.BluetoothSearchRunnable;
import b.i.a.callback.DownloadEventListener;
import b.i.a.util.NetworkUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.BR;
import com.x.fitness.R;
import com.x.fitness.databinding.AcBluetoothSearchBinding;
import com.x.fitness.entities.BatchDeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Searches for the machines of the type in the "mode" extra (a SportsMode), lists them and connects
 * the one tapped; the screen closes once that machine is ready. While it is open the search runs
 * again each time one ends.
 */
public class BluetoothSearchActivity extends BluetoothBaseActivity<AcBluetoothSearchBinding>
        implements DownloadEventListener {
    /**
     * Each machine appears once, keyed by its address (see onDeviceFound).
     */
    public final List<BatchDeviceInfo> devices = new ArrayList<>();
    /**
     * Runs the delayed re-search; cleared when the machine is ready and when the screen is
     * destroyed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BleDeviceAdapter adapter;
    public Disposable connectDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.ac_bluetooth_search;
    }

    @Override
    public void initViews() {
        SportsMode params = (SportsMode) getIntent().getSerializableExtra("mode");
        // Without the extra, the type is 1.
        mode = params == null ? 1 : params.getDevType();
        binding.cancelButton.setOnClickListener(this::onClickView);
        binding.titleBar.setHandler(this);
        binding.titleBar.title.setText(R.string.title_connect_device);
        adapter = new BleDeviceAdapter(this, devices, R.layout.item_ble, BR.device);
        adapter.itemListener = this;
        binding.deviceList.setAdapter(adapter);
        // Registered here and removed only in onDestroy, so status callbacks still reach this
        // screen while it is paused.
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);
    }

    /** The search starts, afresh, each time the screen comes to the front. */
    @Override
    public void onResume() {
        super.onResume();
        // Each return to the front forgets the list and asks for the permissions again.
        restartSearch(true, true);
    }

    /** Shows the machines found so far, or that none was found. */
    public void refreshDeviceList() {
        adapter.setItems(devices, true);
        binding.hintText.setText(devices.isEmpty() ? R.string.ota_error_device_not_found : R.string.title_connect_device);
    }

    /** Starts a search; clear forgets the machines found, initial asks for the permissions first. */
    public void restartSearch(boolean clear, boolean initial) {
        if (clear) {
            devices.clear();
            SessionManager.getInstance(null).deviceManager.refreshConnectedDevices(mode);
        }
        binding.statusText.setText(R.string.progress_searching_device);
        if (initial) {
            checkPermissions(true, true);
        } else {
            // A re-search after the first one skips the permission check.
            onBluetoothReady();
        }
    }

    @Override
    public void onDeviceFound(@NonNull DeviceInfo device) {
        // A machine reported again is ignored, and the list is not redrawn.
        for (BatchDeviceInfo listed : devices) {
            if (listed.deviceInfo.address.equals(device.address)) {
                return;
            }
        }
        devices.add(new BatchDeviceInfo(device));
        refreshDeviceList();
    }

    @Override
    public void onBindTimeout() {
        if (!isFinishing()) {
            // A new search starts one second after the last one ends, unless the screen is
            // closing.
            handler.postDelayed(new BluetoothSearchRunnable(this), 1000);
        }
    }

    /** A tap on a machine: the connected one, if another, is dropped first. */
    @Override
    public void onItemBound(@NonNull View view, Object data) {
        BatchDeviceInfo info = (BatchDeviceInfo) data;
        DeviceManager manager = SessionManager.getInstance(null).deviceManager;
        // The current connection is dropped only when a different address is tapped.
        if (manager.currentDevice != null && !manager.currentDevice.deviceInfo.address.equals(info.deviceInfo.address)) {
            manager.disconnectCurrent();
        }
        // Cancelable: backing out closes the dialog but leaves the connect attempt running.
        showDialog(getString(R.string.progress_connecting_device), true, false, null);
        // A second tap replaces the earlier attempt.
        NetworkUtils.disposeQuietly(connectDisposable);
        // Polls every 200 ms, starting at once; take(1) keeps the first machine the mapper emits
        // and connects it on the main thread.
        connectDisposable = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                .flatMap(new BluetoothConnectMapper(this, manager, info)).take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> manager.connectDevice((BatchDeviceInfo) device, 3));
    }

    /** 999: the tapped machine is ready and the screen closes; 0: it could not be connected. */
    @Override
    public void onProgressUpdate(int state, @NonNull String mac, int type) {
        // Redrawn on every state, not only on the two handled below.
        adapter.notifyDataSetChanged();
        if (state == 999) {
            // No new search once the machine is ready: a search resets its ranges.
            handler.removeCallbacksAndMessages(null);
            dismissDialog();
            finish();
        } else if (state == 0 && connectDisposable != null) {
            dismissDialog();
            showToast(R.string.connect_failed);
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.cancelButton || view == binding.titleBar.backIcon) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The pending re-search is removed before the search stops, so none starts after the
        // screen closes.
        handler.removeCallbacksAndMessages(null);
        NetworkUtils.disposeQuietly(connectDisposable);
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
        SessionManager.getInstance(null).deviceManager.stopSearch();
        super.onDestroy();
    }
}
