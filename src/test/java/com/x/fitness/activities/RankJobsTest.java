/*
 * Drives the ranking, medal, Me and records screens under Robolectric against a CloudStub that
 * starts logged in and is seeded with two treadmill records from today. User "1" has 3000 m and
 * 100 kcal, and user "2" has 5000 m and 200 kcal. Each test builds its screen and waits with
 * Cloud.awaitClock until the asynchronous loads have reached the bound views. It then asserts on
 * those views or on the next started intent. The assertions take the logged-in user to be "1": own
 * rank 2, and 100 kcal on the Me tab.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cloudstub.CloudStub;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.databinding.ItemMedalBinding;
import com.x.fitness.fragments.FragmentMainRank;
import com.x.fitness.fragments.FragmentMe;
import com.x.fitness.fragments.FragmentRank;
import com.x.fitness.servdatas.RecordInfo;
import com.x.fitness.views.LabelSelectView;

import app.model.TimeSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rankings, the medal popup and list, the Me tab's totals and the records screen, computed by the
 * cloud stand-in from two users' treadmill workouts of today.
 */
@RunWith(RobolectricTestRunner.class)
public class RankJobsTest {
    private CloudStub stub;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Needed for string resources and for the shadow that records started activities.
        app = RuntimeEnvironment.getApplication();
        // Replaced in every setUp and stopped in tearDown, so each test sees only the two records
        // posted below.
        stub = Cloud.startLoggedIn();
        // The logged-in user's own workout gives the Me tab 100 kcal, one day and 10 minutes, and
        // the 3000 m bar in the records test.
        posted("1", 3000, 100);
        // The longer distance, so this user ranks first.
        posted("2", 5000, 200);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** A treadmill record stored as the app posts it: metres, kcal and ten minutes. */
    private void posted(String userId, int distance, int calorie) {
        // Fields mirror what the app posts, so the stub's ranking, medal and totals code reads
        // them as it would a real upload.
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("deviceType", 1);
        // Ids run 1, 2, … in posting order, which keeps them distinct as long as records are only
        // ever added.
        r.addProperty("id", String.valueOf(stub.records.all.size() + 1));
        // Both times are now, which puts the record in today's ranking, this week's bar and the
        // medal's award date.
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("startTime", System.currentTimeMillis());
        r.addProperty("distance", distance);
        // Seconds: 600 s is the "10" minutes the Me tab shows.
        r.addProperty("duration", 600);
        r.addProperty("calorie", calorie);
        // A JSON array held as a string, empty because no per-sample data is needed here.
        r.addProperty("recordList", "[]");
        stub.records.all.add(r);
    }

    /** A finger lifted on the view: the app's radio buttons answer touches, not clicks. */
    private static void tap(View v) {
        // Both events share one time and hit the view's top-left corner, which lies inside its
        // bounds.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Drains the started-activity queue, skipping any intent whose class name contains
     * "Bluetooth". It returns the first other class name, or null once the queue is empty. Skipped
     * intents are consumed along the way.
     */
    private String nextStarted() {
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (!i.getComponent().getClassName().contains("Bluetooth")) {
                return i.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void rankTabOrdersUsersByDistanceWithOwnRank() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switching tabs by the navigation bar creates the rank fragment, which starts its cloud
        // load.
        home.binding.navigationBar.findViewById(R.id.ll_rank).performClick();
        // Position 2 of the home fragments is the rank tab.
        FragmentMainRank main = (FragmentMainRank) home.fragmentList.get(2);
        // Waits for the view binding and for the rank pages to exist, since both arrive
        // asynchronously.
        Cloud.awaitClock(() -> main.binding != null && !main.ranks.isEmpty());
        // The title opens the device choice, whose distance radio, tapped by touch, makes the
        // title the treadmill label.
        main.binding.header.title.performClick();
        tap(main.binding.checkDistance);
        assertEquals(app.getString(R.string.lbl_treadmill), main.binding.header.title.getText().toString());
        // The first rank page; the assertions below read it as today's ranking.
        FragmentRank today = main.ranks.get(0);
        // Two rankings means both users' records counted, and my row must be visible before its
        // rank is read.
        Cloud.awaitClock(() -> today.adapter != null && today.adapter.rankings.size() == 2
                && today.binding.rankItem.getVisibility() == View.VISIBLE);
        // Sorted by distance, longest first: 5000 m ahead of 3000 m.
        assertEquals("Ben", today.adapter.rankings.get(0).getNickname());
        assertEquals("Anna", today.adapter.rankings.get(1).getNickname());
        // The logged-in user's 3000 m is second of two.
        assertEquals("2", today.binding.rankItem.binding.tvRankNo.getText().toString());
        // The podium list and my row both get room on a phone's screen.
        assertTrue(today.binding.listView.getHeight() > 0 && today.binding.rankItem.binding.getRoot().getHeight() > 0);
    }

    @Test
    public void earnedMedalPopsUpOnceAtHomeStart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The medal check runs after home starts, so the dialog appears only later.
        Cloud.awaitClock(() -> home.medalDialog != null && home.medalDialog.isShowing());
        // The name of the one medal the stub awards for these records.
        assertEquals("\u521d\u6b21\u8bad\u7ec3", home.medalDialog.binding.name.getText().toString());
        // Confirming the dialog goes on to the share screen rather than only closing it.
        home.medalDialog.binding.confirm.performClick();
        assertEquals(MedalShareActivity.class.getName(), nextStarted());
        // A second home start sees the medal already shown.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A disposed subscription means the medal check has finished, so the null dialog below is
        // a real result and not just a check still pending.
        Cloud.awaitClock(() -> again.disposable != null && again.disposable.isDisposed());
        assertNull(again.medalDialog);
    }

    @Test
    public void myMedalsShowCountProgressAndAwardDate() {
        UserMedalsActivity medals = Robolectric.buildActivity(UserMedalsActivity.class).setup().get();
        // One earned medal, written between the resource's prefix and suffix.
        String count = app.getString(R.string.medal_count_prefix) + 1 + app.getString(R.string.medal_count_suffix);
        // Three medals in the grid, and the header counting one, shows both loads are done.
        Cloud.awaitClock(() -> medals.medalAdapter.getCount() == 3 && count.equals(medals.binding.firstTextView.getText().toString()));
        View tenKm = medals.medalAdapter.getView(1, null, medals.binding.gridView);
        // 3000 m toward 10000 m is 30 percent.
        assertEquals(30, ((ItemMedalBinding) DataBindingUtil.getBinding(tenKm)).progressBar.getProgress());
        // Tapping an earned medal opens its detail dialog.
        medals.medalAdapter.getView(0, null, medals.binding.gridView).performClick();
        assertTrue(medals.medalDetailDialog.isShowing());
        // The award date comes from today's record, so only the date part is compared and not the
        // time that follows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(medals.medalDetailDialog.binding.timeText.getText().toString().startsWith(today));
    }

    @Test
    public void meTabShowsTheUsersTotalsAndOpensThem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Position 3 of the home fragments is the Me tab.
        FragmentMe me = (FragmentMe) home.fragmentList.get(3);
        // Waiting on the kcal text waits for the totals load, after which days and time are
        // already bound.
        Cloud.awaitClock(() -> me.binding != null && "100".equals(me.binding.tvTotalKcalValue.getText().toString()));
        assertEquals("1", me.binding.tvTotalDaysValue.getText().toString());
        // Minutes: 600 s divided by 60.
        assertEquals("10", me.binding.tvTotalTimeValue.getText().toString());
        View grade = me.binding.getRoot().findViewById(R.id.btn_sport_grade);
        // A height above 1 shows the button is laid out and can be pressed, not collapsed.
        assertTrue(grade.getHeight() > 1);
        grade.performClick();
        assertEquals(UserSportTotalActivity.class.getName(), nextStarted());
    }

