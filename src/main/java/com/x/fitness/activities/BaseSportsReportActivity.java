/*
 * Base workout report screen. It reads the saved record and the back behaviour from the Intent,
 * fills the user header and start time, shifts the time block to suit the screen's aspect ratio,
 * and styles a fixed, non-interactive chart. A sticky EventBus subscription hands the latest
 * real-time list to the subclass's onRealTimeData. The share button captures the share area to an
 * image and opens SportReportShareActivity. On first use it creates the IWXAPI and a receiver that
 * registers the app again.
 */
package com.x.fitness.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.holder.RealTimeHolder;
import app.bluetooth.callback.SessionManager;
import b.i.a.util.ViewCaptureUtils;
import b.i.a.util.TimeFormatter;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcSportsReportBinding;
import com.x.fitness.servdatas.PostRecordInfo;
import com.x.fitness.servdatas.RealTimeInfo;
import com.x.fitness.servdatas.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSportsReportActivity extends BaseActivity<AcSportsReportBinding> {
    /**
     * true makes Back close the other activities; false closes only this screen. The Intent extra
     * overrides it.
     */
    public boolean backToHome = true;
    public PostRecordInfo report;
    /**
     * 0 means not yet measured; updateScreenRatio computes it once.
     */
    public float screenRatio = 0.0f;
    public IWXAPI wxApi;
    /**
     * Cleared on each share click, so each share captures the view again.
     */
    public String shareImagePath;
    /**
     * Registered only when wxApi is first created, so onDestroy unregisters it only when wxApi is
     * non-null.
     */
    public final BroadcastReceiver wxRegisterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    public abstract void onRealTimeData(List<RealTimeInfo> items);

    @Override
    public void initViews() {
        binding.titleBar.ivLeft.setImageResource(2131558473);
        binding.titleBar.setClick(this);
        UserInfo user = SessionManager.getInstance(null).userInfo;
        if (user != null) {
            AppUtils.loadAvatar(this, binding.ivAvatar, user.getAvatarUrl());
            AppUtils.showUserName(binding.tvNickname, user);
        }

        Intent intent = getIntent();
        // The record, margin, start time and chart are set up only when an Intent is present.
        if (intent != null) {
            report = (PostRecordInfo) intent.getSerializableExtra("report");
            backToHome = intent.getBooleanExtra("backToHome", true);
            adjustBottomMargin();
            updateStartTime();
            binding.chart.setBackgroundColor(ContextCompat.getColor(this, 2131099884));
            // The chart has touch, drag, scale and pinch turned off, so it cannot be moved or
            // zoomed.
            binding.chart.getDescription().setEnabled(false);
            binding.chart.setTouchEnabled(false);
            binding.chart.setDrawGridBackground(false);
            binding.chart.setDragEnabled(false);
            binding.chart.setScaleEnabled(false);
            binding.chart.setPinchZoom(false);

            XAxis xAxis = binding.chart.getXAxis();
            int textSize = getResources().getDimensionPixelSize(2131168749);
            int textColor = ContextCompat.getColor(this, 2131099703);
            int lineColor = ContextCompat.getColor(this, 2131099710);
            xAxis.setTextSize(textSize);
            xAxis.setTextColor(textColor);
            xAxis.setAxisLineColor(lineColor);
            xAxis.setGridColor(lineColor);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Both axes start at 0, so the chart keeps its zero baseline.
            xAxis.setAxisMinimum(0f);

            YAxis yAxis = binding.chart.getAxisLeft();
            YAxis yAxis2 = binding.chart.getAxisRight();
            yAxis2.setEnabled(false);
            yAxis.setTextSize(textSize);
            yAxis.setTextColor(textColor);
            yAxis.setAxisLineColor(lineColor);
            yAxis.setGridColor(lineColor);
            yAxis.setDrawAxisLine(true);
            yAxis.setDrawGridLines(true);
            yAxis.setGranularityEnabled(false);
            yAxis.setAxisMinimum(0f);
        }
        // Because the subscription is sticky, the last posted RealTimeHolder is delivered right
        // after this registration.
        EventBus.getDefault().register(this);
        binding.btnShare.setOnClickListener(this::onClickView);
    }

    public final void updateScreenRatio() {
        if (screenRatio == 0.0f) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Height over width: 2160x1080 gives 2.0.
            screenRatio = ((float) dm.heightPixels * 1.0f) / dm.widthPixels;
        }
    }

    /**
     * 更新运动开始时间
     */
    public void updateStartTime() {
        if (report == null || report.getStartTime() == 0) {
            binding.tvStartTime.setText(TimeFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
        } else {
            binding.tvStartTime.setText(TimeFormatter.formatDate(new Date(report.getStartTime()), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * 调整运动时间位置，使适用所有屏幕
     */
    public void adjustBottomMargin() {
        updateScreenRatio();
        int bottomMargin;
        // A ratio above 2.01 gets the first margin. Above 16:9 plus 0.15 (about 1.928) gets the
        // second; 2.0 lands here. From 16:9 up gets the third. Below 16:9 the layout margin stays.
        if (screenRatio - 2f > 0.01f) {
            bottomMargin = getResources().getDimensionPixelSize(2131168904);
        } else if (screenRatio - 1.77777778f > 0.15f) {
            bottomMargin = getResources().getDimensionPixelSize(2131168793);
        } else if (screenRatio - 1.77777778f >= 0.0f) {
            bottomMargin = getResources().getDimensionPixelSize(2131168682);
        } else {
            return;
        }
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.lytSportTime.getLayoutParams();
        param.bottomMargin = bottomMargin;
        binding.lytSportTime.setLayoutParams(param);
    }

    @Override
    public void onBackPressed() {
        if (backToHome) {
            ((XMoreApplication) getApplication()).finishOtherActivities();
        } else {
            finish();
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == 2131296918) {
            onBackPressed();
        } else if (id == 2131296389) {
            // The button stays disabled during the delayed capture and is enabled again in onPause
            // and onResume.
            shareImagePath = null;
            binding.btnShare.setEnabled(false);
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            }
            // The capture runs 100 ms after the click, through shareHandler.
            shareHandler.sendEmptyMessageDelayed(1, 100);
        }
    }

    public final Handler shareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The view is captured only when no path is stored yet. The share screen opens only if
            // the capture returned a path; otherwise the button stays disabled until the screen
            // pauses or resumes.
            if (TextUtils.isEmpty(shareImagePath)) {
                shareImagePath = ViewCaptureUtils.captureView(BaseSportsReportActivity.this, binding.lytShareContent);
            }
            if (!TextUtils.isEmpty(shareImagePath)) {
                Intent intent = new Intent(BaseSportsReportActivity.this, SportReportShareActivity.class);
                intent.putExtra("share_image", shareImagePath);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (wxApi != null) {
            unregisterReceiver(wxRegisterReceiver);
        }
    }

    /**
     * Delivered on the main thread, including the sticky event given at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull RealTimeHolder event) {
        onRealTimeData(event.items);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.btnShare.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.btnShare.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return 2131492931;
    }
}
