/*
 * Single callback reporting an integer progress, a non-null title and a status.
 */
package b.i.a.callback;

import androidx.annotation.NonNull;

public interface DownloadEventListener {

    void onProgressUpdate(int progress, @NonNull String title, int status);
}
