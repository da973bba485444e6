/*
 * Workout screen on the AcSportsBinding layout. It copies the layout's views into the base class
 * fields, toggles the control panel through the binding, wires clicks and the title back arrow,
 * and picks unit and tip texts from the unit flag.
 */
package com.x.fitness.activities;

import android.view.View;

import b.i.a.util.NetworkUtils;

import com.x.fitness.databinding.AcSportsBinding;

public abstract class BaseSportsCommonActivity extends BaseSportsActivity<AcSportsBinding> {

    @Override
    public int getLayoutId() {
        return 2131492930;
    }

    @Override
    public void initViews() {
        // All fields are assigned before super.initViews(), which writes to targetText and then
        // calls bindListeners and updateModeText.
        countdown = binding.flCountdown;
        pauseBtn = binding.ivPause;
        continueBtn = binding.ivContinue;
        stopBtn = binding.ivStop;
        pauseLabel = binding.tvPause;
        continueLabel = binding.tvContinue;
        stopLabel = binding.tvStop;
        distanceValue = binding.tvDistanceValue;
        countdownText = binding.tvCountdown;
        targetText = binding.tvTarget;
        lytControl = binding.lytControl;
        statusText = binding.tvStatus;
        pulseText = binding.tvHrValue;
        super.initViews();
    }

    @Override
    public void showControlPanel(boolean show) {
        // Same panel states as the base version, set on the binding's views directly.
        if (show) {
            NetworkUtils.setVisibilityIfChanged(binding.ivPause, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.tvPause, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.ivContinue, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(binding.tvContinue, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(binding.ivStop, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(binding.tvStop, View.VISIBLE);
        } else {
            NetworkUtils.setVisibilityIfChanged(binding.ivPause, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(binding.tvPause, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(binding.ivContinue, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.tvContinue, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.ivStop, View.GONE);
            NetworkUtils.setVisibilityIfChanged(binding.tvStop, View.GONE);
        }
    }

    @Override
    public void bindListeners() {
        // Passes this screen to the layout as its click handler.
        binding.setClick(this);
        // The title's back arrow does what Back does on this screen: pause or continue.
        binding.ibSportsBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void updateModeText() {

        // The unit setting 0 (metric) selects the first unit and tip pair; any other value selects
        // the second pair.
        if (isDevReady) {
            binding.tvUnit.setText(2131755180);
            binding.tvTips.setText(2131755589);
        } else {
            binding.tvUnit.setText(2131755182);
            binding.tvTips.setText(2131755586);
        }
    }

}
