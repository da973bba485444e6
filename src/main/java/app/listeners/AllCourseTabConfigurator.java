/*
 * Builds a custom tab view for each TabLayout tab paired with the all-course pager. It inflates a
 * shared tab layout, sets the title for the first two positions and stores the position on the
 * text view.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.x.fitness.R;
import com.x.fitness.activities.AllCourseActivity;

public final class AllCourseTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final AllCourseActivity activity;

    public AllCourseTabConfigurator(AllCourseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        final View view;
        // Inflating against `tab.view` without attaching lets the layout's root params resolve
        // against the tab. `setCustomView` then attaches the view.
        view = LayoutInflater.from(activity).inflate(R.layout.item_tab, tab.view, false);
        final TextView textView;
        textView = view.findViewById(R.id.tv_tab);
        // Only positions 0 and 1 get a title. Any other position keeps whatever text the inflated
        // layout declares.
        switch (position) {
            case 0 -> textView.setText(R.string.sport_tab_treadmill);
            case 1 -> textView.setText(R.string.sport_tab_bike);
        }

        // Tagging the text view with its position lets other code find which tab a view belongs to
        // without keeping a separate map.
        textView.setTag(position);
        tab.setCustomView(view);
    }
}
