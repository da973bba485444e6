/*
 * Plays a course's steps as a sequence of videos while a 100 ms RxJava ticker counts training time
 * and drives step progress, and reports state to a connected fitness device through the
 * SessionManager singleton. Steps come from DownloadedCourseCache by stepIndex; playCurrentStep
 * and startStep load a step's localized name, preview image and video. When the device is
 * connected and paused, initViews first runs a three-second countdown through ActivityHandler
 * messages, which then starts the ticker and playback; otherwise both start at once. Device
 * callbacks and clicks change trainingState and toggle the pause panel. submitRecord stops the
 * ticker and saves the elapsed seconds and the steps visited.
 */
package com.x.fitness.activities;

import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ble.bean.StringBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.ParamBean;

import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;

import b.i.a.callback.DownloadCallback;
import b.i.a.callback.DownloadEventListener;
import b.i.a.download.DownloadedCourseCache;

import app.listeners.ConsumingTouchListener;
import app.listeners.LessonVideoCompletionListener;
import app.listeners.LessonVideoHideRunnable;
import app.listeners.LessonVideoHideTask;
import app.listeners.LessonVideoNextTask;
import app.listeners.LessonVideoPauseRunnable;
import app.listeners.LessonVideoShowRunnable;
import app.listeners.LessonVideoStepTask;
import app.listeners.LessonVideoTimeTask;
import app.listeners.LessonVideoUiUpdater;

