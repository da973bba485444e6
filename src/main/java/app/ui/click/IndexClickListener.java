package app.ui.click;

import android.view.View;

/**
 * Relays a click to a shared callback together with the fixed index given at construction, so one
 * callback can serve many views.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int index;

    public IndexClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.index = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(index, view);
    }

    /**
     * Callback for click events.
     */
    public interface ItemClickCallback {

        /**
         * Called when the view is clicked.
         *
         * @param index the index this listener was created with
         * @param view  the view that was clicked
         */
        void onItemClick(int index, View view);
    }
}
