/*
 * A Runnable that keeps only a context, so the low-storage toast can be built later by whichever
 * thread runs it.
 */
package b.i.a.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Same as ShareFolderFailedToast but shows the low-storage string resource.
 */
public final class StorageLowToast implements Runnable {
    public final Context context;
    @Override
    public void run() {
        Toast.makeText(context, 2131755178, Toast.LENGTH_LONG).show();
    }
    public StorageLowToast(Context context) { this.context = context; }
}
