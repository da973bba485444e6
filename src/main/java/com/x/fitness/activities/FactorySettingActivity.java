/*
 * Edits the connected machine's Bluetooth name and style type, then sends the changes to it.
 * initViews reads the current device from the session and fills the name row, and it seeds
 * currentType. The style chooser dialog reports each pick through onTextChanged, which updates
 * currentType. The save action compares both values with the device's stored ones, builds a
 * bitmask of what changed and sends a command. While resumed, the screen is registered for device
 * status callbacks, and onProgressUpdate closes it when the device is gone.
 */
package com.x.fitness.activities;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.ble.session.AppSession;
import b.i.a.callback.DownloadEventListener;
import b.i.a.callback.OnTextListener;
import b.i.a.util.DeviceUtils;
import b.i.a.util.NetworkUtils;
import app.bluetooth.callback.RenameCallback;
import app.bluetooth.callback.SessionManager;
import app.dialog.TypeChooseDialog;
import app.listeners.FactorySettingHandlerCallback;

import com.dc.fitness.bluetooth.bean.CmdInfo;
import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.x.fitness.R;
import com.x.fitness.databinding.AcFactorySettingBinding;
import com.x.fitness.entities.BatchDeviceInfo;

import java.util.Locale;

public class FactorySettingActivity extends BaseActivity<AcFactorySettingBinding> implements OnTextListener, DownloadEventListener {
    /**
     * Style type being edited. It is -1 until initViews copies the device's deviceMode; save then
     * compares it with that deviceMode to decide whether the type changed.
     */
    public int currentType = -1;
    /**
     * Bitmask of pending changes, built from RENAME and CHANGE_TYPE on each save; a value of 3
     * means both the name and the type differ.
     */
    public int changeFlags;
    private final int RENAME = 0x01;
    private final int CHANGE_TYPE = 0x02;
    /**
     * Created on the first click of the style row and reused afterwards, so its listener is set
     * only once.
     */
    public TypeChooseDialog selectorDialog;
    /**
     * Bound to the looper of the thread that builds the activity; its pending messages are cleared
     * in onDestroy.
     */
    public final Handler handler = new Handler(Looper.myLooper(),
            new FactorySettingHandlerCallback(this));

    @Override
    public int getLayoutId() {
        return R.layout.ac_factory_setting;
    }

    @Override
    public void initViews() {
        binding.titleBar.titleView.setText(R.string.general_setting);
        binding.titleBar.actionView.setText(R.string.save);
        NetworkUtils.setVisibilityIfChanged(binding.titleBar.actionView, View.VISIBLE);
        binding.titleBar.setBackListener(this);

        BatchDeviceInfo batchDeviceInfo =
                SessionManager.getInstance(null).deviceManager.currentDevice;
        // Without a connected device there is nothing to edit, so the screen closes before any row
        // is filled.
        if (batchDeviceInfo == null) {
            showToast(R.string.device_disconnect);
            finish();
            return;
        }

        binding.nameItem.setValue(batchDeviceInfo.deviceInfo.name);
        // The switch both shows the style label and seeds currentType. Only types 1 and 2 get a
        // click handler on the style row, so only they can open the type chooser; 3, 4 and 5 show
        // a hint instead. The machine's own type is the scan's deviceMode: type is the search's
        // (101 in factory mode).
        switch (currentType = batchDeviceInfo.deviceInfo.deviceMode) {
            case 1:
                binding.phoneItem.setValue(getString(R.string.setting_style_boxing));
                binding.phoneItem.setHandler(this);
                break;
            case 2:
                binding.phoneItem.setValue(getString(R.string.setting_style_xmore_bettle));
                binding.phoneItem.setHandler(this);

                break;
            case 4:
                binding.phoneItem.setValue(getString(R.string.setting_style_bettle));
                binding.phoneItem.hideContent();
                break;
            case 3:
                binding.phoneItem.setValue(getString(R.string.setting_style_mart));
                binding.phoneItem.hideContent();
                break;
            case 5:
                binding.phoneItem.setValue(getString(R.string.setting_style_xbc2));
                binding.phoneItem.hideContent();
                break;
            default:
                binding.phoneItem.setValue(getString(R.string.setting_style_common));
                break;
        }
        // The name row is clickable for every type, unlike the style row above.
        binding.nameItem.setHandler(this);
    }

    @Override
    public void onTextChanged(String s) {
        binding.phoneItem.setValue(s);
        // Maps the picked label back to a type: boxing is 1, xmore_bettle is 2 and mart is 3. Any
        // other label, such as the common style, changes the shown text but leaves currentType as
        // it was.
        if (s.equals(getString(R.string.setting_style_boxing))) {
            currentType = 1;
        } else if (s.equals(getString(R.string.setting_style_mart))) {
            currentType = 3;
        } else if (s.equals(getString(R.string.setting_style_xmore_bettle))) {
            currentType = 2;
        }
    }

    @Override
    public void onProgressUpdate(int i, @NonNull String s, int i1) {
        // Status 0 with no current device means the connection dropped while editing; the loading
        // dialog from a save is dismissed and the screen closes.
        if (i == 0) {
            if (SessionManager.getInstance(null).deviceManager.currentDevice == null) {
                dismissDialog();
                showToast(R.string.hint_device_disconnect);
                finish();
            }
        }
    }

