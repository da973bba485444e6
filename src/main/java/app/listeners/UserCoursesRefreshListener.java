/*
 * Reloads the user's courses when the refresh layout's pull-to-refresh gesture fires.
 */
package app.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.x.fitness.activities.UserCoursesActivity;

public final class UserCoursesRefreshListener implements OnRefreshListener {
    private final UserCoursesActivity activity;

    public UserCoursesRefreshListener(UserCoursesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Resetting and reloading happen in the activity's `refreshData`. This listener only
        // forwards the event.
        activity.refreshData();
    }
}
