package app.listeners;

import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.UserInfoActivity;

/**
 * Shows the typed text as the value of the weight item.
 */
public final class UserInfoInputListener implements OnTextListener {
    private final UserInfoActivity activity;

    public UserInfoInputListener(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(String text) {
        activity.binding.weightItem.setValue(text);
    }
}
