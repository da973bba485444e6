/*
 * Supplies the home screen's ViewPager2 pages straight from the activity's fragmentList, so the
 * page count and page order follow that list.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.x.fitness.activities.HomeActivity;

public class HomePagerAdapter extends FragmentStateAdapter {

    public final HomeActivity activity;

    public HomePagerAdapter(final HomeActivity activity, final FragmentManager fm, final Lifecycle lifecycle) {

        super(fm, lifecycle);
        this.activity = activity;
    }


    @NonNull
    @Override
    public Fragment createFragment(final int position) {

        // Returns the stored fragment instance instead of building a new one, so position must be
        // a valid index into fragmentList.
        return activity.fragmentList.get(position);
    }

    @Override
    public int getItemCount() {

        return activity.fragmentList.size();
    }

}
