/*
 * Holds one fragment and forwards the layout's load-more event to it. No page number is passed on,
 * so the fragment alone decides which page comes next.
 */
package app.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.x.fitness.fragments.FragmentCourse;

/**
 * Bridges the OnLoadMoreListener callback to FragmentCourse, so each call requests a page.
 */
public final class CourseLoadMoreListener implements OnLoadMoreListener {
    /**
     * Set once in the constructor and never replaced, so each listener serves exactly one
     * fragment.
     */
    public final FragmentCourse fragment;

    public CourseLoadMoreListener(FragmentCourse fragmentCourse) {
        this.fragment = fragmentCourse;
    }

    @Override // OnLoadMoreListener
    public final void onLoadMore(RefreshLayout layout) {
        this.fragment.requestPage();
    }
}
