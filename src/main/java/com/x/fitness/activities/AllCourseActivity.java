/*
 * Shows two FragmentCourse pages, for type 1 and type 3, in a ViewPager2 with matching tabs. It
 * opens on the second page when the intent's "type" extra is 3.
 */
package com.x.fitness.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.listeners.AllCoursePagerAdapter;
import app.listeners.AllCourseTabConfigurator;

import com.google.android.material.tabs.TabLayoutMediator;
import com.x.fitness.R;
import com.x.fitness.databinding.AcAllCoursesBinding;
import com.x.fitness.fragments.FragmentCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部课程: a page of courses per device type (treadmill 1, bike 3); the "type" extra picks the
 * page shown first.
 */
public class AllCourseActivity extends BaseActivity<AcAllCoursesBinding> {
    /**
     * Page list filled before the adapter is set; its order is the pager order, so position 1 is
     * the type-3 page.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_all_courses;
    }

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(R.string.all_courses);
        binding.titleBar.setHandler(this);

        fragments.add(new FragmentCourse(1));
        fragments.add(new FragmentCourse(3));
        binding.viewPager.setAdapter(new AllCoursePagerAdapter(this, getSupportFragmentManager(), getLifecycle()));
        // attach needs the pager's adapter already set, which is why it comes after setAdapter.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new AllCourseTabConfigurator(this)).attach();
        // A missing extra defaults to 1, and any value other than 3 stays on page 0; false jumps
        // to the page without the scroll animation.
        if (getIntent().getIntExtra("type", 1) == 3) {
            binding.viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
