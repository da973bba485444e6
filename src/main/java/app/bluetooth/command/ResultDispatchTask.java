/*
 * Runnable that hands a parsed DataBean to a ResponseCallback through onParsed; a null callback
 * makes running it a no-op, while a null result is passed on as is.
 */
package app.bluetooth.command;

import app.ble.bean.DataBean;
import app.ble.callback.ResponseCallback;

/**
 * 数据结果分发任务
 *
 */
public final class ResultDispatchTask implements Runnable {

    public final ResponseCallback listener;

    public final DataBean result;

    public ResultDispatchTask(ResponseCallback listener, DataBean result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.onParsed(result);
        }
    }

}
