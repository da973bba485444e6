package app.ui;

import com.x.fitness.fragments.FragmentPlan;

/**
 * Bridges the f_2 callback to FragmentPlan, so each call refreshes the list.
 */
public final class PlanStopListener implements b.h.a.b.b.c.f_2 {
    public final FragmentPlan fragment;

    public PlanStopListener(FragmentPlan fragmentPlan) {
        this.fragment = fragmentPlan;
    }

    @Override // b.h.a.b.b.c.f_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.refreshList();
    }
}
