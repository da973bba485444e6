/*
 * Hosts the main screen: four tab fragments in a ViewPager2 that only the navigation bar can move,
 * plus the Bluetooth flows started from those tabs. onCreate asks for missing permissions, tries
 * to reconnect the last saved machine and fetches unread medals. initViews builds the tabs for the
 * saved machine type. Device events from the session manager arrive only while the activity is
 * resumed, since it registers itself as status callback and state listener then; these events
 * drive the reconnect dialog, the search screen and the Sport tab's connection status.
 * onBluetoothReady routes the pending requestType, and onActivityResult handles the QR scan.
 */
package com.x.fitness.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;
import app.ble.session.AppSession;
import b.i.a.callback.OnNavItemClickListener;
import b.i.a.callback.DownloadEventListener;
import b.i.a.callback.StateChangeListener;
import b.i.a.util.NetworkUtils;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SportsController;
import app.bluetooth.callback.SessionManager;
import app.dialog.BaseDialog;
import app.dialog.MedalPrizeDialog;
import app.listeners.HomePagerAdapter;
import app.listeners.MedalFetchCallback;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.R;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcHomeBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.fragments.FragmentMainRank;
import com.x.fitness.fragments.FragmentMe;
import com.x.fitness.fragments.FragmentPlan;
import com.x.fitness.fragments.FragmentSport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeActivity extends BluetoothBaseActivity<AcHomeBinding>
        implements DownloadEventListener,
        StateChangeListener, OnNavItemClickListener {
    /**
     * Set once nothing is missing, or after any permission result returns, whatever the user
     * granted.
     */
    public boolean permissionsGranted = false;
    public List<Fragment> fragmentList;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0 so the first press
     * always shows the hint.
     */
    public long lastBackPressTime = 0;
    public MedalPrizeDialog medalDialog;
    /**
     * True during the automatic reconnect started in onCreate. It silences the failure dialog and
     * the redirect to search, and onBindTimeout clears it.
     */
    public boolean connectingOnStart = false;
    /**
     * Disposed quietly in onPauseCleanup and again before the medal request in onCreate.
     */
    public Disposable disposable;

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_home;
    }

    @Override
    public void initViews() {
        // Order matters: index 0 is cast to FragmentSport in onProgressUpdate, and the page
        // indices are passed straight to the navigation bar.
        fragmentList = new ArrayList<>(4);
        // Starts at the last connected machine's type, or the treadmill (1), the Sport tab's first.
        BatchDeviceInfo savedDevice = AppUtils.getSavedDevice(this);
        mode = savedDevice != null ? savedDevice.deviceInfo.type : 1;
        // All four tabs start with the same mode.
        fragmentList.add(new FragmentSport(mode));
        fragmentList.add(new FragmentPlan(mode));
        fragmentList.add(new FragmentMainRank(mode));
        fragmentList.add(new FragmentMe(mode));
        HomePagerAdapter pagerAdapter =
                new HomePagerAdapter(this, getSupportFragmentManager(), getLifecycle());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Swiping is off, so pages change only through selectTab.
        binding.pager.setUserInputEnabled(false);
        binding.pager.registerOnPageChangeCallback(pageChangeListener);
        binding.navigationBar.setOnNavItemClicked(this);
        // Opens the fourth tab. The pager starts at 0, so the distance of 3 makes the change a
        // jump rather than a scroll.
        selectTab(3);
    }

    @Override
    public void onBluetoothReady() {
        // Action 1 opens device search, 0 opens the QR scanner (request 111), 2 and 3 go to target
        // or mode setup, and 5 starts a session. For 2, 3 and 5 a device of the current mode must
        // already be connected; otherwise search opens with the target encoded in SportsMode.
        switch (requestType) {
            case 1:
                SportsMode connectParams = new SportsMode(mode, 0, 0, null);
                Intent intent1 = new Intent();
                intent1.setClass(this, BluetoothSearchActivity.class);
                intent1.putExtra("mode", connectParams);
                startActivity(intent1);
                break;
            case 0:
                Intent intent = new Intent();
                intent.setClass(this, QrcodeScanActivity.class);
                startActivityForResult(intent, 111);
                break;
            case 2:
            case 3:
                BatchDeviceInfo currentDevice =
                        SessionManager.getInstance(null).deviceManager.currentDevice;
                Intent intent2 = new Intent();
                if (currentDevice != null && currentDevice.deviceInfo.type == mode) {
                    intent2.putExtra("type", mode);
                    // With a matching device connected, modes 1 and 3 open TargetSettingActivity
                    // for action 2 and ModeSelectActivity for action 3. Modes 4 and 5 open
                    // SingleTargetSettingActivity with mode 8 or 2. Any other mode returns without
                    // starting anything.
                    switch (mode) {
                        case 1:
                        case 3:
                            if (requestType == 2) {
                                intent2.setClass(this, TargetSettingActivity.class);
                            } else {
                                intent2.setClass(this, ModeSelectActivity.class);
                            }
                            break;
                        case 4:
                        case 5:
                            intent2.setClass(this, SingleTargetSettingActivity.class);
                            int targetMode = requestType == 2 ? 8 : 2;
                            intent2.putExtra("mode", targetMode);
                            break;
                        default:
                            return;
                    }
                } else {
                    // With no matching device, search opens with target type 8 for action 2 or 2
                    // for action 3 on modes 4 and 5, and 1 or 6 on the rest. For example, mode 4
                    // with action 3 gives 2.
                    SportsMode connectParams1 = new SportsMode(mode, -1, 0, null);
                    if (requestType == 2) {
                        if (4 == mode
                                || 5 == mode) {
                            connectParams1.setTargetType(8);
                        } else {
                            connectParams1.setTargetType(1);
                        }
                    } else {
                        if (4 == mode
                                || 5 == mode) {
                            connectParams1.setTargetType(2);
                        } else {
                            connectParams1.setTargetType(6);
                        }
                    }
                    intent2.setClass(this, BluetoothSearchActivity.class);
                    intent2.putExtra("mode", connectParams1);
                }
                startActivity(intent2);
                break;
            case 5:
                BatchDeviceInfo current =
                        SessionManager.getInstance(null).deviceManager.currentDevice;
                SportsMode connectParams2 = new SportsMode(mode, 0, 0, null);
                if (current != null && current.deviceInfo.type == mode) {
                    // Marked as connected so the session starts on the existing link instead of
                    // searching.
                    connectParams2.setDevConnected(true);
                    SessionManager
                            .getInstance(null)
                            .deviceState
                            .startSession(this, connectParams2, null, null, null,
                                    null, null);
                } else {
                    Intent intent2Search = new Intent();
                    intent2Search.setClass(this, BluetoothSearchActivity.class);
                    intent2Search.putExtra("mode", connectParams2);
                    startActivity(intent2Search);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindTimeout() {
        dismissDialog();
        // The retry dialog appears only when a reconnect to another device was pending and this is
        // not the startup attempt. The flag is cleared either way, so later timeouts report
        // normally.
        if (sameDevice != null && !sameDevice && !connectingOnStart) {
            showDialog(getString(R.string.connect_failed),
                    false, true, getString(R.string.retry));
        }
        connectingOnStart = false;
    }

    @Override
    public void onDeviceFound(@NonNull DeviceInfo info) {
        // Acts only while a reconnect to targetDeviceId is pending. If the found device is already
        // current, its fresh data is applied to the live connection; otherwise it connects to the
        // matching device from the list.
        if (sameDevice != null && !sameDevice && targetDeviceId != null) {
            if (info.getMac().equalsIgnoreCase(targetDeviceId)) {
                // Set at once so that further scan results for the same target are ignored, and
                // the search stops.
                sameDevice = true;
                SessionManager.getInstance(null).deviceManager.stopSearch();
                BatchDeviceInfo currentDevice =
                        SessionManager.getInstance(null).deviceManager.currentDevice;
                if (currentDevice != null && info.address.equalsIgnoreCase(currentDevice.deviceInfo.address)) {
                    // 如果当前是连接状态, 便将这个最新的信号更新到当前连接的设备上
                    if (currentDevice.deviceInfo.connectState == 2) {
                        currentDevice.deviceInfo.level = info.level;
                    }
                } else {
                    showDialog(getString(R.string.tip_connecting), true, false, null);
                    // Connects the first entry of connectedDevices whose address equals the found
                    // one, passing argument 1.
                    for (BatchDeviceInfo batchDevice :
                            SessionManager.getInstance(null).deviceManager.connectedDevices) {
                        if (batchDevice.deviceInfo.address.equals(info.address)) {
                            SessionManager.getInstance(null).deviceManager.connectDevice(batchDevice, 1);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onConnectResult(boolean connected, int state) {
        // Any failure closes the connecting dialog. Only state 2 outside the startup attempt also
        // reopens device search for the current mode.
        if (!connected) {
            dismissDialog();
        }
        if (!connected && state == 2 && !connectingOnStart) {
            Intent intent = new Intent(this, BluetoothSearchActivity.class);
            intent.putExtra("mode", new SportsMode(mode, 0, 0, null));
            startActivity(intent);
        }
    }

    /**
     * 通过导航栏选择一项。
     *
     * @param index 点击的顺序
     */
    public void selectTab(int index) {
        // Selecting the tab already shown does nothing.
        if (binding.pager.getCurrentItem() == index) {
            return;
        }
        // Neighbouring tabs scroll smoothly, so going from 0 to 1 scrolls while going from 0 to 3
        // jumps.
        boolean smoothScroll = Math.abs(binding.pager.getCurrentItem() - index) <= 1;
        binding.pager.setCurrentItem(index, smoothScroll);
    }

    public final ViewPager2.OnPageChangeCallback pageChangeListener =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position,
                                           float positionOffset,
                                           int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the navigation bar highlighting the page the pager shows.
                    binding.navigationBar.setCurrentItem(position);
                }
            };

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    /**
     * 返回当前的fragment实例是否正在展示。
     *
     * @param fragment - Fragment实例
     * @return 该Fragment是否是当前正在展示的, 如果是则返回true
     */
    public boolean isCurrentFragment(@NonNull Fragment fragment) {
        // Compares by reference with the list entry at the pager's current index.
        return fragmentList.get(binding.pager.getCurrentItem()) == fragment;
    }

    @Override
    public void onItemState(@NonNull String s, boolean downloading) {
        dismissDialog();
    }

    @Override
    public void onProgressUpdate(int i, @NonNull String s, int i1) {
        // Events of kind 9 are ignored.
        if (i1 == 9) {
            return;
        }
        // Only the Sport tab, index 0, is refreshed, and only while it is shown.
        if (binding.pager.getCurrentItem() == 0) {
            BatchDeviceInfo currentDevice =
                    SessionManager.getInstance(null).deviceManager.currentDevice;
            // The tab shows the device as connected only when the event concerns the current
            // device's address and the status is 999; every other combination clears the status.
            if (currentDevice != null && currentDevice.deviceInfo.address.equals(s)) {
                FragmentSport fragment = (FragmentSport) fragmentList.get(0);
                if (i == 999) {
                    fragment.updateConnectStatus(currentDevice);
                } else {
                    fragment.updateConnectStatus(null);
                }
            } else {
                FragmentSport fragment = (FragmentSport) fragmentList.get(0);
                if (i == 999) {
                    fragment.updateConnectStatus(null);
                } else {
                    fragment.updateConnectStatus(null);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when onBluetoothReady opens the QR scanner.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(scanResult)) {
                showToast(R.string.scan_correct_operation);
                return;
            }
            // A device link or a device code is treated as a machine; any other text is parsed as
            // a query string.
            boolean qrResult = AppUtils.isDeviceLink(scanResult);
            if (!qrResult) {
                qrResult = AppUtils.isDeviceCode(scanResult);
            }
            if (qrResult) {
                String result = AppUtils.formatMac(scanResult);
                if (TextUtils.isEmpty(result)) {
                    showToast(R.string.scan_correct_operation);
                } else {
                    BatchDeviceInfo currentDevice = SessionManager.getInstance(null)
                            .deviceManager.currentDevice;
                    // Connects only when the scanned MAC differs from the current device's MAC,
                    // compared ignoring case.
                    if (!(currentDevice != null
                            && currentDevice.deviceInfo.getMac().equalsIgnoreCase(result))) {
                        connectDevice(result, mode);
                    }
                }
            } else {
                Map<String, String> params = new HashMap<>();
                // The whole text is trimmed and lowercased, values included, and the part after
                // the first ? is split on & and =. For x?mac=ab12&timestamp=99 this gives mac ab12
                // and timestamp 99. Pairs without a value are skipped, a later duplicate key
                // overwrites an earlier one, and a=b=c keeps only b.
                String val = scanResult.trim().toLowerCase();
                String[] strArray;
                if (val.length() > 1
                        && (strArray = val.split("[?]")).length > 1
                        && strArray[1] != null) {
                    val = strArray[1];
                } else {
                    val = null;
                }
                if (val != null) {
                    String[] array = val.split("[&]");
                    for (String string : array) {
                        String[] parts = string.split("[=]");
                        if (parts.length > 1) {
                            params.put(parts[0], parts[1]);
                        }
                    }
                }
                // Both keys must be present and non-empty before the login result screen opens;
                // otherwise the scan is rejected with the same toast.
                if (params.containsKey("mac") && params.containsKey("timestamp")) {
                    String mac = params.get("mac");
                    String timestamp = params.get("timestamp");
                    if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(timestamp)) {
                        showToast(R.string.scan_correct_operation);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, ScanLoginResultActivity.class);
                        intent.putExtra("mac", mac);
                        intent.putExtra("timestamp", timestamp);
                        startActivity(intent);
                    }
                } else {
                    showToast(R.string.scan_correct_operation);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        final long cur = System.currentTimeMillis();
        // Two presses within 2000 ms exit the app. Presses at 0 and 1500 exit, while presses at 0
        // and 2500 only show the hint again, because the time is updated on every hint.
        if (cur - lastBackPressTime > 2000) {
            showToast(R.string.press_again_to_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            final XMoreApplication application = (XMoreApplication) getApplication();
            Objects.requireNonNull(application);
            try {
                // A dialog still showing is dismissed unless it is the one recorded as last
                // dismissed. Errors here are printed and do not stop the exit.
                Dialog current = BaseDialog.shown;
                if (current != null && current != BaseDialog.lastDismissed && current.isShowing()) {
                    BaseDialog.shown.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Speech is stopped, the text-to-speech engine is shut down, and its fields are reset
            // so nothing uses the closed engine.
            SportsController helper = SessionManager.getInstance(null).deviceState;
            helper.stopSpeech();
            if (helper.tts != null) {
                helper.tts.shutdown();
            }
            helper.tts = null;
            helper.ttsReady = false;
            helper.ttsLocale = null;
            // The session and the device manager are released and the search is stopped before the
            // process is killed, since nothing runs after killProcess.
            AppSession.getInstance().release(application);
            SessionManager.getInstance(null).deviceManager.release();
            SessionManager.getInstance(null).deviceManager.stopSearch();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only permissions not yet granted are requested, under request code 4. When none are
        // missing, permissionsGranted is set at once.
        List<String> permissionList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // 判断是否需要动态申请权限
        if (permissionList.size() != 0) {
            String[] permissions = new String[permissionList.size()];
            for (int i = 0; i < permissions.length; ++i) {
                permissions[i] = permissionList.get(i);
            }
            requestPermissions(permissions, 4);
        } else {
            permissionsGranted = true;
        }
        // 尝试连接上一次的设备
        if (AppUtils.isReady(this) && AppSession.getInstance().isLoggedIn()) {
            BatchDeviceInfo savedDevice = AppUtils.getSavedDevice(this);
            if (savedDevice != null
                    && SessionManager.getInstance(null).deviceManager.currentDevice == null
                    && AppUtils.isReady(this)
                    && AppSession.getInstance().isLoggedIn()) {
                connectingOnStart = true;
                connectDevice(savedDevice.deviceInfo.getMac(), savedDevice.deviceInfo.type);
            }
        }
        NetworkUtils.disposeQuietly(disposable);
        final MedalFetchCallback callback = new MedalFetchCallback(this);
        // The request runs on the io scheduler, and its result is delivered on the main thread to
        // MedalFetchCallback through DcResponseObserver.
        ApiFactory.createTokenService().getUnreadMedals()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sets the flag to true whatever grantResults hold.
        permissionsGranted = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The activity receives device status and state events only while resumed. onResume
        // registers both again, so the two methods must stay paired.
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
        SessionManager.getInstance(null).deviceManager.stateListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);
        SessionManager.getInstance(null).deviceManager.stateListener = this;
    }
}
