package app.ui;

import com.x.fitness.fragments.FragmentCourse;

/**
 * Bridges the f_2 callback to FragmentCourse, so each call refreshes the list.
 */
public final class CourseStopListener implements b.h.a.b.b.c.f_2 {
    public final FragmentCourse fragment;

    public CourseStopListener(FragmentCourse fragmentCourse) {
        this.fragment = fragmentCourse;
    }

    @Override // b.h.a.b.b.c.f_2
    public final void a(b.h.a.b.b.a.f_2 layout) {
        this.fragment.refreshList();
    }
}
