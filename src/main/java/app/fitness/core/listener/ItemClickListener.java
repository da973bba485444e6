package app.fitness.core.listener;

import android.view.View;

import com.x.fitness.views.CustomDevItem;

/**
 * Passes a click on a CustomDevItem's row to the item's handler, with the item itself as the view
 * (so the handler sees the item's id).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CustomDevItem item;

    public ItemClickListener(CustomDevItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // A click before a handler is set is ignored; v itself is never passed on.
        if (item.handler != null) {
            item.handler.onClickView(item);
        }
    }
}
