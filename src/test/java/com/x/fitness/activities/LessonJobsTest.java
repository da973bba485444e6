/*
 * Drives the lesson screens end to end under Robolectric against a local cloud stub. Each move to
 * a new screen goes through AppLauncher.startNext, and asynchronous loads are awaited with
 * Cloud.awaitClock. A fresh logged-in stub starts before each test and stops after it, and one
 * test also connects a FitnessMachine treadmill. The tests cover the no-device path to the report
 * and the user's course list, and a console stop while the lesson is paused. They also cover an
 * empty course list leading to all courses by type, and a pause that survives the activity leaving
 * the foreground and coming back.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;

import app.ble.session.AppSession;
import app.dialog.AgreementDialog;
import app.dialog.UnbindThirdIdDialog;
import cloudstub.CloudStub;
import devicestub.FitnessMachine;

import com.x.fitness.AppLauncher;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.fragments.FragmentCourse;
import com.x.fitness.fragments.FragmentSport;
import com.x.fitness.player.widget.BgldCustomVideoView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/**
 * A course from the Sport tab, trained without a device: detail, lesson video, report, and the
 * course then listed among the user's courses.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonJobsTest {
    /**
     * Replaced for every test by setUp.
     */
    private CloudStub stub;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        stub = Cloud.startLoggedIn();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so no stub outlives its test.
        stub.stop();
    }

    private Activity next() throws Exception {
        // Returns the activity AppLauncher starts next; every screen change below goes through
        // this method.
        return AppLauncher.startNext().get();
    }

    /** The first course on Home's Sport tab, its detail screen open with its steps loaded. */
    private LessonDetailActivity detail() throws Exception {
        // setup() takes HomeActivity through create, start and resume.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigationBar.findViewById(R.id.ll_sport).performClick();
        // Index 0 of fragmentList is taken as the Sport fragment, so the cast fails if that order
        // changes.
        FragmentSport sport = (FragmentSport) home.fragmentList.get(0);
        // Courses load asynchronously, so the test waits until the adapter holds at least one.
        Cloud.awaitClock(() -> sport.adapter != null && sport.adapter.getCount() > 0);
        // Calling getView with no recycled view builds the first row, and clicking it opens the
        // detail screen.
        sport.adapter.getView(0, null, sport.binding.rvCourses).performClick();

        LessonDetailActivity detail = (LessonDetailActivity) next();
        // The course has two steps; waiting for both keeps the later step index and action count
        // fixed.
        Cloud.awaitClock(() -> detail.stepList.size() == 2);
        return detail;
    }

    @Test
    public void courseWithoutDeviceToReportAndMyCourses() throws Exception {
        LessonDetailActivity detail = detail();
        // the level stands under its "Level" label
        assertEquals(detail.binding.levelLabel, ((ViewGroup) detail.binding.levelText.getParent()).getChildAt(0));
        // With no device connected, the start button raises the device dialog first.
        detail.binding.actionButton.performClick();
        // No device: the dialog offers the search or training without one.
        ((UnbindThirdIdDialog) ShadowDialog.getLatestDialog()).binding.cancel.performClick();
        ((AgreementDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agree_login).performClick();

        LessonVideoActivity lesson = (LessonVideoActivity) next();
        // Waiting for the bindings to run makes sure the video URI is set before it is read.
        Cloud.awaitClock(() -> !lesson.binding.hasPendingBindings());
        BgldCustomVideoView video = lesson.binding.videoView;
        ShadowVideoView player = shadowOf(video);
        assertTrue(player.getVideoURIString().endsWith("files/step.mp4"));
        // The shadow video view never prepares media by itself, so the test fires the prepared
        // listener to start playback.
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(video.isPlaying());
        assertEquals("Warm-up", lesson.binding.titleText.getText().toString());
        // collectButton moves on to the next step, as the new title and a stepIndex of 1 show.
        lesson.binding.collectButton.performClick();
        assertEquals("Jog", lesson.binding.titleText.getText().toString());
        assertEquals(1, lesson.stepIndex);
        // Elapsed course time is the earlier steps' durations plus the step position: 120 s of 600.
        Cloud.awaitClock(() -> lesson.binding.progressSeek.getProgress() == 20);
        assertEquals("02:00", lesson.binding.videoRightText.getText().toString());
        // Pause brings up the panel with Stop and Continue.
        lesson.findViewById(R.id.btn_play).performClick();
        // isShown is true only when the button and all of its parents are visible.
        assertTrue(lesson.binding.pauseContinueButton.isShown());

        lesson.binding.actionImage.performClick();
        // Peeking leaves the intent queued, so next() can still take it.
        Cloud.awaitClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        LessonReportActivity report = (LessonReportActivity) next();
        assertEquals("Morning run basics", report.binding.nameText.getText().toString());
        // The count matches the course's two steps.
        assertEquals("2", report.binding.actionCountText.getText().toString());

        UserCoursesActivity mine = Robolectric.buildActivity(UserCoursesActivity.class).setup().get();
        Cloud.awaitClock(() -> mine.courses.size() == 1);
        assertEquals("101", mine.courses.get(0).getId());
    }

    @Test
    public void pausedLessonStaysStoppedWhenTheConsoleStops() throws Exception {
        // Creating the session and idling the main looper lets its posted work run before a
        // machine connects.
        AppSession.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        FitnessMachine machine = Cloud.connectMachine(FitnessMachine.TREADMILL);
        // With a machine connected, no device dialog appears, so only the agreement is accepted.
        detail().binding.actionButton.performClick();
        ((AgreementDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agree_login).performClick();
        ((SportsSafetyActivity) next()).binding.backButton.performClick();
        LessonVideoActivity lesson = (LessonVideoActivity) next();
        // Waits for the console to run and for trainingState to reach 3.
        Cloud.awaitClock(() -> machine.running && lesson.trainingState == 3);
        shadowOf(lesson.binding.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        // the runner turns the speed up on the console, so the record is long enough to upload
        machine.speed = 10f;
        // Waits for more than 70 console seconds before pausing.
        Cloud.awaitClock(() -> machine.seconds > 70);
        lesson.findViewById(R.id.btn_play).performClick();
        // Pausing the lesson stops the machine.
        Cloud.awaitClock(() -> !machine.running);

        machine.pressStop();
        // Waits until trainingState is no longer 4 after the console stop.
        Cloud.awaitClock(() -> lesson.trainingState != 4);
        // Two more seconds of main-looper time give any delayed restart a chance to run, so the
        // asserts can show there is none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(machine.running);
        assertFalse(lesson.binding.videoView.isPlaying());
        // the panel's Stop still ends the lesson with its record and report
        lesson.binding.pauseEndButton.performClick();
        // Exactly one record reaches the stub.
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        Cloud.awaitClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(next() instanceof LessonReportActivity);
    }

    @Test
    public void noCoursesYetOpensAllCoursesByType() throws Exception {
        UserCoursesActivity mine = Robolectric.buildActivity(UserCoursesActivity.class).setup().get();
        // With no courses yet, the button shows the all_courses text; contentEquals compares that
        // string with the CharSequence shown.
        Cloud.awaitClock(() -> app.getString(R.string.all_courses).contentEquals(mine.binding.commonButton.getText()));
        mine.binding.commonButton.performClick();
        AllCourseActivity all = (AllCourseActivity) next();
        FragmentCourse treadmill = (FragmentCourse) all.fragments.get(0);
        // Treadmill courses load for page 0 without any page switch.
        Cloud.awaitClock(() -> treadmill.courseList.size() == 2);
        FragmentCourse bike = (FragmentCourse) all.fragments.get(1);
        // Passing false skips the smooth scroll, so the page changes at once.
        all.binding.viewPager.setCurrentItem(1, false);
        Cloud.awaitClock(() -> bike.courseList.size() == 1);
        assertEquals("Bike burn", bike.courseList.get(0).getNameEng());
    }

    @Test
    public void aPausedLessonStaysPausedWhenTheAppComesBack() throws Exception {
        detail().binding.actionButton.performClick();
        ((UnbindThirdIdDialog) ShadowDialog.getLatestDialog()).binding.cancel.performClick();
        ((AgreementDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agree_login).performClick();
        ActivityController<? extends Activity> shown = AppLauncher.startNext();
        LessonVideoActivity lesson = (LessonVideoActivity) shown.get();
        Cloud.awaitClock(() -> !lesson.binding.hasPendingBindings());
        shadowOf(lesson.binding.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        lesson.findViewById(R.id.btn_play).performClick();
        // Walks the activity through leaving the foreground and returning to it.
        shown.pause().stop().restart().start().resume();
        // After resume, the pause panel is still up and playback is still stopped.
        assertTrue(lesson.binding.pauseContinueButton.isShown());
        assertFalse(lesson.binding.videoView.isPlaying());
    }
}
