/*
 * Four-tab bottom bar: the constructor inflates the bar and routes each tab's click to this view,
 * and onClick clears every tab, selects the tapped one, then reports currentIndex to the listener.
 * setCurrentItem selects a tab from code without notifying anyone. Selection lives in the views'
 * selected flags plus currentIndex, which stays within 0 to 3.
 */
package com.x.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import b.i.a.callback.OnNavItemClickListener;

import com.x.fitness.R;
import com.x.fitness.databinding.BottomBarBinding;

public class BottomNavigationView extends ConstraintLayout implements View.OnClickListener {

    public BottomBarBinding binding;

    public BottomNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public int currentIndex = 0;

    public void clearSelection() {
        binding.ivSport.setSelected(false);
        binding.tvSport.setSelected(false);
        binding.ivPlan.setSelected(false);
        binding.tvPlan.setSelected(false);
        binding.ivRank.setSelected(false);
        binding.tvRank.setSelected(false);
        binding.ivUser.setSelected(false);
        binding.tvUser.setSelected(false);
    }

    /**
     * Only turns the chosen tab on and never clears the others, so callers run clearSelection
     * first; an index outside 0 to 3 selects nothing and leaves currentIndex as it was.
     */
    public void selectItem(int index) {
        switch (index) {
            case 0:
                binding.ivSport.setSelected(true);
                binding.tvSport.setSelected(true);
                break;
            case 1:
                binding.ivPlan.setSelected(true);
                binding.tvPlan.setSelected(true);
                break;
            case 2:
                binding.ivRank.setSelected(true);
                binding.tvRank.setSelected(true);
                break;
            case 3:
                binding.ivUser.setSelected(true);
                binding.tvUser.setSelected(true);
                break;
            default:
                break;
        }

        if (index >= 0 && index < 4) {
            currentIndex = index;
        }
    }

    @Override
    public void onClick(View view) {
        // Runs before the id check, so a click from a view matching no tab leaves all four cleared
        // yet still reports the previous currentIndex.
        clearSelection();
        int id = view.getId();
        if (id == R.id.ll_sport) {
            selectItem(0);
        }
        else if (id == R.id.ll_plan) {
            selectItem(1);
        }
        else if (id == R.id.ll_rank) {
            selectItem(2);
        }
        else if (id == R.id.ll_user) {
            selectItem(3);
        }

        // Fires on every tab click, including a tap on the tab already selected.
        if (null != navItemClickListener) {
            navItemClickListener.selectTab(currentIndex);
        }
    }

    public OnNavItemClickListener navItemClickListener;

    public void setCurrentItem(int index) {
        // Out-of-range indexes return before clearing, so the current highlight stays.
        if (index < 0 || index >= 4) {
            return;
        }
        clearSelection();
        selectItem(index);
    }

    public void setOnNavItemClicked(OnNavItemClickListener callback) {
        this.navItemClickListener = callback;
    }

    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, 2131492943, this, true);

        binding.llSport.setOnClickListener(this);
        binding.llPlan.setOnClickListener(this);
        binding.llRank.setOnClickListener(this);
        binding.llUser.setOnClickListener(this);

        // Only the index is set here; no tab is marked selected until setCurrentItem or a click.
        currentIndex = 0;
    }
}
