/*
 * Drives a ranking screen made of two parts: a header with an expandable panel of check buttons
 * that picks one rank type, and a ViewPager2 with tabs that shows five FragmentRank pages. The
 * selected type lives in the inherited layoutResId field. onChecked and selectTab keep the checked
 * button and the header title in step with that field, and each change of type is pushed to every
 * page through setType. The selected state of the header expand icon records whether the panel is
 * open; setControlsVisible, onClickView and onPause all read or write it. Every method reads
 * binding, so inflateBinding must run before loadData.
 */
package com.x.fitness.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.RankPagerAdapter;
import app.ui.RankTabConfigurator;
import app.ui.RankTabSelectionListener;
import b.i.a.util.NetworkUtils;

import com.google.android.material.tabs.TabLayoutMediator;
import com.x.fitness.R;
import com.x.fitness.databinding.FragmentMainRankBinding;
import com.x.fitness.views.CustomRadioButton;

import java.util.ArrayList;
import java.util.List;

public class FragmentMainRank extends BaseFragment<FragmentMainRankBinding> implements CustomRadioButton.CheckListener {

    /**
     * Pages of the pager, in the order loadData adds them. refreshList indexes this list by the
     * pager's current item, so that order must match the page positions.
     */
    public final List<FragmentRank> ranks = new ArrayList<>();

