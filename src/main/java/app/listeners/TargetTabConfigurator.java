/*
 * Tab strategy for the target settings pager that inflates a custom layout for each tab, sets the
 * title by position and tags the title view with that position.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.x.fitness.activities.TargetSettingActivity;

public final class TargetTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy{

    public final TargetSettingActivity activity;

    public TargetTabConfigurator(TargetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(activity).inflate(2131492999, tab.view, false);
        TextView title = view.findViewById(2131297113);
        // Only positions 0 to 2 get a title here; any other position keeps whatever text the
        // layout has. The position is stored on the title view as an Integer tag.
        if (position == 0) {
            title.setText(2131755653);
        } else if (position == 1) {
            title.setText(2131755179);
        } else if (position == 2) {
            title.setText(2131755086);
        }
        title.setTag(Integer.valueOf(position));
        tab.setCustomView(view);
    }
}
