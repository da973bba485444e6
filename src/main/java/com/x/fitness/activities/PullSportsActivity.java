/*
 * Runs a pull-up workout. Metric readings arrive through onChapterClicked, which updates the
 * count, speed, group and calorie texts and sends messages to handler2 for the arc and the delayed
 * check. A one-second interval drives PullSportsObserver. The pause button switches the shared
 * device state between 3 and 2. Data and status callbacks are added in onResume and removed in
 * finishSport and onDestroy. The stop button, a reached count target or a lost device all end in
 * finishSport, whose reportSubmitted flag lets the record be saved just once.
 */
package com.x.fitness.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import app.ble.bean.StringBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.ParamBean;
import app.ble.bean.metrics.MetricsBean;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsMode;
import app.dialog.WheelPickerDialog;
import app.listeners.PullSportsHandlerCallback;
import app.listeners.PullSportsObserver;
import b.i.a.callback.DownloadCallback;
import b.i.a.callback.DownloadEventListener;
import b.i.a.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.databinding.AcPullSportsBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.PostRecordInfo;

import java.util.concurrent.TimeUnit;

/**
 * 引体向上: the bar's count, its speed and the time of the workout; the first button stops and saves
 * it, the second pauses and continues. A count target ends the workout when it is reached.
 */
public class PullSportsActivity extends BaseActivity<AcPullSportsBinding> implements DownloadCallback, DownloadEventListener {
    /**
     * The workout's SportsMode from the "mode" extra; it can be null, and every use here checks
     * for that.
     */
    public SportsMode mode2;
    /** Drives the progress arc (messages 1 and 2) and the idle check (message 0). */
    public final Handler handler2 = new Handler(Looper.getMainLooper(), new PullSportsHandlerCallback(this));
    public int sendIndex = 0;
    public int batchSize = 0;
    public int batchCount = 0;
    /**
     * Count last shown on screen and the count saved by finishSport; a reading only redraws the
     * count when its valueG differs from this.
     */
    public int lastCount = 0;
    /**
     * Set true on the first reading whose count changed.
     */
    public boolean started = false;
    public boolean paused = false;
    public boolean layoutOnTop = false;
    /**
     * Set by the first finishSport call; afterwards finishSport returns at once and
     * onChapterClicked ignores readings.
     */
    public boolean reportSubmitted = false;
    /**
     * Wall-clock milliseconds of the last count change.
     */
    public long lastUpdateTime = 0;
    /** Seconds of the workout, one per tick of PullSportsObserver. */
    public long elapsedTime = 0;
    public Disposable subscription;
    public WheelPickerDialog selectDialog;

    @Override
    public int getLayoutId() {
        return R.layout.ac_pull_sports;
    }

    @Override
    public void initViews() {
        mode2 = (SportsMode) getIntent().getSerializableExtra("mode");
        // Device type 5, the number UserSportTotalActivity labels as pull-ups.
        mode = 5;
        binding.setPresenter(this);
        binding.firstText.setText(R.string.lbl_stop);
        binding.secondText.setText(R.string.lbl_pause);
        binding.countText.setText("0");
        // Target type 8 is the count target; its value is cast to int for the label, so 20.0 is
        // shown as 20.
        if (mode2 != null && mode2.getTargetType() == 8) {
            binding.targetText.setText(getString(2131755643) + (int) mode2.getTargetValue() + " " + getString(2131755460));
        }
        // State 3 is the running state that the pause toggle returns to, and 2 is the paused
        // state.
        SessionManager.getInstance(null).deviceState.changeState(3);
        // First tick after one second, then one per second, each delivered on the main thread to
        // PullSportsObserver.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PullSportsObserver(this));
    }

    /**
     * Null when no device is connected; onProgressUpdate uses that to detect a lost connection.
     */
    public BatchDeviceInfo getActiveDevice() {
        return SessionManager.getInstance(null).deviceManager.currentDevice;
    }

