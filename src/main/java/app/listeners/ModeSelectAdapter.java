/*
 * ViewPager2 adapter that pages through the mode-select activity's fragment list. The item count
 * is the list size, and each position is served by the fragment at that index.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.x.fitness.activities.ModeSelectActivity;

public class ModeSelectAdapter extends FragmentStateAdapter {

    public final ModeSelectActivity activity;


    public ModeSelectAdapter(ModeSelectActivity activity, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Fragments are taken from the activity's list, not created here, so the same instances
        // come back; e.g. with 3 fragments, position 2 gives index 2.
        int realPosition = position % activity.fragments.size();
        return activity.fragments.get(realPosition);
    }


    @Override
    public int getItemCount() {
        return activity.fragments.size();
    }
}
