/*
 * Stateless runnable, kept as one shared INSTANCE, that shows a long toast of a fixed string
 * resource using the SessionManager's context.
 */
package app.bluetooth.callback;

import android.widget.Toast;

/**
 * Shows a fixed long toast on the application context; use it from the main thread.
 */
public final class TtsUnavailableToast implements Runnable {

    public static final TtsUnavailableToast INSTANCE = new TtsUnavailableToast();

    @Override
    public final void run() {
        Toast.makeText(
                SessionManager.getInstance(null).getContext(),
                2131755682,
                Toast.LENGTH_LONG).show();
    }
}
