/*
 * Checks the workout rules in the session and the treadmill screen: how a distance, time or
 * calorie target is announced and then ends the workout, which finished workouts are posted by
 * device type, and that the session user can be set from a worker thread. Each test starts the
 * local cloud server, logs the same phone number in and stops the server afterwards. Readings are
 * fed straight into handleValue with the screen's time and device status set, skipping the
 * Bluetooth path.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ble.bean.device.TreadmillDataBean;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsController;
import app.bluetooth.callback.SportsMode;
import cloudstub.CloudStub;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.google.gson.JsonObject;
import com.x.fitness.Cloud;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.BatchRealTimeInfo;
import com.x.fitness.servdatas.PostRecordInfo;
import com.x.fitness.servdatas.UserInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules a workout rests on: when a target ends it, which workouts are posted, and the session user. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    private CloudStub stub;

    @Before
    public void setUp() throws Exception {
        stub = Cloud.start();
        Cloud.loginAs(stub, "13800000001");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private TreadmillSportsActivity treadmill(int targetType, float target) {
        // A device of type 1, set as the session's current device, so the treadmill screen has a
        // device to run against.
        DeviceInfo device = new DeviceInfo("XM-1", "C0:11:22:33:44:55", null, 1, 1, 2);
        device.deviceType = 1;
        SessionManager.getInstance(null).deviceManager.currentDevice = new BatchDeviceInfo(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreadmillSportsActivity.class)
                .putExtra("mode", new SportsMode(1, targetType, target, null));
        return Robolectric.buildActivity(TreadmillSportsActivity.class, intent).setup().get();
    }

    private static TreadmillDataBean data(int seconds, int metres, float kcal) {
        TreadmillDataBean bean = new TreadmillDataBean();
        // The bean's fields are reused as carriers: cadence holds the seconds and maximum holds
        // the kcal, which is where the target check reads them from.
        bean.cadence = seconds;
        bean.distance = metres;
        bean.average = 10f;
        bean.maximum = kcal;
        return bean;
    }

    /** Feeds one reading the way the live data reaches the screen's target check. */
    private static void feed(TreadmillSportsActivity workout, TreadmillDataBean bean) {
        // The screen takes its elapsed time from its own field, so it is set from the reading
        // first.
        workout.time = bean.cadence;
        // Device status 3 is set before each reading so the target check runs.
        workout.devStatus = 3;
        workout.handleValue(bean);
    }

    @Test
    public void reachingTheTargetEndsTheWorkout() {
        // distance in km: announced within 50 m, ended at the target
        TreadmillSportsActivity workout = treadmill(1, 1);
        // At 940 m the run is 60 m short of 1 km, outside the 50 m announcement margin.
        feed(workout, data(300, 940, 20));
        assertFalse(workout.targetCompleteTts);
        // At 960 m it is 40 m short, so the announcement fires, but the workout does not end.
        feed(workout, data(310, 960, 20));
        assertTrue(workout.targetCompleteTts);
        assertFalse(workout.reported);
        feed(workout, data(320, 1000, 21));
        assertTrue(workout.reported);

        // time in minutes: announced 10 s before, ended at the target
        workout = treadmill(2, 30);
        // 30 minutes is 1800 s; at 1789 s the run is 11 s short, outside the 10 s margin.
        feed(workout, data(1789, 5000, 200));
        assertFalse(workout.targetCompleteTts);
        feed(workout, data(1790, 5010, 200));
        feed(workout, data(1799, 5020, 200));
        assertFalse(workout.reported);
        feed(workout, data(1800, 5030, 200));
        assertTrue(workout.reported);

        // kcal: announced 1 kcal before, ended at the target
        workout = treadmill(3, 100);
        // At 99 kcal the run is 1 kcal short, so it is announced at once.
        feed(workout, data(600, 3000, 99));
        assertTrue(workout.targetCompleteTts);
        feed(workout, data(610, 3050, 99.5f));
        assertFalse(workout.reported);
        feed(workout, data(620, 3100, 100));
        assertTrue(workout.reported);
    }

    @Test
    public void onlyWorkoutsAboveTheThresholdsArePosted() {
        // The session needs a live activity to open the report on, so a plain treadmill screen is
        // held.
        SessionManager.getInstance(null).activityRef = new WeakReference<>(treadmill(0, 0));
        SportsController controller = SessionManager.getInstance(null).deviceState;
        // device type, seconds, metres, count: each pair is just under, then at the threshold
        int[][] cases = {{1, 59, 900, 0}, {1, 60, 100, 0}, {3, 60, 99, 0}, {3, 60, 100, 0},
                {4, 59, 0, 500}, {4, 60, 0, 50}, {4, 60, 0, 49}, {5, 9, 0, 3}, {5, 10, 0, 1}, {5, 10, 0, 0}};
        for (int[] c : cases) {
            // Each case resets the state and the mode, since saving a record clears the mode.
            controller.sessionState = 1;
            controller.mode = new SportsMode(c[0], 0, 0, null);
            BatchRealTimeInfo batch = new BatchRealTimeInfo();
            batch.setTime(c[1]);
            batch.setDistance(c[2]);
            batch.setNumber(c[3]);
            controller.stats.batchRealTimeInfo = batch;
            controller.saveRecord(false, new PostRecordInfo(c[1], c[3], 0F), null);
            // the report opens once the record is saved
            Cloud.await(() -> controller.mode == null);
        }
        Cloud.await(() -> stub.records.all.size() >= 4);
        Set<Integer> posted = new HashSet<>();
        for (JsonObject r : stub.records.all) {
            posted.add(r.get("deviceType").getAsInt());
        }
        assertEquals(4, stub.records.all.size());
        // Exactly one case per device type reaches its thresholds: 60 s with 100 m for types 1 and
        // 3, 60 s with 50 counts for type 4, and 10 s with 1 count for type 5.
        assertEquals(Set.of(1, 3, 4, 5), posted);
    }

    @Test
    public void userInfoCanBeSetOffTheMainThread() throws Exception {
        SessionManager session = SessionManager.getInstance(null);
        UserInfo user = session.userInfo;
        Throwable[] thrown = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                // Any exception thrown on the worker is kept so the test thread can assert on it.
                session.setUserInfo(user);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        worker.start();
        worker.join();
        assertNull(thrown[0]);
        // The user reaches the live data only after the main looper runs, so the value is handed
        // over to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(user, session.liveData.userLive.getValue());
    }
}
