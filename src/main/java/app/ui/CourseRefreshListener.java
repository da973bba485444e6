/*
 * Holds one fragment and forwards the layout's refresh event to refreshList with no arguments, so
 * the fragment alone decides what a refresh reloads.
 */
package app.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.x.fitness.fragments.FragmentCourse;

/**
 * Bridges the OnRefreshListener callback to FragmentCourse, so each call refreshes the list.
 */
public final class CourseRefreshListener implements OnRefreshListener {
    /**
     * Set once in the constructor and never replaced, so each listener serves exactly one
     * fragment.
     */
    public final FragmentCourse fragment;

    public CourseRefreshListener(FragmentCourse fragmentCourse) {
        this.fragment = fragmentCourse;
    }

    @Override // OnRefreshListener
    public final void onRefresh(RefreshLayout layout) {
        this.fragment.refreshList();
    }
}
