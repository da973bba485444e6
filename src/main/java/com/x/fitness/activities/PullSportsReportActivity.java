package com.x.fitness.activities;

import com.x.fitness.R;

/**
 * Report of a pull-up workout: the rope report's figures (count, peak and average pace, duration,
 * kcal and the chart), with the count labelled as pull-ups and the pace per minute.
 */
public class PullSportsReportActivity extends RopeSportsReportActivity {
    @Override
    public void updateStartTime() {
        // The rope report fills every figure first; only the unit labels differ here.
        super.updateStartTime();
        binding.tvAverageSpeedUnit.setText(R.string.sport_tab_pull_up);
        binding.tvCurrentMaxSpeedUnit.setText(R.string.lbl_per_minute);
        binding.tvMaxSpeedUnit.setText(R.string.lbl_per_minute);
    }
}
