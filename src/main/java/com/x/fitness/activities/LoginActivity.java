/*
 * Runs the sign-in screen. It shows the agreement links in the current language and asks for
 * consent through an agreement dialog. Only after the user confirms does it start analytics,
 * install tracking and WeChat registration. Clicks go through onClickView: register, password
 * reset and the hidden eight-tap shortcut work without consent, while WeChat and phone or e-mail
 * login first require the agreement checkbox. Password login hashes the password with MD5, posts
 * it on an IO thread and hands the reply to a LoginCallback on the main thread.
 */
package com.x.fitness.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.dialog.AgreementDialog;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.LoginCallback;
import app.net.api.DcResponseObserver;
import app.net.api.ApiFactory;
import b.i.a.callback.SimpleActionListener;

import com.alibaba.fastjson.JSONObject;
import com.fm.openinstall.OpenInstall;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.x.fitness.R;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcLoginBinding;
import com.x.fitness.wxapi.WXEntryActivity;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity<AcLoginBinding> implements SimpleActionListener {


    /**
     * Created by registerWeChat. It stays null until the agreement dialog is confirmed or a
     * consent-gated button is first tapped, and onDestroy uses its null state to know whether the
     * receiver was registered.
     */
    public IWXAPI wxApi;
    public AgreementDialog privacyDialog = null;

    /**
     * Registers the app with WeChat again whenever WeChat broadcasts its refresh action. It is
     * registered in registerWeChat and unregistered in onDestroy.
     */
    public final BroadcastReceiver wxRegisterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    };
    /**
     * lastTapTime and tapCount drive the hidden shortcut on the login icon: eight taps, each
     * within three seconds of the one before, open the advanced settings screen.
     */
    public long lastTapTime=0;
    public int tapCount=0;

    /**
     * Builds the clickable agreement text from the user_agreement_url_pattern strings, pointing
     * the links at the Chinese or default asset folder. It records the language it used in
     * isChinese so onResume can tell when to rebuild.
     */
    public final void setupAgreementText() {
        isChinese = AppUtils.isChinese(this);
        final String dir = isChinese ? "privacy_zh" : "privacy";
        SpannableString span = AppUtils.buildLinkText(this, 0, getResources().getStringArray(R.array.user_agreement_url_pattern), "file:///android_asset/" + dir + "/user_agreement.html", "file:///android_asset/" + dir + "/privacy_agreement.html");
        // If no span can be built, the text view keeps whatever it already shows.
        if (span == null) {
            return;
        }
        // Without LinkMovementMethod the spans would display, but taps on them would not open the
        // links.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setText(span);
    }

    /**
     * Creates the WeChat API handle, registers the app with it, and subscribes wxRegisterReceiver
     * to WeChat's refresh broadcast so the registration can be renewed.
     */
    public final void registerWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    /**
     * Locale flag captured by setupAgreementText. onResume compares it with the current locale and
     * rebuilds the agreement text when they differ.
     */
    public boolean isChinese;


    @Override
    public void initViews() {
        setupAgreementText();

        // The dialog is created once and reused. If the locale changed since it was built,
        // loadAgreement refreshes its content before it is shown again.
        if (AppUtils.shouldShowPrivacy(this)) {
            if (privacyDialog == null) {
                privacyDialog = new AgreementDialog(this, 0, this);
            } else if (privacyDialog.isChinese != AppUtils.isChinese(privacyDialog.getContext())) {
                privacyDialog.loadAgreement();
            }
            if (!privacyDialog.isShowing()) {
                privacyDialog.show();
            }
        }

        // Both fields are cleared each time the views are initialised, so earlier input is not
        // carried over.
        binding.phoneEditText.setText("");
        binding.passwordEditText.setText("");

        binding.setPresenter(this);
        binding.registerText.setOnClickListener(this::onClickView);

        binding.forgotPasswordText.setOnClickListener(this::onClickView);
    }

    @Override
    public void onConfirm() {

        // Consent-dependent SDKs start here rather than at launch. Analytics starts only when the
        // application holds both a channel and an app key; OpenInstall and WeChat registration
        // follow.
        XMoreApplication app = (XMoreApplication) getApplication();
        if (!TextUtils.isEmpty(app.channel) && !TextUtils.isEmpty(app.appKey)) {
            //loginActivity处统一初始化友盟
            UMConfigure.init(app, app.appKey, app.channel, 1, null);
            // 选用AUTO页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        }
        OpenInstall.init(this);
        registerWeChat();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    public void onClickView(@NonNull View v) {
        // Register, reset password and the login icon are handled before the agreement checkbox
        // check, so they work without consent. Every other id reaches that check.
        int id = v.getId();
        if (id == R.id.registration) {
            //注册
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(this, RegActivity.class);
            startActivity(intent);
            return;
        } else if (id == R.id.reset_password) {
            //忘记密码
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(this, ResetPasswordActivity.class);
            startActivity(intent);
            return;
        }

        else if(id==R.id.icon_login){
                // Worked example: the first tap finds lastTapTime at 0 and takes the else branch,
                // setting tapCount to 1. Seven more taps, each under 3000 ms apart, raise it to 8,
                // which resets it to 0 and opens AdvancedSettingActivity. A gap over three seconds
                // restarts the count at 1.
                if (System.currentTimeMillis() - lastTapTime <= 3000 && lastTapTime != 0) {//距上次点击不超过三秒
                    if (tapCount < 8) {
                        tapCount++;
                        lastTapTime = System.currentTimeMillis();
                    }
                    if (tapCount >= 8) {
                        tapCount = 0;
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setClass(LoginActivity.this, AdvancedSettingActivity.class);
                        startActivity(intent);
                    }

                } else {//超过三秒，从本次点击重新计数
                    tapCount = 1;
                    lastTapTime = System.currentTimeMillis();
                }
            return;
        }
        // WeChat and password login both stop here with a toast unless the agreement checkbox is
        // ticked.
        if (!binding.rememberCheckBox.isChecked()) {
            Toast.makeText(this, R.string.validation_read_and_agree, Toast.LENGTH_LONG).show();
            return;
        }
        // wxApi is still null when the privacy dialog was never confirmed in this instance, for
        // example when it was not shown, so it is created on demand before use.
        if (wxApi == null) {
            registerWeChat();
        }
        if (id == R.id.wx_login) {
            if (!wxApi.isWXAppInstalled()) {
                AppUtils.showWeChatNotInstalled(this);
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state is made unique per request by a random id, and WXEntryActivity only
                // takes the answer that carries it.
                req.state = new StringBuilder("sample_phone_android_oauth_").append(UUID.randomUUID()).toString();
                // The state is stored for WXEntryActivity before sendReq, so it is already in
                // place when WeChat's answer comes back.
                WXEntryActivity.pendingState = req.state;
                wxApi.sendReq(req);
            }

        } else if (id == R.id.login) {
            //登陆
            final String account = binding.phoneEditText.getText().toString();
            final String pwd = binding.passwordEditText.getText().toString();
            if (TextUtils.isEmpty(account)) {
                AppUtils.showEmptyAccountError(this);
                return;
            }
            // The account is a phone number or an e-mail address; the server takes either under
            // the "email" key below.
            if (!AppUtils.isValidPhone(account) && !AppUtils.isEmail(account)) {
                AppUtils.showInvalidAccountError(this);
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                AppUtils.showEmptyPasswordError(this);
                return;
            }
            // Only the MD5 hash of the password is sent; the plain text is not used after this
            // line.
            final String encryptedPassword = AppUtils.md5(pwd);
            showLoading();
            // The session's context, not this activity, backs the saved-preference lookups and the
            // toast. A null context ends the attempt at this point.
            SessionManager session = SessionManager.getInstance(null);
            final Context context = session.getContext();
            if (context == null) {
                return;
            }
            String loginName = null;
            String loginPass = null;
            // account has already passed the empty and account checks above, so this branch always
            // takes it. The saved-preference fallback runs only if those checks change.
            if (account != null && account.length() > 0) {
                // 不为空，即是用户输的
                loginName = account;
            } else {
                // 取已保存的
                loginName = AppUtils.getString(context, "email", null);
            }
            if (encryptedPassword != null && encryptedPassword.length() > 0) {
                // 不为空，即是用户输的
                loginPass = encryptedPassword;
            } else {
                // 取已保存的
                loginPass = AppUtils.getString(context, "pwd", null);
                if (TextUtils.isEmpty(loginPass)) {
                    loginPass = null;
                }
            }
            // Both values must be non-empty for the request to go out. The case where a saved
            // preference is missing falls through to the toast below.
            if (loginName != null && loginName.length() > 0 && loginPass != null && loginPass.length() > 0) {
                //登陆
                LoginCallback loginCallback = new LoginCallback(session, context, loginName, loginPass, false);
                JSONObject paramJson = new JSONObject();
                paramJson.put("email", loginName);
                paramJson.put("password", loginPass);
                // The login call runs on an IO thread, and its reply is delivered on the main
                // thread to a DcResponseObserver wrapping loginCallback.
                ApiFactory.createBasicAuthService().loginEmail(paramJson)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DcResponseObserver<>(loginCallback));
            } else {
                Toast.makeText(context, R.string.validation_reg_email, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 仅在已注册时注销
        if (wxApi != null) {
            unregisterReceiver(wxRegisterReceiver);
        }
    }

    @Override
    public void onCancel() {
        // The agreement dialog is given this activity as its listener; cancelling it closes the
        // login screen.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isChinese != AppUtils.isChinese(this)) {
            setupAgreementText();
        }
    }

}
