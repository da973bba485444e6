/*
 * Sends a sport-record row click to the SportRecordItemBinder's itemListener along with the row's
 * RecordHistoryInfo. The click is ignored while no listener is assigned.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.RecordHistoryInfo;

public final class RecordClickListener implements View.OnClickListener {
    public final SportRecordItemBinder adapter;
    public final RecordHistoryInfo record;

    public RecordClickListener(SportRecordItemBinder adapter, RecordHistoryInfo record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        // The listener is fetched per click, so assigning it after binding is enough.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, record);
        }
    }
}
