/*
 * Registers an account. A tap on the button checks, in order, that the email is present, that it
 * is a valid email, that a password is given, that both password fields match and that the
 * agreement is ticked; it stops at the first failure with a message. Otherwise it sends the email
 * and the MD5 of the password to the register service. The request's Disposable is kept so
 * onPauseCleanup can cancel it and a new tap can replace it.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import app.util.AppUtils;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSONObject;
import com.x.fitness.R;
import com.x.fitness.databinding.AcRegBinding;

/**
 * 注册: email, password twice and the agreement box; on success the "check your mail" screen opens
 * in its registration mode.
 */
public class RegActivity extends BaseActivity<AcRegBinding> {
    /**
     * Current register request; null until the first onSubscribe.
     */
    public Disposable disposable = null;

    @Override
    public int getLayoutId() {
        return R.layout.ac_reg;
    }

    @Override
    public void initViews() {
        binding.setPresenter(this);
        binding.button.setOnClickListener(this::onClickView);
    }

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(disposable);
    }

    @Override
    public void onClickView(@NonNull View v) {
        // The login link just closes this screen, returning to whatever opened it.
        if (v == binding.loginText) {
            finish();
            return;
        }
        if (v != binding.button) {
            return;
        }
        String email = binding.phoneEdit.getText().toString();
        String password = binding.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            AppUtils.promptEmptyEmail(this);
            return;
        }
        if (!AppUtils.isEmail(email)) {
            AppUtils.promptInvalidEmail(this);
            return;
        }
        if (password.isEmpty()) {
            AppUtils.showEmptyPasswordError(this);
            return;
        }
        // codeEdit holds the repeated password, which must equal the first one exactly, including
        // case and spaces.
        if (!password.equals(binding.codeEdit.getText().toString())) {
            showToast(R.string.toast_password_mismatch);
            return;
        }
        if (!binding.checkBox.isChecked()) {
            showToast(R.string.validation_read_and_agree);
            return;
        }
        showLoading();
        // Cancels any earlier request so only one register call is ever live.
        NetworkUtils.disposeQuietly(disposable);
        JSONObject json = new JSONObject();
        json.put("email", email);
        // Only the MD5 hash from AppUtils.md5 is sent, never the plain password.
        json.put("password", AppUtils.md5(password));
        // The call runs on the io scheduler and its results come back on the main thread, so the
        // callback can show toasts and start screens.
        ApiFactory.createBasicAuthService().register(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver<>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(String result) {
                        Intent intent = new Intent(RegActivity.this, EmailConfirmActivity.class);
                        intent.putExtra("reg", true);
                        startActivity(intent);
                        // Closing here means Back on the confirm screen does not return to the
                        // filled-in form.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Server code 20019 gets the email-exists message; every other failure
                        // code gets the generic one.
                        showToast(code == 20019 ? R.string.toast_email_exist : R.string.toast_fail);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showToast(R.string.toast_fail);
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                }));
    }
}
