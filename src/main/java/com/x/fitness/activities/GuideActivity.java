/*
 * Shows a three-page intro in a ViewPager2, with three indicator images that mark the current
 * page. The page-change callback calls selectPage, which selects the matching indicator. On the
 * last page it hides the indicators and shows the skip button instead. The start button opens
 * login and closes the guide.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;
import b.i.a.util.NetworkUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.AcGuideBinding;
import com.x.fitness.fragments.FragmentGuide;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity<AcGuideBinding> {

    /**
     * The same fragment instances are handed to the pager adapter, so the adapter's item count
     * follows this list's size.
     */
    public final ArrayList<FragmentGuide> fragments = new ArrayList<>();
    public static final int INITIAL_PAGE = 0;
    /**
     * Bounds the indices selectPage accepts; it matches the three fragments added in initViews.
     */
    private static final int PAGE_COUNT = 3;

    @Override
    public int getLayoutId() {
        return R.layout.ac_guide;
    }

    @Override
    public void initViews() {
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        final FragmentGuide fg1 = new FragmentGuide(0);
        final FragmentGuide fg2 = new FragmentGuide(1);
        final FragmentGuide fg3 = new FragmentGuide(2);
        fragments.add(fg1);
        fragments.add(fg2);
        fragments.add(fg3);
        // Runs before the pager is wired up, so the indicators are right for the first page even
        // before any page-change callback fires.
        selectPage(INITIAL_PAGE);
        binding.skipButton.setOnClickListener(this::onClickView);
        binding.pager.setAdapter(new FragmentStateAdapter(
                getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        // Stores false under the "guide" key through AppUtils as soon as the pages are built, not
        // when the user finishes them.
        AppUtils.putBoolean(this, "guide", false);
    }

    public final ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    selectPage(position);
                }
            };

    /**
     * 选择一个页面。
     *
     * @param pageNum 选择的第几页
     */
    public final void selectPage(int pageNum) {
        // Out-of-range numbers are ignored and leave the indicators as they were.
        if (pageNum >= 0 && pageNum < PAGE_COUNT) {
            switch (pageNum) {
                case 0:
                    binding.firstImage.setSelected(true);
                    binding.secondImage.setSelected(false);
                    binding.thirdImage.setSelected(false);
                    setIndicatorsVisible(true);
                    break;
                case 1:
                    binding.firstImage.setSelected(false);
                    binding.secondImage.setSelected(true);
                    binding.thirdImage.setSelected(false);
                    setIndicatorsVisible(true);
                    break;
                case 2:
                    binding.firstImage.setSelected(false);
                    binding.secondImage.setSelected(false);
                    binding.thirdImage.setSelected(true);
                    // On the last page the dots give way to the skip button.
                    setIndicatorsVisible(false);
                    break;
            }
        }
    }

    /**
     * 设置显示或隐藏 引导页的指示图片。
     *
     * @param show 是否显示
     */

    public final void setIndicatorsVisible(boolean show) {
        // With show true, the three dots are VISIBLE and the skip button is GONE; false does the
        // opposite, so selectPage(2) leaves only the skip button.
        NetworkUtils.setVisibilityIfChanged(binding.firstImage, show ? View.VISIBLE : View.GONE);
        NetworkUtils.setVisibilityIfChanged(binding.secondImage, show ? View.VISIBLE : View.GONE);
        NetworkUtils.setVisibilityIfChanged(binding.thirdImage, show ? View.VISIBLE : View.GONE);
        NetworkUtils.setVisibilityIfChanged(binding.skipButton, show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickView(@NonNull View v) {
        final int i = v.getId();
        // Login is started and the guide is finished, so pressing back from login does not return
        // here.
        if (i == R.id.btn_start) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback registered in initViews stays for the guide's life and goes with it.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
