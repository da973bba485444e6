package app.ui;

import com.x.fitness.fragments.FragmentProgram;

/**
 * Bridges the e_2 callback to FragmentProgram, so each call loads the next page.
 */
public final class ProgramInitListener implements b.h.a.b.b.c.e_2 {
    public final FragmentProgram fragment;

    public ProgramInitListener(FragmentProgram fragmentProgram) {
        this.fragment = fragmentProgram;
    }

    @Override // b.h.a.b.b.c.e_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.loadPage();
    }
}
