/*
 * Single callback pairing a non-null string with a boolean selection flag.
 */
package b.i.a.callback;

import androidx.annotation.NonNull;

public interface StateChangeListener {

    void onItemState(@NonNull String str, boolean isSelect);
}
