/*
 * Sends a click on a device row to the BleDeviceAdapter's itemListener via onItemBound, passing
 * the row's BatchDeviceInfo. The click is ignored when no listener is set.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.entities.BatchDeviceInfo;

public final class BleDeviceClickListener implements View.OnClickListener {
    public final BleDeviceAdapter adapter;
    public final BatchDeviceInfo device;

    public BleDeviceClickListener(BleDeviceAdapter adapter, BatchDeviceInfo device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so it can be assigned after the rows are bound.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            this.adapter.itemListener.onItemBound(view, device);
        }
    }
}
