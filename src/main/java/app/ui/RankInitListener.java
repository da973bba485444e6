package app.ui;

import com.x.fitness.fragments.FragmentRank;

/**
 * Bridges the e_2 callback to FragmentRank, so each call loads a page.
 */
public final class RankInitListener implements b.h.a.b.b.c.e_2 {
    public final FragmentRank fragment;

    public RankInitListener(FragmentRank fragmentRank) {
        this.fragment = fragmentRank;
    }

    @Override // b.h.a.b.b.c.e_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.loadPage();
    }
}
