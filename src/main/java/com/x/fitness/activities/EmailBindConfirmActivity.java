/*
 * Shows a fixed confirmation screen, and any click routed to onClickView simply returns to the
 * previous screen.
 */
package com.x.fitness.activities;

import android.view.View;

import androidx.annotation.NonNull;

import com.x.fitness.R;
import com.x.fitness.databinding.AcEmailBindConfirmBinding;

public class EmailBindConfirmActivity extends BaseActivity<AcEmailBindConfirmBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ac_email_bind_confirm;
    }

    @Override
    public void initViews() {
        binding.titleBar.tvTitle.setText(2131755040);
        binding.titleBar.setHandler(this);

        binding.confirmButton.setOnClickListener(this::onClickView);
    }

    @Override
    public void onClickView(@NonNull View view) {
        onBackPressed();
    }
}
