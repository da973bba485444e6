/*
 * A Runnable that keeps only a context, so the shared-folder failure toast can be built later by
 * whichever thread runs it.
 */
package b.i.a.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Posted to the main thread because a Toast must be shown from a looper thread.
 */
public final class ShareFolderFailedToast implements Runnable {
    public final Context context;
    @Override
    public void run() {
        // The int overload of makeText reads the number as a string resource id in this context.
        Toast.makeText(context, 2131755177, Toast.LENGTH_LONG).show();
    }
    public ShareFolderFailedToast(Context context) { this.context = context; }
}
