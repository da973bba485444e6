package app.ui;

import com.x.fitness.fragments.FragmentScene;

/**
 * Bridges the e_2 callback to FragmentScene, so each call loads a page.
 */
public final class SceneInitListener implements b.h.a.b.b.c.e_2 {
    public final FragmentScene fragment;

    public SceneInitListener(FragmentScene fragmentScene) {
        this.fragment = fragmentScene;
    }

    @Override // b.h.a.b.b.c.e_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.loadPage();
    }
}
