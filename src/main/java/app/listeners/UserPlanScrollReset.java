/*
 * Runnable that smoothly scrolls the user plan screen's scroll view back to its top-left corner.
 */
package app.listeners;

import com.x.fitness.activities.UserPlanActivity;

public final class UserPlanScrollReset implements Runnable {

    public final UserPlanActivity activity;

    public UserPlanScrollReset(final UserPlanActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {

        activity.binding.scrollView.smoothScrollTo(0, 0);
    }
}
