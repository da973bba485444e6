/*
 * Feeds a ViewPager2 with the target-setting fragments held in the activity's `targetFragments`
 * list. The page count equals the list size.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.x.fitness.activities.TargetSettingActivity;

public class TargetSettingPagerAdapter extends FragmentStateAdapter {
    private final TargetSettingActivity activity;

    public TargetSettingPagerAdapter(TargetSettingActivity activity, @NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.activity = activity;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        final int index;
        // Positions stay below `getItemCount`, so the modulo returns the position itself. For
        // example, position 2 of 3 gives index 2.
        index = position % activity.targetFragments.size();

        return activity.targetFragments.get(index);
    }

    @Override
    public int getItemCount() {
        return activity.targetFragments.size();
    }
}
