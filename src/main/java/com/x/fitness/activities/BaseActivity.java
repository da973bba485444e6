package com.x.fitness.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.i.a.callback.ViewEventListener;

/**
 * 基类: sets the binding from getLayoutId, then calls initViews; holds the one progress/message
 * dialog and the toasts the screens show.
 */
public class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements ViewEventListener {
    public T binding;
    /**
     * Second name of binding, used by the lesson screens.
     */
    public T mBinding;
    /**
     * Device type of the screen; subclasses read it from their intent.
     */
    public int mode;
    public Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must override getLayoutId, because the default 0 names no layout.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Both fields point to the same binding, so screens may use either name.
        mBinding = binding;
        // Lets LiveData bound in the layout follow this screen's lifecycle.
        binding.setLifecycleOwner(this);
        // initViews runs only after binding is set, so it can use binding freely.
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseCleanup();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super so the dialog does not outlive the window it belongs to.
        dismissDialog();
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
        initView();
    }

    /**
     * Second name of initViews, overridden by the lesson screens.
     */
    public void initView() {
    }

    /**
     * Cancels the screen's requests when it leaves the foreground.
     */
    public void onPauseCleanup() {
    }

    @Override
    public void onClickView(@NonNull View view) {
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {
    }

    @Override
    public void onFocusChange(@NonNull View view, boolean hasFocus) {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showToastMessage(String message) {
        showToast(message);
    }

    /**
     * Shows a progress dialog, or with showButton a message dialog whose button closes it.
     */
    public void showDialog(String message, boolean cancelable, boolean showButton, String buttonText) {
        // Only one dialog exists at a time: any earlier one is closed before the field is
        // replaced.
        dismissDialog();
        if (showButton) {
            // A null button listener still closes the dialog when the button is tapped.
            dialog = new AlertDialog.Builder(this).setMessage(message)
                    .setPositiveButton(buttonText, null).create();
        } else {
            ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage(message);
            dialog = progress;
        }
        dialog.setCancelable(cancelable);
        // Touching outside never closes it; only the back key does, and only when cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showDialogWithListener(boolean cancelable, DialogInterface.OnDismissListener listener) {
        showDialog(null, cancelable, false, null);
        // The listener is set after show and fires on any dismiss, including a later showDialog or
        // onDestroy.
        dialog.setOnDismissListener(listener);
    }

    public void showLoading() {
        showLoadingMessage(null);
    }

    public void showLoadingMessage(String message) {
        showDialog(message, false, false, null);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so a later call never touches a stale dialog.
        dialog = null;
    }
}
