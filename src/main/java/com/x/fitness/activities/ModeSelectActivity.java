/*
 * Shows two mode tabs in a ViewPager2, a program list and a scene list, both built for the mode
 * passed in the "type" extra, which defaults to 1. The fragments list is filled before the adapter
 * is attached, and the tab mediator labels the tabs through ModeSelectTabConfigurator.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.ModeSelectTabConfigurator;
import app.listeners.ModeSelectAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.x.fitness.R;
import com.x.fitness.databinding.AcModeBinding;
import com.x.fitness.fragments.FragmentMode;
import com.x.fitness.fragments.FragmentProgram;
import com.x.fitness.fragments.FragmentScene;

import java.util.ArrayList;
import java.util.List;

public class ModeSelectActivity extends BaseActivity<AcModeBinding> {
    public final List<FragmentMode> fragments = new ArrayList<>();

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(R.string.text_mode);
        binding.titleBar.setPresenter(this);

        Intent intent = getIntent();
        if (intent != null) {
            // mode is inherited from the base activity and keeps its prior value when there is no
            // intent.
            mode = intent.getIntExtra("type", 1);
        }
        fragments.add(new FragmentProgram(mode, 5));
        fragments.add(new FragmentScene(mode, 4));

        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        binding.viewPager.setAdapter(new ModeSelectAdapter(this, getSupportFragmentManager(), getLifecycle()));
        // With autoRefresh true, the tabs are rebuilt when the adapter's data changes. With
        // smoothScroll false, tapping a tab jumps straight to its page.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false, new ModeSelectTabConfigurator(ModeSelectActivity.this)).attach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_mode;
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
            return;
        }
    }
}