    /**
     * Shows the choice made in the select dialog on the third text.
     */
    public void updateTabState(boolean first, String text) {
        binding.thirdText.setText(text);
        binding.thirdText.setSelected(first);
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.firstImage || view == binding.firstText) {
            finishSport();
        } else if (view == binding.secondImage || view == binding.secondText) {
            // Each tap flips paused, so two taps restore state 3 and the Pause label.
            paused = !paused;
            SessionManager.getInstance(null).deviceState.changeState(paused ? 2 : 3);
            binding.secondText.setText(paused ? R.string.remained_continue : R.string.lbl_pause);
        }
    }

    /**
     * Saves the workout once; the controller posts it when it passes the thresholds and opens the
     * report.
     */
    public void finishSport() {
        if (reportSubmitted) {
            return;
        }
        reportSubmitted = true;
        NetworkUtils.disposeQuietly(subscription);
        SessionManager.getInstance(null).deviceManager.removeDataCallback(this);
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
        // Whole seconds from elapsedTime, reps from lastCount and 0 for the third value; for
        // example 95 s and 12 reps gives PostRecordInfo(95, 12, 0).
        PostRecordInfo record = new PostRecordInfo((int) elapsedTime, lastCount, 0F);
        SessionManager.getInstance(null).deviceState.saveRecord(true, record, null);
    }

    @Override
    public void onChapterClicked(@NonNull ValueBean model) {
        // Non-metrics beans and readings after the workout was saved are dropped before any view
        // work.
        if (!(model instanceof MetricsBean) || reportSubmitted) {
            return;
        }
        MetricsBean bean = (MetricsBean) model;
        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so the
        // views are always touched on the main thread.
        runOnUiThread(() -> {
            // Repeated counts skip this block; with lastCount 0, readings 4, 4, 5 redraw only for
            // 4 and 5.
            if (bean.valueG != lastCount) {
                lastCount = bean.valueG;
                started = true;
                lastUpdateTime = System.currentTimeMillis();
                binding.countText.setText(String.valueOf(lastCount));
                // A null cadence is shown as 0.
                binding.speedText.setText(String.valueOf(bean.cadence == null ? 0 : bean.cadence));
                binding.groupText.setText(String.valueOf(bean.groupNum));
                // One rep fills the arc in ten steps of 50 ms.
                android.os.Message msg = handler2.obtainMessage(1, 10, 50);
                handler2.sendMessage(msg);
                // Each new rep queues another message 0 eight seconds later; earlier ones are not
                // removed here.
                handler2.sendEmptyMessageDelayed(0, 8000);
            }
            // maximum is shown as the calorie figure, cut to an int, so 12.9 is shown as 12.
            if (bean.maximum != null) {
                binding.calorieText.setText(String.valueOf(bean.maximum.intValue()));
            }
            // Runs even when the count did not change; with target 20, the first reading whose
            // count is 20 or more ends the workout.
            if (mode2 != null && mode2.getTargetType() == 8 && lastCount >= mode2.getTargetValue()) {
                finishSport();
            }
        });
    }

    @Override
    public void onCourseLoaded(@NonNull CountBean model) {
    }

    @Override
    public void onVideoSelected(@NonNull StringBean model) {
    }

    @Override
    public void onLessonClicked(@NonNull ParamBean model) {
    }

    @Override
    public void onIndexSelected(int status) {
    }

    @Override
    public void onProgressUpdate(int progress, @NonNull String title, int status) {
        // Status 9 is exempt; any other status with no current device shows a toast and saves the
        // workout.
        if (getActiveDevice() == null && status != 9) {
            showToast(R.string.connection_disconnected);
            finishSport();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on every resume but removed only in finishSport or onDestroy, so readings keep
        // arriving while the screen is paused.
        SessionManager.getInstance(null).deviceManager.addDataCallback(this);
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy closes any dialog first; clearing handler2 then drops pending arc and
        // check messages so they cannot run on the destroyed screen.
        super.onDestroy();
        NetworkUtils.disposeQuietly(subscription);
        handler2.removeCallbacksAndMessages(null);
        SessionManager.getInstance(null).deviceManager.removeDataCallback(this);
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
    }
}
