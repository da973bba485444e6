/*
 * Keeps a view clear of the system bars by copying the bottom system-bar inset into its bottom
 * margin. The insets pass through unchanged.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomInsetsListener implements OnApplyWindowInsetsListener {
    private final View view;

    public BottomInsetsListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The margin is applied to the view given at construction, not the view the callback
        // receives.
        final View v;
        v = this.view;
        int type;
        // `systemBars()` covers the status and navigation bars, so the bottom value is the
        // navigation bar height.
        androidx.core.graphics.Insets i = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        type = i.bottom;
        // A zero inset leaves the existing margin untouched. The cast below needs the view's
        // params to be `ConstraintLayout.LayoutParams`.
        if (type > 0) {
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams lp;
            lp = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) v.getLayoutParams();
            lp.bottomMargin = type;
            v.setLayoutParams(lp);
        }
        // Returning the insets unconsumed lets other views in the hierarchy still receive them.
        return windowInsetsCompat;
    }
}
