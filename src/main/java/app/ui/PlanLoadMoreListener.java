/*
 * Holds one fragment and forwards the layout's load-more event to loadPage. No page number is
 * passed on, so the fragment alone decides which page comes next.
 */
package app.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.x.fitness.fragments.FragmentPlan;

/**
 * Bridges the OnLoadMoreListener callback to FragmentPlan, so each call loads a page.
 */
public final class PlanLoadMoreListener implements OnLoadMoreListener {
    /**
     * Set once in the constructor and never replaced, so each listener serves exactly one
     * fragment.
     */
    public final FragmentPlan fragment;

    public PlanLoadMoreListener(FragmentPlan fragmentPlan) {
        this.fragment = fragmentPlan;
    }

    @Override // OnLoadMoreListener
    public final void onLoadMore(RefreshLayout layout) {
        this.fragment.loadPage();
    }
}
