package app.fitness.core.listener;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.x.fitness.views.CustomRadioButton;

/**
 * Makes a CustomRadioButton act on touch: pressing shows the checked style, releasing checks it
 * and tells its listener (also when it was already checked); a cancelled touch restores the style
 * of its current state.
 */
public final class RadioTouchListener implements View.OnTouchListener {
    public final CustomRadioButton button;
    public final GradientDrawable background;

    public RadioTouchListener(CustomRadioButton button, GradientDrawable background) {
        this.button = button;
        this.background = background;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves a disabled button's touches to other handlers.
        if (!button.isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The checked style shows while pressed, before the button is checked.
                button.applyCheckedStyle(background);
                break;
            case MotionEvent.ACTION_UP:
                // Checks and notifies on every release, even when already checked or released
                // outside the button.
                button.setChecked(true);
                button.applyCheckedStyle(background);
                if (button.listener != null) {
                    button.listener.onChecked(button, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A checked button keeps its style; an unchecked one drops the pressed look.
                if (!button.checked) {
                    button.applyUncheckedStyle(background);
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the view's own click handling never runs.
        return true;
    }
}
