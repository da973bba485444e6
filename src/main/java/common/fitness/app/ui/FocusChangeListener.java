/*
 * Ties the soft keyboard to a view's focus: the system input method service is asked to show it
 * when focus arrives, and DeviceUtils hides it when focus leaves.
 */
package common.fitness.app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import b.i.a.util.DeviceUtils;

import com.x.fitness.views.UserInfoItem;

/**
 * Opens the soft keyboard when the row's edit field gains focus and closes it when focus leaves.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final UserInfoItem item;

    public FocusChangeListener(UserInfoItem item) {
        this.item = item;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, in which case the keyboard is left as it is; flag
            // 0 asks for no special way of showing it.
            if (imm != null) imm.showSoftInput(v, 0);
        } else {
            DeviceUtils.hideKeyboard(v);
        }
    }
}
