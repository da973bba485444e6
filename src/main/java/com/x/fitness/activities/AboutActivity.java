package com.x.fitness.activities;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;

import app.bluetooth.callback.SessionManager;
import app.util.AppUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.AcAboutBinding;

/**
 * 关于: the app's logo, name and installed version; tapping the version checks for an update (the
 * update dialog when the server has a newer one, a toast on this screen when the check fails).
 */
public class AboutActivity extends BaseActivity<AcAboutBinding> {

    /**
     * Layout and views are set up by BaseActivity.onCreate from these two methods.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ac_about;
    }

    @Override
    public void initViews() {
        binding.titleBar.title.setText(R.string.lbl_about);
        binding.titleBar.setHandler(this);
        try {
            // The version comes from this app's own package; if the lookup throws, the item keeps
            // what its layout shows.
            binding.userInfoItem.setValue(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.userInfoItem.setHandler(this);
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.titleBar.backIcon) {
            finish();
        } else if (view.getId() == R.id.setting_item) {
            // This screen does nothing after the call; any dialog or toast for the result is
            // raised by the session manager.
            SessionManager.getInstance(null).checkUpdate(AppUtils.getCheckValue(this));
        }
    }
}
