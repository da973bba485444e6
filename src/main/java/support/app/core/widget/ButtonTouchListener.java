package support.app.core.widget;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.x.fitness.views.CommonButton;

/**
 * Press feedback of a CommonButton: while pressed the background takes the accent colour and the
 * text the highlight colour; release or cancel restores both. The event is not consumed, so the
 * click still happens.
 */
public final class ButtonTouchListener implements View.OnTouchListener {
    public final CommonButton button;
    public final GradientDrawable drawable;

    public ButtonTouchListener(CommonButton button, GradientDrawable drawable) {
        this.button = button;
        this.drawable = drawable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!button.isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawable.setColor(button.accentColor);
                button.setTextColor(button.highlightColor);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawable.setColor(button.backgroundColor);
                button.setTextColor(button.textColor);
                break;
            default:
                break;
        }
        return false;
    }
}
