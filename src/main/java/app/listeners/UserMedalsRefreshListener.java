/*
 * Adapts the refresh layout's pull-to-refresh callback to the medals screen's refreshData; the
 * layout argument goes unused.
 */
package app.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.x.fitness.activities.UserMedalsActivity;

public final class UserMedalsRefreshListener implements OnRefreshListener {

    /**
     * Strong reference to the screen whose medal list is reloaded.
     */
    public final UserMedalsActivity activity;

    public UserMedalsRefreshListener(final UserMedalsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onRefresh(final RefreshLayout refreshLayout) {

        // Refreshes the medal data from the start.
        activity.refreshData();
    }
}
