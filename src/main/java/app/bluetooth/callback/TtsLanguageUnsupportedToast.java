/*
 * Stateless runnable that shows a long toast of a fixed string resource, using the shared
 * SessionManager's context rather than one from a caller.
 */
package app.bluetooth.callback;

import android.widget.Toast;

/**
 * Shows the toast posted when the speech language is unavailable; it must run on the main thread.
 */
public final class TtsLanguageUnsupportedToast implements Runnable {

    /**
     * Holds no state, so this one instance serves every post.
     */
    public static final TtsLanguageUnsupportedToast INSTANCE = new TtsLanguageUnsupportedToast();

    @Override
    public final void run() {
        Toast.makeText(
                SessionManager.getInstance(null).getContext(),
                2131755683,
                Toast.LENGTH_LONG).show();
    }
}
