/*
 * Calls updateBirthday on the plan user screen whenever the watched text changes; the text passed
 * in is not used.
 */
package app.listeners;

import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.PlanUserActivity;

public final class PlanUserReloader implements OnTextListener {

    public final PlanUserActivity activity;

    public PlanUserReloader(final PlanUserActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onTextChanged(final String text) {

        activity.updateBirthday();
    }
}
