/*
 * Closes the HintDialog it was built with on any click; HintDialog installs it on its confirm
 * view.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final HintDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(HintDialog dialog) {
        this.dialog = dialog;
    }
}
