package com.x.fitness.activities;

import android.view.View;

import androidx.annotation.NonNull;

import com.x.fitness.R;
import com.x.fitness.databinding.AcAboutBinding;

/**
 * 关于: the app's name; a failed update check shows its toast on this screen.
 */
public class AboutActivity extends BaseActivity<AcAboutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ac_about;
    }

    @Override
    public void initViews() {
        binding.titleBar.title.setText(R.string.app_name);
        binding.titleBar.setHandler(this);
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.titleBar.backIcon) {
            finish();
        }
    }
}
