/*
 * Shows a confirmation screen for scan login. It reads mac and timestamp extras from the launching
 * intent, and on confirm posts them as JSON to the token service's verifyScan, with
 * ScanLoginCallback handling the result. Confirming requires the agreement checkbox to be ticked.
 * The agreement text links to local HTML assets in a Chinese or default folder, picked by a locale
 * check. isChinese records which folder was used, so onResume rebuilds the text only when the
 * language has changed. The shared disposable field is disposed on pause and before each new
 * request.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util.AppUtils;
import app.image.transform.RoundedCornerTransform;
import app.listeners.ScanLoginCallback;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.util.StringUtils;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSONObject;
import com.x.fitness.R;
import com.x.fitness.databinding.AcScanLoginResultBinding;

//扫描登陆信息确认
public class ScanLoginResultActivity extends BaseActivity<AcScanLoginResultBinding> {

    //基本信息
    public String mac, timestamp;

    public Disposable disposable = null;
    /**
     * Language flag from the last updateAgreementText call, compared again in onResume.
     */
    public boolean isChinese = false;

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(disposable);
    }

    @Override
    public void initViews() {
        // Corner radius comes from the corner_radius dimension, converted to pixels for the
        // current screen density.
        RequestOptions roundedCornerOptions = new RequestOptions()
                .transform(new RoundedCornerTransform(getResources().getDimensionPixelSize(R.dimen.corner_radius)));
        Glide.with(this)
                .load(R.drawable.scan_result)
                .apply(roundedCornerOptions)
                .into(binding.ivScanResult);

        binding.scanResultHeader.toolbarTitle.setText(R.string.scan_login_title);
        binding.scanResultHeader.setListener(this);

        //用户协议和隐私政策
        updateAgreementText();

        //解析跳转页面带的二维码信息
        Intent intent = getIntent();
        // Without an intent, mac and timestamp stay null and the confirm button gets no click
        // listener.
        if (intent != null) {
            mac = intent.getStringExtra("mac");
            timestamp = intent.getStringExtra("timestamp");

            //确认提交
            binding.btnConfirmLogin.setOnClickListener(this::onClickView);
        }
    }

    public final void updateAgreementText() {
        isChinese = AppUtils.isChinese(this);
        String folderName = (isChinese ? "privacy_zh" : "privacy");

        SpannableString spanText = AppUtils.buildLinkText(this,
                0x0,
                getResources().getStringArray(R.array.agree_item_info),
                StringUtils.concat("file:///android_asset/", folderName, "/user_agreement.html"),//协议
                StringUtils.concat("file:///android_asset/", folderName, "/privacy_agreement.html"));//隐私政策
        // If buildLinkText returns null, the tip keeps its previous text and no link handling is
        // set.
        if (spanText == null) {
            return;
        }

        //启用超链接
        binding.tvAgreeTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreeTip.setText(spanText);
    }

    @Override
    public void onClickView(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
            return;
        }

        if (id == R.id.btn_auth) {
            // The request is sent only after the checkbox is ticked; otherwise a toast is shown
            // and nothing is posted.
            if (!binding.cbAgreeCheck.isChecked()) {
                showToast(R.string.scan_login_no_check);
                return;
            }
            //处理扫描登陆的逻辑
            showLoadingMessage(getString(R.string.loading_progress_msg_scan));

            NetworkUtils.disposeQuietly(disposable);

            String mac = this.mac;
            // The timestamp extra is sent as a number. parseLong throws NumberFormatException on a
            // null or non-numeric value, after the loading message is already shown.
            Long userId = Long.parseLong(timestamp);

            ScanLoginCallback callback = new ScanLoginCallback(this);
            JSONObject json = new JSONObject();
            json.put("mac", mac);
            json.put("timestamp", userId);

            ApiFactory.createTokenService()
                    .verifyScan(json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DcResponseObserver<>(callback));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the links only if the language changed since the last build, e.g. after the
        // system language is switched and the user returns.
        if (isChinese != AppUtils.isChinese(this)) {
            updateAgreementText();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_scan_login_result;
    }

}
