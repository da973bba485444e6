/*
 * Shows the settings list: it fills the unit and display-mode rows from stored preferences, sends
 * list taps to other screens or to wheel pickers, and asks for logout confirmation in a dialog.
 * The two pickers and the confirm dialog are built on their first tap and reused after that. The
 * unit read in initViews is kept in savedUnit. onPause compares it with the stored unit and, when
 * the two differ, re-attaches the session's count source to its mediator so the new unit reaches
 * observers.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.dialog.UnbindThirdIdDialog;
import app.dialog.WheelPickerDialog;
import app.bluetooth.callback.SessionLiveData;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.StatusZeroObserver;
import app.listeners.SettingsCallback;
import app.listeners.SettingsLanguageListener;
import app.listeners.SettingsMeasureListener;

import com.x.fitness.R;
import com.x.fitness.databinding.AcSettingsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置列表
 */
public class SettingsActivity extends BaseActivity<AcSettingsBinding> {
    /**
     * Null until list item tag 2 is first tapped, then reused; onPause dismisses it if it is
     * showing.
     */
    public WheelPickerDialog unitPickerDialog;
    public WheelPickerDialog modePickerDialog;
    /**
     * List position must equal the stored unit value, because the picker is opened at position
     * getUnitType(): 0 is metric, 1 is imperial.
     */
    public final List<String> unitOptions = new ArrayList<>();
    /**
     * Positions 0, 1 and 2 line up with the values getLanguageSetting returns, which also serve as
     * the picker's start position.
     */
    public final List<String> modeOptions = new ArrayList<>();
    public UnbindThirdIdDialog confirmDialog;
    /**
     * Unit value at the last check; onPause compares it with the stored value to detect a change
     * made while this screen was open.
     */
    public int savedUnit;

    @Override
    public void initViews() {
        binding.includeTitle.titleText.setText(R.string.menu_settings);
        binding.includeTitle.setClickHandler(this);

        int index = AppUtils.getUnitType(this);
        unitOptions.add(getString(R.string.user_data_unit_metric));
        unitOptions.add(getString(R.string.user_data_unit_imperial));
        // Any stored value other than 0 shows the imperial label, so 1 and 2 both show imperial.
        binding.measureItem.setValue(index == 0 ? unitOptions.get(0) : unitOptions.get(1));

        int modeIndex = AppUtils.getLanguageSetting(this);
        modeOptions.add(getString(R.string.user_mode_dark));
        modeOptions.add(getString(R.string.user_mode_white));
        modeOptions.add(getString(R.string.user_mode_system));
        // 0 maps to dark, 1 to white, and any other value, such as 2 or -1, falls to system.
        binding.languageItem.setValue(modeIndex == 0
                ? modeOptions.get(0)
                : (modeIndex == 1
                ? modeOptions.get(1)
                : modeOptions.get(2)));

        binding.safetyItem.setHandler(this);
        binding.aboutItem.setHandler(this);
        binding.measureItem.setHandler(this);
        binding.languageItem.setHandler(this);
        binding.privacyItem.setHandler(this);

        binding.setClickHandler(this);
        // Baseline for onPause; it holds the same value as index above.
        savedUnit = AppUtils.getUnitType(this);
    }

    /**
     * 点击事件回调
     *
     * @param view 当前View对象
     */
    @Override
    public void onClickView(@NonNull View view) {
        int viewId = view.getId();
        if (viewId == R.id.title_back) {
            finish();
        } else if (viewId == R.id.setting_item) {
            // The tag must hold an Integer, which the cast unboxes. Tags 0 to 4 open safety,
            // about, unit picker, mode picker and privacy; any other tag matches no case and does
            // nothing.
            int uId = (int) view.getTag();
            switch (uId) {
                case 0:
                    Intent safetyIntent = new Intent();
                    safetyIntent.setClass(SettingsActivity.this, UserSafetyActivity.class);
                    startActivity(safetyIntent);
                    break;
                case 1:
                    Intent aboutIntent = new Intent();
                    aboutIntent.setClass(SettingsActivity.this, AboutActivity.class);
                    startActivity(aboutIntent);
                    break;
                case 2:
                    // Read again on each tap so a reused picker opens at the currently stored
                    // unit, not the value from when it was built.
                    int selectedIn = AppUtils.getUnitType(this);
                    if (unitPickerDialog == null) {
                        unitPickerDialog = new WheelPickerDialog(
                                this, getString(R.string.user_unit), 5, selectedIn, unitOptions);
                        unitPickerDialog.setOnItemSelectedListener(new SettingsMeasureListener(this));
                    } else {
                        // A reused dialog only has its wheel moved; its title, options and
                        // listener stay from the first build.
                        unitPickerDialog.binding.wheelView.setCurrentPosition(selectedIn);
                    }
                    unitPickerDialog.show();
                    break;
                case 3:
                    int selectedLan = AppUtils.getLanguageSetting(this);
                    if (modePickerDialog == null) {
                        modePickerDialog = new WheelPickerDialog(
                                this, getString(R.string.user_mode), 5, selectedLan, modeOptions);
                        modePickerDialog.setOnItemSelectedListener(new SettingsLanguageListener(this));
                    } else {
                        modePickerDialog.binding.wheelView.setCurrentPosition(selectedLan);
                    }
                    modePickerDialog.show();
                    break;
                case 4:
                    Intent intent = new Intent();
                    intent.setClass(SettingsActivity.this, PrivacyActivity.class);
                    startActivity(intent);
                    break;
            }
        } else if (viewId == R.id.logout_button) {
            if (confirmDialog == null) {
                // Built once and kept; because outside touches cannot cancel it, only its own
                // buttons close it.
                confirmDialog = new UnbindThirdIdDialog(this, getString(R.string.user_logout_hint), null,
                        getString(R.string.third_id_dialog_button), getString(R.string.user_logout));
                confirmDialog.setCanceledOnTouchOutside(false);

                confirmDialog.callback = new SettingsCallback(this);
            }
            // Prevents a second show() when the button is tapped again while the dialog is already
            // up.
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are closed whenever the screen pauses; a picker reopens only on a new tap, and
        // it starts from the stored value.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (unitPickerDialog != null && unitPickerDialog.isShowing()) {
            unitPickerDialog.dismiss();
        }
        if (modePickerDialog != null && modePickerDialog.isShowing()) {
            modePickerDialog.dismiss();
        }
        int currentUnit = AppUtils.getUnitType(this);
        // Example: savedUnit 0 and the picker stored 1, so 1 is pushed through the session data
        // and savedUnit becomes 1.
        if (savedUnit != currentUnit) {
            // 单位变化后重新挂接数据源，使观察者收到新值
            SessionLiveData liveData = SessionManager.getInstance(null).liveData;
            // The source is removed, given the new value and added again with a fresh
            // StatusZeroObserver. A newly added source observer receives the source's current
            // value when the mediator has active observers.
            liveData.mediator.removeSource(liveData.countLive);
            liveData.countLive.setValue(currentUnit);
            liveData.mediator.addSource(liveData.countLive, new StatusZeroObserver(liveData));
            // Moving the baseline stops later pauses from pushing the same unit again.
            savedUnit = currentUnit;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_settings;
    }
}
