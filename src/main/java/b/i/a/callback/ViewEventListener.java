/*
 * Three view callbacks: a view bound to a data object, a click, and a focus change with the new
 * focus state.
 */
package b.i.a.callback;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewEventListener {

    void onItemBound(@NonNull View view, Object data);

    /**
     * view被点击了监听
     */
    void onClickView(@NonNull View view);

     void onFocusChange(@NonNull View view, boolean hasFocus);
}
