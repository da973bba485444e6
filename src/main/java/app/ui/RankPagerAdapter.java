/*
 * Supplies ViewPager2 with the rank pages held in FragmentMainRank.ranks. The item count is the
 * list size, and each position returns the fragment stored at that index in the list.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.x.fitness.fragments.FragmentMainRank;

public class RankPagerAdapter extends FragmentStateAdapter {
    public final FragmentMainRank rank;

    public RankPagerAdapter(FragmentMainRank frag,
                            FragmentManager fragmentManager,
                            Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.rank = frag;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions run from 0 to size minus one, so the modulo leaves them unchanged. For
        // example, with size 3, position 2 gives index 2.
        final int curIndex = position % rank.ranks.size();
        return rank.ranks.get(curIndex);
    }

    @Override
    public int getItemCount() {
        return rank.ranks.size();
    }
}
