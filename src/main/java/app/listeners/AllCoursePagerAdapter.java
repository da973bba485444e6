/*
 * Feeds a ViewPager2 with the fragments held in the activity's `fragments` list. The page count is
 * the list size, and each position returns the fragment stored at that index.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.x.fitness.activities.AllCourseActivity;

public class AllCoursePagerAdapter extends FragmentStateAdapter {
    private final AllCourseActivity activity;

    public AllCoursePagerAdapter(AllCourseActivity activity, @NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        final int index;
        // `getItemCount` caps positions below the list size, so the modulo leaves the position
        // unchanged. For example, position 1 of 2 gives index 1.
        index = position % activity.fragments.size();

        return activity.fragments.get(index);
    }

    @Override
    public int getItemCount() {
        return activity.fragments.size();
    }
}
