/*
 * Lets the user choose one target value on a wheel and start a session with it. The intent extra
 * "type" fills the inherited mode field and "mode" fills mode7. mode7 selects the wheel range,
 * default value, label and optional title. Each wheel change is copied into valueText, and the
 * start button parses that text, checks that the connected device's type equals mode, and then
 * starts the session. The module button instead forwards both extras to CustomTargetActivity.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import b.i.a.callback.OnTextListener;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;

import com.x.fitness.R;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcSingleTargetSettingBinding;
import com.x.fitness.entities.BatchDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择目标值
 */
public class SingleTargetSettingActivity extends BaseActivity<AcSingleTargetSettingBinding> implements OnTextListener {
    /**
     * Target kind from the intent, 2 by default. Only 1, 2, 3 and 8 set a range; any other value
     * leaves the wheel empty and valueText unchanged.
     */
    public int mode7;
    public final List<String> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_single_target_setting;
    }

    @Override
    public void initViews() {
        Intent initIntent = getIntent();
        // -1 means the title bar text is left unchanged.
        int text = -1;
        // init and max are inclusive wheel bounds used only by the generic range loop, and active
        // is an item index, not a value. Example for case 3: the items run from 10 up, so index 90
        // is "100", which matches the default text.
        int init = 0, max = 0, active = 0;
        if (initIntent != null) {
            // mode is inherited from the base class and defaults to 1 when the extra is missing.
            mode = initIntent.getIntExtra("type", 1);
            mode7 = initIntent.getIntExtra("mode", 2);
        }

        switch (mode7) {
            case 1:
                init = 1;
                max = 20;
                // Items run 1 to 20, so index 4 is "5", the default shown above.
                active = 4;

                binding.valueText.setText(String.valueOf(5));
                // Unit 0 labels the value in km; any other unit value labels it in miles.
                if (AppUtils.getUnitType(this) == 0) {
                    binding.labelText.setText(R.string.mode_km);
                } else {
                    binding.labelText.setText(R.string.mode_mile);
                }
                break;
            case 2:
                init = 5;
                max = 120;
                // Items are 5, 10, …, 120, so index 11 is "60" and index 5 is "30", matching the
                // two defaults set below for mode 4 or 5 versus the rest.
                active = mode != 4 && mode != 5 ? 11 : 5;

                binding.labelText.setText(R.string.mode_min);
                if (mode != 4 && mode != 5) {
                    binding.valueText.setText(String.valueOf(60));
                } else {
                    binding.valueText.setText(String.valueOf(30));
                }
                text = R.string.free_train_title_time;
                break;
            case 3:
                init = 10;
                max = 500;
                active = 90;

                binding.valueText.setText(String.valueOf(100));
                binding.labelText.setText(R.string.mode_kcal);

                break;
            case 8:
                init = 50;
                max = 10000;
                // In the list built below, index 5 is "500": 50, 100, 200, 300, 400, 500.
                active = 5;

                binding.valueText.setText(String.valueOf(500));

                // Device mode 4 counts strokes; every other mode counts steps.
                if (mode == 4) {
                    binding.labelText.setText(R.string.mode_stroke);
                    text = R.string.free_train_title_stroke;
                } else {
                    binding.labelText.setText(R.string.mode_step);
                    text = R.string.free_train_title_step;
                }

                break;
        }
        if (text != -1) {
            binding.titleBar.titleText.setText(text);
        }

        binding.titleBar.setClickHandler(this);
        binding.commonButton.setOnClickListener(this::onClickView);
        binding.backButton.setOnClickListener(this::onClickView);

        if (mode7 == 2) {
            // 24 items, from 5 to 120 in steps of 5.
            for (int i = 5; i <= 120; i += 5) {
                items.add(String.valueOf(i));
            }
        } else if (mode7 == 8) {
            // 1000 以内按 100 递增，之后按 1000 递增
            int step = 100;
            items.add(String.valueOf(50));
            for (int i = 100; i <= 10000; i += step) {
                items.add(String.valueOf(i));
                // The step change happens after 1000 is added, so 1000 is kept and 2000 comes
                // next. The list holds 20 items: 50, ten from 100 to 1000, and nine from 2000 to
                // 10000.
                if (i == 1000) {
                    step = 1000;
                }
            }
        } else if (max > init) {
            if (items.size() <= 0) {
                for (int j = init; j <= max; j++) {
                    items.add(String.valueOf(j));
                }
            }
        }

        // The start position is set before the items, and it indexes into them.
        binding.wheel.setInitPosition(active);
        binding.wheel.setItems(items);
        binding.wheel.setListener(this);

        binding.commonButton.setOnClickListener(this::onClickView);
    }

    @Override
    public void onTextChanged(String value) {
        // Wheel callback. valueText is the only place the start button reads the chosen value
        // from.
        binding.valueText.setText(value);
    }

    @Override
    public void onClickView(@NonNull View view) {
        int viewId = view.getId();
        if (viewId == R.id.title_back) {
            onBackPressed();
        } else if (viewId == R.id.module_button) {
            Intent customIntent = new Intent(SingleTargetSettingActivity.this, CustomTargetActivity.class);
            customIntent.putExtra("type", mode);
            customIntent.putExtra("mode", mode7);

            startActivity(customIntent);
        } else if (viewId == R.id.common_button) {
            try {
                String countText = binding.valueText.getText().toString();
                // Empty text, for example from an unset range, shows the save toast and does not
                // start.
                if (TextUtils.isEmpty(countText)) {
                    showToast(R.string.save_toast);
                    return;
                }
                int count = Integer.parseInt(countText);
                BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
                // When no device is connected, or its type differs from the device mode of this
                // screen, the app closes the other activities instead of starting.
                if (currentDevice == null || currentDevice.deviceInfo.deviceType != mode) {
                    showToast(R.string.device_not_paired);
                    ((XMoreApplication) getApplication()).finishOtherActivities();
                    return;
                }
                // The fourth argument is mode7 + 101; for example, mode7 2 gives 103.
                SportsMode deviceParams = new SportsMode(mode, mode7, count, (long) (mode7 + 100 + 1));
                deviceParams.setDevConnected(true);
                // The trailing nulls fill the course, scene, program-detail, title and plan-step
                // slots that SportsSafetyActivity passes in its own startSession call.
                SessionManager.getInstance(null).deviceState.startSession(this, deviceParams, null, null, null, null, null);
            } catch (Exception ex) {
                // Any failure, such as non-numeric text from parseInt, ends in the same save
                // toast.
                ex.printStackTrace();
                showToast(R.string.save_toast);
            }
        }
    }
}
