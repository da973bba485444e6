/*
 * Shows an email confirmation notice whose hint and email texts depend on the "reg" intent extra,
 * and closes when submit is tapped.
 */
package com.x.fitness.activities;

import android.view.View;

import androidx.annotation.NonNull;

import com.x.fitness.R;
import com.x.fitness.databinding.AcEmailConfirmBinding;

public class EmailConfirmActivity extends BaseActivity<AcEmailConfirmBinding> {
    public boolean isRegister;

    @Override
    public int getLayoutId() {
        return R.layout.ac_email_confirm;
    }

    @Override
    public void initViews() {
        // Defaults to true, so a missing "reg" extra shows the registration texts.
        this.isRegister = getIntent().getBooleanExtra("reg", true);
        if (this.isRegister) {
            binding.hintText.setText(2131755567);
            binding.emailText.setText(2131755464);
        } else {
            binding.hintText.setText(2131755568);
            binding.emailText.setText(2131755465);
        }
        binding.submitButton.setOnClickListener(this::onClickView);
    }

    @Override
    public void onClickView(@NonNull View view) {
        int vid = view.getId();
        if (vid == R.id.submit_button) {
            // Only registration shows a toast before closing; both modes finish the screen.
            if (this.isRegister) {
                showToast(2131755534);
            }
            finish();
        }
    }
}
