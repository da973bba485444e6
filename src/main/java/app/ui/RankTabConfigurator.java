/*
 * Gives each rank tab a custom view when TabLayoutMediator configures it. The layout with the
 * given numeric id is inflated into the tab, and the text view found in it gets the title at the
 * tab's position plus that position as its tag.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.x.fitness.fragments.FragmentMainRank;

public final class RankTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final FragmentMainRank fragment;
    public final String[] titles;

    public RankTabConfigurator(FragmentMainRank fragmentMainRank, String[] tabTitles) {
        this.fragment = fragmentMainRank;
        this.titles = tabTitles;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        FragmentMainRank owner = this.fragment;
        String[] tabTitles = this.titles;
        Context context = owner.getContext();
        // Without a context, the tab is left with no custom view.
        if (context != null) {
            View tabView = LayoutInflater.from(context).inflate(2131492999, tab.view, false);
            TextView textView = (TextView) tabView.findViewById(2131297113);
            // The titles array needs an entry for every tab position, or the indexing throws.
            textView.setText(tabTitles[i]);
            textView.setTag(Integer.valueOf(i));
            tab.setCustomView(tabView);
        }
    }
}
