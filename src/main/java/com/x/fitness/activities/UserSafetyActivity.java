package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import app.bluetooth.callback.SessionManager;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.x.fitness.R;
import com.x.fitness.databinding.AcUserSafetyBinding;
import com.x.fitness.servdatas.UserInfo;

/**
 * 账号安全: shows the bound email and binds a new one (bindEmail); on success the user is reloaded
 * and EmailBindConfirmActivity opens.
 */
public class UserSafetyActivity extends BaseActivity<AcUserSafetyBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_safety;
    }

    @Override
    public void initViews() {
        binding.titleBar.title.setText(R.string.lbl_safety_notice);
        binding.titleBar.setHandler(this);
        UserInfo user = SessionManager.getInstance(null).userInfo;
        if (user != null) {
            binding.emailItem.setValue(user.getEmail());
        }
        binding.bindButton.setOnClickListener(this::onClickView);
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.titleBar.backIcon) {
            finish();
        } else if (view == binding.bindButton) {
            final String email = binding.emailInput.getText().toString().trim();
            if (!AppUtils.isEmail(email)) {
                showToast(R.string.toast_email_invalid);
                return;
            }
            JSONObject params = new JSONObject();
            params.put("email", email);
            showLoading();
            ApiFactory.createTokenService().bindEmail(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DcResponseObserver<>(new ResultCallback<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String s) {
                            binding.emailItem.setValue(email);
                            SessionManager.getInstance(null).requestUserInfo(false);
                            startActivity(new Intent(UserSafetyActivity.this, EmailBindConfirmActivity.class));
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppUtils.showRequestError(UserSafetyActivity.this);
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    }));
        }
    }
}
