package app.ui;

import com.x.fitness.fragments.FragmentProgram;

/**
 * Bridges the f_2 callback to FragmentProgram, so each call refreshes the plan list.
 */
public final class ProgramStopListener implements b.h.a.b.b.c.f_2 {
    public final FragmentProgram fragment;

    public ProgramStopListener(FragmentProgram fragmentProgram) {
        this.fragment = fragmentProgram;
    }

    @Override // b.h.a.b.b.c.f_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.refreshList();
    }
}
