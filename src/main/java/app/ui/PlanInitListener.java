package app.ui;

import com.x.fitness.fragments.FragmentPlan;

/**
 * Bridges the e_2 callback to FragmentPlan, so each call loads a page.
 */
public final class PlanInitListener implements b.h.a.b.b.c.e_2 {
    public final FragmentPlan fragment;

    public PlanInitListener(FragmentPlan fragmentPlan) {
        this.fragment = fragmentPlan;
    }

    @Override // b.h.a.b.b.c.e_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.loadPage();
    }
}
