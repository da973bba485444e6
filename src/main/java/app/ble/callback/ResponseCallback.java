/*
 * Callback for a boolean result together with its slot, and for parsed beans.
 */
package app.ble.callback;

import app.ble.bean.DataBean;

public interface ResponseCallback {
    void onResponse(boolean value, int slot);

    void onParsed(DataBean data);
}