import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import com.bumptech.glide.Glide;
import app.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.x.fitness.databinding.AcLessonVideoBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.player.binddata.BindingPlayerState;
import com.x.fitness.player.widget.BgldCustomVideoView;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.CourseStepInfo;
import com.x.fitness.servdatas.PostRecordInfo;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class LessonVideoActivity extends BaseActivity<AcLessonVideoBinding> implements BgldCustomVideoView.VideoViewCallback, MediaPlayer.OnErrorListener, DownloadEventListener, DownloadCallback {
    public static final int NONE = 0;

    public CourseInfo course;
    /**
     * Index into the DownloadedCourseCache course list; getStepInfo turns it into the current
     * step, and the previous/next handlers and nextStep move it.
     */
    public int stepIndex = 0;
    
    /**
     * Last values seen from the device; -1 means nothing seen yet, and onChapterClicked treats a
     * negative lastPulse as "no pulse".
     */
    public float lastMaximum = -1;
    public int lastPulse = -1;
    
    /**
     * Counts 100 ms ticks over the whole session while the video is not paused, so tickCount / 10
     * is the trained seconds shown and submitted; for example, 1234 ticks give 123 s.
     */
    public int tickCount = 0;
    /**
     * Ticks within the current step only; startStep resets it, and the ticker does step arithmetic
     * on every tenth value.
     */
    public int stepTickCount = 0;
    /**
     * Number of completed passes of the current step's video; the ticker multiplies it by the
     * video length to get time spent in a step that runs longer than its clip. startStep resets it
     * to 0.
     */
    public int loopCount = 0;
    /**
     * Set once by submitRecord so that a second tap does not save the record twice, and read by
     * onResume so playback stays stopped after saving.
     */
    public boolean submitting = false;
    
    /**
     * Subscription of the ticker started in startTicker; submitRecord and onDestroy dispose it.
     */
    public Disposable disposable;
    
    public final BindingPlayerState playerState = new BindingPlayerState();
    
    public boolean panelShown = false;
    
    /**
     * Seconds left in the device countdown; startCountdown sends it, decrements it, and puts it
     * back to 3 when it reaches zero.
     */
    public int countdown = 3;
    public final ActivityHandler handler = new ActivityHandler(this);
    
    /**
     * Keys and values are both step indexes, so each visited step is stored once no matter how
     * often it is replayed, and submitRecord reads them back in ascending key order.
     */
    public final SparseIntArray trainedActions = new SparseIntArray();
    
    /**
     * Toggled by one of the click ids; while true, the ticker counts autoHideTicks toward hiding
     * the bottom controls, and while false it keeps that count at 0.
     */
    public boolean autoHideEnabled = false;
    public int autoHideTicks = 0;
    
    /**
     * Values set here are 2 (device paused), 3 (playing), 4 (pause panel) and 6 (countdown
     * running); onLessonClicked does not switch to 3 while it is 6.
     */
    public int trainingState = 0;
    
    @Override
    public int getLayoutId() {
        return 2131492907;
    }
    
    @Override
    public void initViews() {
        // The course must arrive as a Serializable extra under "course"; without it, or with an
        // empty step cache, the screen closes at once.
        Intent intent = getIntent();
        if (intent != null) {
            course = (CourseInfo) intent.getSerializableExtra("course");
        }
        
        if (course == null || DownloadedCourseCache.getInstance().courses.size() <= 0) {
            finish();
            return;
        }
        
        stepIndex = 0;
        CourseStepInfo info = getStepInfo(stepIndex);

        // The whole-course length is written and published only when it differs from the bound
        // state, so an unchanged value raises no property notification.
        int totalSeconds = course.getDuration();
        if (playerState.totalSeconds != totalSeconds) {
            playerState.totalSeconds = totalSeconds;
            playerState.totalText = TimeFormatter.formatSeconds(totalSeconds);
            playerState.notifyPropertyChanged(7);
        }
        if (info != null) {
            playerState.stepSeconds = info.getDuration();
        }
        binding.setPlayerState(playerState);
        binding.setClickHandler(this);
        
        // The touch layer gets a consuming listener, so touches on it do not reach the views
        // below.
        binding.touchLayer.setOnTouchListener(ConsumingTouchListener.INSTANCE);
        
        binding.videoView.setMediaController(binding.mediaController);
        binding.videoView.setVideoViewCallback(this);
        binding.videoView.setOnErrorListener(this);
        binding.videoView.setOnCompletionListener(new LessonVideoCompletionListener(this));
        
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        
        // A connected device that reports itself paused gets the countdown first, and
        // playCurrentStep then runs from handler message 1 once it ends. Otherwise ticking and
        // playback start here without delay.
        SportsMode connectParams = SessionManager.getInstance(null).deviceState.mode;
        if (connectParams.isDevConnected() && SessionManager.getInstance(null).deviceManager.isDevicePaused(
                connectParams.getDevType())) {
            startCountdown();
        } else {
            startTicker();
            playCurrentStep();
        }
    }

    /**
     * Loads the step at stepIndex into the title, the progress labels, the preview image and the
     * video view, and announces it to the device. Unlike startStep it does not reset loopCount or
     * stepTickCount. It returns quietly when the index has no step.
     */
    public final void playCurrentStep() {
        CourseStepInfo info = getStepInfo(stepIndex);
        if (info == null) {
            return;
        }
        
        trainedActions.put(stepIndex, stepIndex);
        
        final String stepName = getStepName(info);
        
        binding.titleText.setText(stepName);
        
        // Resets the step position to 0 s, which also recomputes the total elapsed time from the
        // durations of the earlier steps.
        updateStepProgress(0);
        
        loadPreviewImage(info);
        
        // A null countdown text selects the first message form in showStatusText, which gives the
        // step name and the formatted duration.
        showStatusText(null, stepName, info.getDuration());

        String url = getStepVideoUrl(info);
        binding.videoView.setVideoURI(Uri.parse(url));
        
        binding.videoView.requestFocus();
    }

    /**
     * Uses the Chinese name when AppUtils reports a Chinese locale and the English name in every
     * other case; getStepVideoUrl picks the video the same way.
     */
    public final String getStepName(@NonNull CourseStepInfo info) {
        final String stepName;
        if (AppUtils.isChinese(LessonVideoActivity.this)) {
            stepName = info.getName();
        } else {
            stepName = info.getNameEng();
        }
        return stepName;
    }

    @Nullable
    public final CourseStepInfo getStepInfo(int index) {
        // Any index outside the cache list gives null, so callers can pass stepIndex - 1 or
        // stepIndex + 1 without a bounds check.
        if (index < 0 || index >= DownloadedCourseCache.getInstance().courses.size()) {
            return null;
        }
        
        CourseStepInfo info = null;
        try {
            // An exception while reading the entry also gives null, so every caller has to handle
            // a missing step.
            info = DownloadedCourseCache.getInstance().courses.get(index).getCourseStepInfo();
        } catch (Exception e) {
            // no-op
        }
        
        return info;
    }

    public final String getStepVideoUrl(@NonNull CourseStepInfo info) {
        final String url;
        if (AppUtils.isChinese(LessonVideoActivity.this)) {
            url = info.getVideoUrl();
        } else {
            url = info.getVideoUrlEng();
        }
        return url;
    }

    /**
     * Switches to the step at stepIndex for the previous/next actions: hides the rest-progress
     * views, updates the title, the step length, the progress and the preview, and loads the new
     * video. It also zeroes the loop and tick counters, so the next step's remaining-time sums
     * start from nothing.
     */
    public final void startStep() {
        CourseStepInfo info = getStepInfo(stepIndex);
        if (info == null) {
            return;
        }
        
        trainedActions.put(stepIndex, stepIndex);
        setProgressMode(false, 0);
        String stepName = getStepName(info);
        binding.titleText.setText(stepName);
        playerState.stepSeconds = info.getDuration();
        updateStepProgress(0);
        loadPreviewImage(info);

        String url = getStepVideoUrl(info);
        binding.videoView.setVideoURI(Uri.parse(url));

        loopCount = 0;
        stepTickCount = 0;
    }

    public final void loadPreviewImage(CourseStepInfo info) {
        // An empty preview URL loads the local fallback image directly; otherwise the same image
        // serves as placeholder and as error image for the remote load.
        if (TextUtils.isEmpty(info.getPreviewUrl())) {
            Glide.with(this)
                    .load(2131558461)
                    .circleCrop()
                    .into(binding.previewImage);
        } else {
            Glide.with(this)
                    .load(info.getPreviewUrl())
                    .placeholder(2131558461)
                    .error(2131558461)
                    .circleCrop()
                    .into(binding.previewImage);
        }
    }

    public final void nextStep() {
        // The last valid index is size - 1; for example, with 5 steps, stepIndex 4 shows a toast
        // and stays put instead of going to 5.
        if (stepIndex >=  DownloadedCourseCache.getInstance().courses.size() - 1) {
            showToast(2131755310);
            return;
        }

        stepIndex += 1;
        startStep();
    }

    @Override
    public void onBackPressed() {
        // Back toggles the pause panel instead of leaving the screen.
        setPanelVisible(!panelShown);
    }
    
    @Override
    public void onClickView(@NonNull View view) {
        switch (view.getId()) {
            case 2131296383:
                setPanelVisible(true);
                break;
            case 2131296590:
                setPanelVisible(false);
                break;
            case 2131297025:
            case 2131297027:
                // Playback is paused before the device search screen opens, and onResume restarts
                // it on return unless the panel is open or the record was submitted.
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pausePlayback();
                }
    
                Intent intent = new Intent();
                intent.setClass(this, BluetoothSearchActivity.class);
                startActivity(intent);
                break;
            case 2131296381:
                nextStep();
                break;
            case 2131296384:
                // Moving back from the first step shows a toast instead of going to index -1.
                if (stepIndex == 0) {
                    showToast(2131755217);
                } else {
                    stepIndex -= 1;
                    startStep();
                }
                break;
            case 2131296642:
                submitRecord(true);
                break;
            case 2131297249:
                // While the trained-time views are showing, this toggle is ignored. Otherwise it
                // flips auto-hide and shows the bottom controls only when auto-hide was just
                // turned on.
                if (binding.trainedTimeText.getVisibility() == View.VISIBLE) {
                    break;
                }
                autoHideEnabled = !autoHideEnabled;
                setBottomViewsVisible(autoHideEnabled);
                break;
        }
    }
    
    /**
     * Opening the panel is refused while the trained-time views are visible and does nothing if
     * the panel is already open. When it does open, it pauses the video and sends device state 2.
     * Closing always resumes the video and sends device state 3, even if the panel was not open.
     */
    public final void setPanelVisible(boolean visible) {
        if (visible) {
            if (binding.trainedTimeText.getVisibility() == View.VISIBLE) {
                return;
            }
            if (!this.panelShown) {
                this.panelShown = true;
                setControlsVisible(true);
    
                this.trainingState = 4;
                SessionManager.getInstance(null).deviceState.changeState(2);
                binding.videoView.pausePlayback();
            }
        } else {
            panelShown = false;
            setControlsVisible(false);
            
            this.trainingState = 3;
            SessionManager.getInstance(null).deviceState.changeState(3);
            binding.videoView.startPlayback();
        }
    }
    
    /**
     * With true, it labels the current step and shows its formatted duration. With false, it
     * labels the next step when one exists, falling back to the current step on the last one, and
     * leaves the duration text as it was.
     */
    public final void updateStepLabels(boolean isTraining) {
        if (isTraining) {
            binding.stepStateText.setText(2131755136);
        } else {
            binding.stepStateText.setText(2131755425);
        }
        
        CourseStepInfo stepInfo = DownloadedCourseCache.getInstance().courses.get(stepIndex).getCourseStepInfo();

        if (!isTraining && stepIndex < DownloadedCourseCache.getInstance().courses.size() - 1) {
            stepInfo = DownloadedCourseCache.getInstance().courses.get(stepIndex + 1).getCourseStepInfo();
        }
        
        if (stepInfo == null) {
            return;
        }
        
        String name = getStepName(stepInfo);
        binding.stepNameText.setText(name);
        if (isTraining) {
            String durationText = TimeFormatter.formatDurationText(this, stepInfo.getDuration());
            binding.stepDurationText.setText(durationText);
        }
    }

    /**
     * Progress runs from 0 to the bar's maximum; each in-range call sets the bar and, below the
     * maximum, posts message 2 one second later with progress + 1. For example, a maximum of 5
     * gives six updates, from 0 to 5, over five seconds, and then it stops.
     */
    public final void updateProgressBar(int progress) {
        if (progress < 0 || progress > binding.restProgress.getMaxProgress()) {
            return;
        }
        
        binding.restProgress.setProgress(progress);
    
        if (progress < binding.restProgress.getMaxProgress()) {
            Message msgTicker = handler.obtainMessage(2);
            msgTicker.arg1 = progress + 1;
            handler.sendMessageDelayed(msgTicker, 1000); // mill sec
        }
    }

    /**
     * A true isTrainPlay keeps the duration text gone whatever shown is. setControlsVisible passes
     * true and setProgressMode passes false, so only the rest-progress mode shows the duration
     * text.
     */
    public final void setCommonViewsVisible(boolean shown, boolean isTrainPlay) {
        int visibility = shown ? View.VISIBLE : View.GONE;

        NetworkUtils.setVisibilityIfChanged(binding.stepInfoBackground, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.previewImage, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.stepStateText, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.stepNameText, visibility);
        
        int durationTextStatus = isTrainPlay ? View.GONE : visibility;
        NetworkUtils.setVisibilityIfChanged(binding.stepDurationText, durationTextStatus);
    }

    /**
     * Shows or hides the pause panel views. Before showing them, it fills in the trained time as
     * hours/minutes/seconds from tickCount / 10 and the current step's labels.
     */
    public final void setControlsVisible(boolean shown) {
        if (shown) {
            int second = tickCount / 10;
            binding.trainedTimeText.setText(TimeFormatter.formatHms(second));
        }
        
        setTimeViewsVisible(shown);
        
        if (shown) {
            updateStepLabels(true);
        }
        
        setCommonViewsVisible(shown, true);
        int progressViewsVisibility = shown ? View.VISIBLE : View.GONE;
        NetworkUtils.setVisibilityIfChanged(binding.pauseShade, progressViewsVisibility);
        NetworkUtils.setVisibilityIfChanged(binding.pauseEndButton, progressViewsVisibility);
        NetworkUtils.setVisibilityIfChanged(binding.pauseContinueButton, progressViewsVisibility);
        NetworkUtils.setVisibilityIfChanged(binding.pauseTitle, progressViewsVisibility);
    }

    public final void setTimeViewsVisible(boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        
        NetworkUtils.setVisibilityIfChanged(binding.trainedTimeLabel, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.trainedTimeText, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.trainedTimeUnit, visibility);
    }

    public final void setBottomViewsVisible(boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        
        NetworkUtils.setVisibilityIfChanged(binding.controlsShade, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.topControls, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.bottomControls, visibility);
    }

    /**
     * With true, it shows the trained time, sets the rest bar's maximum to leftSeconds and starts
     * the one-second chain at 0, and labels the next step. With false, as startStep and
     * submitRecord call it, it hides those views.
     */
    public final void setProgressMode(boolean isTrainPlay, int leftSeconds) {
        if (isTrainPlay) {
            int second = tickCount / 10;
            binding.trainedTimeText.setText(TimeFormatter.formatHms(second));
        }
        
        setTimeViewsVisible(isTrainPlay);
        
        if (isTrainPlay) {
            binding.restProgress.setLeftSeconds(leftSeconds);
            binding.restProgress.setMaxProgress(leftSeconds);
            updateProgressBar(0);
        }
        
        int progressVisibility = isTrainPlay ? View.VISIBLE : View.GONE;
        NetworkUtils.setVisibilityIfChanged(binding.restProgress, progressVisibility);
        
        if (isTrainPlay) {
            updateStepLabels(false);
        }
        
        setCommonViewsVisible(isTrainPlay, false);
    }
    
    @Override
    public void onLessonClicked(ParamBean paramBean) {
        // Device button events are ignored while no device is connected; each accepted code sets
        // trainingState and posts the matching runnable to the UI thread.
        if (!SessionManager.getInstance(null).deviceState.mode.isDevConnected()) {
            return;
        }
        
        switch (paramBean.code) {
            case 3:
            case 5:
                trainingState = 2;
                runOnUiThread(new LessonVideoPauseRunnable(this));
                break;
            case 6:
                // Code 6 is ignored while startCountdown has trainingState at 6, so a device event
                // cannot interrupt the countdown.
                if (trainingState != 6) {
                    trainingState = 3;
                    runOnUiThread(new LessonVideoHideRunnable(this));
                }
                break;
            case 4:
                this.trainingState = 4;
                runOnUiThread(new LessonVideoShowRunnable(this));
                break;
            default:
                break;
        }
    }
    
    public final void startTicker() {
        // Emits every 100 ms starting at once. Both subscription and observation are on the io
        // scheduler, so onNext never touches views directly and posts every UI change through
        // runOnUiThread.
        Observable
                .interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new StepTimerObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }
                    
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // A video view currentState of 4 stops both tick counters, so paused time
                        // is neither trained time nor step time.
                        final boolean paused = binding.videoView.currentState == 4;
                        if (!paused) {
                            ++tickCount;
                            ++stepTickCount;
                            if (tickCount % 10 == 0) {
                                // Inside the anonymous observer, this is the observer, so each
                                // task reaches the activity through its activity field.
                                runOnUiThread(new LessonVideoTimeTask(this));
                            }
                            
                            CourseStepInfo info = getStepInfo(stepIndex);

                            // Step arithmetic runs once per second of step time, and only while a
                            // step exists and the video is actually playing.
                            if (stepTickCount % 10 == 0 && info != null && binding.videoView.isPlaying()) {
                                final int stepDuration     = info.getDuration();
                                // Video length in seconds is the larger of the player's duration
                                // and the stored real duration (0 when none is stored); the first
                                // positive value found is saved on the step when none was stored.
                                final int realVideoSeconds = Math.max(binding.videoView.getDuration() / 1000, info.getRealDuration() == null ? 0 : info.getRealDuration());

                                if (realVideoSeconds > 0 && (info.getRealDuration() == null ||
                                                             info.getRealDuration() <= 0)) {
                                    info.setRealDuration(realVideoSeconds);
                                }

                                final int currentPos = binding.videoView.getCurrentPosition() / 1000;
                                // A position at or past the clip's end counts as 0 so that a
                                // finished pass is not added twice once loopCount has grown.
                                final int currentSec = currentPos >= realVideoSeconds ? 0 : binding.videoView.getCurrentPosition() / 1000;

                                final int currentResult = ((loopCount * realVideoSeconds) + currentSec);
                                // For example, a 60 s step with a 20 s clip on its third pass
                                // (loopCount 2) at 17 s gives 2 * 20 + 17 = 57 elapsed and 3 left,
                                // which is inside the 3–4 s window that posts the next-step
                                // notice.
                                final int leftSeconds = stepDuration - currentResult;
                                if (leftSeconds <= 4 && leftSeconds >= 3) {
                                    runOnUiThread(new LessonVideoNextTask(this, leftSeconds, info));
                                }
                                // The elapsed step time and the step length go to the UI on every
                                // one-second check, whether or not the notice was posted.
                                runOnUiThread(new LessonVideoStepTask(this, currentResult, stepDuration));
                            }
                        }
    
                        // hides the bottom controls after 50 ticks (5 s)
                        if (autoHideEnabled) {
                            if (autoHideTicks <= 50) {
                                if (autoHideTicks == 50) {
                                    runOnUiThread(new LessonVideoHideTask(this));
                                } else {
                                    ++autoHideTicks;
                                }
                            }
                        } else {
                            autoHideTicks = 0;
                        }
                    }
                    
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // no-op
                    }
                    
                    @Override
                    public void onComplete() {
                        // no-op
                    }
                });
    }
    
    @Override
    public void onVideoStart(MediaPlayer mediaPlayer) {
    
    }
    
    @Override
    public void onVideoStop(MediaPlayer mediaPlayer) {
    
    }
    
    @Override
    public void onVideoPause(MediaPlayer mediaPlayer) {
    
    }
    
    @Override
    public void onVideoResume(MediaPlayer mediaPlayer) {
    
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // The view's layout params must be ConstraintLayout params, because the video view sits in
        // a ConstraintLayout; the reported pixel size replaces its width and height.
        ConstraintLayout.LayoutParams updatedLayoutParams = (ConstraintLayout.LayoutParams)binding.videoView.getLayoutParams();
        updatedLayoutParams.width  = width;
        updatedLayoutParams.height = height;
        binding.videoView.setLayoutParams(updatedLayoutParams);
    }

    public final void submitRecord(boolean isExercising) {
        // Only the first call does anything; later calls return at once because submitting is
        // never cleared here.
        if (submitting) {
            return;
        }
        
        submitting = true;
        
        showLoadingMessage(getString(2131755146));

        // The record carries the trained whole seconds; its other three fields are zero.
        PostRecordInfo record = new PostRecordInfo(
            tickCount / 10, 0.0f, 0, 0.0f);

        if (trainedActions.size() > 0) {
            StringBuilder logStr = new StringBuilder();
            int size = trainedActions.size();
            
            // Joins the visited step indexes with commas and no trailing comma; for example, steps
            // 0, 1 and 3 give "0,1,3".
            for (int i = 0; i < size; i++) {
                if (i < size - 1) {
                    logStr.append(trainedActions.valueAt(i)).append(",");
                } else {
                    logStr.append(trainedActions.valueAt(i));
                }
            }
            
            course.setTrainedActions(logStr.toString());
        }
        SessionManager.getInstance(null).deviceState.mode.setTrainedTimeInSecs(tickCount / 10);
        SessionManager.getInstance(null).deviceState.saveRecord(isExercising, record, course);
        
        // After saving, the ticker is disposed, the video paused and both overlays hidden, so time
        // stops counting.
        NetworkUtils.disposeQuietly(disposable);
        binding.videoView.pausePlayback();
        setControlsVisible(false);
        setProgressMode(false, 0);
    }
    
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // An I/O error on either code reloads the current step's video and seeks to its start.
        // Returning false reports the error as not handled.
        if (what == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_IO) {
            CourseStepInfo stepInfo = DownloadedCourseCache.getInstance().courses.get(stepIndex).getCourseStepInfo();
            if (stepInfo != null) {
                String url = getStepVideoUrl(stepInfo);
                binding.videoView.setVideoURI(Uri.parse(url));
                binding.videoView.seekTo(0);
            }
        }
        
        return false;
    }
    
    @Override
    public void onVideoPrepared() {
        final CourseStepInfo info = getStepInfo(stepIndex);
        if (info != null) {
            // When the player's duration is known and differs from the stored real duration in
            // whole seconds, the player's value replaces it; the ticker uses it as the clip
            // length.
            if (binding.videoView.getDuration() > 0 && (info.getRealDuration() == null || info.getRealDuration() != binding.videoView.getDuration() / 1000)) {
                final int duration = binding.videoView.getDuration();
                info.setRealDuration(duration / 1000);
            }
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The screen is kept on only while the activity is in the foreground, and the device
        // callbacks added in onResume are removed here, so events stop arriving while the activity
        // is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
        SessionManager.getInstance(null).deviceManager.removeDataCallback(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);
        SessionManager.getInstance(null).deviceManager.addDataCallback(this);
        
        // Playback resumes when the view was left in state 4, unless the pause panel is open or
        // the record was submitted.
        if (binding.videoView.currentState == 4 && !panelShown && !submitting) {
            binding.videoView.startPlayback();
        }
    }

    @Override
    public void onDestroy() {
        // Removing all pending messages stops the countdown, delayed playback and one-second
        // progress chains from running on a destroyed activity; the ticker is then disposed.
        handler.removeCallbacksAndMessages(null);
        NetworkUtils.disposeQuietly(disposable);
        super.onDestroy();
    }
    
    @Override
    public void onVideoSelected(@NonNull StringBean data) {
        // no-op
    }
    
    @Override
    public void onProgressUpdate(int callbackId, @NonNull String data, int errCode) {
        // Error code 9 shows a toast only for callback id 0 and ends handling for every id.
        if (errCode == 9) {
            if (callbackId == 0) {
                showToast(2131755277);
            }
            return;
        }
        
        if (callbackId == 0 && SessionManager.getInstance(null).deviceState.mode.isDevConnected()) {
            BatchDeviceInfo batchDeviceInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
            // A connected device with no current device entry, or one whose level is 0, gets a
            // toast for callback id 0.
            if (batchDeviceInfo == null || batchDeviceInfo.deviceInfo.level == 0) {
                showToast(2131755154);
            }
        }
    }
    
    @Override
    public void onChapterClicked(ValueBean eventBean) {
        // Data events are dropped while no device is connected.
        boolean noConnection = !SessionManager.getInstance(null).deviceState.mode.isDevConnected();
        if (noConnection) {
            return;
        }

        // skip values that did not change since the last update
        if ((lastMaximum == eventBean.maximum) &&
            ((eventBean.getPulse() == null && (lastPulse < 0)) || (eventBean.getPulse() != null && (eventBean.getPulse() == lastPulse)))) {
            return;
        }

        // Values that differ from the last ones seen go to the UI thread for display.
        runOnUiThread(new LessonVideoUiUpdater(this, eventBean));
    }
    
    @Override
    public void onCourseLoaded(@NonNull CountBean countBean) {
        // no-op
    }
    
    @Override
    public void onIndexSelected(int callbackId) {
        // no-op
    }
    
    /**
     * Each call while countdown > 0 sends the number to the device, decrements it and posts
     * message 0 one second later; device state 3 is sent only on the first call, when the value is
     * 3. For example, the device gets 3, 2 and 1 over about three seconds. The call that finds 0
     * resets the count to 3, sets trainingState to 3, sends the closing text, posts message 1
     * (playCurrentStep) after 50 ms and starts the ticker.
     */
    public void startCountdown() {
        if (countdown > 0) {
            this.trainingState = 6;
    
            if (countdown == 3) {
                SessionManager.getInstance(null).deviceState.changeState(3);
            }
            
            SessionManager.getInstance(null).deviceState.sendText(String.valueOf(countdown));
            
            --countdown;
            
            // Any pending countdown message is removed first so that a repeated start cannot run
            // two chains side by side.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            countdown = 3;
            
            this.trainingState = 3;
            SessionManager.getInstance(null).deviceState.sendText(getString(2131755254));
            
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 50);
            
            startTicker();
        }
    }
    
    /**
     * Three forms exist: a null countdownText gives the first prefix with the step name and
     * duration; a non-null countdownText with a step name gives the second prefix with them; a
     * non-null countdownText without a step name gives a fixed message. The countdownText itself
     * is never included in the message sent to the device.
     */
    public void showStatusText(String countdownText, String stepName, int duration) {
        StringBuilder builder = new StringBuilder();
        
        if (countdownText == null) {
            String durationText = TimeFormatter.formatDurationText(this, duration);
            
            builder.append(getString(2131755502))
                   .append(stepName)
                   .append(getString(2131755503))
                   .append(durationText);
        } else if (stepName != null) {
            String durationText = TimeFormatter.formatDurationText(this, duration);

            builder.append(getString(2131755501))
                    .append(stepName)
                    .append(getString(2131755503))
                    .append(durationText);
        } else {
            builder.append(getString(2131755309));
        }
        
        SessionManager.getInstance(null).deviceState.sendText(builder.toString());
    }
    
    /**
     * Records stepSecond as the step position only when it differs and does not exceed the step's
     * length, then rebuilds the course-wide elapsed time and percentage from it.
     */
    public final void updateStepProgress(int stepSecond) {
        CourseStepInfo info = getStepInfo(stepIndex);
        if (info == null) {
            return;
        }

        if (playerState.stepCurrentSeconds != stepSecond && stepSecond <= info.getDuration()) {
            if (playerState.stepCurrentSeconds != stepSecond) {
                playerState.stepCurrentSeconds = stepSecond;
            }
        }
        
        // total elapsed seconds: durations of all previous steps plus the current step position
        int totalSecond = 0;
        // Only steps before stepIndex are summed, and the index is capped at the last entry; for
        // example, with steps of 30 s and 45 s before stepIndex 2 and stepSecond 10, the total is
        // 85.
        int index = Math.min(stepIndex, DownloadedCourseCache.getInstance().courses.size() - 1);
        
        for (int i = 0; i < index; i++) {
            totalSecond += DownloadedCourseCache.getInstance().courses.get(i).getCourseStepInfo().getDuration();
        }

        totalSecond += stepSecond;
        // The elapsed time is republished when it changed, and also when it is 0 and no text has
        // been set yet, so the first reset still produces a "0" label.
        if ((playerState.currentSeconds != totalSecond || playerState.currentText == null)
                && (playerState.currentSeconds != totalSecond || totalSecond == 0)) {
            playerState.currentSeconds = totalSecond;
            playerState.currentText = TimeFormatter.formatSeconds(totalSecond);
            playerState.notifyPropertyChanged(6);
        }
        
        // 진행도 프로그래스바
        int totalProgress = (playerState.totalSeconds > 0) ? playerState.currentSeconds * 100 / playerState.totalSeconds : 0;
        if (playerState.progress != totalProgress) {
            playerState.progress = totalProgress;
            playerState.notifyPropertyChanged(12);
        }
        
        // Shown as "current/length s", for example "10/45s".
        String stepProgressText = playerState.stepCurrentSeconds + "/" + playerState.stepSeconds + "s";
        binding.stepProgressText.setText(stepProgressText);
    }

    /**
     * Observer of the 100 ms ticker; the tasks it posts reach the activity through it.
     */
    public abstract class StepTimerObserver implements Observer<Long> {
        /**
         * Holds the enclosing activity so that tasks given the observer can reach it.
         */
        public final LessonVideoActivity activity = LessonVideoActivity.this;
    }

    /**
     * Runs on the main looper, so countdown, delayed playback and progress steps run on the UI
     * thread. It holds the activity only weakly, so pending messages do not keep a finished
     * activity alive.
     */
    public static final class ActivityHandler extends Handler {
        public final WeakReference<LessonVideoActivity> activityRef;

        public ActivityHandler(@NonNull LessonVideoActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<LessonVideoActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (activityRef.get() == null) {
                return;
            }

            LessonVideoActivity activity = activityRef.get();
            // Message 0 advances the countdown, 1 plays the current step, and 2 moves the rest
            // progress bar to arg1.
            switch (msg.what) {
                case 0:
                    activity.startCountdown();
                    break;
                case 1:
                    activity.playCurrentStep();
                    break;
                case 2:
                    activity.updateProgressBar(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }
}