    @Override
    public void onClickView(@NonNull View v) {
        final int i = v.getId();
        if (i == R.id.title_back) {
            onBackPressed();
        } else if (i == R.id.tv_right) {
            // The save action reads the current device again because it may have disconnected
            // since initViews.
            BatchDeviceInfo batchDeviceInfo =
                    SessionManager.getInstance(null).deviceManager.currentDevice;
            if (batchDeviceInfo == null) {
                showToast(R.string.device_disconnect);
                finish();
                return;
            }
            // Cleared so that flags from a previous save never carry over.
            changeFlags = 0;
            String name = binding.nameItem.getValue();
            DeviceInfo deviceInfo = batchDeviceInfo.deviceInfo;
            int deviceType = deviceInfo.type;
            if (!name.equals(deviceInfo.name)) {
                // Limits are counted in bytes of the platform default charset, not in characters,
                // so a name with multi-byte characters reaches them sooner.
                byte[] btName = name.getBytes();
                // Type 3 machines accept at most 18 bytes and require the BLHdd prefix. The length
                // check runs first, so a 19-byte name gets the length toast even if the prefix is
                // also wrong.
                if (deviceType == 3) {
                    if (btName.length > 18) {
                        showToastMessage(String.format(Locale.getDefault(),
                                getString(R.string.alert_name_length), 6, 18));
                        return;
                    }
                    if (!name.startsWith("BLHdd")) {
                        showToast(R.string.bracalet_connect_tip2);
                        return;
                    }
                } else {
                    // Other types allow 20 bytes, and type 4 allows only 19. On type 4, a 20-byte
                    // name passes this test and fails the inner one, while a 21-byte name lands in
                    // the else branch; both show the same toast with the range 6 to 19.
                    if (null != btName && btName.length <= 20) {
                        // 类型4最多是19
                        if (deviceType == 4) {
                            if (btName.length > 19) {
                                showToastMessage(String.format(Locale.getDefault(),
                                        getString(R.string.alert_name_length), 6, 19));
                                return;
                            }
                        }
                    } else {
                        int max = deviceType == 4 ? 19 : 20;
                        showToastMessage(String.format(Locale.getDefault(),
                                getString(R.string.alert_name_length), 6, max));
                        return;
                    }
                }
                changeFlags |= RENAME;
            }
            // Compares with deviceMode, the value currentType was seeded from, so picking the same
            // style again sets no flag.
            if (batchDeviceInfo.deviceInfo.deviceMode != currentType) {
                changeFlags |= CHANGE_TYPE;
            }
            // With no flags set, nothing is sent and no loading message appears.
            if (changeFlags > 0) {
                showLoadingMessage(getString(R.string.update_device));
            }

            // Rename takes precedence: when both flags are set, only the rename command is sent
            // from this click, carrying the new name as its content.
            if ((changeFlags & RENAME) > 0) {
                CmdInfo cmd = new CmdInfo(deviceType, null, 5, null);
                cmd.deviceType = 101;
                cmd.content = name;
                AppSession.getInstance().sendCommand(cmd, new RenameCallback());
            } else if ((changeFlags & CHANGE_TYPE) > 0) {
                // A type change on its own is sent through AppUtils with the device's type, 101
                // and the chosen type.
                AppUtils.sendCommand(deviceType, 101, currentType);
            }
        } else if (i == R.id.setting_item) {
            if (v.getTag() instanceof Integer) {
                // Tag 1 marks the name row, which switches to inline editing instead of opening
                // the chooser.
                if ((Integer) v.getTag() == 1) {
                    binding.nameItem.showEditText();
                    return;
                }
                if (null == selectorDialog) {
                    selectorDialog = new TypeChooseDialog(this);
                    selectorDialog.setItemSelectedListener(this);
                }
                // 根据当前值预选类型
                TypeChooseDialog dialog = selectorDialog;
                String value = binding.phoneItem.getValue();
                // The dialog is reused, so its previous selection is cleared before it is
                // preselected from the row's current label.
                dialog.selectedType = -1;
                dialog.clearSelection();
                // An empty label, the common style or option3's label all preselect option3 as
                // type 1. Option1's label selects type 2 and option2's label selects type 3. A
                // label matching none of these leaves selectedType at -1 with nothing selected.
                if (!TextUtils.isEmpty(value)
                        && !value.equals(dialog.getContext().getString(R.string.setting_style_common))
                        && !value.equals(dialog.binding.option3.getText().toString())) {
                    if (value.equals(dialog.binding.option1.getText().toString())) {
                        dialog.selectedType = 2;
                        dialog.binding.option1.setSelected(true);
                    } else if (value.equals(dialog.binding.option2.getText().toString())) {
                        dialog.selectedType = 3;
                        dialog.binding.option2.setSelected(true);
                    }
                } else {
                    dialog.selectedType = 1;
                    dialog.binding.option3.setSelected(true);
                }
                if (!selectorDialog.isShowing()) {
                    selectorDialog.show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any device search still running and drops queued handler messages, so none of them
        // reaches the destroyed activity.
        SessionManager.getInstance(null).deviceManager.stopSearch();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Status callbacks are wanted only while the screen is visible; onResume registers them
        // again, so the two calls must stay paired.
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
        // The chooser and the keyboard are hidden so neither stays over the paused screen.
        if (selectorDialog != null && selectorDialog.isShowing()) {
            selectorDialog.hide();
        }
        DeviceUtils.hideKeyboard(binding.nameItem.binding.etValue);
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);
    }
}
