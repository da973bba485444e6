/*
 * Text listener for the user info screen that writes each new text into the height item's value.
 */
package app.listeners;

import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.UserInfoActivity;

public final class UserInfoHeightSetter implements OnTextListener {

    public final UserInfoActivity activity;

    public UserInfoHeightSetter(final UserInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onTextChanged(final String text) {

        activity.binding.heightItem.setValue(text);
    }
}
