package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import b.i.a.util.FeatureFlags;

/**
 * Ends a click's fade animation: clears the guard (FeatureFlags.enabled) again so the next click
 * animates.
 */
public class ClickAnimationListener extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {
        FeatureFlags.enabled = true;
    }

    /**
     * Setting it in both callbacks means the guard is reset whichever of the two arrives.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        FeatureFlags.enabled = true;
    }
}
