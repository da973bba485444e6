/*
 * Checks Bluetooth access before use. checkPermissions calls onBluetoothReady only when the app's
 * permissions are granted and Bluetooth is on, and otherwise shows a prompt dialog or a toast. The
 * dialog listeners open system settings or the enable request, or fall back to the denied hooks,
 * which show toasts.
 */
package com.x.fitness.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ble.session.AppSession;
import app.util.AppUtils;
import b.i.a.callback.SimpleActionListener;
import app.dialog.UnbindThirdIdDialog;

import com.x.fitness.R;

public class BluetoothPermissionsActivity<T extends ViewDataBinding> extends BaseActivity<T>{
    public int requestType = 1;

    /**
     * Without permissions, the first check (initial) only shows a toast and closes the screen when
     * simple is set. Later checks show the location dialog.
     */
    public final void checkPermissions(boolean initial, boolean simple) {
        if (AppUtils.hasPermissions(this)) {
            if (AppSession.getInstance().isBluetoothEnabled()) {
                onBluetoothReady();
            } else {
                // 蓝牙是否开启
                showBluetoothDialog(this, bluetoothListener);
            }
        } else {
            // 是否开启了定位权限
            if (initial) {
                showToast(R.string.bluetooth_connecting_tintx);
                if (simple) {
                    finish();
                }
            } else {
                showLocationDialog(this, locationListener);
            }
        }
    }

    /**
     * Hook for subclasses, which start scanning here.
     */
    public void onBluetoothReady() {

    }

    public void onBluetoothDenied() {
        showToast(R.string.bluetooth_discourse);
    }

    public void onLocationDenied() {
        showToast(R.string.bluetooth_connecting_tintx);
    }

    public final void showBluetoothDialog(@NonNull Context context, SimpleActionListener listener) {
        UnbindThirdIdDialog dialog = new UnbindThirdIdDialog(context, getString(R.string.bluetooth_dialog_title),
                getString(R.string.bluetooth_dialog_text), getString(R.string.common_negative), getString(R.string.bluetooth_dialog_accept));
        dialog.callback = listener;
        dialog.show();
    }

    public final void showLocationDialog(@NonNull Context context, SimpleActionListener listener) {
        UnbindThirdIdDialog dialog = new UnbindThirdIdDialog(context, context.getString(R.string.bluetooth_dialog_title),
                context.getString(R.string.loc_grant_dialog_text), context.getString(2131755428), context.getString(R.string.setting));
        dialog.callback = listener;
        dialog.show();
    }

    public final SimpleActionListener locationListener = new SimpleActionListener() {
        @Override
        public void onConfirm() {
            // 打开定位设置
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1102);
        }

        @Override
        public void onCancel() {
            onLocationDenied();
        }
    };

    public final SimpleActionListener bluetoothListener = new SimpleActionListener() {
        @Override
        public void onConfirm() {
            // Bluetooth is checked again because it may have been turned on while the dialog was
            // open.
            if (AppSession.getInstance().isBluetoothEnabled()) {
                onBluetoothReady();
            } else {
                // Asks the system to turn Bluetooth on, with request code 1000.
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1000);
            }
        }

        @Override
        public void onCancel() {
            onBluetoothDenied();
        }
    };

    @Override
    public int getLayoutId() {
        // Returns no layout; subclasses supply their own.
        return 0;
    }

}
