package app.listeners;

import b.h.a.b.b.a.f_2;
import b.h.a.b.b.c.e_2;

import com.x.fitness.activities.UserMedalsActivity;

public final class UserMedalsRefresher implements e_2 {

    public final UserMedalsActivity activity;

    public UserMedalsRefresher(final UserMedalsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a(final f_2 refreshLayout) {

        // Loads the next page when the layout asks for more.
        activity.loadNextPage();
    }
}
