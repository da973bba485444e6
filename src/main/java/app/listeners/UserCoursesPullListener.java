package app.listeners;

import b.h.a.b.b.a.f_2;
import b.h.a.b.b.c.e_2;

import com.x.fitness.activities.UserCoursesActivity;

/**
 * Load-more callback that fetches the next page of user courses.
 */
public final class UserCoursesPullListener implements e_2 {
    private final UserCoursesActivity activity;

    public UserCoursesPullListener(UserCoursesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(f_2 refreshLayout) {
        activity.loadMore();
    }
}
