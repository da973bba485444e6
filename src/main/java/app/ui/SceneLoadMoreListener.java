/*
 * Holds one fragment and forwards the layout's load-more event to loadPage. No page number is
 * passed on, so the fragment alone decides which page comes next.
 */
package app.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.x.fitness.fragments.FragmentScene;

/**
 * Bridges the OnLoadMoreListener callback to FragmentScene, so each call loads a page.
 */
public final class SceneLoadMoreListener implements OnLoadMoreListener {
    /**
     * Set once in the constructor and never replaced, so each listener serves exactly one
     * fragment.
     */
    public final FragmentScene fragment;

    public SceneLoadMoreListener(FragmentScene fragmentScene) {
        this.fragment = fragmentScene;
    }

    @Override // OnLoadMoreListener
    public final void onLoadMore(RefreshLayout layout) {
        this.fragment.loadPage();
    }
}
