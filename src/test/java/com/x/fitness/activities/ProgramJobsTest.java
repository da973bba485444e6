/*
 * Runs the workout mode screen's program and scene lists from the local cloud server, a program
 * against a connected treadmill, and scene download, playback and recording, all under
 * Robolectric. Activities started by the app are launched one at a time with
 * AppLauncher.startNext. The most recent controller is kept in shown, so a test can destroy that
 * activity. Waits go through Cloud.awaitClock, and the machine's speed, incline, running flag and
 * seconds are read as the app sets them. Sticky EventBus events are cleared before each test, and
 * the server is stopped after it.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import app.ble.session.AppSession;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.command.ExecutorHolder;
import app.dialog.AgreementDialog;
import app.util.AppUtils;
import app.util.io.FileUtil;
import cloudstub.CloudStub;
import devicestub.FitnessMachine;

import com.x.fitness.AppLauncher;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.fragments.FragmentProgram;
import com.x.fitness.fragments.FragmentScene;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mode screen's programs and scenes from the cloud stand-in, a program run step by step on
 * the machine stand-in, and a scene downloaded, played and recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramJobsTest {
    private CloudStub stub;
    private Application app;
    private FitnessMachine machine;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Sticky events from an earlier test would otherwise be delivered to the new screens.
        EventBus.getDefault().removeAllStickyEvents();
        stub = Cloud.startLoggedIn();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** The treadmill stand-in found and connected by the Bluetooth session Home starts. */
    private void connectTreadmill() throws Exception {
        // Creating the session and idling the main looper lets the Bluetooth session start before
        // the machine connects.
        AppSession.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        machine = Cloud.connectMachine(FitnessMachine.TREADMILL);
    }

    /**
     * Controller of the activity last opened through next, kept so a test can destroy it.
     */
    private ActivityController<? extends Activity> shown;

    private Activity next() throws Exception {
        shown = AppLauncher.startNext();
        return shown.get();
    }

    private ModeSelectActivity modes() {
        // The mode screen is opened with type 1.
        return Robolectric.buildActivity(ModeSelectActivity.class, new Intent().putExtra("type", 1)).setup().get();
    }

    /** Agrees to the training notice and passes the treadmill's safety screen. */
    private Activity throughTheNotices() throws Exception {
        ((AgreementDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_agree_login).performClick();
        ((SportsSafetyActivity) next()).binding.backButton.performClick();
        return next();
    }

    @Test
    public void modeScreenListsTheTypesProgramsAndScenes() throws Exception {
        ModeSelectActivity modes = modes();
        FragmentProgram programs = (FragmentProgram) modes.fragments.get(0);
        // Polls until the program list has loaded its single program.
        Cloud.awaitClock(() -> programs.programs.size() == 1);
        assertEquals("Hill climb", programs.programs.get(0).getNameEng());
        modes.binding.viewPager.setCurrentItem(1, false);
        FragmentScene scenes = (FragmentScene) modes.fragments.get(1);
        Cloud.awaitClock(() -> scenes.scenes.size() == 1);
        scenes.adapter.getView(0, null, scenes.binding.listView).performClick();
        SceneDetailActivity detail = (SceneDetailActivity) next();
        assertEquals("Lakeside path", detail.binding.titleText.getText().toString());
        // the system rebuilds both pages when the screen is recreated
        ActivityController<ModeSelectActivity> again = Robolectric.buildActivity(ModeSelectActivity.class, new Intent().putExtra("type", 1)).setup();
        again.get().binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        again.recreate();
    }

    @Test
    public void programSendsEachStepToTheTreadmill() throws Exception {
        connectTreadmill();
        FragmentProgram programs = (FragmentProgram) modes().fragments.get(0);
        Cloud.awaitClock(() -> programs.programs.size() == 1);
        programs.adapter.getView(0, null, programs.binding.listView).performClick();
        ProgramActivity program = (ProgramActivity) next();
        Cloud.awaitClock(() -> program.details != null);
        assertEquals("Speed", program.binding.titleView.getText().toString());
        program.binding.startButton.performClick();
        throughTheNotices();
        // The program's steps must reach the treadmill in this order: 6/2, then 8/6, then back to
        // 6/2.
        Cloud.awaitClock(() -> machine.speed == 6f && machine.incline == 2f);
        Cloud.awaitClock(() -> machine.speed == 8f && machine.incline == 6f);
        Cloud.awaitClock(() -> machine.speed == 6f && machine.incline == 2f);
    }

    /** The scene's detail screen, opened from the mode screen with the treadmill connected. */
    private SceneDetailActivity sceneDetail() throws Exception {
        connectTreadmill();
        ModeSelectActivity modes = modes();
        modes.binding.viewPager.setCurrentItem(1, false);
        FragmentScene scenes = (FragmentScene) modes.fragments.get(1);
        Cloud.awaitClock(() -> scenes.scenes.size() == 1);
        scenes.adapter.getView(0, null, scenes.binding.listView).performClick();
        // The detail screen is built from the intent the tap started, not through next, so shown
        // is not replaced here.
        return Robolectric.buildActivity(SceneDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Starts the downloaded scene, plays its video and runs 70 s at 10 km/h. */
    private TreadmillSceneVideoActivity ride(SceneDetailActivity detail) throws Exception {
        // the button ignores a second tap within 500 ms (real time)
        Thread.sleep(600);
        detail.binding.button.performClick();
        TreadmillSceneVideoActivity scene = (TreadmillSceneVideoActivity) throughTheNotices();
        Cloud.awaitClock(() -> shadowOf(scene.binding.videoView).getVideoURIString() != null);
        // The video view is marked prepared by hand so playback, and with it the workout, can
        // start.
        shadowOf(scene.binding.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        Cloud.awaitClock(() -> machine.running);
        // the runner turns the speed up on the console
        machine.speed = 10f;
        // At 10 km/h, about 2.78 m/s, 70 s covers about 194 m. This leaves margin for the later
        // check that the record holds at least 100 m.
        Cloud.awaitClock(() -> machine.seconds > 70);
        return scene;
    }

    @Test
    public void sceneDownloadsPlaysAndPostsItsRecord() throws Exception {
        SceneDetailActivity detail = sceneDetail();
        Intent open = detail.getIntent();
        assertEquals("Download", detail.binding.button.getText().toString());
        detail.binding.button.performClick();
        Cloud.awaitClock(() -> "Start".contentEquals(detail.binding.button.getText()));
        File video = detail.getLocalVideoFile();
        // The stored checksum, saved under the file name, matches the downloaded file.
        assertEquals(FileUtil.fileMd5(video.getPath()), AppUtils.getString(app, video.getName(), null));

        // a corrupt copy is refused: the screen offers the download again
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        SceneDetailActivity again = Robolectric.buildActivity(SceneDetailActivity.class, open).setup().get();
        assertEquals("Download", again.binding.button.getText().toString());
        again.binding.button.performClick();
        Cloud.awaitClock(() -> "Start".contentEquals(again.binding.button.getText()));

        TreadmillSceneVideoActivity scene = ride(again);
        // Playback uses the re-downloaded local file.
        assertEquals(video.getPath(), shadowOf(scene.binding.videoView).getVideoURIString());
        scene.findViewById(R.id.ctl_vo_finish).performClick();
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        assertTrue(stub.records.all.get(0).get("distance").getAsFloat() >= 100);
        // the scene screen finishes and opens the report as it is destroyed
        Cloud.awaitClock(scene::isFinishing);
        shown.destroy();
        assertTrue(next() instanceof TreadmillSportsReportActivity);
    }

    @Test
    public void scenePausedAndContinuedClosesWhenFinished() throws Exception {
        SceneDetailActivity detail = sceneDetail();
        detail.binding.button.performClick();
        Cloud.awaitClock(() -> "Start".contentEquals(detail.binding.button.getText()));
        TreadmillSceneVideoActivity scene = ride(detail);
        // This button stops the belt, as the comment below states.
        scene.findViewById(R.id.ctl_vo_star).performClick();
        // the belt stops, and the screen takes the machine's answers before the runner goes on
        ThreadPoolExecutor parser = ExecutorHolder.getInstance().executor;
        // Waits until the machine has stopped, the session has left state 3, and the parser pool
        // has no reading left in progress.
        Cloud.awaitClock(() -> !machine.running && SessionManager.getInstance(null).deviceState.sessionState != 3
                && parser.getCompletedTaskCount() == parser.getTaskCount());
        shadowOf(Looper.getMainLooper()).idle();
        // This button resumes the run, which must pass 75 s before finishing.
        scene.findViewById(R.id.ctl_vo_pause).performClick();
        Cloud.awaitClock(() -> machine.running && machine.seconds > 75);
        scene.findViewById(R.id.ctl_vo_finish).performClick();
        Cloud.awaitClock(() -> stub.records.all.size() == 1);
        Cloud.awaitClock(scene::isFinishing);
        // Finishing also stops the belt.
        assertFalse(machine.running);
    }
}
