package app.ui;

import com.x.fitness.fragments.FragmentCourse;

/**
 * Bridges the e_2 callback to FragmentCourse, so each call requests a page.
 */
public final class CourseInitListener implements b.h.a.b.b.c.e_2 {
    public final FragmentCourse fragment;

    public CourseInitListener(FragmentCourse fragmentCourse) {
        this.fragment = fragmentCourse;
    }

    @Override // b.h.a.b.b.c.e_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.requestPage();
    }
}
