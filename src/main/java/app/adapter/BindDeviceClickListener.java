/*
 * Passes a click on a bound-device row to the DeviceAdapter's itemListener together with that
 * row's BindDeviceInfo. A null listener drops the click.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.BindDeviceInfo;

public final class BindDeviceClickListener implements View.OnClickListener {
    public final DeviceAdapter adapter;
    public final BindDeviceInfo device;

    public BindDeviceClickListener(DeviceAdapter adapter, BindDeviceInfo device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        // The field is looked up on each click rather than captured when the row was bound.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, device);
        }
    }
}