    public FragmentMainRank() {}

    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentMainRankBinding.inflate(inflater, container, false);
    }

    /**
     * Maps the tapped button to a rank type and applies it. isChecked is ignored, so the same work
     * runs for a check and for an uncheck. The numbers do not follow button order: btn_strength
     * gives 2 and btn_cycle gives 3. selectTab uses the same numbers, so btn_cycle gives 3, which
     * checks checkCourse and puts its text in the title.
     */
    @Override
    public void onChecked(@NonNull View btn, boolean isChecked) {
        // Previous type, kept so the pages are re-typed only when the choice actually changes.
        // Tapping the button already selected just closes the panel.
        int pos = layoutResId;
        int id = btn.getId();
        if (id == R.id.btn_total) {
            layoutResId = 0;
            selectTab(layoutResId);
        } else if (id == R.id.btn_run) {
            layoutResId = 1;
            selectTab(layoutResId);
        } else if (id == R.id.btn_cycle) {
            layoutResId = 3;
            selectTab(layoutResId);
        } else if (id == R.id.btn_skipping_rope) {
            layoutResId = 4;
            selectTab(layoutResId);
        } else if (id == R.id.btn_strength) {
            layoutResId = 2;
            selectTab(layoutResId);
        } else if (id == R.id.btn_pull) {
            layoutResId = 5;
            selectTab(layoutResId);
        }
        // The panel closes after any tap. An id not listed above leaves the type unchanged.
        setControlsVisible(false);
        if (pos != layoutResId) {
            for (FragmentRank rank : ranks) {
                rank.setType(layoutResId);
            }
        }
    }

    @Override
    public void loadData() {
        // Hides the back button and shows the expand icon, which onClickView uses as the panel
        // toggle.
        binding.header.setHandler(this);
        NetworkUtils.setVisibilityIfChanged(binding.header.backButton, View.GONE);
        NetworkUtils.setVisibilityIfChanged(binding.header.expandIcon, View.VISIBLE);

        // Checks the button for the current type before any listener is registered, so this first
        // setChecked cannot reach onChecked.
        selectTab(layoutResId);
        binding.checkCalorie.setOnCheckedChangeListener(this);
        binding.checkDistance.setOnCheckedChangeListener(this);
        binding.checkCourse.setOnCheckedChangeListener(this);
        binding.checkIntensity.setOnCheckedChangeListener(this);
        binding.checkSportMonth.setOnCheckedChangeListener(this);
        binding.checkTraining.setOnCheckedChangeListener(this);
        binding.setHandler(this);

        String[] tabNames = getResources().getStringArray(R.array.main_rank_titles);
        // Every page starts with the current type. The second argument runs 1, 2, 3, 4, 0 across
        // the pages, so the last page gets 0.
        ranks.add(new FragmentRank(layoutResId, 1));
        ranks.add(new FragmentRank(layoutResId, 2));
        ranks.add(new FragmentRank(layoutResId, 3));
        ranks.add(new FragmentRank(layoutResId, 4));
        ranks.add(new FragmentRank(layoutResId, 0));
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Swiping is disabled, so pages change only through the tab layout.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new RankPagerAdapter(this, getChildFragmentManager(), getLifecycle()));
        // autoRefresh true rebuilds the tabs when the adapter data changes. smoothScroll false
        // jumps straight to a page when its tab is tapped. tabNames supplies the tab labels.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false, new RankTabConfigurator(this, tabNames));
        binding.tabLayout.addOnTabSelectedListener(new RankTabSelectionListener(this));
        // attach comes after setAdapter because TabLayoutMediator needs the pager to have an
        // adapter when it attaches.
        tabLayoutMediator.attach();
    }

    @Override
    public void refreshList() {
        // Clears lazyInit and re-applies the current type only to the visible page. The bounds
        // check covers a ranks list that is still empty before loadData has run.
        lazyInit = false;
        int pos = binding.viewPager.getCurrentItem();
        if (pos >= 0 && pos < ranks.size()) {
            ranks.get(pos).setType(layoutResId);
        }
    }

    // 选中排行类型
    public final void selectTab(int index) {
        // Leaves exactly one of the six buttons checked and copies its label into the header
        // title. An index outside 0 to 5 changes nothing.
        switch (index) {
            case 0:
                binding.checkDistance.setChecked(false);
                binding.checkCourse.setChecked(false);
                binding.checkIntensity.setChecked(false);
                binding.checkSportMonth.setChecked(false);
                binding.checkTraining.setChecked(false);
                binding.checkCalorie.setChecked(true);
                binding.header.title.setText(binding.checkCalorie.getText().toString());
                break;
            case 1:
                binding.checkDistance.setChecked(true);
                binding.checkCourse.setChecked(false);
                binding.checkIntensity.setChecked(false);
                binding.checkSportMonth.setChecked(false);
                binding.checkTraining.setChecked(false);
                binding.checkCalorie.setChecked(false);
                binding.header.title.setText(binding.checkDistance.getText().toString());
                break;
            case 2:
                binding.checkDistance.setChecked(false);
                binding.checkCourse.setChecked(false);
                binding.checkIntensity.setChecked(false);
                binding.checkSportMonth.setChecked(true);
                binding.checkTraining.setChecked(false);
                binding.checkCalorie.setChecked(false);
                binding.header.title.setText(binding.checkSportMonth.getText().toString());
                break;
            case 3:
                binding.checkDistance.setChecked(false);
                binding.checkCourse.setChecked(true);
                binding.checkIntensity.setChecked(false);
                binding.checkSportMonth.setChecked(false);
                binding.checkTraining.setChecked(false);
                binding.checkCalorie.setChecked(false);
                binding.header.title.setText(binding.checkCourse.getText().toString());
                break;
            case 4:
                binding.checkDistance.setChecked(false);
                binding.checkCourse.setChecked(false);
                binding.checkIntensity.setChecked(true);
                binding.checkSportMonth.setChecked(false);
                binding.checkTraining.setChecked(false);
                binding.checkCalorie.setChecked(false);
                binding.header.title.setText(binding.checkIntensity.getText().toString());
                break;
            case 5:
                binding.checkDistance.setChecked(false);
                binding.checkCourse.setChecked(false);
                binding.checkIntensity.setChecked(false);
                binding.checkSportMonth.setChecked(false);
                binding.checkTraining.setChecked(true);
                binding.checkCalorie.setChecked(false);
                binding.header.title.setText(binding.checkTraining.getText().toString());
                break;
        }
    }

    // 设置排行图标列表控件是否可见
    public final void setControlsVisible(boolean visibly) {
        // Shows or hides the panel background, the listed buttons and the shade together. The
        // expand icon's selected state is set to match, so onClickView can toggle from it.
        int visibility = visibly ? View.VISIBLE : View.GONE;
        NetworkUtils.setVisibilityIfChanged(binding.listControls, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.checkCalorie, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.checkDistance, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.checkCourse, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.checkIntensity, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.checkTraining, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.controlsShade, visibility);
        binding.header.expandIcon.setSelected(visibly);
    }

    @Override
    public void onClickView(@NonNull View v) {
        int id = v.getId();
        // Tapping the title or the expand icon toggles the panel, taking the icon's selected state
        // as the current open state.
        if (id == R.id.iv_title_extend || id == R.id.title) {
            boolean visibly = binding.header.expandIcon.isSelected();
            binding.header.expandIcon.setSelected(!visibly);
            setControlsVisible(!visibly);
        } else if (id == R.id.v_transparent_mask) {
            // Tapping the mask only closes the panel.
            setControlsVisible(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the panel on pause, so it is closed when the page comes back.
        setControlsVisible(false);
    }

    public FragmentMainRank(int layoutResId) {
        super(layoutResId);
    }
}
