package com.x.fitness.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ble.session.AppSession;
import app.bluetooth.callback.DeviceManager;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.command.BleManager;
import cloudstub.CloudStub;
import devicestub.FitnessMachine;
import devicestub.OtaBootloader;

import com.google.gson.JsonObject;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.fragments.FragmentSport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My devices and the Me tab: connect by QR code, bind and list, detail and unbind, firmware update, against the cloud and treadmill stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static final String MAC = "C0:11:22:33:44:55";
    private CloudStub stub;
    private Application app;
    private DeviceManager devices;
    private FitnessMachine machine;

    @Before
    public void setUp() throws Exception {
        stub = Cloud.startLoggedIn();
        // Advertises before any test opens a search screen, so the search can list this one
        // treadmill.
        machine = new FitnessMachine(FitnessMachine.TREADMILL, "XM-T1", MAC);
        machine.advertise();
        app = RuntimeEnvironment.getApplication();
        devices = SessionManager.getInstance(null).deviceManager;
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Connects the treadmill from the search screen; the firmware read binds it to the user, and it gets ready. */
    private void connectFromSearchScreen() {
        Intent intent = new Intent().putExtra("mode", new SportsMode(1, 0, 0, null));
        BluetoothSearchActivity search = Robolectric.buildActivity(BluetoothSearchActivity.class, intent).setup().get();
        Cloud.awaitClock(() -> search.binding.deviceList.getCount() == 1);
        search.binding.deviceList.getAdapter().getView(0, null, search.binding.deviceList).findViewById(R.id.root_layout).performClick();
        // Waits for both the server-side bind and the device manager's state, because callers read
        // either one next.
        Cloud.awaitClock(() -> !stub.devices.all.isEmpty() && devices.isDevicePaused(1));
    }

    /** Opens My devices and waits for the server's list: its loading dialog closes on any answer. */
    private UserDeviceActivity openList() {
        UserDeviceActivity list = Robolectric.buildActivity(UserDeviceActivity.class).setup().get();
        // The loading dialog closes on any answer, including an empty list, so callers that need
        // rows must also wait on the row count.
        Cloud.await(() -> list.dialog == null);
        return list;
    }

    /** Taps the listed treadmill; the detail screen opens for it. */
    private DeviceDetailActivity openDetail() {
        UserDeviceActivity list = openList();
        Cloud.await(() -> list.deviceAdapter.getCount() > 0);
        list.deviceAdapter.getView(0, null, list.binding.listView).findViewById(R.id.item).performClick();
        // The list starts the detail screen for a result; its intent is replayed into a separately
        // built activity.
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup().get();
    }

    @Test
    public void scannedQrCodeConnectsTheTreadmill() throws Exception {
        UserDeviceActivity list = openList();
        // the scan button above the list opens the scanner too
        assertTrue(list.binding.pressImage.isShown() && list.binding.pressImage.getDrawable() != null);
        list.binding.pressImage.performClick();
        assertEquals(QrcodeScanActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(app.getString(R.string.scan_device_qr_code), list.binding.commonButton.getText().toString());
        list.binding.commonButton.performClick();
        Cloud.scan(list, MAC);
        Cloud.awaitClock(() -> devices.currentDevice != null && devices.currentDevice.deviceInfo.connectState == 2);
        assertEquals(MAC, devices.currentDevice.deviceInfo.address);
    }

    @Test
    public void meTabsDeviceIconScansAndConnectsTheTreadmill() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cloud.awaitClock(() -> home.findViewById(R.id.head_device) != null);
        // Clears earlier starts, so the scan reads only the activity started by the icon tap.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.head_device).performClick();
        Cloud.scan(home, MAC);
        Cloud.awaitClock(() -> devices.currentDevice != null && devices.currentDevice.deviceInfo.connectState == 2);
        assertEquals(MAC, devices.currentDevice.deviceInfo.address);
    }

    @Test
    public void homeStartsAtTheConnectedTreadmill() {
        connectFromSearchScreen();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigationBar.findViewById(R.id.ll_sport).performClick();
        FragmentSport sport = (FragmentSport) home.fragmentList.get(0);
        Cloud.awaitClock(() -> sport.binding != null && !sport.loading);
        // Clears earlier starts, so the peek below matches only what the mode button starts.
        shadowOf(app).clearNextStartedActivities();
        sport.binding.btnMode.performClick();
        Cloud.awaitClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ModeSelectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectedTreadmillIsBoundAndListed() {
        connectFromSearchScreen();
        JsonObject bound = stub.devices.all.get(0);
        assertEquals(MAC, bound.get("mac").getAsString());
        assertEquals("1", bound.get("userId").getAsString());
        UserDeviceActivity list = openList();
        View row = list.deviceAdapter.getView(0, null, list.binding.listView);
        // The row's status_text holds the device name.
        assertEquals("XM-T1", ((TextView) row.findViewById(R.id.status_text)).getText().toString());
    }

    @Test
    public void detailShowsTheConnectedTreadmill() {
        connectFromSearchScreen();
        DeviceDetailActivity detail = openDetail();
        assertEquals("XM-T1", detail.binding.tvName.getText().toString());
        assertEquals(MAC, detail.binding.itemMac.binding.tvValue.getText().toString());
        assertEquals(app.getString(R.string.device_state_connected), detail.binding.tvAction.getText().toString());
    }

    @Test
    public void unbindRemovesTheDeviceAndDisconnects() {
        connectFromSearchScreen();
        DeviceDetailActivity detail = openDetail();
        detail.binding.unbindView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Cloud.await(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(stub.devices.all.isEmpty());
        // The disconnect comes after the server delete, so it is awaited rather than asserted.
        Cloud.awaitClock(() -> devices.currentDevice == null);
    }

    /** Update on the detail screen: the server offers newer firmware, the treadmill reboots into its bootloader and takes the file. */
    @Test
    public void firmwareUpdateRunsToUpdated() throws Exception {
        connectFromSearchScreen();
        DeviceDetailActivity detail = openDetail();
        detail.binding.tvAction.performClick();
        // The progress dialog shows only after the server reports newer firmware; its confirm
        // button starts the reboot and transfer.
        Cloud.await(() -> detail.progressDialog != null && detail.progressDialog.isShowing());
        detail.progressDialog.confirmButton.performClick();
        Cloud.awaitClock(detail::isFinishing);
        assertEquals(app.getString(R.string.toast_firmware_updated), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(CloudStub.class.getResourceAsStream("files/firmware.bin").readAllBytes(), OtaBootloader.last.image.toByteArray());
    }

    /** Factory settings on the treadmill found by a factory-mode search. */
    private FactorySettingActivity factorySettings() {
        // No screen starts the factory-mode search (type 101, state 101 skips the firmware query) or this
        // screen; the test does both, as a factory tool would.
        AppSession.getInstance();
        // Runs what creating AppSession posted to the main thread, so the session is set up before
        // the search starts.
        shadowOf(Looper.getMainLooper()).idle();
        devices.startSearch(101, null, null, null);
        Cloud.awaitClock(() -> devices.connectedDevices.size() == 1);
        devices.connectedDevices.get(0).deviceInfo.state = 101;
        devices.connectDevice(devices.connectedDevices.get(0), 3);
        // No binding happens here, so readiness is read from BleManager rather than from the
        // device manager.
        Cloud.awaitClock(() -> BleManager.getInstance().findDeviceByAddress(MAC).isReady());
        return Robolectric.buildActivity(FactorySettingActivity.class).setup().get();
    }

    /** The new name reaches the treadmill, then it restarts. */
    @Test
    public void factorySettingsRenameTheTreadmill() {
        FactorySettingActivity settings = factorySettings();
        settings.binding.nameItem.binding.rootLayout.performClick();
        settings.binding.nameItem.binding.etValue.setText("XM-T2");
        settings.binding.titleBar.actionView.performClick();
        Cloud.awaitClock(settings::isFinishing);
        assertTrue(machine.rebooted);
        assertEquals("XM-T2", machine.device.getName());
        assertEquals(app.getString(R.string.hint_device_disconnect), ShadowToast.getTextOfLatestToast());
    }

    /** The style picked reaches the treadmill, then it restarts. */
    @Test
    public void factorySettingsChangeTheTreadmillsStyle() {
        FactorySettingActivity settings = factorySettings();
        assertEquals(app.getString(R.string.setting_style_boxing), settings.binding.phoneItem.getValue());
        settings.binding.phoneItem.binding.rootLayout.performClick();
        // Runs the posted work of the tap so that selectorDialog exists before its options are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        settings.selectorDialog.binding.option1.performClick();
        settings.selectorDialog.binding.confirm.performClick();
        settings.binding.titleBar.actionView.performClick();
        Cloud.awaitClock(settings::isFinishing);
        assertEquals(0x8000, machine.style);
        assertTrue(machine.rebooted);
    }
}
