package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import b.i.a.callback.DownloadEventListener;
import app.dialog.HintDialog;
import app.holder.PlanStepsHolder;
import app.holder.ProgramDetailsHolder;
import app.holder.SceneHolder;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;

import com.x.fitness.R;
import com.x.fitness.databinding.AcSportsSafetyBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.entities.DownloadSceneInfo;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.PlanStepInfo;
import com.x.fitness.servdatas.ProgramDetailInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户锻炼 - 提示页
 */
public class SportsSafetyActivity extends BaseActivity<AcSportsSafetyBinding> implements DownloadEventListener {
    /**
     * Required: when it is null after reading the intent, the screen finishes before it speaks or
     * registers for events.
     */
    public SportsMode workoutMode;
    public List<ProgramDetailInfo> programDetails;
    public List<PlanStepInfo> planSteps;
    /**
     * May stay null, and it is passed as-is to startSession.
     */
    public CourseInfo course = null;
    public DownloadSceneInfo scene = null;
    public HintDialog tipDialog;
    public String sceneTitle;
    /**
     * Makes the onResume connection check fire at most once. It stays true while flags is 0, so a
     * later resume checks again.
     */
    public boolean warningPending = true;

    @Override
    public int getLayoutId() {
        return R.layout.ac_sports_safety;
    }

    @Override
    public void initViews() {
        binding.includeTitle.setClickHandler(this);
        binding.backButton.setOnClickListener(this::onClickView);

        Intent intent = getIntent();
        if (intent != null) {
            // Cast fails if the extra holds another type; a missing extra gives null and is
            // handled by the null check below.
            workoutMode = (SportsMode) intent.getSerializableExtra("mode");
            course = (CourseInfo) intent.getSerializableExtra("course");
            if (workoutMode != null) {
                // Marks the mode object that is later handed to startSession.
                workoutMode.setSafeWarned(true);
            }
        }
        if (workoutMode == null) {
            finish();
            return;
        }
        SessionManager.getInstance(null).deviceState.speak(getString(R.string.sport_safety_tip));
        // Because the subscribers are sticky, holders posted before this screen opened are
        // delivered as soon as it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 断开连接提示框
     *
     * @param res 提示文本
     */
    public void showTipDialog(int res) {
        // One dialog is reused: a visible one is dismissed, its message is replaced and it is
        // shown again, so only one is ever on screen.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (tipDialog == null) {
            tipDialog = new HintDialog(this, res);
        } else {
            tipDialog.binding.message.setText(res);
        }
        tipDialog.show();
    }

    /**
     * 更新进度
     *
     * @param progress 进度值
     * @param msg      状态描述
     * @param status   设备状态
     */
    @Override
    public void onProgressUpdate(int progress, @NonNull String msg, int status) {
        // Status 9 shows the toast only when progress is 0; with any other progress it is ignored.
        if (status == 9) {
            if (progress == 0) {
                showToast(R.string.disconnected);
            }
            return;
        }
        // Any other status checks for a device and closes the screen when none is left.
        BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (currentDevice == null) {
            showToast(R.string.connection_disconnected);
            finish();
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        } else if (view.getId() == R.id.btn_i_known) {
            BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
            if (currentDevice == null) {
                return;
            }
            // Flags 1 and 2 start the session; 0 and 3 to 10 show the disconnect dialog; any other
            // value does nothing.
            switch (currentDevice.flags) {
                case 0:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    showTipDialog(R.string.connect_disconnect);
                    break;
                case 1:
                case 2:
                    // Speech is stopped before the session starts, so the safety hint does not
                    // keep playing.
                    SessionManager.getInstance(null).deviceState.stopSpeech();
                    SessionManager.getInstance(null).deviceState.startSession(this, workoutMode, course, scene, programDetails, sceneTitle, planSteps);
                    break;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SceneHolder downloadSceneInfo) {
        // Sticky delivery; this scene is later handed to startSession.
        this.scene = downloadSceneInfo.scene;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with addStatusCallback in onResume, so progress updates reach this screen only
        // while it is in the foreground.
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);

        BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
        if (currentDevice == null) {
            return;
        }

        if (warningPending) {
            // Example: flags 3 clears the flag and shows the dialog; flags 1 clears it silently;
            // flags 0 keeps it for the next resume.
            int state = currentDevice.flags;
            if (state != 0) {
                warningPending = false;
                if (state != 1 && state != 2) {
                    showTipDialog(R.string.connect_disconnect);
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgramDetailsHolder programDetailsHolder) {
        // Stored for startSession; it stays null if no holder was posted.
        this.programDetails = programDetailsHolder.details;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanStepsHolder planStepsHolder) {
        // The plan steps and title come from the same holder, so they are set together.
        this.planSteps = planStepsHolder.steps;
        this.sceneTitle = planStepsHolder.title;
    }
}
