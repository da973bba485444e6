/*
 * Picks the start date for a plan. It shows the plan's name and a start date that defaults to
 * today in yyyy-MM-dd form. Tapping the date opens a date picker seeded with the current text, and
 * the next button passes the plan and the date text on to PlanAbilityActivity as "plan" and
 * "startTime".
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.listeners.PlanTimeTextSetter;
import app.dialog.DatePickerDialog;
import b.i.a.util.TimeFormatter;

import com.x.fitness.R;
import com.x.fitness.databinding.AcPlanTimeBinding;
import com.x.fitness.servdatas.PlanInfo;

import java.util.Date;

public class PlanTimeActivity extends BaseActivity<AcPlanTimeBinding> {
    public PlanInfo planInfo;
    public DatePickerDialog datePickerDialog;

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(R.string.text_plan);
        binding.titleBar.setPresenter(this);

        Intent intent = getIntent();
        if (intent != null) {
            planInfo = (PlanInfo) intent.getSerializableExtra("plan");
            if (planInfo == null) {
                finish();
                return;
            }
            // Chinese locales show the plan's name and all others show its English name. planInfo
            // is known to be non-null here.
            if (AppUtils.isChinese(this)) {
                binding.firstTimeText.setText(planInfo.getName());
            } else {
                binding.firstTimeText.setText(planInfo.getNameEng());
            }
            binding.secondTimeText.setText(TimeFormatter.formatNow("yyyy-MM-dd"));

            binding.secondTimeText.setOnClickListener(this::onClickView);

            binding.confirmButton.setOnClickListener(this::onClickView);
        }
        // Catches the case of a null intent, where the earlier check is never reached.
        if (planInfo == null) {
            finish();
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_plan_time;
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
            return;
        }
        if (id == R.id.tv_time) {
            String szTime = binding.secondTimeText.getText().toString();
            // An empty date field gives the picker a null date. The picker is created once with
            // PlanTimeTextSetter as its listener, and later taps only reseed it through setDate.
            Date date = TextUtils.isEmpty(szTime) ? null : TimeFormatter.parseDate(szTime);
            if (datePickerDialog == null) {
                datePickerDialog = new DatePickerDialog(this, null, date);
                datePickerDialog.setOnItemSelectedListener(new PlanTimeTextSetter(this));
            } else {
                datePickerDialog.setDate(date);
            }
            datePickerDialog.show();
            return;
        }
        if (id == R.id.btn_next) {
            Intent intent = new Intent(PlanTimeActivity.this, PlanAbilityActivity.class);
            intent.putExtra("plan", planInfo);
            // The date is passed as the displayed text, so PlanAbilityActivity sends it to the
            // server in the same format.
            intent.putExtra("startTime", binding.secondTimeText.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A picker still showing is dismissed on pause so it does not outlive the activity's
        // window.
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
    }
}
