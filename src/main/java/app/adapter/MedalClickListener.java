/*
 * Passes a medal click to the MedalItemBinder's itemListener along with its MedalInfo. Nothing
 * happens when the listener is null.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.MedalInfo;

public final class MedalClickListener implements View.OnClickListener {
    public final MedalItemBinder adapter;
    public final MedalInfo medal;

    public MedalClickListener(MedalItemBinder adapter, MedalInfo medal) {
        this.adapter = adapter;
        this.medal = medal;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up at click time rather than stored in this object.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, medal);
        }
    }
}
