/*
 * Holds one fragment and forwards the layout's refresh event to refreshList with no arguments, so
 * the fragment alone decides what a refresh reloads.
 */
package app.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.x.fitness.fragments.FragmentPlan;

/**
 * Bridges the OnRefreshListener callback to FragmentPlan, so each call refreshes the list.
 */
public final class PlanRefreshListener implements OnRefreshListener {
    /**
     * Set once in the constructor and never replaced, so each listener serves exactly one
     * fragment.
     */
    public final FragmentPlan fragment;

    public PlanRefreshListener(FragmentPlan fragmentPlan) {
        this.fragment = fragmentPlan;
    }

    @Override // OnRefreshListener
    public final void onRefresh(RefreshLayout layout) {
        this.fragment.refreshList();
    }
}
