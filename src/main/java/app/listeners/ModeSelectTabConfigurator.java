/*
 * Builds each tab of the mode select screen from the item_tab layout. Position 0 gets one title
 * and every other position gets the help title. The position is stored as the title view's tag.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.x.fitness.R;
import com.x.fitness.activities.ModeSelectActivity;

public final class ModeSelectTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final ModeSelectActivity activity;

    public ModeSelectTabConfigurator(final ModeSelectActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {

        // Inflated with the tab's view as parent but not attached, so its layout params apply and
        // setCustomView does the attaching.
        final View customView = LayoutInflater.from(activity).inflate(R.layout.item_tab, tab.view, false);
        final TextView titleView = customView.findViewById(R.id.tv_tab);
        if (position == 0) {
            titleView.setText(R.string.txt_dev_name_part_2);
        } else {
            titleView.setText(R.string.txt_tab_help);
        }
        titleView.setTag(position);
        tab.setCustomView(customView);
    }
}
