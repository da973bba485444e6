/*
 * Forwards a scene row click to the SceneItemBinder's itemListener with its SceneInfo. A null
 * listener leaves the click unhandled.
 */
package app.adapter;

import android.view.View;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.servdatas.SceneInfo;

public final class SceneClickListener implements View.OnClickListener {
    public final SceneItemBinder adapter;
    public final SceneInfo scene;

    public SceneClickListener(SceneItemBinder adapter, SceneInfo scene) {
        this.adapter = adapter;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        // The lookup happens on each click, not when the listener object is created.
        ViewEventListener itemListener = adapter.itemListener;
        if (itemListener != null) {
            adapter.itemListener.onItemBound(view, scene);
        }
    }
}
