package app.listeners;

import b.h.a.b.b.c.f_2;

import com.x.fitness.activities.UserMedalsActivity;

public final class UserMedalsLoader implements f_2 {

    public final UserMedalsActivity activity;

    public UserMedalsLoader(final UserMedalsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void a(final b.h.a.b.b.a.f_2 refreshLayout) {

        // Refreshes the medal data from the start.
        activity.refreshData();
    }
}
