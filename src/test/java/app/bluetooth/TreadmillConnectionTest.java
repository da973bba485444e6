/*
 * Runs a FitnessMachine treadmill through the app's Bluetooth flow under Robolectric. setUp starts
 * the cloud and the advertising machine, then registers a status listener and a data callback that
 * record every reported state and every distance. Each test taps the treadmill in the search
 * screen, waits with Cloud.awaitClock for a condition such as state 999 appearing, then checks the
 * results. The tests cover a plain connect, a run with commands followed by disconnect and
 * reconnect, and a machine that refuses control.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ble.bean.StringBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.ParamBean;
import app.ble.bean.device.TreadmillDataBean;
import app.ble.session.AppSession;
import app.bluetooth.callback.DeviceManager;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsMode;
import b.i.a.callback.DownloadCallback;
import b.i.a.callback.DownloadEventListener;
import cloudstub.CloudStub;
import devicestub.FitnessMachine;

import com.dc.fitness.bluetooth.bean.CmdInfo;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.activities.BluetoothSearchActivity;
import com.x.fitness.entities.BatchDeviceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search, connect, set up, run, disconnect and reconnect a treadmill (the FTMS stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TreadmillConnectionTest {
    private CloudStub cloud;
    private FitnessMachine treadmill;
    private DeviceManager devices;
    /**
     * CopyOnWriteArrayList lets callbacks add entries while awaitClock conditions and assertions
     * read the lists, without ConcurrentModificationException.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<Integer> distances = new CopyOnWriteArrayList<>();
    private final DownloadEventListener status = (state, mac, type) -> states.add(state);
    /**
     * Only onChapterClicked records anything: its model is cast to TreadmillDataBean and the
     * distance is appended, so any other model type there throws ClassCastException.
     */
    private final DownloadCallback data = new DownloadCallback() {
        public void onCourseLoaded(CountBean model) {}
        public void onVideoSelected(StringBean model) {}
        public void onLessonClicked(ParamBean model) {}
        public void onIndexSelected(int status) {}
        public void onChapterClicked(ValueBean model) {
            distances.add(((TreadmillDataBean) model).distance);
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Cloud.prepareBluetooth();
        cloud = Cloud.start();
        treadmill = new FitnessMachine(FitnessMachine.TREADMILL, "XM-T1", "C0:11:22:33:44:55");
        treadmill.advertise();
        devices = SessionManager.getInstance(null).deviceManager;
        assertTrue(AppSession.getInstance().isBluetoothEnabled());
        // Drains the tasks already queued on the main looper before the two listeners are added.
        shadowOf(Looper.getMainLooper()).idle();
        devices.addStatusCallback(status);
        devices.addDataCallback(data);
    }

    @After
    public void tearDown() {
        // Stops the cloud that setUp starts, so each test gets a new one.
        cloud.stop();
    }

    /** Opens the search screen, checks the row the treadmill got and taps it. */
    private BluetoothSearchActivity tapTreadmillInSearchScreen() {
        Intent intent = new Intent().putExtra("mode", new SportsMode(1, 0, 0, null));
        BluetoothSearchActivity screen = Robolectric.buildActivity(BluetoothSearchActivity.class, intent).setup().get();
        // Waits until exactly one device row is listed, so the treadmill is the row at position 0.
        Cloud.awaitClock(() -> screen.binding.deviceList.getCount() == 1);
        // getView with a null convertView builds a fresh row, so the test can read its text and
        // click it.
        View row = screen.binding.deviceList.getAdapter().getView(0, null, screen.binding.deviceList);
        // The row text joins name and MAC in the form name(MAC).
        assertEquals("XM-T1(C0:11:22:33:44:55)", ((TextView) row.findViewById(R.id.status_text)).getText().toString());
        row.findViewById(R.id.root_layout).performClick();
        return screen;
    }

    @Test
    public void searchScreenConnectsTheTappedTreadmill() {
        BluetoothSearchActivity screen = tapTreadmillInSearchScreen();
        // awaitClock keeps checking until the status listener has recorded state 999; only then
        // are the screen and device checked.
        Cloud.awaitClock(() -> states.contains(999));
        assertTrue(screen.isFinishing());
        assertEquals("C0:11:22:33:44:55", devices.currentDevice.deviceInfo.address);
        // After the connect, both timer flags must be set and the speed and incline values must be
        // 20 and 15.
        assertTrue(devices.deviceTimer.flagA && devices.deviceTimer.flagB);
        assertEquals(20f, devices.deviceTimer.speedY, 0.001f);
        assertEquals(15f, devices.deviceTimer.inclineY, 0.001f);
    }

    @Test
    public void runsWithLiveDataThenDisconnectsAndReconnects() {
        tapTreadmillInSearchScreen();
        Cloud.awaitClock(() -> states.contains(999));
        BatchDeviceInfo treadmillInfo = devices.currentDevice;
        CmdInfo speed = new CmdInfo(1, null, 21, null);
        // The test expects a settingValue of 900 to show up as a treadmill speed of 9, so 900 /
        // 100 = 9.
        speed.settingValue = 900;
        AppSession.getInstance().sendCommand(speed, null);
        // A second command with code 10 and no setting value follows the speed command, and after
        // it the machine must be running.
        AppSession.getInstance().sendCommand(new CmdInfo(1, null, 10, null), null);
        // Three distance reports are needed so that the first and third can be compared.
        Cloud.awaitClock(() -> distances.size() >= 3);
        assertTrue(treadmill.running);
        assertEquals(9f, treadmill.speed, 0.001f);
        // Distance must grow by at least 4 from the first report to the third. For example,
        // readings 100, 103, 105 pass, and 100, 102, 103 fail.
        assertTrue(distances.get(2) >= distances.get(0) + 4);

        // Disconnecting must clear currentDevice, stop the machine and leave state 0 as the last
        // one reported.
        devices.disconnectCurrent();
        Cloud.awaitClock(() -> devices.currentDevice == null);
        assertFalse(treadmill.running);
        assertEquals(0, (int) states.get(states.size() - 1));

        // Clearing states first means only a 999 from the reconnect can end the next wait.
        states.clear();
        // Reconnects with the BatchDeviceInfo saved before the disconnect, because currentDevice
        // is null by then.
        devices.connectDevice(treadmillInfo, 3);
        Cloud.awaitClock(() -> states.contains(999));
    }

    @Test
    public void refusedControlDisconnects() {
        // The treadmill is set to refuse control before the tap, so the connection attempt fails.
        treadmill.refuseControl = true;
        tapTreadmillInSearchScreen();
        // On failure the latest toast reads Connection failed, no device stays current, and 999 is
        // never reported.
        Cloud.awaitClock(() -> "Connection failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(devices.currentDevice);
        assertFalse(states.contains(999));
    }
}
