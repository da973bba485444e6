package app.ui;

import com.x.fitness.fragments.FragmentRank;

/**
 * Bridges the f_2 callback to FragmentRank, so each call refreshes the list.
 */
public final class RankStopListener implements b.h.a.b.b.c.f_2 {
    public final FragmentRank fragment;

    public RankStopListener(FragmentRank fragmentRank) {
        this.fragment = fragmentRank;
    }

    @Override // b.h.a.b.b.c.f_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.refreshList();
    }
}
