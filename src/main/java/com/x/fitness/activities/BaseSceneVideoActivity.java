/*
 * Runs a video workout scene tied to a connected sports device: it shows a spoken 3-2-1 countdown,
 * then loads the downloaded scene video and fills distance, speed, duration and stride displays
 * from device records. SceneHandler drives the countdown one tick per second and then loads the
 * video, so initViews, startCountdown and the handler share the countdown and playState fields.
 * Pause, resume and finish taps move the device session through SessionManager's deviceState and
 * pause or resume the video to match. Device callbacks are attached only while the screen is
 * resumed, and destroying the activity opens the sports report screen with the pending record.
 */
package com.x.fitness.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;
import app.ble.bean.StringBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.ParamBean;
import app.util.io.ByteUtils;
import app.listeners.SceneVideoCompletionListener;
import app.listeners.SceneVideoUpdater;
import app.holder.SceneHolder;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsController;
import b.i.a.callback.DownloadCallback;
import b.i.a.callback.DownloadEventListener;
import b.i.a.util.TimeFormatter;

import com.x.fitness.R;
import com.x.fitness.databinding.AcSceneVideoBinding;
import com.x.fitness.entities.DownloadSceneInfo;
import com.x.fitness.player.widget.BgldCustomVideoView;
import com.x.fitness.servdatas.BatchRealTimeInfo;
import com.x.fitness.servdatas.PostRecordInfo;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSceneVideoActivity extends BaseActivity<AcSceneVideoBinding>
    implements BgldCustomVideoView.VideoViewCallback, MediaPlayer.OnErrorListener, DownloadEventListener,
    DownloadCallback {

  /**
   * Set from the sticky SceneHolder event; both the handler's video load and the error reload read
   * its local path and skip the load while it is null.
   */
  public DownloadSceneInfo sceneInfo;

  public boolean isReady = false;
  public boolean isStarted = false;

  /**
   * Remaining countdown ticks; startCountdown decrements it to zero and then resets it to 3 so a
   * later countdown starts over.
   */
  public int countdown = 3;
  public boolean isMetric = true;
  public long lastItemId = -1;
  public int lastExtraId = -1;
  /**
   * Set to 6 while counting down, 3 once playing or resumed, and 4 while paused.
   */
  public int playState = 0;

  /**
   * Messages are handled on the main looper, so countdown ticks and the video load touch views on
   * the UI thread.
   */
  public final SceneHandler handler = new SceneHandler(this);

  @Override
  public int getLayoutId() {
    return R.layout.ac_scene_video;
  }

  @Override
  public void initViews() {
    binding.setClickHandler(this);

    binding.videoView.setMediaController(binding.mediaController);

    binding.videoView.setVideoViewCallback(this);
    binding.videoView.setOnErrorListener(this);
    binding.videoView.setOnCompletionListener(new SceneVideoCompletionListener(this));

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.hide();
    }

    // Registering here delivers the sticky SceneHolder at once, which sets sceneInfo before the
    // countdown ends and the video is loaded.
    EventBus.getDefault().register(this);

    // Unit type 0 selects metric labels; any other value selects imperial, and updateProgress
    // later converts values using the same flag.
    this.isMetric = AppUtils.getUnitType(this) == 0;
    StringBuilder sb = new StringBuilder();
    if (this.isMetric) {
      sb.append("(").append(getString(2131755181)).append(")");
      binding.distanceUnitText.setText(sb.toString());
      // The builder is cleared after each label so the next label starts empty.
      sb.delete(0, sb.length());
      sb.append("(").append(getString(2131755584)).append(")");
    } else {
      sb.append("(").append(getString(2131755183)).append(")");
      binding.distanceUnitText.setText(sb.toString());
      sb.delete(0, sb.length());
      sb.append("(").append(getString(2131755585)).append(")");
    }
    binding.speedUnitText.setText(sb.toString());
    sb.delete(0, sb.length());
    sb.append("(").append(getString(2131755303)).append(")");
    binding.strideUnitText.setText(sb.toString());

    startCountdown();
  }

  /**
   * Despite the name, true pauses (the device session and the video) and false resumes; the
   * isStarted check keeps a repeated pause from pausing the session twice.
   */
  public final void setPlaying(boolean playing) {
    if (playing) {
      if (!isStarted) {
        isStarted = true;
        // The isStarted guard means only the first of repeated pause calls shows the pause panel
        // and changes device state.
        setControlsVisible(true);
        playState = 4;
        SessionManager.getInstance(null)
            .deviceState
            .changeState(2);
        binding.videoView.pauseVideo();
      }
    } else {
      isStarted = false;
      setControlsVisible(false);
      playState = 3;
      SessionManager.getInstance(null)
          .deviceState
          .changeState(3);
      binding.videoView.resumeVideo();
    }
  }

  /**
   * Each visibility is compared before it is set, so calling this again with the same value
   * changes nothing; the pause panel group and the pause button always end up in opposite states.
   */
  public final void setControlsVisible(boolean visible) {
    int value = visible ? View.VISIBLE : View.GONE;
    if (binding.pausePanel.getVisibility() != value) {
      binding.pausePanel.setVisibility(value);
      binding.pauseMask.setVisibility(value);
      binding.resumeControl.setVisibility(value);
      binding.finishControl.setVisibility(value);
    }
    value = visible ? View.GONE : View.VISIBLE;
    if (binding.pauseControl.getVisibility() != value) {
      binding.pauseControl.setVisibility(value);
      binding.pauseLabel.setVisibility(value);
    }
  }

  /**
   * Device callbacks are removed before the record is saved, so no further device data updates
   * this screen while it is being closed.
   */
  public void stopAndReport(boolean force) {
    SessionManager.getInstance(null)
        .deviceManager
        .removeStatusCallback(this);
    SessionManager.getInstance(null)
        .deviceManager
        .removeDataCallback(this);
    // The record passed in has every value set to zero.
    PostRecordInfo recordInfo = new PostRecordInfo(0, 0F, 0, 0F);
    SessionManager.getInstance(null)
        .deviceState
        .saveRecord(force, recordInfo, null);
    binding.videoView.pauseVideo();
    setControlsVisible(false);
  }

  public void startCountdown() {
    if (countdown > 0) {
      playState = 6;
      // Only the first tick, when countdown is still 3, checks for a paused connected device and
      // moves it to state 3 before counting.
      if (countdown == 3) {
        SportsMode mode = SessionManager.getInstance(null)
            .deviceState
            .mode;
        if (mode.isDevConnected() && SessionManager.getInstance(null)
            .deviceManager
            .isDevicePaused(mode.getDevType())) {
          SessionManager.getInstance(null)
              .deviceState
              .changeState(3);
        }
      }
      SessionManager.getInstance(null)
          .deviceState
          .speak(String.valueOf(countdown));
      // With countdown 3 the ticks speak 3, 2 and 1 one second apart; the fourth tick finds zero
      // and takes the else branch.
      this.countdown--;
      // Removing queued tick messages first keeps a repeated call from running two countdowns in
      // parallel.
      handler.removeMessages(0);
      handler.sendEmptyMessageDelayed(0, 1000);
    } else {
      this.countdown = 3;
      playState = 3;
      SessionManager.getInstance(null)
          .deviceState
          .speak(getString(2131755254));

      handler.removeMessages(0);
      handler.removeMessages(1);
      // The short delay lets the spoken message start before the handler loads the scene video.
      handler.sendEmptyMessageDelayed(1, 50);
    }
  }

  /**
   * The first argument divided by 1000 is shown as distance and the second as speed; imperial mode
   * multiplies both by 0.6214, so 5000 shows about 5.0 in metric and about 3.107 in imperial.
   */
  public final void updateProgress(Integer durations, float distance) {
    if (isMetric) {
      binding.distanceText
          .setText(String.valueOf(ByteUtils.formatDistance(
              durations / 1000.0F)));
      binding.speedText
          .setText(String.valueOf(ByteUtils.formatSpeed(distance)));
    } else {
      binding.distanceText
          .setText(String.valueOf(ByteUtils.formatDistance(
              durations * 0.6214F / 1000.0F)));
      binding.speedText
          .setText(String.valueOf(
              ByteUtils.formatSpeed(distance * 0.6214F)));
    }
  }

  public void updateRecordInfo(
      @NonNull ValueBean record) {
    // Each field updates only when the record carries a value, so a partial record leaves the
    // other text as it was.
    if (record.cadence != null) {
      binding.durationText.setText(
          TimeFormatter.formatSeconds(
              record.cadence));
    }
    if (record.maximum != null) {
      binding.strideRateText.setText(
          String.valueOf(record.maximum.intValue()));
    }
  }

  @Override
  public void onChapterClicked(ValueBean record) {
    // Skip values that match the ones already shown
    if (record.cadence != null && this.lastItemId == record.cadence.intValue()
        && (record.getPulse() == null
        && this.lastExtraId < 0
        || record.getPulse() != null
        && record.getPulse().intValue() == this.lastExtraId)) {
      return;
    }
    this.runOnUiThread(
        new SceneVideoUpdater(this, record));
  }

  @Override
  public void onProgressUpdate(int result, @NonNull String msg, int progress) {
    // Only a progress value of 9 combined with a result of 0 shows a toast; every other
    // combination is ignored.
    if (progress == 9) {
      if (result == 0) {
        showToast(2131755277);
      }
    }
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
    // The cast requires the video view to sit inside a ConstraintLayout.
    ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) binding.videoView.getLayoutParams();
    params.width = width;
    params.height = height;
    binding.videoView.setLayoutParams(params);
  }

  @Override
  public void onBackPressed() {
    // When playback is running this pauses it, and when it is paused this resumes it, so back
    // never leaves the screen directly.
    this.setPlaying(!this.isStarted);
  }

  @Override
  public void onClickView(@NonNull View v) {
    int i = v.getId();
    if (i == R.id.ctl_vo_star || i == R.id.tv_vo_on) {
      this.setPlaying(true);
    } else if (i == R.id.ctl_vo_pause || i == R.id.tv_vo_pause) {
      this.setPlaying(false);
    } else if (i == R.id.ctl_vo_finish || i == R.id.tv_vo_finish) {
      this.stopAndReport(true);
    } else if (i == R.id.img_vo_bluetooth
        || i == R.id.img_vo_treadmill
        || i == R.id.txt_vo_bluetooth) {
      Intent intent = new Intent();
      intent.setClass(this,
          BluetoothSearchActivity.class);
      startActivity(intent);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pending countdown ticks and the video load are dropped so they cannot run against a
    // destroyed activity.
    handler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
    SportsController sportsController =
        SessionManager.getInstance(null).deviceState;
    // Throws NullPointerException when there is no device state, before any report is started.
    Objects.requireNonNull(sportsController);
    Context ctx =
        SessionManager.getInstance(null).getContext();
    Intent intent = new Intent();
    // Starts the report from the session's context, not this activity, so the report opens after
    // this screen is gone.
    intent.setClass(ctx,
        TreadmillSportsReportActivity.class);
    PostRecordInfo report = sportsController.pendingRecord;
    if (report != null) {
      intent.putExtra("report", report);
    }
    intent.putExtra("mode", sportsController.mode);
    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ctx.startActivity(intent);
    // The mode is cleared and the real-time stats reset only after they were put into the intent,
    // so the report keeps the finished session's values.
    sportsController.mode = null;
    BatchRealTimeInfo stats = sportsController.stats.batchRealTimeInfo;
    if (stats != null) {
      stats.resetRealTimeInfo();
    }
  }

  @Override
  public void onVideoPause(MediaPlayer mp) {
  }

  @Override
  public void onVideoPrepared() {
  }

  @Override
  public void onVideoStop(MediaPlayer mp) {
  }

  @Override
  public void onVideoResume(MediaPlayer mp) {
  }

  @Override
  public void onVideoStart(MediaPlayer mp) {
  }

  @Override
  public boolean onError(MediaPlayer mp, int i, int j) {
    Log.e("SceneVideo", "MediaPlayer onError " + i + ";" + j);
    // On I/O errors reload the local file from the start
    if (i == -1004 || j == -1004) {
      if (this.sceneInfo != null) {
        binding.videoView.
            setVideoURI(Uri.parse(this.sceneInfo.getLocalPath()));
        binding.videoView.playFrom(0);
      }
    }
    // Returning false lets the player carry on with its normal error handling, including the
    // completion callback.
    return false;
  }

  @Subscribe(sticky = true,
      threadMode = ThreadMode.MAIN)
  public void onMessageEvent(
      @NonNull SceneHolder holder) {
    this.sceneInfo = holder.scene;
    // A holder without a scene closes the screen, since there is no video to play.
    if (this.sceneInfo == null) {
      this.finish();
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    // The screen may sleep again and device callbacks stop while the screen is not in front;
    // onResume adds both back.
    this.getWindow()
        .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    SessionManager.getInstance(null)
        .deviceManager
        .removeStatusCallback(this);
    SessionManager.getInstance(null)
        .deviceManager
        .removeDataCallback(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    this.getWindow().addFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    SessionManager.getInstance(null)
        .deviceManager
        .addStatusCallback(this);
    SessionManager.getInstance(null)
        .deviceManager
        .addDataCallback(this);
  }

  @Override
  public void onLessonClicked(ParamBean param) {
  }

  @Override
  public void onVideoSelected(@NonNull StringBean video) {
  }

  @Override
  public void onIndexSelected(int index) {
  }

  @Override
  public void onCourseLoaded(@NonNull CountBean course) {
  }

  // what 0: countdown tick, what 1: load the scene video
  public static final class SceneHandler extends Handler {

    /**
     * A weak reference lets the activity be garbage collected while messages are still queued;
     * messages that arrive after that are ignored.
     */
    public final WeakReference<BaseSceneVideoActivity> activityRef;

    public SceneHandler(@NonNull BaseSceneVideoActivity activity) {
      super(Looper.getMainLooper());
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      if (activityRef.get() == null) {
        return;
      }

      BaseSceneVideoActivity activity = activityRef.get();
      switch (msg.what) {
        case 0:
          activity.startCountdown();
          break;
        case 1:
          if (activity.sceneInfo != null) {
            activity.binding.videoView
                .setVideoURI(Uri.parse(activity.sceneInfo.getLocalPath()));
            activity.binding.videoView.requestFocus();
          }
        default:
          break;
      }
    }
  }

}
