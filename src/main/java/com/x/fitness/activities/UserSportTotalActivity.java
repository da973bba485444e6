/*
 * Turns the "summary" extra into text rows: a total row first, then one row per RecordInfo. At the
 * same time it records in types the record type each row stands for, at the same index. A tap
 * reads its position from types and opens SportRecordsActivity with that type as "content". With
 * no summary, both lists stay empty.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapter.StringListAdapter;

import com.x.fitness.R;
import com.x.fitness.databinding.AcUserSportTotalBinding;
import com.x.fitness.servdatas.RecordInfo;
import com.x.fitness.servdatas.SummaryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动总计: the totals FragmentMe passes as "summary", one row overall and one per device type;
 * a row opens the records history (SportRecordsActivity) of its type, the first one in edit mode.
 */
public class UserSportTotalActivity extends BaseActivity<AcUserSportTotalBinding> {
    /**
     * Parallel to the rows: types.get(i) is the type for row i, with 0 for the total row.
     */
    public final List<Integer> types = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_sport_total;
    }

    @Override
    public void initViews() {
        binding.titleBar.setHandler(this);
        binding.titleBar.title.setText(R.string.lbl_sport_data);
        SummaryInfo summary = (SummaryInfo) getIntent().getSerializableExtra("summary");
        List<String> rows = new ArrayList<>();
        if (summary != null) {
            // duration / 60 is integer division, so 150 becomes 2 and 59 becomes 0.
            rows.add(getString(R.string.lbl_total) + ": " + summary.getTotalDays() + " d · "
                    + summary.getDuration() / 60 + " " + getString(R.string.sport_unit_minute)
                    + " · " + summary.getCalorie() + " " + getString(R.string.sport_unit_calorie));
            types.add(0);
            // A null list leaves only the total row.
            if (summary.getList() != null) {
                for (RecordInfo info : summary.getList()) {
                    rows.add(getString(machineName(info.getType())) + ": " + info.getTimes() + " × "
                            + info.getDuration() / 60 + " " + getString(R.string.sport_unit_minute));
                    types.add(info.getType());
                }
            }
        }
        binding.lvTotal.setAdapter(new StringListAdapter(this, rows));
        // The position indexes types directly, which holds because each row was added together
        // with its type.
        binding.lvTotal.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, SportRecordsActivity.class).putExtra("content", types.get(position))));
    }

    /** The machine a record type stands for, as the records screen's type buttons name it. */
    private static int machineName(int type) {
        // Any type not listed, including 1, falls back to the treadmill label.
        switch (type) {
            case 2:
                return R.string.lbl_sit_ups;
            case 3:
                return R.string.lbl_bike;
            case 4:
                return R.string.lbl_skipping_rope;
            case 5:
                return R.string.lbl_pull_ups;
            default:
                return R.string.lbl_treadmill;
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.titleBar.backIcon) {
            finish();
        }
    }
}
