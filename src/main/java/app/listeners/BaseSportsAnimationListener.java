/*
 * Listens to an animation on the sports screen and hides the activity's `countdown` view when that
 * animation stops. The behaviour is switched by the `hideOnEnd` flag given at construction.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

import b.i.a.util.NetworkUtils;

import com.x.fitness.activities.BaseSportsActivity;

public class BaseSportsAnimationListener implements Animator.AnimatorListener {
    private final BaseSportsActivity activity;
    private final int hideOnEnd;

    public BaseSportsAnimationListener(BaseSportsActivity activity, int hideOnEnd) {
        this.activity = activity;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The countdown is hidden only when the flag is 0. Any other value leaves it visible after
        // the animation.
        if (this.hideOnEnd == 0) {
            NetworkUtils.setVisibilityIfChanged(this.activity.countdown, View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animation hides the countdown too, so an interrupted animation does not
        // leave it on screen.
        if (this.hideOnEnd == 0) {
            NetworkUtils.setVisibilityIfChanged(activity.countdown, View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
