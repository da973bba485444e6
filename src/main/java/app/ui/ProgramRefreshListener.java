/*
 * Holds one fragment and forwards the layout's refresh event to refreshList with no arguments, so
 * the fragment alone decides what a refresh reloads.
 */
package app.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.x.fitness.fragments.FragmentProgram;

/**
 * Bridges the OnRefreshListener callback to FragmentProgram, so each call refreshes the plan list.
 */
public final class ProgramRefreshListener implements OnRefreshListener {
    /**
     * Set once in the constructor and never replaced, so each listener serves exactly one
     * fragment.
     */
    public final FragmentProgram fragment;

    public ProgramRefreshListener(FragmentProgram fragmentProgram) {
        this.fragment = fragmentProgram;
    }

    @Override // OnRefreshListener
    public final void onRefresh(RefreshLayout layout) {
        this.fragment.refreshList();
    }
}