    @Test
    public void recordsShowTheWeeksBarAndHistoryThatReopensTheReport() {
        // The "content" extra selects which records the screen opens on.
        Intent intent = new Intent(app, SportRecordsActivity.class).putExtra("content", 1);
        SportRecordsActivity records = Robolectric.buildActivity(SportRecordsActivity.class, intent).setup().get();
        // The week tab reloads the list and the chart for the current week.
        records.findViewById(R.id.cti_week).performClick();
        // sportType 2 shows the week tab was applied. One record means only the logged-in user's
        // workout is listed, not user 2's.
        Cloud.awaitClock(() -> records.sportType == 2 && records.records.size() == 1 && records.adapter.getCount() == 1);
        List<BarEntry> bars = ((BarDataSet) records.binding.barChart.getData().getDataSetByIndex(0)).getValues();
        assertEquals(1, bars.size());
        // The bar is in kilometres: 3000 m gives 3.
        assertEquals(3f, bars.get(0).getY(), 0.01f);
        // A history row reopens the workout's treadmill report.
        records.adapter.getView(0, null, records.binding.lvRecords).performClick();
        assertEquals(TreadmillSportsReportActivity.class.getName(), nextStarted());
    }

    @Test
    public void aWeekAcrossAMonthsEndKeepsItsDates() throws Exception {
        Intent intent = new Intent(app, SportRecordsActivity.class).putExtra("content", 1);
        SportRecordsActivity records = Robolectric.buildActivity(SportRecordsActivity.class, intent).setup().get();
        // Waits for the first load to finish so that it can't overwrite the range and the bound
        // row set below.
        Cloud.awaitClock(() -> !records.loading);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // A range covering all of 2024, so the week built below falls inside it.
        records.timeRange = new TimeSpan();
        records.timeRange.start = day.parse("2024-01-01").getTime();
        records.timeRange.end = day.parse("2024-12-31").getTime();
        // the fifth week of 2024, 29 January to 4 February
        RecordInfo week = new RecordInfo(1);
        // Year and week number; week 5 spans the month's end that the date text must keep.
        week.setDateStr("2024-05");
        week.setDuration(600);
        week.setTimes(1);
        week.setCalorie(100);
        // Type 2 is the week mode that both buildDateParts and bindRecord are given.
        records.bindRecord(week, records.buildDateParts(week, 2), 2);
        assertTrue(records.binding.tvDate.getText().toString().startsWith("2024-01-29~2024-02-04"));

        // stepping on from the earliest week, whose start is clamped to a Friday, lands on a Monday
        LabelSelectView label = new LabelSelectView(app);
        // Steps back while the left arrow shows; it hides at the earliest week.
        while (label.binding.leftIconView.getVisibility() == View.VISIBLE) {
            label.updateWeekRange(1);
        }
        // One week forward from the clamped earliest week.
        label.updateWeekRange(2);
        // Monday to Sunday, so stepping from the Friday start realigns to whole weeks.
        assertEquals("2021.01.04-2021.01.10", label.binding.labelView.getText().toString());
    }
}
