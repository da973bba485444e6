/*
 * Free-training target screen with three tabs, one FragmentTarget per target kind, all for the
 * device type taken from the intent. The fragments sit in a ViewPager2, and a TabLayoutMediator
 * links the pager to the tab strip. The start button reads the visible fragment's unitText, checks
 * that the connected device matches, and starts a session with that fragment's target kind.
 * Changing pages flags the other fragments for refresh.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;
import app.listeners.TargetSettingPagerAdapter;
import app.listeners.TargetTabConfigurator;

import com.google.android.material.tabs.TabLayoutMediator;
import com.x.fitness.R;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcTargetSettingBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.fragments.FragmentTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置目标
 */
public class TargetSettingActivity extends BaseActivity<AcTargetSettingBinding> {
    /**
     * List order is page order; getCurrentItem() indexes directly into it.
     */
    public final List<FragmentTarget> targetFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_target_setting;
    }

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(R.string.free_train_title);
        binding.titleBar.setClickHandler(this);

        Intent initIntent = getIntent();
        if (initIntent != null) {
            // The inherited mode defaults to 1 when the extra is missing.
            mode = initIntent.getIntExtra("type", 1);
        }
        // Page 0 holds kind 2, page 1 kind 1 and page 2 kind 3; the page callback and the start
        // button both depend on this order.
        targetFragments.add(new FragmentTarget(mode, 2));
        targetFragments.add(new FragmentTarget(mode, 1));
        targetFragments.add(new FragmentTarget(mode, 3));

        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        binding.viewPager.setAdapter(new TargetSettingPagerAdapter(this, getSupportFragmentManager(), getLifecycle()));
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // autoRefresh is true, so tabs are rebuilt when the adapter's data changes; smoothScroll
        // is false, so a tab click jumps straight to its page.
        TabLayoutMediator attacher = new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false, new TargetTabConfigurator(this));
        attacher.attach();
        binding.commonButton.setOnClickListener(this::onClickView);
    }

    @Override
    public void onClickView(@NonNull View view) {
        int viewId = view.getId();
        if (viewId == R.id.title_back) {
            finish();
        } else if (viewId == R.id.btn_start) {
            try {
                // Reads the target from the page now on screen, so the wheel values of other tabs
                // are ignored.
                FragmentTarget currentFragment = targetFragments.get(binding.viewPager.getCurrentItem());
                String countText = currentFragment.binding.unitText.getText().toString();
                if (TextUtils.isEmpty(countText)) {
                    showToast(R.string.save_toast);
                    return;
                }
                int count = Integer.parseInt(countText);
                BatchDeviceInfo currentDevice = SessionManager.getInstance(null).deviceManager.currentDevice;
                // A missing or mismatched device shows a toast and closes the other activities
                // instead of starting.
                if (currentDevice == null || currentDevice.deviceInfo.deviceType != mode) {
                    showToast(R.string.device_not_paired);
                    ((XMoreApplication) getApplication()).finishOtherActivities();
                    return;
                }
                // The fourth argument is the target kind + 101; for example, kind 3 gives 104.
                SportsMode deviceParams = new SportsMode(mode, currentFragment.targetType, count, (long) (currentFragment.targetType + 100 + 1));
                deviceParams.setDevConnected(true);
                SessionManager.getInstance(null).deviceState.startSession(this, deviceParams, null, null, null, null, null);
            } catch (Exception ex) {
                ex.printStackTrace();
                // Parse failures and any other exception end in the save toast.
                showToast(R.string.save_toast);
            }
        }
    }

    /**
     * The newly selected page keeps its own flag, and every other page gets needsRefresh set.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            for (int i = 0; i < targetFragments.size(); i++) {
                if (i != position) {
                    targetFragments.get(i).needsRefresh = true;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy because it was registered in initViews.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
