/*
 * Provides the shared window setup for the app's dialogs: a transparent window with no title,
 * whose gravity, width and height are fixed at construction and applied each time the dialog is
 * shown. Two static fields remember the most recent instance shown and dismissed, across all
 * subclasses. The ViewEventListener callbacks do nothing here, so subclasses override only the
 * ones they need.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.i.a.callback.ViewEventListener;

public class BaseDialog extends Dialog implements ViewEventListener {
    public final int height;
    public final int width;
    public final int gravity;
    /**
     * Set on every show and never cleared in this class, so it can still point at a dialog that
     * has since been dismissed.
     */
    public static BaseDialog shown;
    public static BaseDialog lastDismissed;

    @Override
    public void onClickView(@NonNull View view) {}

    @Override
    public void onItemBound(@NonNull View view, @Nullable Object item) {}

    @Override
    public void onFocusChange(@NonNull View view, boolean hasFocus) {}

    @Override
    public void dismiss() {
        super.dismiss();
        BaseDialog.lastDismissed = this;
    }

    public BaseDialog(@NonNull Context context, boolean diffTheme) {
        // Passing true makes both dimensions match the parent, and false sizes the window to its
        // content.
        this(context, android.R.style.Theme_Holo_Dialog, 17, diffTheme ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, diffTheme ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        BaseDialog.shown = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = gravity;
        params.width = width;
        params.height = height;
        getWindow().setAttributes(params);
    }

    public BaseDialog(@NonNull Context context, int gravity, int width) {
        this(context, android.R.style.Theme_Holo_Dialog, gravity, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BaseDialog(@NonNull Context context, int theme, int gravity, int width, int height) {
        super(context, theme);
        if (getWindow() != null) {
            // The no-title feature has to be requested before any content view is set, which is
            // why it happens here, ahead of the subclasses' setContentView calls.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        this.gravity = gravity;
        this.width = width;
        this.height = height;
    }
}
