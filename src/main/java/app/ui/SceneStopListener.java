package app.ui;

import com.x.fitness.fragments.FragmentScene;

/**
 * Bridges the f_2 callback to FragmentScene, so each call refreshes the list.
 */
public final class SceneStopListener implements b.h.a.b.b.c.f_2 {
    public final FragmentScene fragment;

    public SceneStopListener(FragmentScene fragmentScene) {
        this.fragment = fragmentScene;
    }

    @Override // b.h.a.b.b.c.f_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.refreshList();
    }
}
