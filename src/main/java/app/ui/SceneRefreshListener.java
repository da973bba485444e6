/*
 * Holds one fragment and forwards the layout's refresh event to refreshList with no arguments, so
 * the fragment alone decides what a refresh reloads.
 */
package app.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.x.fitness.fragments.FragmentScene;

/**
 * Bridges the OnRefreshListener callback to FragmentScene, so each call refreshes the list.
 */
public final class SceneRefreshListener implements OnRefreshListener {
    /**
     * Set once in the constructor and never replaced, so each listener serves exactly one
     * fragment.
     */
    public final FragmentScene fragment;

    public SceneRefreshListener(FragmentScene fragmentScene) {
        this.fragment = fragmentScene;
    }

    @Override // OnRefreshListener
    public final void onRefresh(RefreshLayout layout) {
        this.fragment.refreshList();
    }
}
