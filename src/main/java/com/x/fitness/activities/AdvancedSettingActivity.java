/*
 * Lets the user see and change the server address the app talks to. On open, the input is filled
 * from ApiFactory. Save passes the typed text to ApiFactory.setServerUrl, shows a saved toast and
 * closes the screen.
 */
package com.x.fitness.activities;

import android.view.View;

import androidx.annotation.NonNull;

import app.net.api.ApiFactory;

import com.x.fitness.R;
import com.x.fitness.databinding.AcAdvancedSettingBinding;

/**
 * 高级设置: the server address the app talks to. An empty address returns to the app's own hosts.
 */
public class AdvancedSettingActivity extends BaseActivity<AcAdvancedSettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ac_advanced_setting;
    }

    @Override
    public void initViews() {
        binding.titleBar.title.setText(R.string.advanced_setting);
        // The title bar's back icon reaches onClickView through setHandler, while the save button
        // is wired directly on the next line; both paths end in the same method.
        binding.titleBar.setHandler(this);
        binding.settingInput.setText(ApiFactory.baseUrl(""));
        binding.saveButton.setOnClickListener(this::onClickView);
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.saveButton) {
            // The text goes to setServerUrl exactly as typed, and the toast and finish follow at
            // once without waiting on any result.
            ApiFactory.setServerUrl(this, binding.settingInput.getText().toString());
            showToast(R.string.toast_info_saved);
            finish();
        } else if (view == binding.titleBar.backIcon) {
            finish();
        }
    }
}
