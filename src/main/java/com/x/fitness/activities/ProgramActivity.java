/*
 * Shows a workout program's name, distance, duration and calories from a ProgramInfo passed in the
 * intent, and configures a static chart. It then requests the program's steps from the server, and
 * ProgramChartCallback receives the result on the main thread. The start button begins a device
 * session in the program's mode, but only when the connected device's type matches that mode.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.util.io.ByteUtils;
import app.listeners.ProgramChartCallback;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsMode;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.custom.SecondMinuteFormatter;
import com.x.fitness.R;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcProgramBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.ProgramDetailInfo;
import com.x.fitness.servdatas.ProgramInfo;

import java.util.List;

public class ProgramActivity extends BaseActivity<AcProgramBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Passed to disposeQuietly before the request and again on pause.
     */
    public Disposable disposable = null;
    public ProgramInfo program;
    /**
     * Passed as it stands to startSession; nothing in this class assigns it.
     */
    public List<ProgramDetailInfo> details;

    @Override
    public int getLayoutId() {
        return R.layout.ac_program;
    }

    @Override
    public void initViews() {
        this.binding.titleBar.title.setText(R.string.statistics_information);
        this.binding.titleBar.bindHandler(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            // The "type" extra, default 1, becomes mode, which is later compared with the
            // connected device's type.
            this.program = (ProgramInfo) intent.getSerializableExtra("program");
            this.mode = intent.getIntExtra("type", 1);
            if (AppUtils.isChinese(this)) {
                this.binding.nameText.setText(this.program.getName());
            } else {
                this.binding.nameText.setText(this.program.getNameEng());
            }
            // Unit type 0 shows kilometres as metres / 1000, so 5000 becomes 5.0 before rounding.
            // Any other value shows miles using the 0.6214 factor, so 5000 becomes 3.107 before
            // roundDistance.
            if (AppUtils.getUnitType(this) == 0) {
                this.binding.distanceUnitText.setText(R.string.former_device_fragment_ionia_1);
                this.binding.distanceText.setText(String.valueOf(ByteUtils.roundDistance(this.program.getDistance().intValue() / 1000.0F)));
            } else {
                this.binding.distanceUnitText.setText(R.string.swimming_history_fragment_n_3);
                this.binding.distanceText.setText(String.valueOf(ByteUtils.roundDistance(this.program.getDistance().intValue() * 0.6214F / 1000.0F)));
            }
            this.binding.durationText.setText(TimeFormatter.formatSeconds(this.program.getDuration().intValue()));
            // The stored calorie value is divided by 1000 before rounding; for example, 250000
            // becomes 250.0.
            this.binding.calorieText.setText(String.valueOf(ByteUtils.roundCalories(this.program.getCalorie().floatValue() / 1000.0F)));
            this.binding.startButton.setOnClickListener(this::onClickView);
            // -1 is opaque white as an ARGB int.
            this.binding.chart.setBackgroundColor(-1);
            this.binding.chart.getDescription().setEnabled(false);
            // Touch, drag, scale and pinch zoom are all off, so the chart only displays.
            this.binding.chart.setTouchEnabled(false);
            this.binding.chart.setDrawGridBackground(false);
            this.binding.chart.setDragEnabled(false);
            this.binding.chart.setScaleEnabled(false);
            this.binding.chart.setPinchZoom(false);
            SecondMinuteFormatter formatter = new SecondMinuteFormatter(this.binding.chart);
            XAxis xAxis = this.binding.chart.getXAxis();
            xAxis.setValueFormatter(formatter);
            float fontSize = this.getResources().getDimensionPixelSize(R.dimen.nametipbg);
            int fontColor = ContextCompat.getColor(this, R.color.addeviceback);
            int lineColor = ContextCompat.getColor(this, R.color.addicon);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(fontSize);
            xAxis.setTextColor(fontColor);
            xAxis.setAxisLineColor(lineColor);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisMinimum(0f);
            YAxis leftAxis = this.binding.chart.getAxisLeft();
            // Only the left axis is shown. setLabelCount(3, true) forces exactly three evenly
            // spaced labels, and both axes start at 0.
            this.binding.chart.getAxisRight().setEnabled(false);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            int top = this.getResources().getDimensionPixelOffset(R.dimen.mirray);
            leftAxis.setSpaceTop(top);
            leftAxis.setLabelCount(3, true);
            leftAxis.setTextColor(fontColor);
            leftAxis.setAxisLineColor(lineColor);
            leftAxis.setGridColor(lineColor);
            leftAxis.setTextSize(fontSize);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGranularityEnabled(false);
            leftAxis.setAxisMinimum(0f);
        }
        // A missing program closes the screen before any request is made.
        if (this.program == null) {
            this.finish();
            return;
        }
        this.showLoading();
        NetworkUtils.disposeQuietly(this.disposable);
        String programId = this.program.getId();
        ProgramChartCallback callback = new ProgramChartCallback(this);
        // subscribeOn applies upstream wherever it is placed, so the request runs on the io
        // scheduler and results are delivered on the main thread through DcResponseObserver to the
        // callback.
        ApiFactory.createTokenService().getProgramSteps(programId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    @Override
    public void onClickView(@NonNull View view) {
        // The base class handling runs before this screen's own ids are checked.
        super.onClickView(view);
        int id = view.getId();
        if (id == R.id.title_back) {
            this.finish();
        } else if (id == R.id.btn_start) {
            try {
                BatchDeviceInfo deviceInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
                // A session starts only when a current device exists and its type equals mode.
                // Otherwise a warning toast is shown and finishOtherActivities is called.
                if (deviceInfo != null && deviceInfo.deviceInfo.deviceType == this.mode) {
                    // Built from mode, a fixed 5, the program duration and the program id parsed
                    // as a long.
                    SportsMode sportsMode = new SportsMode(this.mode, 5, this.program.getDuration().intValue(), Long.parseLong(this.program.getId()));
                    sportsMode.setDevConnected(true);
                    SessionManager.getInstance(null).deviceState.startSession(this, sportsMode, null, null, details, null, null);
                    return;
                }
                this.showToast(R.string.miniQQ_warning_msg_104);
                ((XMoreApplication) this.getApplication()).finishOtherActivities();
            } catch (Exception e) {
                // Any exception, such as a NumberFormatException from a non-numeric program id,
                // shows the my_band toast instead of propagating.
                e.printStackTrace();
                this.showToast(R.string.my_band);
            }
        }
    }

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(this.disposable);
    }
}
