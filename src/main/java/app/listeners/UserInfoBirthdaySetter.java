/*
 * Text listener for the user info screen that writes each new text into the birthday item's value.
 */
package app.listeners;

import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.UserInfoActivity;

public final class UserInfoBirthdaySetter implements OnTextListener {

    public final UserInfoActivity activity;

    public UserInfoBirthdaySetter(final UserInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onTextChanged(final String text) {

        activity.binding.birthdayItem.setValue(text);
    }
}
