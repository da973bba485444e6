/*
 * Turns a typed number into a workout target and starts it. initViews copies the type and mode
 * extras into mode and mode7, and onClickView reads them on confirm. Confirm checks the number
 * first and then the device that SessionManager currently holds. Only then is a SportsMode built
 * from both extras and the number and passed to startSession.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsMode;

import com.x.fitness.R;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcCustomTargetBinding;
import com.x.fitness.entities.BatchDeviceInfo;

/**
 * 自定义目标: a rope or pull-up target typed in by hand, minutes for target type 2, a count for
 * type 8; it starts the workout like the single-target screen.
 */
public class CustomTargetActivity extends BaseActivity<AcCustomTargetBinding> {
    /**
     * Holds the "mode" extra (default 8). A value of 2 switches the unit to minutes. The value
     * also goes into SportsMode and into its long argument.
     */
    public int mode7;

    @Override
    public int getLayoutId() {
        return R.layout.ac_custom_target;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        mode = intent.getIntExtra("type", 4);
        mode7 = intent.getIntExtra("mode", 8);
        binding.titleBar.titleText.setText(R.string.target_custom);
        binding.titleBar.setClickHandler(this);
        if (mode7 == 2) {
            binding.unitLabel.setText(R.string.mode_min);
        } else {
            // When the unit is not minutes, type 4 counts strokes and every other type counts
            // steps. The defaults, type 4 and mode 8, show strokes.
            binding.unitLabel.setText(mode == 4 ? R.string.mode_stroke : R.string.mode_step);
        }
        binding.hintLabel.setText(R.string.target_custom_hint);
        binding.confirmButton.setOnClickListener(this::onClickView);
    }

    @Override
    public void onClickView(@NonNull View view) {
        int viewId = view.getId();
        if (viewId == R.id.title_back) {
            finish();
        } else if (viewId == R.id.confirm_button) {
            String countText = binding.targetInput.getText().toString();
            int count;
            try {
                // Empty text counts as 0. Text that is not an int, such as "12a", " 5" or
                // "3000000000", throws and also becomes 0. Every one of these ends at the save
                // toast.
                count = TextUtils.isEmpty(countText) ? 0 : Integer.parseInt(countText);
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count <= 0) {
                showToast(R.string.save_toast);
                return;
            }
            BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
            // Starting requires a current device whose deviceType equals mode. Otherwise the
            // not-paired toast is shown and the application's finishOtherActivities is called.
            if (currentDevice == null || currentDevice.deviceInfo.deviceType != mode) {
                showToast(R.string.device_not_paired);
                ((XMoreApplication) getApplication()).finishOtherActivities();
                return;
            }
            // Reparsing countText yields the same positive count checked above. The long argument
            // is mode7 + 101: 109 for the default mode 8 and 103 for mode 2.
            SportsMode deviceParams = new SportsMode(mode, mode7, Integer.parseInt(countText), (long) (mode7 + 100 + 1));
            deviceParams.setDevConnected(true);
            SessionManager.getInstance(null).deviceState.startSession(this, deviceParams, null, null, null, null, null);
        }
    }
}
