/*
 * Runs workouts end to end under Robolectric against a logged-in CloudStub and a FitnessMachine
 * connected by Cloud.connectMachine. Helpers walk from the Sport tab's buttons through the risk
 * notice to the workout screen, and for a treadmill through the safety screen as well. Started
 * screens are built one at a time by AppLauncher, so each click that launches a screen must be
 * followed by next() before the next step. Tests wait on the machine's fields (running, seconds,
 * speed, distance) and on the views. Then they pause, stop and check the report screen and the
 * record posted into stub.records.all.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.AgreementDialog;
import app.util.io.ByteUtils;
import cloudstub.CloudStub;
import devicestub.FitnessMachine;
import java.util.ArrayList;

import com.google.gson.JsonObject;
import com.x.fitness.AppLauncher;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.fragments.FragmentSport;
import com.x.fitness.views.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Sport tab's totals from the cloud stand-in, and workouts on the machine stand-in from the
 * Sport tab's buttons to the report and the stored record.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutJobsTest {
    /** The bike's and the bar's statistics time their samples by the wall clock: this puts them on Robolectric's. */
    private static final String STATS = "com.x.fitness.servdatas";
    /**
     * Replaced in each setUp, so stub.records.all starts empty in every test.
     */
    private CloudStub stub;
    private Application app;
    /**
     * Set by the connect helpers; throughTheNotices reads it, so it must be called only after a
     * connect.
     */
    private FitnessMachine machine;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh logged-in cloud per test.
        stub = Cloud.startLoggedIn();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next test's stub starts fresh.
        stub.stop();
    }

    /** Home on the Sport tab, with the given device type's tab picked. */
    private FragmentSport sportTab(int tab) {
        // The Sport tab's totals are loaded for the logged-in user.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting Sport through the navigation bar, as a user would, lets the fragment start its
        // first load.
        home.binding.navigationBar.findViewById(R.id.ll_sport).performClick();
        // Position 0 of the home fragments is the Sport tab.
        FragmentSport sport = (FragmentSport) home.fragmentList.get(0);
        // Waits for the first load, so the tab picks below don't overlap with it.
        Cloud.awaitClock(() -> sport.binding != null && !sport.loading);
        // A TabLayout doesn't report a reselection as a selection. Picking another tab first makes
        // the wanted tab a real change, so its totals load even when it was already selected.
        pick(sport, tab == 0 ? 1 : 0);
        pick(sport, tab);
        return sport;
    }

    /** Taps a device type's tab once the totals shown before have loaded. */
    private static void pick(FragmentSport sport, int tab) {
        // Selecting the tab starts a reload of the totals for that device type.
        sport.binding.tabLayout.getTabAt(tab).select();
        // Returns only after that load, so callers read the new tab's totals.
        Cloud.awaitClock(() -> !sport.loading);
    }

    private Activity next() throws Exception {
        // Builds the screen the app most recently asked to start, in the order started.
        return AppLauncher.startNext().get();
    }

    /** The next screen, once the app has started it (the report after a workout ends). */
    private Activity awaitNext() throws Exception {
        // Peeking leaves the intent in the queue for next() to take.
        Cloud.awaitClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next();
    }

    /** Agrees to the risk notice shown before a workout starts. */
    private static void agreeToTheRiskNotice() {
        ((AgreementDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agree_login).performClick();
    }

    /**
     * Only the fields the Sport tab's totals read: user, device type, metres, count and a creation
     * time of now.
     */
    private static JsonObject record(String user, int type, int distance, int number) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", user);
        r.addProperty("deviceType", type);
        r.addProperty("distance", distance);
        r.addProperty("number", number);
        r.addProperty("createTime", System.currentTimeMillis());
        return r;
    }

    @Test
    public void sportTabShowsTodaysTotals() {
        // User "1" on the treadmill: 2500 m plus 1000 m gives the 3.5 km below.
        stub.records.all.add(record("1", 1, 2500, 0));
        stub.records.all.add(record("1", 1, 1000, 0));
        // Another user's 9000 m must not count toward the logged-in user's total.
        stub.records.all.add(record("2", 1, 9000, 0));
        // Type 4 with 320 counted jumps is what tab 2 shows as its total.
        stub.records.all.add(record("1", 4, 0, 320));
        FragmentSport sport = sportTab(2);
        Cloud.awaitClock(() -> "320".equals(sport.binding.tvRecordValue.getText().toString()));
        // Switching to tab 0 brings up the treadmill total.
        pick(sport, 0);
        // 3500 m shown in kilometres.
        Cloud.awaitClock(() -> "3.5".equals(sport.binding.tvRecordValue.getText().toString()));
    }

    @Test
    public void theSportTabsStartButtonsShowWithTheirWords() {
        FragmentSport sport = sportTab(0);
        // In the order of their words below: find, scan, target, quick start and mode.
        ImageView[] buttons = {sport.binding.homeRun, sport.binding.homeRide, sport.binding.homeStrength,
                sport.binding.homeMore, sport.binding.btnMode};
        String[] words = {"Find device", "Scan code", "Target", "Quick start", "Mode"};
        for (int i = 0; i < buttons.length; i++) {
            ArrayList<View> found = new ArrayList<>();
            ((View) buttons[i].getParent()).findViewsWithText(found, words[i], View.FIND_VIEWS_WITH_TEXT);
            // The word is the failure message, naming the button whose check failed.
            assertTrue(words[i], buttons[i].isShown() && buttons[i].getDrawable() != null && !found.isEmpty());
        }
    }

    /** Agrees to the risk notice and passes the safety screen, as before a first treadmill workout. */
    private TreadmillSportsActivity throughTheNotices() throws Exception {
        agreeToTheRiskNotice();
        // A first treadmill workout passes through the safety screen first.
        SportsSafetyActivity safety = (SportsSafetyActivity) next();
        // Leaving the safety screen is what starts the workout screen.
        safety.binding.backButton.performClick();
        TreadmillSportsActivity workout = (TreadmillSportsActivity) next();
        // The workout is only returned once the machine is actually moving.
        Cloud.awaitClock(() -> machine.running);
        return workout;
    }

    /** A machine of the kind on the tab connected, then its quick start, until the machine runs. */
    private Activity quickStart(int tab, int kind) throws Exception {
        // The tab's totals load first, before the machine connects.
        FragmentSport sport = sportTab(tab);
        machine = Cloud.connectMachine(kind);
        // The quick start button starts a workout on the connected machine.
        sport.binding.homeMore.performClick();
        agreeToTheRiskNotice();
        // Unlike the treadmill path, no safety screen comes between the notice and the workout.
        Activity workout = next();
        Cloud.awaitClock(() -> machine.running);
        return workout;
    }

    /** A machine of the kind on the tab connected, then the tab's Target button: the target screen. */
    private Activity targetScreen(int tab, int kind) throws Exception {
        FragmentSport sport = sportTab(tab);
        machine = Cloud.connectMachine(kind);
        // The Target button opens the target screen for the connected machine.
        sport.binding.homeStrength.performClick();
        return next();
    }

    /** The treadmill connected, then its quick start from the Sport tab. */
    private TreadmillSportsActivity quickStart(FragmentSport sport) throws Exception {
        // Connects before the click, so quick start finds a treadmill.
        machine = Cloud.connectMachine(FitnessMachine.TREADMILL);
        sport.binding.homeMore.performClick();
        return throughTheNotices();
    }

    @Test
    public void treadmillQuickStartShowsLiveDataAndStopPostsTheRecord() throws Exception {
        FragmentSport sport = sportTab(0);
        TreadmillSportsActivity workout = quickStart(sport);
        // the screen's speed command: 12 km/h
        workout.onDataUpdate(21, 1200, 0);
        Cloud.awaitClock(() -> machine.speed == 12f);
        TextView distance = workout.binding.tvDistanceValue;
        // "0.00" is shown before any distance has been counted.
        Cloud.awaitClock(() -> distance.getText().length() > 0 && !"0.00".contentEquals(distance.getText()));
        String early = distance.getText().toString();
        // Waits for the distance to move and for more than 70 s, past the 60 s a record needs, so
        // stopping posts one.
        Cloud.awaitClock(() -> !early.contentEquals(distance.getText()) && machine.seconds > 70);
        assertTrue(workout.binding.timeText.getText().length() > 0);

        // Stop appears only while paused, so pause comes first.
        workout.findViewById(R.id.iv_pause).performClick();
        Cloud.awaitClock(() -> !machine.running);
        workout.findViewById(R.id.iv_stop).performClick();
        TreadmillSportsReportActivity report = (TreadmillSportsReportActivity) awaitNext();
        // Exactly one record: the one this workout posted.
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        float metres = stub.records.all.get(0).get("distance").getAsFloat();
        // At 12 km/h, which is 200 m a minute, 70 s of running covers well over 100 m.
        assertTrue(metres >= 100);
        // The report shows the posted metres in kilometres through the same formatter.
        assertEquals(String.valueOf(ByteUtils.formatDistance(metres / 1000f)), report.binding.distanceText.getText().toString());
        // the Sport tab reloads today's totals once the record is posted
        Cloud.awaitClock(() -> String.valueOf(ByteUtils.round(Math.round(metres) / 1000f)).contentEquals(sport.binding.tvRecordValue.getText()));
    }

    @Test
    public void theButtonsPauseContinueAndStopTheTreadmill() throws Exception {
        TreadmillSportsActivity workout = quickStart(sportTab(0));
        View pause = workout.findViewById(R.id.iv_pause), resume = workout.findViewById(R.id.iv_continue),
                stop = workout.findViewById(R.id.iv_stop);
        // While running, only pause is shown.
        Cloud.awaitClock(() -> pause.isShown() && !resume.isShown() && !stop.isShown());
        // the heart-rate icon shows and opens the search to connect a heart-rate monitor
        View hr = workout.findViewById(R.id.iv_hr);
        assertTrue(hr.isShown() && hr.getBackground() != null);
        hr.performClick();
        // The search screen is only asked for and not built, so the workout stays the current
        // screen.
        assertEquals(BluetoothSearchActivity.class.getName(), AppLauncher.next().getComponent().getClassName());
        pause.performClick();
        // Pausing stops the machine and swaps pause for continue and stop.
        Cloud.awaitClock(() -> !machine.running && !pause.isShown() && resume.isShown() && stop.isShown());
        resume.performClick();
        // Continuing hides stop again.
        Cloud.awaitClock(() -> machine.running && pause.isShown() && !stop.isShown());
        // the title's back arrow pauses too
        workout.binding.ibSportsBack.performClick();
        // The back arrow leaves the workout paused, with stop shown, rather than closing it.
        Cloud.awaitClock(() -> !machine.running && stop.isShown());
        stop.performClick();
        assertTrue(awaitNext() instanceof TreadmillSportsReportActivity);
    }

    @Test
    public void theRopesTargetIsTheOnePickedOnTheWheel() throws Exception {
        SingleTargetSettingActivity target = (SingleTargetSettingActivity) targetScreen(2, FitnessMachine.ROPE);
        // a finger drags the wheel down five rows, from 500 jumps to 50, and lifts after a moment
        WheelView wheel = target.binding.wheel;
        // Five rows in pixels, the same per-row step WheelViewTest uses for its scroll.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, rows = 5 * wheel.lineSpacing * wheel.itemHeight;
        // Event times 0, 500 and 1000 ms make a slow drag of half a second each way, not a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, x, y + rows, 0));
        // the frame the display draws: the wheel picks its centre row while drawing
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        Thread.sleep(200);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y + rows, 0));
        // Five rows down from 500 shows 50.
        Cloud.awaitClock(() -> "50".contentEquals(target.binding.valueText.getText()));
        target.binding.commonButton.performClick();
        agreeToTheRiskNotice();
        RopeSportsActivity workout = (RopeSportsActivity) next();
        // The picked value is passed on as the rope workout's target.
        assertEquals(50, (int) workout.mode2.getTargetValue());
    }

    @Test
    public void aDistanceTargetEndsTheWorkout() throws Exception {
        TargetSettingActivity target = (TargetSettingActivity) targetScreen(0, FitnessMachine.TREADMILL);
        // Tab 1 is the distance target.
        target.binding.tabLayout.getTabAt(1).select();
        // Runs the pending tab change so the distance fragment exists before its text is set.
        shadowOf(Looper.getMainLooper()).idle();
        // 1 km as typed.
        target.targetFragments.get(1).onTextChanged("1");
        target.binding.commonButton.performClick();
        TreadmillSportsActivity workout = throughTheNotices();
        // 1800 sets 18 km/h, checked on the machine next.
        workout.onDataUpdate(21, 1800, 0);
        Cloud.awaitClock(() -> machine.speed == 18f);
        // The report is started by the target being reached, without any stop click.
        Cloud.awaitClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(workout.reported);
        // At 18 km/h, which is 5 m per second, 100 m past the target would be 20 s late.
        assertTrue(machine.distance >= 1000 && machine.distance < 1100);
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        // The posted record holds the full distance run.
        assertTrue(stub.records.all.get(0).get("distance").getAsFloat() >= 1000);
    }

    @Test
    public void aWorkoutUnderTheThresholdsIsNotPosted() throws Exception {
        TreadmillSportsActivity workout = quickStart(sportTab(0));
        // 20 s, under the 60 s the code asks for
        Cloud.awaitClock(() -> machine.seconds > 20);
        workout.findViewById(R.id.iv_pause).performClick();
        Cloud.awaitClock(() -> !machine.running);
        workout.findViewById(R.id.iv_stop).performClick();
        assertTrue(awaitNext() instanceof TreadmillSportsReportActivity);
        // Gives any posting a second of wall time, then runs the main looper, before asserting
        // that nothing arrived.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stub.records.all.isEmpty());
    }

    @Test
    public void aRopeWorkoutCountsTheJumpsAndEndsInItsReport() throws Exception {
        // Tab 2 is the rope's tab.
        RopeSportsActivity workout = (RopeSportsActivity) quickStart(2, FitnessMachine.ROPE);
        TextView count = workout.binding.tvJumpRopeCount;
        // the stand-in jumps twice a second: 30 after 15 s
        Cloud.awaitClock(() -> "30".contentEquals(count.getText()));
        // the screen asks for the battery 5 s (of the wall clock) after it opened
        Cloud.awaitClock(() -> workout.progressIndex == machine.battery && machine.seconds > 60);
        // Pause first so that stop is shown.
        workout.findViewById(R.id.iv_pause).performClick();
        Cloud.awaitClock(() -> !machine.running);
        workout.findViewById(R.id.iv_stop).performClick();
        RopeSportsReportActivity report = (RopeSportsReportActivity) awaitNext();
        // The report's chart has at least one sample of the workout.
        assertFalse(report.binding.chart.getData().getDataSetByIndex(0).getValues().isEmpty());
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        // Two jumps a second for over 60 s gives at least 120.
        assertTrue(stub.records.all.get(0).get("number").getAsInt() >= 120);
    }

    @Test
    public void aWorkoutRunsPastFiveMinutes() throws Exception {
        quickStart(sportTab(0));
        // the machine's idle disconnect is due 5 minutes after it became ready, unless it is used
        Cloud.awaitClock(() -> machine.seconds > 200);
        Cloud.awaitClock(() -> machine.seconds > 360);
        // Using the machine keeps it connected and running past 360 s.
        assertTrue(machine.running);
    }

    @Test
    @Config(instrumentedPackages = STATS)
    public void aBikeWorkoutWithATimeTargetEndsInItsReport() throws Exception {
        // Tab 1 is the bike's tab.
        TargetSettingActivity target = (TargetSettingActivity) targetScreen(1, FitnessMachine.BIKE);
        // one minute on the time tab
        target.targetFragments.get(0).onTextChanged("1");
        target.binding.commonButton.performClick();
        agreeToTheRiskNotice();
        assertTrue(next() instanceof BicycleSportsActivity);
        // Speed is set only once the bike runs, so the workout starts from rest.
        Cloud.awaitClock(() -> machine.running);
        // the rider pedals at 20 km/h
        machine.speed = 20;
        // The time target ends the workout and starts the report on its own.
        Cloud.awaitClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        // At least the one-minute target elapsed.
        assertTrue(machine.seconds >= 59);
        assertTrue(next() instanceof BicycleSportsReportActivity);
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        // The record's duration is the 60 s target, in seconds.
        assertEquals(60, stub.records.all.get(0).get("duration").getAsInt());
    }

    @Test
    @Config(instrumentedPackages = {STATS, "app.bluetooth.callback"})
    public void aBikeQuickStartShowsTheConsolesSpeedAndPostsTheDistanceRidden() throws Exception {
        BicycleSportsActivity workout = (BicycleSportsActivity) quickStart(1, FitnessMachine.BIKE);
        // the console is set to 24 km/h
        machine.speed = 24;
        Cloud.awaitClock(() -> machine.seconds > 80);
        // The console's speed is shown with one decimal.
        assertEquals("24.0", workout.binding.tvSpeedValue.getText().toString());
        // the distance shown is within a second's ride and the screen's 10 m steps of the console's
        assertEquals(machine.distance, Float.parseFloat(workout.binding.tvDistanceValue.getText().toString()) * 1000, 15);
        // a 20 s pause adds nothing to the distance
        workout.findViewById(R.id.iv_pause).performClick();
        // Robolectric's uptime, which the paused screen's clocks follow.
        long paused = SystemClock.uptimeMillis();
        // 20 s paused, during which no distance may be added.
        Cloud.awaitClock(() -> SystemClock.uptimeMillis() > paused + 20000);
        workout.findViewById(R.id.iv_continue).performClick();
        // More riding after the pause, then pause and stop to end the workout.
        Cloud.awaitClock(() -> machine.seconds > 95);
        workout.findViewById(R.id.iv_pause).performClick();
        Cloud.awaitClock(() -> !machine.running);
        workout.findViewById(R.id.iv_stop).performClick();
        BicycleSportsReportActivity report = (BicycleSportsReportActivity) awaitNext();
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        float metres = stub.records.all.get(0).get("distance").getAsFloat();
        // The posted metres match the console's distance, with the paused 20 s adding nothing.
        assertEquals(machine.distance, metres, 10);
        // The bike report formats kilometres with toDistanceValue, unlike the treadmill report.
        assertEquals(String.valueOf(ByteUtils.toDistanceValue(metres / 1000f)), report.binding.distanceText.getText().toString());
    }

    @Test
    @Config(instrumentedPackages = STATS)
    public void aPullUpWorkoutCountsThePullsAndEndsInItsReport() throws Exception {
        // Tab 3 is the pull-up bar's tab.
        FragmentSport sport = sportTab(3);
        // Connected after the tab loads, as in the other quick starts.
        machine = Cloud.connectMachine(FitnessMachine.PULL_UP_BAR);
        sport.binding.homeMore.performClick();
        agreeToTheRiskNotice();
        // No safety screen for the bar; the workout follows the notice directly.
        PullSportsActivity workout = (PullSportsActivity) next();
        // the stand-in's user pulls up once every 3 s
        Cloud.awaitClock(() -> Integer.parseInt(workout.binding.countText.getText().toString()) >= 10);
        // This button ends the workout and opens its report.
        workout.binding.firstText.performClick();
        assertTrue(awaitNext() instanceof PullSportsReportActivity);
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        // The record counts every pull shown.
        assertTrue(stub.records.all.get(0).get("number").getAsInt() >= 10);
    }

    @Test
    public void aCustomTargetTooLongForANumberAsksAgain() {
        // Opened directly with its type and mode extras, without the target screen before it.
        CustomTargetActivity custom = Robolectric.buildActivity(CustomTargetActivity.class,
                new Intent(app, CustomTargetActivity.class).putExtra("type", 4).putExtra("mode", 8)).setup().get();
        // Eleven digits is more than fits in an int, whose maximum is 2147483647.
        custom.binding.targetInput.setText("99999999999");
        custom.binding.confirmButton.performClick();
        // The save toast is shown instead of the value being accepted.
        assertEquals(app.getString(R.string.save_toast), ShadowToast.getTextOfLatestToast());
        // The screen stays open so the user can type again.
        assertFalse(custom.isFinishing());
    }
}
