package app.bluetooth.callback;

import android.widget.Toast;

/**
 * Shows the toast posted when the speech language is unavailable; it must run on the main thread.
 */
public final class NoticeToastB implements Runnable {

    public static final NoticeToastB INSTANCE = new NoticeToastB();

    @Override
    public final void run() {
        Toast.makeText(
                SessionManager.getInstance(null).getContext(),
                2131755683,
                Toast.LENGTH_LONG).show();
    }
}
