package b.i.a.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Same as the first toast task but shows a different string resource.
 */
public final class ShowSecondToastTask implements Runnable {
    public final Context context;
    @Override
    public void run() {
        Toast.makeText(context, 2131755178, Toast.LENGTH_LONG).show();
    }
    public ShowSecondToastTask(Context context) { this.context = context; }
}
