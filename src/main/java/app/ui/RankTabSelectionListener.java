/*
 * Styles the tv_tab text inside each rank tab's custom view by selection state. The selected tab
 * gets the strong colour, the selected text size and bold. The tab losing selection returns to the
 * weak colour, the normal size and the default typeface. Tabs without a custom view or text view
 * are left unchanged, and reselecting does nothing.
 */
package app.ui;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.x.fitness.R;
import com.x.fitness.fragments.FragmentMainRank;

public class RankTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final FragmentMainRank rank;

    public RankTabSelectionListener(FragmentMainRank rank) {
        this.rank = rank;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            View v = tab.getCustomView();
            if (v != null) {
                TextView textView = v.findViewById(R.id.tv_tab);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(
                            textView.getContext(),
                            R.color.text_strong));
                    // getDimensionPixelSize returns pixels, so the unit is set to pixels. The
                    // default unit of setTextSize would scale the value a second time.
                    textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            rank.getResources().getDimensionPixelSize(R.dimen.tab_selected_text_size)
                    );
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            View v = tab.getCustomView();
            if (v != null) {
                TextView textView = v.findViewById(R.id.tv_tab);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(
                            textView.getContext(),
                            R.color.text_weak));
                    // The same pixel unit is used here, so both states are measured alike.
                    textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            rank.getResources().getDimensionPixelSize(R.dimen.text_size_normal)
                    );
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
