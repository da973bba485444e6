/*
 * Forwards a click on a Label row to the OptionItemBinder's itemListener through onItemBound. The
 * click is dropped when no listener exists.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;
import app.model.Label;

public final class ListItemClickListener implements View.OnClickListener {
    public final OptionItemBinder adapter;
    public final Label item;

    public ListItemClickListener(OptionItemBinder adapter, Label item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read per click, so late registration still receives events.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, item);
        }
    }
}
