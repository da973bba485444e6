/*
 * Shows a plan's start screen. The train button checks the user's plan state through
 * fetchPlanState while a loading message is shown, and PlanStartCallback handles the reply. The
 * plan comes from the "plan" extra; without it the screen closes.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.listeners.PlanStartCallback;
import b.i.a.util.NetworkUtils;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.databinding.AcPlanStartBinding;
import com.x.fitness.servdatas.PlanInfo;

public class PlanStartActivity extends BaseActivity<AcPlanStartBinding> {
    public static final int DEFAULT_VALUE = 0;
    public PlanInfo planInfo;
    public Disposable subscription = null;

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(subscription);
    }

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(R.string.text_plan);
        binding.titleBar.setPresenter(this);

        Intent intent = getIntent();
        if (intent != null) {
            planInfo = (PlanInfo) intent.getSerializableExtra("plan");

            binding.startButton.setOnClickListener(this::onClickView);
        }
        // Covers both a missing intent and a missing extra, since planInfo stays null in either
        // case.
        if (planInfo == null) {
            finish();
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_plan_start;
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
            return;
        }
        if (id == R.id.btn_train) {
            NetworkUtils.disposeQuietly(subscription);
            showLoadingMessage(getString(R.string.progress_updating_data));
            AppUtils.fetchPlanState(new PlanStartCallback(this));
        }
    }
}
