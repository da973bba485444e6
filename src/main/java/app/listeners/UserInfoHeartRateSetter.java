/*
 * Listener that copies each picked heart rate text onto the heart rate row of the user info
 * screen.
 */
package app.listeners;

import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.UserInfoActivity;

public final class UserInfoHeartRateSetter implements OnTextListener {

    /**
     * The screen whose binding is written; it is held for the listener's whole lifetime.
     */
    public final UserInfoActivity activity;

    public UserInfoHeartRateSetter(final UserInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onTextChanged(final String text) {

        // Shows the picked heart rate text on its row unchanged.
        activity.binding.heartRateItem.setValue(text);
    }
}
