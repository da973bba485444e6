package app.listeners;

import b.h.a.b.b.c.f_2;

import com.x.fitness.activities.UserCoursesActivity;

/**
 * Refresh callback that reloads the user's course list from the start.
 */
public final class UserCoursesRefreshListener implements f_2 {
    private final UserCoursesActivity activity;

    public UserCoursesRefreshListener(UserCoursesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(b.h.a.b.b.a.f_2 refreshLayout) {
        activity.refresh();
    }
}
