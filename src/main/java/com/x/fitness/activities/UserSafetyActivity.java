/*
 * Binds an email address or a WeChat account to the logged-in user and unbinds WeChat. Each bind
 * or unbind goes through send, which shows the loading dialog, runs the request off the main
 * thread and, on success, asks the session to reload the user before running the caller's
 * follow-up. The WeChat row's label is not set directly after a bind or unbind. It follows the
 * session's user live data, so it changes once that reload publishes the new user. A WeChat bind
 * only sends the auth request here; its reply is handled elsewhere, matched by the state stored in
 * WXEntryActivity.pendingState.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.bluetooth.callback.SessionManager;
import app.dialog.UnbindThirdIdDialog;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import app.util.AppUtils;
import b.i.a.callback.SimpleActionListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import com.x.fitness.R;
import com.x.fitness.databinding.AcUserSafetyBinding;
import com.x.fitness.http.DcResponseData;
import com.x.fitness.servdatas.UserInfo;
import com.x.fitness.wxapi.WXEntryActivity;

import java.util.UUID;

/**
 * 账号安全: shows the bound email and binds a new one (bindEmail); on success the user is reloaded
 * and EmailBindConfirmActivity opens. The WeChat row binds WeChat (WXEntryActivity takes the
 * reply) or, when bound, unbinds it after the confirm dialog (closeWxAccount).
 */
public class UserSafetyActivity extends BaseActivity<AcUserSafetyBinding> implements SimpleActionListener {

    /**
     * Created and registered lazily on the first WeChat bind tap, then reused.
     */
    public IWXAPI wxApi;
    /**
     * Built once on the first unbind tap and shown again on later taps.
     */
    public UnbindThirdIdDialog unbindDialog;

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_safety;
    }

    @Override
    public void initViews() {
        binding.titleBar.title.setText(R.string.lbl_safety_notice);
        binding.titleBar.setHandler(this);
        // The email row is filled once from the session's current user; it is left untouched when
        // no user is loaded.
        UserInfo user = SessionManager.getInstance(null).userInfo;
        if (user != null) {
            // After a bind this row is set by send's follow-up instead, so it does not wait for
            // the user reload.
            binding.emailItem.setValue(user.getEmail());
        }
        binding.bindButton.setOnClickListener(this::onClickView);
        binding.wechatItem.setHandler(this);
        // The WeChat row follows the user's info: bound while it carries an openId.
        SessionManager.getInstance(null).userInfoLiveData.observe(this, info -> binding.wechatItem.setValue(
                getString(wechatBound(info) ? R.string.lbl_wechat_bound : R.string.lbl_wechat_not_bound)));
    }

    /**
     * A null user or an empty openId both count as not bound.
     */
    private static boolean wechatBound(UserInfo info) {
        return info != null && !TextUtils.isEmpty(info.getOpenId());
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.titleBar.backIcon) {
            finish();
        } else if (view.getId() == R.id.setting_item) {
            if (wechatBound(SessionManager.getInstance(null).userInfo)) {
                if (unbindDialog == null) {
                    // The dialog answers through onConfirm and onCancel, so this activity is its
                    // callback.
                    unbindDialog = new UnbindThirdIdDialog(this, getString(R.string.msg_confirm_unbind_wechat), null,
                            getString(R.string.lbl_unbind), getString(R.string.btn_cancel));
                    unbindDialog.callback = this;
                }
                unbindDialog.show();
                // A bound user only gets the unbind dialog and never a second auth request.
                return;
            }
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            // Without the WeChat app installed, a notice is shown and no request is sent.
            if (!wxApi.isWXAppInstalled()) {
                AppUtils.showWeChatNotInstalled(this);
            } else {
                // The same request as LoginActivity's: WXEntryActivity binds the code it answers
                // with, since a user is logged in.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // A random UUID makes each request's state unique.
                req.state = "sample_phone_android_oauth_" + UUID.randomUUID();
                // WXEntryActivity compares a reply's state with this value, so a reply carrying
                // any other state binds nothing.
                WXEntryActivity.pendingState = req.state;
                wxApi.sendReq(req);
            }
        } else if (view == binding.bindButton) {
            // The input is trimmed before it is validated, so surrounding spaces do not make a
            // valid address fail.
            final String email = binding.emailInput.getText().toString().trim();
            // An invalid address only shows a toast; nothing is sent.
            if (!AppUtils.isEmail(email)) {
                showToast(R.string.toast_email_invalid);
                return;
            }
            JSONObject params = new JSONObject();
            params.put("email", email);
            // The row shows the typed address and the confirm screen opens only on success. A
            // server refusal ends in onFailure's toast instead.
            send(ApiFactory.createTokenService().bindEmail(params), () -> {
                binding.emailItem.setValue(email);
                startActivity(new Intent(UserSafetyActivity.this, EmailBindConfirmActivity.class));
            });
        }
    }

    /** The unbind dialog's confirm: WeChat is unbound from the account. */
    @Override
    public void onConfirm() {
        // The follow-up is empty because the row's label updates through the live-data observer
        // once send reloads the user.
        send(ApiFactory.createTokenService().closeWxAccount(), () -> { });
    }

    @Override
    public void onCancel() {
    }

    /** Sends a request with the loading dialog up; on success the user is reloaded and done runs. */
    private void send(Observable<Response<DcResponseData<String>>> request, Runnable done) {
        // Dismissed by dismissDialog in onComplete.
        showLoading();
        // The request runs on the io scheduler and its callbacks arrive on the main thread, where
        // they touch views.
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DcResponseObserver<>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reload is requested before done runs, so the label observer sees the
                        // new binding state.
                        SessionManager.getInstance(null).requestUserInfo(false);
                        done.run();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Shows the server's message for a refused request.
                        showToast(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows a generic request error for failures that are not server answers.
                        AppUtils.showRequestError(UserSafetyActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                }));
    }
}
