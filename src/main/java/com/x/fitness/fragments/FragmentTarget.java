package com.x.fitness.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;
import b.i.a.callback.OnTextListener;

import com.x.fitness.R;
import com.x.fitness.databinding.FragmentTargetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the free-workout target screen: a wheel of values for one target type (1 distance
 * in km or miles, 2 time in minutes, 3 kcal); the picked value shows in unitText.
 */
public class FragmentTarget extends BaseFragment<FragmentTargetBinding> implements OnTextListener {
    /**
     * Any value other than 2 or 3 is treated as distance, the same as 1.
     */
    public final int targetType;
    /**
     * Set by the activity when another page is selected; the page goes back to its default value
     * when it is shown again.
     */
    public boolean needsRefresh = false;
    /**
     * loadData appends without clearing, so it must run only once per instance.
     */
    public final List<String> items = new ArrayList<>();

    public FragmentTarget(int mode, int targetType) {
        super(mode);
        this.targetType = targetType;
    }

    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentTargetBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        // Same ranges and defaults as the single-target screen: 1 to 20 km (5), 5 to 120 min in
        // steps of 5 (30), 10 to 500 kcal (100).
        int init = 1, max = 20, step = 1;
        if (targetType == 2) {
            init = 5;
            max = 120;
            step = 5;
            binding.unitLabel.setText(R.string.mode_min);
        } else if (targetType == 3) {
            init = 10;
            max = 500;
            binding.unitLabel.setText(R.string.mode_kcal);
        } else {
            // A unit type of 0 selects km; any other value selects miles.
            binding.unitLabel.setText(AppUtils.getUnitType(getContext()) == 0 ? R.string.mode_km : R.string.mode_mile);
        }
        // Type 2 gives 5, 10, …, 120 (24 items); type 3 gives 10 to 500 (491 items); distance
        // gives 1 to 20.
        for (int i = init; i <= max; i += step) {
            items.add(String.valueOf(i));
        }
        binding.wheel.setItems(items);
        binding.wheel.setListener(this);
        refreshList();
    }

    @Override
    public void refreshList() {
        // Indices into items: type 2 index 5 is "30", type 3 index 90 is "100", and otherwise
        // index 4 is "5". They must change with the ranges, and items must already be filled.
        int active = targetType == 2 ? 5 : targetType == 3 ? 90 : 4;
        binding.wheel.setCurrentPosition(active);
        binding.unitText.setText(items.get(active));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so one page switch causes only one reset.
        if (needsRefresh) {
            needsRefresh = false;
            refreshList();
        }
    }

    @Override
    public void onTextChanged(String value) {
        binding.unitText.setText(value);
    }
}
