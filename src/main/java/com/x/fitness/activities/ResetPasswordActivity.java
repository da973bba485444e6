/*
 * Takes an email from the new-password field and a password from the confirm field, checks them,
 * and posts a reset request whose result goes to an anonymous ResultCallback. The request body is
 * JSON with the password MD5-hashed. It runs on the io scheduler, and its result is delivered on
 * the main thread through DcResponseObserver. The callback stores its Disposable in the shared
 * disposable field, which both a new click and onPauseCleanup dispose, so only the latest request
 * is tracked. On success the email is saved locally and the email confirmation page replaces this
 * screen.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSONObject;
import com.x.fitness.R;
import com.x.fitness.databinding.AcResetPasswordBinding;

public class ResetPasswordActivity extends BaseActivity<AcResetPasswordBinding>
{
    /**
     * Assigned only in the callback's onSubscribe, so it stays null until the first request
     * subscribes.
     */
    public Disposable disposable = null;

    public static final int INITIAL_STATE = 0;

    @Override
    public void onPauseCleanup() {
        // Cancels the pending reset request when the screen pauses, so its callbacks stop being
        // delivered to this activity.
        NetworkUtils.disposeQuietly(disposable);
    }

    @Override
    public void initViews() {
        binding.titleBar.backIcon.setImageResource(R.drawable.undo);
        binding.titleBar.setListener(this);
        binding.newPasswordEdit.setText("");

        binding.button.setOnClickListener(this::onClickView);
        binding.setPresenter(this);
    }

    @Override
    public void onClickView(@NonNull View v) {
        // Only the back icon and the reset button are handled; any other view id returns without
        // effect.
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
            return;
        }
        if (id != R.id.btn_reset) {
            return;
        }
        String account = binding.newPasswordEdit.getText().toString();
        String password = binding.confirmEdit.getText().toString();

        // Checks run in order: empty email, email format, then empty password. The first failure
        // shows its prompt and stops before any network call.
        if (TextUtils.isEmpty(account)) {
            AppUtils.promptEmptyEmail(ResetPasswordActivity.this);
            return;
        }
        if (!AppUtils.isEmail(account)) {
            AppUtils.promptInvalidEmail(ResetPasswordActivity.this);
            return;
        }
        if (password.length() <= 0) {
            AppUtils.showEmptyPasswordError(ResetPasswordActivity.this);
            return;
        }

        showLoading();

        // Drops any earlier request before a new one subscribes, so repeated taps leave only the
        // latest one in disposable.
        NetworkUtils.disposeQuietly(disposable);

        ResultCallback callback = new ResultCallback<String>()
        {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onSuccess(String result)
            {
                //将重置密码的邮箱保存在本地
                AppUtils.saveLogin(ResetPasswordActivity.this.getApplicationContext(), account, null);
                openEmailConfirm(false);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                Log.e("Reset Password", "Register fail for code:" + code + " msg:" + msg);

                // Clears the email field on every failure. Code 20018 shows toast_user_exist,
                // 20019 shows toast_email_exist, and any other code shows the generic failure
                // toast.
                binding.newPasswordEdit.setText("");
                switch (code)
                {
                    case 20018:
                        showToast(R.string.toast_user_exist);
                        break;

                    case 20019:
                        showToast(R.string.toast_email_exist);
                        break;

                    default:
                        showToast(R.string.toast_fail);
                }
            }

            @Override
            public void onError(Throwable t)
            {
                Log.e("Reset Password", "Register err for ", t);
                binding.newPasswordEdit.setText("");
                //提示服务器错误
                showToast(R.string.toast_fail);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }
        };

        JSONObject json = new JSONObject();
        json.put("email", account);
        // Only the MD5 digest of the password is put in the request body, not the plain text.
        json.put("password", AppUtils.md5(password));

        ApiFactory.createBasicAuthService().resetPassword(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver(callback));
    }

    //邮箱验证页面
    private void openEmailConfirm(boolean isReg) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EmailConfirmActivity.class);
        intent.putExtra("reg", isReg);
        startActivity(intent);
        // Finishing here removes the reset screen, so Back from the confirmation page does not
        // return to it.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_reset_password;
    }

}
