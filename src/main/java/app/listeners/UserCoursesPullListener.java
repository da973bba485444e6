/*
 * Loads the next page of the user's courses when the refresh layout's load-more gesture fires.
 */
package app.listeners;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.x.fitness.activities.UserCoursesActivity;

public final class UserCoursesPullListener implements OnLoadMoreListener {
    private final UserCoursesActivity activity;

    public UserCoursesPullListener(UserCoursesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Paging is handled by the activity's `loadCourses`. This listener only forwards the
        // event.
        activity.loadCourses();
    }
}
