/*
 * Lets the user pick one of seven ability levels for a plan and then submits the plan start.
 * PlanTimeActivity opens it with the plan and a start date string; the plan is required, and the
 * screen closes without it. Seven buttons act as a single-choice group through their selected
 * state. The confirm button turns the selected one into an index and posts it, with the plan id
 * and start date, to createPlan, whose reply reaches PlanAbilityCallback on the main thread.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.listeners.PlanAbilityCallback;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSONObject;
import com.x.fitness.R;
import com.x.fitness.databinding.AcPlanAbilityBinding;
import com.x.fitness.servdatas.PlanInfo;

public class PlanAbilityActivity extends BaseActivity<AcPlanAbilityBinding> {
    public static final int DEFAULT_VALUE = 0;
    public PlanInfo planInfo;
    /**
     * Start date text taken from the "startTime" extra and sent unchanged as beginDate.
     * PlanTimeActivity fills it from its date field, which starts in yyyy-MM-dd form.
     */
    public String startTime;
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
            startTime = intent.getStringExtra("startTime");

            binding.confirmButton.setOnClickListener(this::onClickView);

            binding.setPresenter(this);
            // ability4 is the default choice, so confirming without any tap sends index 3.
            binding.ability4.setSelected(true);
        }
        if (planInfo == null) {
            finish();
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_plan_ability;
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
            return;
        }
        if (id == R.id.ability1 || id == R.id.ability2 || id == R.id.ability3 ||
                id == R.id.ability4 || id == R.id.ability5|| id == R.id.ability6||id== R.id.ability7) {
            // Clearing all seven before selecting the tapped one keeps exactly one button
            // selected.
            binding.ability1.setSelected(false);
            binding.ability2.setSelected(false);
            binding.ability3.setSelected(false);
            binding.ability4.setSelected(false);
            binding.ability5.setSelected(false);
            binding.ability6.setSelected(false);
            binding.ability7.setSelected(false);
            view.setSelected(true);
            return;
        }
        if (id == R.id.confirm_button) {
            NetworkUtils.disposeQuietly(subscription);
            showLoadingMessage(getString(R.string.progress_updating_data));
            // 提交开始训练
            String planId = planInfo.getId();
            // Example: with ability5 selected, the chain stops at pointType 4. The value -1 is
            // sent only if no button is selected.
            int pointType = -1;
            if (binding.ability1.isSelected()) {
                pointType = 0;
            } else if (binding.ability2.isSelected()) {
                pointType = 1;
            } else if (binding.ability3.isSelected()) {
                pointType = 2;
            } else if (binding.ability4.isSelected()) {
                pointType = 3;
            } else if (binding.ability5.isSelected()) {
                pointType = 4;
            } else if (binding.ability6.isSelected()) {
                pointType = 5;
            } else if (binding.ability7.isSelected()) {
                pointType = 6;
            }

            String beginDate = startTime;
            PlanAbilityCallback callback = new PlanAbilityCallback(this);
            JSONObject paramObject = new JSONObject();
            paramObject.put("planId", planId);
            paramObject.put("aim", null);
            paramObject.put("ability", pointType);
            paramObject.put("beginDate", beginDate);
            ApiFactory.createTokenService().createPlan(paramObject)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DcResponseObserver<>(callback));
        }
    }
}
