/*
 * Runnable that shows the hint_device_pair_error string as a long toast; connectDevice posts it
 * when the device or its address is null.
 */
package app.bluetooth.callback;

import android.content.Context;
import android.widget.Toast;

import com.x.fitness.R;

public final class ToastTask implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        Toast.makeText(context, R.string.hint_device_pair_error, Toast.LENGTH_LONG).show();
    }

    public ToastTask(Context context) {
        this.context = context;
    }
}
